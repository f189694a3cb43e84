/*
 * Builds the absolute URLs of the backend REST endpoints by appending fixed paths to one base from
 * baseUrl(). That base is the system property backend.volley.url when it is set, and a built-in
 * host otherwise. The methods rebuild their URL on every call, so they follow the property as it
 * is at call time. The constant fields are computed once, when the class is initialized.
 */
package unnamed;

public class ApiUrls {

    /**
     * The flavor is fixed to a value that does not start with "ritmoTest", so the second host is
     * always returned unless the system property backend.volley.url names another base.
     */
    private static String baseUrl() {
        String flavor;
        flavor = "ritmoMainProd";
        // System.getProperty falls back to the default only when the property is absent, so the
        // property replaces scheme and host together. Every path below starts with a slash, so a
        // value ending in a slash produces a double slash.
        return System.getProperty("backend.volley.url", (flavor.startsWith("ritmoTest")) ? "http://172.16.250.104" : "https://api.music.example");
    }

    public static final String downloadTokenUrl(String trackId) {
        // The id is concatenated as given, with no encoding; id 42 yields the base followed by
        // /v1.2/tracks/42/get-download-token/.
        return baseUrl() + "/v1.2/tracks/" + trackId + "/get-download-token/";
    }

    public static final String purchasedTracksUrl(int page) {
        // The page number follows a fixed query prefix; page 3 yields the base followed by
        // /v1.2/payments/purchased/tracks/?&page=3.
        return baseUrl() + "/v1.2/payments/purchased/tracks/?&page=" + page;
    }

    public static final String purchasedAlbumsUrl(int page) {
        return baseUrl() + "/v1.2/payments/purchased/albums/?&page=" + page;
    }

    public static final String trackDetailsUrl(String trackId) {
        return baseUrl() + "/tracks/" + trackId + "/details/";
    }

    public static String playTrackUrl(String trackId) {
        return baseUrl() + "/v2/tracks/" + trackId + "/play/";
    }

    public static final String orderDetailsUrl(String orderId) {
        return baseUrl() + "/v1.2/payments/orders/" + orderId + "/";
    }

    public static final String chargeDetailsUrl(String chargeId) {
        return baseUrl() + "/v1.2/payments/charges/" + chargeId + "/";
    }

    /**
     * Static fields are evaluated in declaration order during class initialization, so a property
     * set after this class is first used leaves them unchanged.
     */
    public static final String balanceUrl = baseUrl() + "/v1.2/payments/balance/";
    public static final String gatewaysUrl = baseUrl() + "/v1.2/payments/gateways/";
    public static final String chargeUrl = baseUrl() + "/v1.2/payments/charge/";
    public static final String chargeVerifyUrl = baseUrl() + "/v1.2/payments/charge/verify/";
    public static final String ordersUrl = baseUrl() + "/v1.2/payments/orders/";
    public static final String transactionsUrl = baseUrl() + "/v1.2/payments/transactions/";
    public static final String userUrl = baseUrl() + "/v1.2/user/";
    public static final String userProfileUrl = baseUrl() + "/v1.2/user/";
    public static final String subscriptionVerifyUrl = baseUrl() + "/v1.2/subscription/verify/";
    public static final String subscriptionRegisterUrl = baseUrl() + "/v1.2/subscription/register/";
    public static final String loginUrl = baseUrl() + "/v1.3/users/login/";
    public static final String loginOtpUrl = baseUrl() + "/v1.3/users/login/otp/";
    public static final String loginOtpConfirmUrl = baseUrl() + "/v1.3/users/login/otp/confirm/";
    public static final String registerConfirmUrl = baseUrl() + "/v1.3/users/register/confirm/";
    public static final String passwordForgetUrl = baseUrl() + "/v1.3/users/password/forget/";
    public static final String passwordResetUrl = baseUrl() + "/v1.3/users/password/reset/";
    public static final String registerUrl = baseUrl() + "/v1.3/users/register/";
    public static final String phoneConfirmUrl = baseUrl() + "/v1.2/user/phone/confirm/";
    public static final String chargeBazaarUrl = baseUrl() + "/v1.2/payments/charge_bazaar/";
}
