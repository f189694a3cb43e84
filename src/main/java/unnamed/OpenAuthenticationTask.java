/*
 * One stateless Runnable, shared by every caller of getInstance, whose run calls
 * RequestContext.openAuthentication.
 */
package unnamed;

final class OpenAuthenticationTask implements Runnable {

    private static final OpenAuthenticationTask instance =
            new OpenAuthenticationTask();

    private OpenAuthenticationTask() {

    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        RequestContext.openAuthentication();
    }
}
