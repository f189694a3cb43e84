package unnamed;

/**
 * Sends a verification code to a mobile number.
 */
public interface VerificationCodeAction {
    void sendVerificationCode(String mobile);
}
