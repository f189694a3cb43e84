/*
 * Robolectric tests of payments: buying albums and tracks from the balance, charging the wallet
 * through a bank page or the store app, the SMS subscription, and the transaction history. Before
 * each test, loggedIn creates a user on the backend with 3000 Toman and logs it in. It also
 * removes the keys of any pending charge, so that an earlier test's transaction is not checked at
 * this test's start. Flows that reach the bank use StopsAtBankPage, which ends the run where the
 * app would exit. answerTheBank then answers the bank page over HTTP, and a fresh startMain lets
 * the app check the pending charge and finish the purchase. listener records each payment outcome
 * so tests can compare the list.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.icu.util.ULocale;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.payment.PaymentHelper;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppUtils;
import unnamed.GsonRequest;
import unnamed.LoginFragment;
import unnamed.SharedPrefs;
import unnamed.UserProfile;

public class PaymentsTest extends AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    String phone;
    /**
     * Outcomes in the order PaymentHelper reported them, compared with lists such as ["failed"].
     */
    final List<String> outcomes = new ArrayList<>();
    final PaymentHelperListener listener = new PaymentHelperListener() {
        @Override
        public void setOnPaymentCompleteListener() {
            outcomes.add("complete");
        }

        @Override
        public void setOnPaymentFailedListener() {
            outcomes.add("failed");
        }
    };

    /** A new user of its own for each test, logged in, with 3000 Toman and no pending charge. */
    @Before
    public void loggedIn() {
        // A random 7-digit suffix gives an 11-digit number; for example nextInt returning 234567
        // adds to 1234567, giving 09121234567.
        phone = "0912" + (1000000 + new Random().nextInt(9000000));
        backend.addUser(phone, "secret123", null, true);
        backend.setBalance(phone, 3000);
        AppUtils.setToken(app, backend.login(phone));
        UserProfile profile = new UserProfile();
        profile.setMobile(phone);
        profile.setPhoneVerified(true);
        AppUtils.setProfile(app, profile);
        // These keys hold a pending charge between starts, which the app would otherwise check at
        // this test's start.
        for (String key : new String[] {"TRANSACTION_UID", "PRODUCT_TYPE", "SONG_OBJECT"}) {
            SharedPrefs.remove(app, key);
        }
    }

    /** The main screen; the app exits right after opening the bank page, so it stops there. */
    public static class StopsAtBankPage extends BindsOnce {
        @Override
        public void startActivity(Intent intent) {
            // The intent is passed on first, so Robolectric still records it for answerTheBank;
            // only then does the throw end the flow.
            super.startActivity(intent);
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && "http".equals(intent.getScheme())) {
                throw new IllegalStateException("the app exits here");
            }
        }
    }

    static AlbumModel album(String suid, String name, int price) {
        AlbumModel album = new AlbumModel();
        album.setSuid(suid);
        album.setName_fa(name);
        album.setPrice(price);
        return album;
    }

    static Dialog dialogWith(int id) {
        // Waits for the newest dialog that is showing and holds the view, since earlier dialogs
        // can stay registered.
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    MainActivity openProfile(MainActivity a) {
        a.findViewById(R.id.tab_profile).performClick();
        return profileShown(a);
    }

    MainActivity profileShown(MainActivity a) {
        // Shown and not merely inflated, because the profile may exist in a stack while another
        // screen covers it.
        idleUntil("the profile", () -> a.findViewById(R.id.rlProfileWallet) != null && a.findViewById(R.id.rlProfileWallet).isShown());
        return a;
    }

    /** The page the app opened before it exited, after the user answered it ("confirm" or "cancel") in the browser. */
    String answerTheBank(String answer) throws IOException {
        idleUntil("the bank page", () -> shadowOf(app).peekNextStartedActivity() != null);
        // peek waits without taking the intent; get then takes it, so a later check of started
        // activities does not find it again.
        String link = shadowOf(app).getNextStartedActivity().getDataString();
        assertTrue(link, link.startsWith(backend.baseUrl() + "/bank/"));
        closeScreens();
        // The bank page is answered by fetching the link with /confirm or /cancel appended, as a
        // browser would.
        new URL(link + "/" + answer).openStream().close();
        return link;
    }

    /** Taps the buy bar on the album's page, opened by the album's purchase link. */
    static <T extends MainActivity> T buyOnTheAlbumPage(Class<T> type, String suid) {
        T a = startMain(type, new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://purchase?type=album&suid=" + suid)));
        // The bar can be on screen before its click listener is set, so the wait includes
        // hasOnClickListeners.
        idleUntil("the buy bar", () -> a.findViewById(R.id.linearBuy) != null && a.findViewById(R.id.linearBuy).isShown()
                && a.findViewById(R.id.linearBuy).hasOnClickListeners());
        a.findViewById(R.id.linearBuy).performClick();
        return a;
    }

    /** Buys the 5000 Toman album with 3000 in the wallet: the gateway charges the price at the bank. */
    String lowBalanceToTheBank(String answer) throws IOException {
        // The bank is paid the full price, 5000, and not the 2000 shortfall, as the final price
        // shows.
        buyOnTheAlbumPage(StopsAtBankPage.class, "al-2001");
        Dialog low = dialogWith(R.id.txtBalance);
        assertEquals("3000 Toman", text(low, R.id.txtBalance));
        low.findViewById(R.id.txtIncreaseBalance).performClick();
        Dialog gateways = dialogWith(R.id.txtFinalPrice);
        assertEquals("5000 Toman", text(gateways, R.id.txtFinalPrice));
        gateways.findViewById(R.id.txtOk).performClick();
        return answerTheBank(answer);
    }

    @Test
    public void buyAnAlbumFromTheBalance() {
        MainActivity a = buyOnTheAlbumPage(BindsOnce.class, "al-2005");
        // The first dialog confirms paying from the balance; after it comes the invoice.
        dialogWith(R.id.txtInfinite).findViewById(R.id.txtOk).performClick();
        Dialog invoice = dialogWith(R.id.txtIncreaseBalance);
        assertTrue(text(invoice, R.id.txtTitle), text(invoice, R.id.txtTitle).matches(".*3000.*آینه.*"));
        assertTrue(backend.purchases(phone).contains("album:al-2005"));
        // The 3000 balance pays the 3000 album exactly: 3000 - 3000 = 0.
        assertEquals(0, backend.balance(phone));
        // The buy bar now offers listening instead of buying.
        idleUntil("the album bought", () -> findText(a.findViewById(R.id.linearBuy), a.getString(R.string.listen)) != null);
    }

    @Test
    public void buyATrackFromItsPurchaseLink() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("naqare://purchase?type=track&suid=tr-3004")));
        Dialog confirm = dialogWith(R.id.txtInfinite);
        // The spaces around 2000 keep a longer number such as 12000 from matching.
        assertTrue(text(confirm, R.id.txtTitle), text(confirm, R.id.txtTitle).contains(" 2000 "));
        confirm.findViewById(R.id.txtOk).performClick();
        // the main screen handles its link once per bind of the player, which Robolectric reports twice
        idleUntil("the invoice", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.txtIncreaseBalance) != null && text(d, R.id.txtTitle).contains("چراغ")));
        assertTrue(backend.purchases(phone).contains("track:tr-3004"));
        // The 2000 track leaves 3000 - 2000 = 1000.
        assertEquals(1000, backend.balance(phone));
    }

    @Test
    public void loggedOutBuyerIsSentToLogIn() {
        // An empty token counts as logged out, so pay must fail and send the user to log in.
        AppUtils.setToken(app, "");
        MainActivity a = startMain();
        new PaymentHelper().pay(a, album("al-2005", "آینه", 3000), listener);
        idleUntil("the login", () -> shown(a) instanceof LoginFragment);
        assertEquals(List.of("failed"), outcomes);
        // Nothing is charged; the balance stays at 3000.
        assertEquals(3000, backend.balance(phone));
    }

    @Test
    public void aChargeVerifiedAtTheNextStartBuysTheAlbum() throws IOException {
        lowBalanceToTheBank("confirm");
        // The next start verifies the saved charge and buys the album: 3000 + 5000 charged - 5000
        // price = 3000, and the pending transaction is cleared.
        startMain();
        Dialog invoice = dialogWith(R.id.txtIncreaseBalance);
        assertTrue(text(invoice, R.id.txtTitle), text(invoice, R.id.txtTitle).contains("باران"));
        assertTrue(backend.purchases(phone).contains("album:al-2001"));
        assertEquals(3000, backend.balance(phone));
        assertEquals(null, SharedPrefs.getString3(app, "TRANSACTION_UID"));
    }

    @Test
    public void aCancelledChargeBuysNothing() throws IOException {
        lowBalanceToTheBank("cancel");
        AtomicInteger verified = new AtomicInteger();
        // Counts verify requests, so the test knows the app has checked the cancelled charge
        // before it asserts nothing changed.
        GsonRequest.defaultQueue.addRequestFinishedListener(r -> {
            if (r.getUrl().contains("/charge/verify/")) verified.incrementAndGet();
        });
        startMain();
        idleUntil("the check of the charge", () -> verified.get() == 1);
        assertTrue(backend.purchases(phone).isEmpty());
        assertEquals(3000, backend.balance(phone));
        // A cancelled charge keeps its transaction uid, so it is checked again at the next start.
        assertNotNull("checked again at the next start", SharedPrefs.getString3(app, "TRANSACTION_UID"));
    }

    @Test
    public void bazaarBuildChargesThroughTheStoreAppAndEndsUnpaid() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The build-type flag is read from the application's metadata, so setting it here switches
        // the payment path to the store app.
        pm.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("versionType", "cafebazar");
        MainActivity a = startMain();
        new PaymentHelper().pay(a, album("al-2001", "باران", 5000), listener);
        // Without the store app installed, paying shows the install message and reports failure at
        // once.
        assertEquals(a.getString(R.string.install_cafebazaar), text(dialogWith(R.id.txtTitle), R.id.txtTitle));
        assertEquals(List.of("failed"), outcomes);
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        pm.installPackage(bazaar);
        outcomes.clear();
        new PaymentHelper().pay(a, album("al-2001", "باران", 5000), listener);
        Dialog low = dialogWith(R.id.txtBalance);
        // In this path the low-balance dialog hides the option shown with txtInfinite.
        assertFalse(low.findViewById(R.id.txtInfinite).isShown());
        low.findViewById(R.id.txtIncreaseBalance).performClick();
        Dialog skus = dialogWith(R.id.r5);
        assertEquals("Charge 20000", text(skus, R.id.t5));
        skus.findViewById(R.id.r3).performClick();
        skus.findViewById(R.id.txtOk).performClick();
        // The store app answers unpaid in these tests, so the purchase ends failed, with no charge
        // and nothing bought.
        idleUntil("the end of the purchase", () -> outcomes.contains("failed"));
        assertEquals(3000, backend.balance(phone));
        assertTrue(backend.purchases(phone).isEmpty());
    }

    @Test
    public void chargeTheWallet() throws IOException {
        MainActivity a = openProfile(startMain(StopsAtBankPage.class, null));
        a.findViewById(R.id.rlProfileWallet).performClick();
        Dialog amounts = dialogWith(R.id.r5);
        amounts.findViewById(R.id.r3).performClick();
        amounts.findViewById(R.id.txtOk).performClick();
        Dialog gateways = dialogWith(R.id.txtFinalPrice);
        gateways.findViewById(R.id.r2).performClick();
        // The third amount through the second gateway comes to 5000 at the bank.
        assertEquals("5000 Toman", text(gateways, R.id.txtFinalPrice));
        gateways.findViewById(R.id.txtOk).performClick();
        answerTheBank("confirm");
        startMain();
        Dialog invoice = dialogWith(R.id.txtIncreaseBalance);
        assertEquals(a.getString(R.string.your_account_charged), text(invoice, R.id.txtTitle));
        // After the confirmed charge and the next start, 3000 + 5000 = 8000.
        assertEquals(8000, backend.balance(phone));
    }

    @Test
    public void subscribeWithTheSmsCodeAndUnsubscribeBySms() {
        MainActivity a = openProfile(startMain());
        // The first pass types the wrong code 000 and is refused; the second (null) types the code
        // the backend sent and subscribes.
        for (String code : new String[] {"000", null}) {
            idleUntil("the offer", () -> findText(a.findViewById(R.id.container), a.getString(R.string.super_user)) != null);
            a.findViewById(R.id.txtSuperUser).performClick();
            Dialog number = dialogWith(R.id.edtPhoneNumber);
            ((EditText) number.findViewById(R.id.edtPhoneNumber)).setText(phone);
            number.findViewById(R.id.txtSendPhoneNumber).performClick();
            Dialog sms = dialogWith(R.id.edtVerifySms);
            ((EditText) sms.findViewById(R.id.edtVerifySms)).setText(code != null ? code : backend.lastCode(phone));
            sms.findViewById(R.id.txtIncreaseBalance).performClick();
            Dialog said = dialogWith(R.id.txtTitle);
            assertEquals(a.getString(code != null ? R.string.error_verify_code : R.string.you_have_been_upgraded_to_super_user),
                    text(said, R.id.txtTitle));
            said.findViewById(R.id.txtIncreaseBalance).performClick();
        }
        idleUntil("the subscriber", () -> findText(a.findViewById(R.id.container), a.getString(R.string.disable_super_user)) != null);
        a.findViewById(R.id.txtSuperUser).performClick();
        dialogWith(R.id.txtUnSubscribe).findViewById(R.id.txtUnSubscribe).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        // Unsubscribing starts an SMS intent whose address and body the test reads back.
        assertEquals("900000", sms.getStringExtra("address"));
        assertEquals("off", sms.getStringExtra("sms_body"));
    }

    @Test
    public void transactionsWithTheirJalaliDates() throws IOException {
        // Sets up the history over HTTP: charge 2000, confirm it at the bank, verify it, then buy
        // the 3000 album. The balance becomes 3000 + 2000 - 3000 = 2000, which the screen must
        // show.
        String uid = new JsonParser().parse(call("POST", "/v1.2/payments/charge/", "{\"amount\":2000,\"gateway_uid\":\"gw-1\"}"))
                .getAsJsonObject().get("reps_transaction_uid").getAsString();
        call("GET", "/bank/" + uid + "/confirm", null);
        call("POST", "/v1.2/payments/charge/verify/", "{\"transaction_uid\":\"" + uid + "\"}");
        call("POST", "/v1.2/payments/orders/", "{\"order_items\":[{\"item_uid\":\"al-2005\",\"item_type\":\"album\"}]}");
        android.icu.util.Calendar persian = android.icu.util.Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(Instant.now().toEpochMilli());
        // ICU months count from 0, hence the +1; the detail's date must begin with today's Persian
        // date in the form year/month/day followed by " - ".
        String today = persian.get(android.icu.util.Calendar.YEAR) + "/" + (persian.get(android.icu.util.Calendar.MONTH) + 1)
                + "/" + persian.get(android.icu.util.Calendar.DAY_OF_MONTH) + " - ";

        MainActivity a = startMain();
        for (String row : new String[] {a.getString(R.string.album), a.getString(R.string.payment_increase_balance)}) {
            openProfile(a).findViewById(R.id.rlTransactions).performClick();
            idleUntil("the balance and the rows", () -> a.findViewById(R.id.recyclerTransaction) != null
                    && findText(a.findViewById(R.id.recyclerTransaction), row) != null
                    && findText(a.findViewById(R.id.linearBalance), "2000 Toman") != null);
            assertNotNull(findText(a.findViewById(R.id.recyclerTransaction), "2000 Toman"));
            View view = findText(a.findViewById(R.id.recyclerTransaction), row);
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            view.performClick();
            idleUntil("the detail of " + row, () -> a.findViewById(R.id.txtDate) != null
                    && ((TextView) a.findViewById(R.id.txtDate)).getText().toString().startsWith(today));
            TextView name = (TextView) a.findViewById(row.equals(a.getString(R.string.album)) ? R.id.txtAlbumName : R.id.txtGateWay);
            assertEquals(row.equals(a.getString(R.string.album)) ? "آینه" : "درگاه بانک نمونه", name.getText().toString());
            a.onBackPressed();
            idleUntil("the rows again", () -> a.findViewById(R.id.recyclerTransaction) != null
                    && findText(a.findViewById(R.id.recyclerTransaction), row) != null);
            // Two backs: one leaves the detail, the second leaves the list, so the next pass opens
            // transactions from the profile again.
            a.onBackPressed();
            profileShown(a);
        }
    }
}
