package unnamed;

/**
 * Sends an SMS to a phone number.
 */
public interface SmsSendAction {
    void sendSms(String phone);
}
