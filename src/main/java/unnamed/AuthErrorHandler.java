package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import org.greenrobot.eventbus.EventBus;

public class AuthErrorHandler {

    /**
     * Acts in the constructor. A 401 or 403 with redirect set sends the user to login, and other
     * codes, or an error without a response, do nothing.
     */
    public AuthErrorHandler(VolleyError error, MainActivity main, boolean redirect) {
        if (error.networkResponse == null) return;
        int statusCode = error.networkResponse.statusCode;

        switch (statusCode) {
            case 401:
                if (redirect) {
                    redirectToLogin(main);
                }
                break;
            case 403:
                if (redirect) {
                    redirectToLogin(main);
                }
                break;
        }
    }

    private void redirectToLogin(MainActivity activity) {
        // The session is logged out before the login screen is shown.
        new RitmoPlatform(activity).logout();

        Fragment login = new LoginFragment();
        // Send extra from - to login fragment
        Bundle args = new Bundle();
        // Tells the login fragment which screen opened it.
        args.putString("from", "fromMainActivity");
        login.setArguments(args);
        EventBus.getDefault().post(login);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, login);
        fragmentTransaction.commit();
    }
}
