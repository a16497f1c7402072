/*
 * Tests Rec and holds STORE and tap, which the other tests share. Each test builds a new Rec from
 * a chosen launch intent and checks what its buttons start: the link opens the store page, and
 * Recharge opens a form only when the "points" extra is at least 15; otherwise it starts nothing
 * and shows a toast.
 */
package com.sm.FriendlyRec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.sm.FriendlyRec";

    /** Taps the view id of activity a and gives what the tap started, or null. */
    static Intent tap(Activity a, int id) {
        // performClick runs the listener at once, and getNextStartedActivity removes the intent it
        // returns, so a null means the tap started nothing.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Rec rec(Intent intent) {
        // setup takes the activity through create, start and resume, so the click listeners are
        // set before any tap.
        return Robolectric.buildActivity(Rec.class, intent).setup().get();
    }

    @Test
    public void linkOpensTheStorePage() {
        Intent store = tap(rec(null), R.id.link);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void rechargeOpensTheFormFrom15Points() {
        Intent form = tap(rec(new Intent().putExtra("points", 15)), R.id.Recharge);
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals("https://recharge-form.example/viewform", form.getDataString());
    }

    @Test
    public void rechargeBelow15OrWithoutPointsOnlyToasts() {
        // 14 is one below the accepted 15, and the empty intent checks that a missing extra acts
        // the same; toasts add up within the test, so the count is i + 1.
        Intent[] below = {new Intent().putExtra("points", 14), new Intent()};
        for (int i = 0; i < below.length; i++) {
            assertNull(tap(rec(below[i]), R.id.Recharge));
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Install minimum 3 applications to get Recharge", ShadowToast.getTextOfLatestToast());
        }
    }
}
