/*
 * Contract for starting a password reset for a phone number.
 */
package unnamed;

public interface ResetPasswordAction {
    void resetPassword(String phone);
}
