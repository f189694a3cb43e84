/*
 * Robolectric tests of the older login screens. Each one is reached by starting MainActivity with
 * a token the backend rejects, so the home page's call drops the session and opens
 * FragmentAuthentication. The helpers type into fields and click buttons on the one activity held
 * in a. After each click the main looper is idled, and waitFor or idleUntil waits for the next
 * screen or the error toast. Each test tries a wrong input first, expects the refusal toast with
 * the user still logged out, and only then completes the flow with valid input, reading
 * verification codes from the backend.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.setting.FragmentAuthentication;
import com.dorrovik.ritmo.fragment.setting.FragmentForgotPassword;
import com.dorrovik.ritmo.fragment.setting.FragmentLoginMobile;
import com.dorrovik.ritmo.fragment.setting.FragmentLoginOld;
import com.dorrovik.ritmo.fragment.setting.FragmentMobileConfirmation;
import com.dorrovik.ritmo.fragment.setting.FragmentMobileVerification;
import com.dorrovik.ritmo.fragment.setting.FragmentRegisterOld;
import com.dorrovik.ritmo.fragment.setting.FragmentUpdateMobile;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.RitmoPlatform;

/**
 * The old authentication screens, which the app opens when a Retrofit call finds the session
 * gone (403): log in by e-mail and password, register, recover the password, log in by number.
 */
public class OldAuthTest extends AppTestBase {

    /**
     * The activity under test, set by openAuthentication; every other helper acts on it.
     */
    private MainActivity a;

    /** Starts with a session the server no longer knows; the home page's call ends it. */
    private void openAuthentication() {
        // an earlier test's home page, cached, would spare the call
        CacheProvider.getInstance(new RitmoPlatform(RuntimeEnvironment.getApplication())).clearCache();
        // A token the backend does not know; together with the cleared cache, the home page's
        // request is refused and the app moves to authentication.
        AppUtils.setToken(RuntimeEnvironment.getApplication(), "expired");
        a = startMain();
        waitFor(a, FragmentAuthentication.class);
    }

    private void openOldLogin() {
        openAuthentication();
        click(R.id.btnLoginWithEmail);
        waitFor(a, FragmentLoginOld.class);
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // Resetting first means a later check of the latest toast can only find one that this
        // click raised.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Idling runs the click handlers' posted work at once; network replies still arrive later
        // and are waited for separately.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForRefusal() {
        idleUntil("the refusal", () -> a.getString(R.string.err_try_again).equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must also leave no session behind.
        assertFalse(AppUtils.isLoggedIn(a));
    }

    @Test
    public void oldLoginByEmail() {
        // The account has a verified number, so a correct login goes straight to the profile.
        backend.addUser("09125557001", "secret123", "old1@example.com", true);
        openOldLogin();
        type(R.id.edtEmail, "old1@example.com");
        type(R.id.edtPassword, "wrong-password");
        click(R.id.btnLogin);
        waitForRefusal();

        type(R.id.edtPassword, "secret123");
        click(R.id.btnLogin);
        waitFor(a, FragmentProfile.class);
        assertTrue(AppUtils.isLoggedIn(a));
        assertEquals("09125557001", AppUtils.getProfile(a).getMobile());
    }

    @Test
    public void oldRegisterThenVerifyTheNumberAtLogIn() {
        String phone = "09125557002";
        openOldLogin();
        click(R.id.btnCreateNewAccount);
        waitFor(a, FragmentRegisterOld.class);
        type(R.id.edtEmail, "old2@example.com");
        // A three-character password is refused before any account is made.
        type(R.id.edtPassword, "123");
        click(R.id.btnRegister);
        waitForRefusal();

        type(R.id.edtPassword, "secret123");
        click(R.id.btnRegister);
        // an account without a verified number is not kept logged in: the log-in screen ends it
        waitFor(a, FragmentAuthentication.class);
        idleUntil("the logout", () -> !AppUtils.isLoggedIn(a));
        click(R.id.btnLoginWithEmail);
        waitFor(a, FragmentLoginOld.class);
        type(R.id.edtEmail, "old2@example.com");
        type(R.id.edtPassword, "secret123");
        click(R.id.btnLogin);
        // A login whose account has no number leads to the screen that adds one, then to its SMS
        // verification.
        waitFor(a, FragmentUpdateMobile.class);
        type(R.id.edtMobile, phone);
        click(R.id.btnSend);
        waitFor(a, FragmentMobileVerification.class);
        // The backend keeps the last code it sent to each number or address, so the test can type
        // the real one.
        type(R.id.edtCode, backend.lastCode(phone));
        click(R.id.btnConfirm);
        waitFor(a, FragmentProfile.class);
        assertEquals("old2@example.com", AppUtils.getProfile(a).getEmail());
        assertEquals(phone, AppUtils.getProfile(a).getMobile());
        assertTrue(AppUtils.getProfile(a).isPhoneVerified());
    }

    @Test
    public void oldPasswordRecoveryByEmail() {
        backend.addUser(null, "secret123", "old3@example.com", false);
        openOldLogin();
        click(R.id.txtForgotPassword);
        waitFor(a, FragmentForgotPassword.class);
        type(R.id.edtEmail, "not an e-mail");
        click(R.id.btnSend);
        // An address that is not well formed is caught locally: the field shows an error and the
        // backend is never asked.
        assertNotNull(((EditText) a.findViewById(R.id.edtEmail)).getError());
        type(R.id.edtEmail, "nobody@example.com");
        click(R.id.btnSend);
        // A well-formed address with no account behind it gets the backend's refusal instead.
        waitForRefusal();

        type(R.id.edtEmail, "old3@example.com");
        click(R.id.btnSend);
        idleUntil("the notice", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), a.getString(R.string.check_your_email)) != null;
        });
        assertNotNull(backend.lastCode("old3@example.com"));
        // Once the notice is shown, the flow returns to the e-mail login screen.
        waitFor(a, FragmentLoginOld.class);
    }

    @Test
    public void loginByNumberAndCode() {
        String phone = "09125557004";
        openAuthentication();
        click(R.id.btnLoginWithMobile);
        waitFor(a, FragmentLoginMobile.class);
        type(R.id.edtMobile, "0912");
        // Four digits do not make a whole number, so the send button stays disabled.
        assertFalse(a.findViewById(R.id.btnSend).isEnabled());
        type(R.id.edtMobile, phone);
        click(R.id.btnSend);
        waitFor(a, FragmentMobileConfirmation.class);
        // A wrong code is sent and refused before the real one is typed.
        type(R.id.edtCode, "00000");
        click(R.id.btnConfirm);
        waitForRefusal();

        type(R.id.edtCode, backend.lastCode(phone));
        click(R.id.btnConfirm);
        waitFor(a, FragmentProfile.class);
        assertEquals(phone, AppUtils.getProfile(a).getMobile());
        assertTrue(AppUtils.getProfile(a).isPhoneVerified());
    }
}
