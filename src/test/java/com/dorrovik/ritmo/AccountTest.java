/*
 * Robolectric tests that drive the account screens of the main activity, splash and authentication
 * activities against the shared test backend, which creates accounts, issues tokens and records
 * the codes it sends. Each test either starts logged out or seeds a stored token and profile with
 * loggedInAs, opens the profile tab, fills fields, clicks, and then waits for a fragment, dialog,
 * toast or stored state. Flows that take a code first submit 00000 and expect a refusal, then
 * submit backend.lastCode for the same phone or email. assertLoggedInAs checks the state that
 * every successful login must leave, including a fresh push registration.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.AuthenticationActivity;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.activity.SplasActivity;
import com.dorrovik.ritmo.fragment.setting.FragmentAuthentication;
import com.dorrovik.ritmo.fragment.setting.FragmentMobileVerification;
import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentEditProfile;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.ChangePasswordFragment;
import unnamed.LoginFragment;
import unnamed.LoginWithPhoneFragment;
import unnamed.PhoneVerifyFragment;
import unnamed.RecoverPasswordFragment;
import unnamed.RegisterFragment;
import unnamed.UserProfile;

/** Log in, register, recover the password, verify the phone, the profile and its edit screen. */
public class AccountTest extends AppTestBase {

    /**
     * Text of the dialog shown when a one-time or recovery code is refused; three tests wait for
     * it.
     */
    private static final String WRONG_CODE = "کد وارد شده صحیح نیست";
    /**
     * Static, so numbers stay distinct across all tests in one run: the first call gives
     * 09125550001, the second 09125550002.
     */
    private static int users;
    private MainActivity a;

    /** A new account with a verified phone and the password secret123; returns its phone. */
    private static String newUser() {
        // Pre-incremented before formatting, so the counter's value is the suffix; up to 9999
        // calls the result keeps the 11-digit 09 form that PhoneValidator accepts.
        String phone = String.format("0912555%04d", ++users);
        // The arguments are phone, password, email and phone-verified, as the email-only account
        // built later shows.
        backend.addUser(phone, "secret123", null, true);
        return phone;
    }

    /** The state a past login leaves: the token and the profile stored. */
    private static void loggedInAs(String phone, String token, boolean verified) {
        // Writes the stored login state directly, bypassing the backend, so the token counts only
        // if the backend issued it; the tests pass backend.login results, or expired to expect a
        // refusal.
        Application app = RuntimeEnvironment.getApplication();
        UserProfile profile = new UserProfile();
        profile.setMobile(phone);
        profile.setPhoneVerified(verified);
        AppUtils.setToken(app, token);
        AppUtils.setProfile(app, profile);
    }

