/*
 * Contract for registering by username, password and email, or by mobile.
 */
package unnamed;

public interface RegisterAction {
    void register(String username, String password, String email);
    public void registerWithMobile2(String mobile);
}
