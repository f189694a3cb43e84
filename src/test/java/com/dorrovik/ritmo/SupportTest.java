/*
 * Sends support tickets through the support screen and checks what the backend receives. A
 * logged-in user opens the screen from the profile tab; the logged-out case opens it by posting a
 * FragmentSupport on the EventBus. ticket waits until the backend holds a given count and checks
 * the newest ticket's subject id. Counts are taken before each test starts, so tickets left by
 * earlier tests do not matter.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.SharedPrefs;
import unnamed.UserProfile;

import backend.Store;

/** Support tickets and the about screen, both opened from the profile tab. */
public class SupportTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLoggedInUserSendsATicketWithTheProfilesContactsAndReadsAbout() {
        AppUtils.setToken(app, backend.login("09120000001"));
        UserProfile profile = new UserProfile();
        profile.setUid("u-1");
        profile.setEmail("listener@example.com");
        profile.setMobile("09120000001");
        profile.setPhoneVerified(true);
        AppUtils.setProfile(app, profile);
        // Counting first keeps tickets from earlier tests out of the check.
        int before = backend.tickets().size();
        MainActivity activity = startMain();
        activity.findViewById(R.id.tab_profile).performClick();
        idleUntil("the profile", () -> shown(activity) instanceof FragmentProfile);

        activity.findViewById(R.id.rlSupport).performClick();
        Spinner subjects = subjects(activity);
        // The three subjects are also stored in shared preferences under "supportItems".
        assertEquals(3, SharedPrefs.getSupportItems(app, "supportItems").size());
        // Spinner position 1 is sent as subject id "2", and the untouched position 0 as "1" in the
        // other test.
        subjects.setSelection(1);
        ((EditText) activity.findViewById(R.id.etDesc)).setText("  پخش قطع می\u200cشود ");
        activity.findViewById(R.id.btnSend).performClick();
        Map<String, Object> ticket = ticket(before + 1, "2");
        // For a logged-in user the "title" field carries the profile's email and "subject" its
        // mobile, not the chosen subject.
        assertEquals("listener@example.com", ticket.get("title"));
        assertEquals("09120000001", ticket.get("subject"));
        assertEquals("پخش قطع می\u200cشود", ticket.get("message"));
        idleUntil("the thanks", () -> ShadowToast.getTextOfLatestToast() != null);

        activity.onBackPressed();
        idleUntil("the profile again", () -> shown(activity) instanceof FragmentProfile);
        activity.findViewById(R.id.rlAboutApp).performClick();
        idleUntil("about", () -> shown(activity) instanceof FragmentAbout);
        // The about screen shows the app's version text.
        assertNotNull(findText(activity.findViewById(R.id.container), "نسخه 1.1.0"));
    }

    @Test
    public void aLoggedOutUserMustDescribeAndGiveAValidEmail() {
        int before = backend.tickets().size();
        MainActivity activity = startMain();
        // Posting a new FragmentSupport on the default EventBus opens the support screen without
        // going through the profile tab.
        EventBus.getDefault().post(new FragmentSupport());
        subjects(activity);
        EditText desc = (EditText) activity.findViewById(R.id.etDesc);
        EditText email = (EditText) activity.findViewById(R.id.etEmail);
        desc.setText("abc");
        email.setText("me@example.com");
        activity.findViewById(R.id.btnSend).performClick();
        // A three-letter description is refused with an error on its field, even though the email
        // is valid.
        assertNotNull(desc.getError());

        desc.setText("a question");
        // An address with no dot after the @ is refused.
        email.setText("me@example");
        activity.findViewById(R.id.btnSend).performClick();
        assertNotNull(email.getError());
        // Neither refused attempt reached the backend.
        assertEquals(before, backend.tickets().size());

        email.setText("me@example.com");
        activity.findViewById(R.id.btnSend).performClick();
        Map<String, Object> ticket = ticket(before + 1, "1");
        assertEquals("me@example.com", ticket.get("title"));
        // A logged-out ticket has an empty "subject" and no user phone.
        assertEquals("", ticket.get("subject"));
        assertNull(backend.tickets().get(before).userPhone);
    }

    private static Spinner subjects(MainActivity activity) {
        idleUntil("the subjects", () -> activity.findViewById(R.id.spnrSubject) != null
                && ((Spinner) activity.findViewById(R.id.spnrSubject)).getCount() == 3);
        return (Spinner) activity.findViewById(R.id.spnrSubject);
    }

    private static Map<String, Object> ticket(int count, String subjectId) {
        idleUntil("the ticket", () -> backend.tickets().size() == count);
        // Tickets are kept in arrival order, so index count - 1 is the newest.
        Store.Ticket ticket = backend.tickets().get(count - 1);
        assertEquals(subjectId, ticket.subjectId);
        return ticket.fields;
    }
}