    private void openProfileTab() {
        // Reassigns the activity that type and click look up views in, so each test must call this
        // or startMain before them.
        a = startMain();
        click(R.id.tab_profile);
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the click runs the work it posted, such as fragment
     * transactions, before the test's next step.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForDialog(String text) {
        // Only the latest dialog is checked, and only while showing, so a dialog left over from an
        // earlier step with the same text does not satisfy the wait.
        idleUntil("a dialog saying " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
        });
    }

    /** Whether the push registration was started again for a login since the last call. */
    private static boolean pushRegistrationStarted() {
        boolean found = false;
        // Draining the started-service queue is what makes this "since the last call": a second
        // call returns false unless another start happened. Any started service whose action is
        // FROM_LOGIN counts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            found |= "FROM_LOGIN".equals(i.getAction());
        }
        return found;
    }

    private void assertLoggedInAs(String phone) {
        waitFor(a, FragmentProfile.class);
        assertTrue(AppUtils.isLoggedIn(a));
        assertEquals(phone, AppUtils.getProfile(a).getMobile());
        assertTrue(AppUtils.getProfile(a).isPhoneVerified());
        assertTrue(pushRegistrationStarted());
    }

    @Test
    public void logInWithPassword() {
        openProfileTab();
        // On the next screen the same field id takes the password, so the phone and password are
        // typed into edtUserName in turn.
        type(R.id.edtUserName, "09120000001");
        click(R.id.txtLogin);
        waitFor(a, LoginWithPhoneFragment.class);
        type(R.id.edtUserName, "wrong-password");
        click(R.id.txtLogin);
        waitForDialog("نام کاربری یا رمز عبور اشتباه است");
        assertFalse(AppUtils.isLoggedIn(a));

        type(R.id.edtUserName, "secret123");
        click(R.id.txtLogin);
        assertLoggedInAs("09120000001");
        // The test expects 09120000001 to come with a 3000 Toman balance and the name کاربر نمونه,
        // both read from the server after login.
        idleUntil("the name and balance", () -> findText(a.findViewById(R.id.container), "3000 Toman") != null
                && findText(a.findViewById(R.id.container), "کاربر نمونه") != null);
    }

    @Test
    public void logInWithOneTimeCode() {
        String phone = newUser();
        openProfileTab();
        type(R.id.edtUserName, phone);
        click(R.id.txtLogin);
        waitFor(a, LoginWithPhoneFragment.class);
        click(R.id.txtSendOneTimePassword);
        // The code must exist on the backend and the resend row be visible before the field is
        // reused for the code.
        idleUntil("the code", () -> backend.lastCode(phone) != null);
        idleUntil("the resend row", () -> a.findViewById(R.id.txtResendCodeAgain).isShown());
        type(R.id.edtUserName, "00000");
        click(R.id.txtLogin);
        waitForDialog(WRONG_CODE);
        assertFalse(AppUtils.isLoggedIn(a));

        type(R.id.edtUserName, backend.lastCode(phone));
        click(R.id.txtLogin);
        assertLoggedInAs(phone);
    }

    @Test
    public void loginAsksForTheNumberFirst() {
        openProfileTab();
        click(R.id.txtLogin);
        // Submitting with no number sets an error on the field and leaves the login screen in
        // place.
        assertNotNull(((EditText) a.findViewById(R.id.edtUserName)).getError());
        assertTrue(shown(a) instanceof LoginFragment);
    }

    @Test
    public void registerWithTheCodeSentAgain() {
        String phone = "09125559001";
        openProfileTab();
        click(R.id.txtRegister);
        waitFor(a, RegisterFragment.class);
        type(R.id.edtUserName, phone);
        click(R.id.txtRegister);
        waitFor(a, LoginWithPhoneFragment.class);
        // Right after a code is sent the resend action is disabled; idling three minutes runs its
        // countdown out so the click below is accepted.
        assertFalse(a.findViewById(R.id.txtResendCodeAgain).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        click(R.id.txtResendCodeAgain);
        // The row turning disabled again shows a second send started, so lastCode now returns the
        // newer code.
        idleUntil("the code sent again", () -> !a.findViewById(R.id.txtResendCodeAgain).isEnabled());

        type(R.id.edtUserName, backend.lastCode(phone));
        click(R.id.txtLogin);
        assertLoggedInAs(phone);
    }

    @Test
    public void forgotPasswordLogsInWithTheNewOne() {
        String phone = newUser();
        openProfileTab();
        click(R.id.txtForgotPassword);
        waitFor(a, RecoverPasswordFragment.class);
        type(R.id.edtUserName, phone);
        click(R.id.txtRecoverPassword);
        waitFor(a, ChangePasswordFragment.class);
        type(R.id.edtSentCode, "00000");
        type(R.id.edtNewCode, "newpass1");
        type(R.id.edtRepeatNewCode, "newpass1");
        click(R.id.txtLogin);
        waitForDialog(WRONG_CODE);
        assertFalse(AppUtils.isLoggedIn(a));

        type(R.id.edtSentCode, backend.lastCode(phone));
        click(R.id.txtLogin);
        assertLoggedInAs(phone);
    }

    @Test
    public void unverifiedAccountVerifiesItsPhoneAfterRecovery() {
        // An account with no phone, reachable only by email, so recovery sends its code to the
        // email and lastCode is keyed by that address.
        backend.addUser(null, "secret123", "unverified@example.com", false);
        String phone = "09125559002";
        openProfileTab();
        click(R.id.txtForgotPassword);
        type(R.id.edtUserName, "unverified@example.com");
        click(R.id.txtRecoverPassword);
        waitFor(a, ChangePasswordFragment.class);
        type(R.id.edtSentCode, backend.lastCode("unverified@example.com"));
        type(R.id.edtNewCode, "newpass1");
        type(R.id.edtRepeatNewCode, "newpass1");
        click(R.id.txtLogin);
        // Recovery logs the unverified account in, then sends it to phone verification instead of
        // the profile, so the stored profile is still unverified here.
        waitFor(a, PhoneVerifyFragment.class);
        assertTrue(AppUtils.isLoggedIn(a));
        assertFalse(AppUtils.getProfile(a).isPhoneVerified());

        type(R.id.edtUserName, phone);
        click(R.id.txtLogin);
        waitFor(a, LoginWithPhoneFragment.class);
        type(R.id.edtUserName, "00000");
        click(R.id.txtLogin);
        waitForDialog(WRONG_CODE);
        type(R.id.edtUserName, backend.lastCode(phone));
        click(R.id.txtLogin);
        assertLoggedInAs(phone);
    }

    @Test
    public void splashSendsAnUnverifiedUserToVerifyThePhone() {
        String phone = "09125559003";
        backend.addUser(phone, "secret123", null, false);
        loggedInAs(phone, backend.login(phone), false);
        Application app = RuntimeEnvironment.getApplication();
        // The splash decides where to go; peeking leaves the intent queued, and
        // getNextStartedActivity then consumes it so the later peek sees only activities started
        // afterwards.
        Robolectric.buildActivity(SplasActivity.class).setup();
        idleUntil("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's intent so the activity receives whatever extras the splash
        // attached.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        ((EditText) auth.findViewById(R.id.edtMobile)).setText(phone);
        auth.findViewById(R.id.btnSend).performClick();
        idleUntil("the code screen", () -> auth.getSupportFragmentManager()
                .findFragmentById(R.id.rlAuthenticationLayout) instanceof FragmentMobileVerification);
        ((EditText) auth.findViewById(R.id.edtCode)).setText("00000");
        auth.findViewById(R.id.btnConfirm).performClick();
        // This screen reports a refused code with a toast, not the dialog the main screen's flows
        // use.
        idleUntil("the refusal", () -> auth.getString(R.string.err_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.getProfile(app).isPhoneVerified());

        ((EditText) auth.findViewById(R.id.edtCode)).setText(backend.lastCode(phone));
        auth.findViewById(R.id.btnConfirm).performClick();
        idleUntil("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null
                && shadowOf(app).peekNextStartedActivity().getComponent().getClassName().equals(MainActivity.class.getName()));
        assertTrue(AppUtils.getProfile(app).isPhoneVerified());
        assertEquals(phone, AppUtils.getProfile(app).getMobile());
    }

    @Test
    public void profileShowsTheAccountAndLogsOut() {
        String phone = newUser();
        loggedInAs(phone, backend.login(phone), true);
        openProfileTab();
        waitFor(a, FragmentProfile.class);
        idleUntil("the balance", () -> findText(a.findViewById(R.id.container), "0 Toman") != null);
        // Changing the backend balance and then refreshing checks that the screen fetches the
        // figure again instead of showing the 0 Toman it already has.
        backend.setBalance(phone, 7000);
        click(R.id.icRefresh);
        idleUntil("the new balance", () -> findText(a.findViewById(R.id.container), "7000 Toman") != null);

        click(R.id.rlLogout);
        waitFor(a, LoginFragment.class);
        assertFalse(AppUtils.isLoggedIn(a));

        // the next account sees its own figures, not the ones kept for the last
        type(R.id.edtUserName, "09120000001");
        click(R.id.txtLogin);
        waitFor(a, LoginWithPhoneFragment.class);
        type(R.id.edtUserName, "secret123");
        click(R.id.txtLogin);
        waitFor(a, FragmentProfile.class);
        idleUntil("the balance", () -> findText(a.findViewById(R.id.container), "3000 Toman") != null);
    }

    @Test
    public void profileRowsOpenTheirScreens() {
        String phone = newUser();
        loggedInAs(phone, backend.login(phone), true);
        openProfileTab();
        // Parallel arrays: the row at index i must open screens[i], and onBackPressed returns to
        // the profile, which the loop waits for before the next row.
        int[] rows = {R.id.txtEdit, R.id.rlSupport, R.id.rlAboutApp};
        Class<?>[] screens = {FragmentEditProfile.class, FragmentSupport.class, FragmentAbout.class};
        for (int i = 0; i < rows.length; i++) {
            waitFor(a, FragmentProfile.class);
            click(rows[i]);
            waitFor(a, screens[i]);
            a.onBackPressed();
        }
        waitFor(a, FragmentProfile.class);
        click(R.id.rlProfileWallet);
        // The wallet row opens a dialog offering top-up amounts, detected by its first option view
        // r1.
        idleUntil("the top-up amounts", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.r1) != null);
        ShadowDialog.getLatestDialog().dismiss();
        idleUntil("the subscription state", () -> findText(a.findViewById(R.id.container), a.getString(R.string.super_user)) != null);
        click(R.id.txtSuperUser);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edtPhoneNumber));
    }

    @Test
    public void editProfileSendsOnlyWhatChanged() {
        String phone = newUser();
        loggedInAs(phone, backend.login(phone), true);
        openProfileTab();
        waitFor(a, FragmentProfile.class);
        click(R.id.txtEdit);
        waitFor(a, FragmentEditProfile.class);
        idleUntil("the stored mobile", () -> a.findViewById(R.id.edtMobile) != null
                && phone.equals(((EditText) a.findViewById(R.id.edtMobile)).getText().toString()));
        // The first save sets only the first name; the second clears it and sets the last name.
        type(R.id.edtName, "Sara");
        click(R.id.btnSave);
        waitForDialog(a.getString(R.string.success_update_profile));
        type(R.id.edtName, "");
        type(R.id.edtLastName, "Nik");
        click(R.id.btnSave);
        idleUntil("the stored profile", () -> "Nik".equals(AppUtils.getProfile(a).getLastName()));
        // The test expects an emptied field to be left out of the update, so the stored first name
        // remains Sara.
        assertEquals("Sara", AppUtils.getProfile(a).getFirstName());
    }

    @Test
    public void anExpiredTokenOnAVolleyCallOpensLogin() {
        // Storing the token after startMain means the startup requests run logged out and the
        // first request carrying the expired token is the one the profile tab makes.
        a = startMain();
        loggedInAs("09120000001", "expired", true);
        click(R.id.tab_profile);
        waitFor(a, LoginFragment.class);
        assertFalse(AppUtils.isLoggedIn(a));
    }

    @Test
    public void anExpiredTokenOnARetrofitCallOpensAuthentication() {
        // Stored before startMain, so a request made while the main screen starts carries the
        // expired token and opens the authentication screen instead of the login form.
        loggedInAs("09120000001", "expired", true);
        a = startMain();
        waitFor(a, FragmentAuthentication.class);
        assertFalse(AppUtils.isLoggedIn(a));
        click(R.id.tab_profile);
        waitFor(a, LoginFragment.class);
    }
}
