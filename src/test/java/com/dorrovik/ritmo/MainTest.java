/*
 * A Robolectric smoke test of MainActivity at start-up. It checks that the push registration
 * service starts and the five tab stacks exist, with home at the root, and that the player panel
 * stays hidden. It also checks that navigation through EventBus pushes a screen and back pops it.
 * Last, the billing helper is set up and asked for its products, and it must answer with five
 * charge options and no owned purchase.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChargeOption;
import unnamed.Inventory;
import unnamed.TypedList;

public class MainTest extends AppTestBase {

    @Test
    public void bootsTabsPanelPushAndUnpaidBilling() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = startMain();

        List<String> started = new ArrayList<>();
        // Drains the queue of services the application started, so the check below sees every one,
        // whatever their order.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent() + " " + i.getAction());
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, RegistrationIntentService.class) + " FROM_MAIN"));
        // One fragment stack for each bottom tab; each stack is keyed by its tab's view id.
        assertEquals(5, activity.mStacks.size());
        assertTrue(activity.mStacks.get(R.id.tab_home).peek() instanceof FragmentMain);
        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, panel.getPanelState());

        // Screens navigate by posting the next one on the bus; back returns to the tab's root.
        EventBus.getDefault().post(new FragmentAbout());
        idleUntil("the pushed screen", () -> shown(activity) instanceof FragmentAbout);
        activity.onBackPressed();
        idleUntil("the home screen again", () -> shown(activity) instanceof FragmentMain);
        // Back pops the pushed screen off the home stack, leaving only its root.
        assertEquals(1, activity.mStacks.get(R.id.tab_home).size());

        // The billing service is set up and answers unpaid: the charge products, nothing owned.
        List<Object> answer = new ArrayList<>();
        // The callback runs asynchronously after the billing helper connects, so the answers are
        // collected into a list and the test polls until it fills.
        activity.getCafeBazaarPayment(activity, bazaar -> bazaar.getSkuList((skus, inventory) -> {
            answer.add(skus);
            answer.add(inventory);
        }));
        idleUntil("the billing inventory", () -> !answer.isEmpty());
        // Item 0 is the list of charge options and item 1 the inventory, in the order the callback
        // added them.
        assertEquals(5, ((TypedList<ChargeOption>) answer.get(0)).size());
        assertNull(((Inventory) answer.get(1)).getPurchase("1"));
    }
}
