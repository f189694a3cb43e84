package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.regex.Pattern;

/**
 * Iranian mobile numbers and the SIM's operator. A number is valid bare (9xxxxxxxxx) or with the
 * 0, 98 or +98 prefix, the same forms the login screen accepts.
 */
public class PhoneValidator {

    /**
     * Mobile operators of Iran (MCC 432), told apart by the SIM's MNC.
     */
    public enum Operator {
        MCI, IRANCELL, RIGHTEL, TCI, MTCE, TALIYA, TKC, UNKNOWN
    }

    private static final Pattern MOBILE = Pattern.compile("(\\+98|98|0)?9\\d{9}");

    /**
     * Surrounding blanks are ignored; null is not valid.
     */
    public static boolean isValid(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    /**
     * The SIM's MCC and MNC, e.g. "43235", or null when no SIM is ready.
     */
    public static String getOperatorCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        String code = manager.getSimOperator();
        return code == null || code.length() < 5 ? null : code;
    }

    public static boolean canDetectOperator(Context context) {
        return getOperatorCode(context) != null;
    }

    /**
     * UNKNOWN for a missing SIM, a foreign SIM or an MNC not listed here.
     */
    public static Operator getOperator(Context context) {
        String code = getOperatorCode(context);
        if (code == null || !code.startsWith("432")) {
            return Operator.UNKNOWN;
        }
        switch (code.substring(3)) {
            case "11":
                return Operator.MCI;
            case "35":
                return Operator.IRANCELL;
            case "20":
                return Operator.RIGHTEL;
            case "70":
                return Operator.TCI;
            case "19":
                return Operator.MTCE;
            case "32":
                return Operator.TALIYA;
            case "14":
                return Operator.TKC;
            default:
                return Operator.UNKNOWN;
        }
    }
}
