/*
 * Static Android helpers for closing an activity or the whole process, opening a URL, hiding the
 * soft keyboard, checking whether a service class is running, validating email and mobile strings,
 * grouping a number for display and parsing a timestamp into a Calendar. Each method stands alone;
 * none reads the two static fields. Parse and format failures are printed and turned into an empty
 * string or null instead of being thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class AppUtils2 {

    static Density density = null;
    static String text = "";

    /**
     * Finishes the activity first, then ends the whole process with System.exit(0), so nothing
     * placed after this call ever runs.
     */
    public static void finishAndExit(Activity activity) {
        finish2(activity);
        System.exit(0);
    }

    public static void finish2(Context context) {
        // A Context that is not an Activity throws ClassCastException here; the catch only prints
        // it, so the call does nothing.
        try {
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context, such as a service or the application context,
        // start the viewer activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static void hideKeyboard(Context context, View view) {
        // A null view means there is no window token to use, so the call does nothing.
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    /**
     * Returns a fixed string and ignores the context.
     */
    public static String getVersion(Context context) {
        return "1.1.0";
    }

    /**
     * Matches by fully qualified class name against the running services that ActivityManager
     * reports. Since Android 8 that list covers only the caller's own services.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,5}", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public enum Density {
        xxxhdpi(4f), xxhdpi(3f), xhdpi(2f), hdpi(1.5f), tvdpi(1.33f), mdpi(1f), ldpi(0.75f);
        /**
         * The scale factor given by each constant, for example 2 for xhdpi. It is only set here;
         * the class never reads it.
         */
        private Float scale;

        Density(Float scale) {
            setScale(scale);
        }

        public void setScale(Float scale) {
            this.scale = scale;
        }
    }

    /**
     * Groups digits using the default locale. For example, "1234567" gives "1,234,567" in an
     * English locale.
     */
    public static String formatNumber(String number) {
        String s = "";
        try {
            NumberFormat nf = NumberFormat.getIntegerInstance();
            s = nf.format(Long.parseLong(number));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return s;
        }

    }

    public static boolean isValidMobile(String phone) {

        // A null phone throws a NullPointerException. Trimming removes surrounding spaces before
        // the length is counted.
        phone = phone.toLowerCase().trim();
        // Requires exactly 11 characters beginning with "09"; the rest are not checked to be
        // digits. For example, "09123456789" returns true and "9123456789" returns false.
        if (phone.length() == 11) {
            if (phone.startsWith("09")) {
                return true;
            }
        }

        return false;
    }

    public static Calendar parseDate(String dateString){
        // Has no zone field, so the text is read in the device's default time zone. A new
        // formatter is created on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar date = null;
        try {
            Date releaseDate = simpleDateFormat.parse(dateString);
            date = Calendar.getInstance();
            date.setTime(releaseDate);
        } catch (ParseException e) {
            // On a parse failure, date is still null and that is what the caller gets.
            e.printStackTrace();
        }
        return date;
    }
}
