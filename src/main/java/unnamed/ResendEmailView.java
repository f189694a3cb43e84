/*
 * View side of the resend-email flow: a loading state and a success result.
 */
package unnamed;

public interface ResendEmailView {

    void onResendEmailResult(boolean success);

    void showLoading();

    void hideLoading();
}
