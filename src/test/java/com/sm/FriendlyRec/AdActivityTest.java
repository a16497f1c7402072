/*
 * Drives a fresh AdActivity through taps, drawer items, the back key and its exit dialog, and
 * checks points, toasts, the snackbar, ad state and the activities started. Starts made at once
 * are read with select or RecTest.tap, and later ones are awaited with startedWithin, which SpTest
 * also uses. Every read goes through getNextStartedActivity, which removes what it returns, so
 * successive reads see successive starts.
 */
package com.sm.FriendlyRec;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own activity, already created,
     * started and resumed.
     */
    private final AdActivity activity = Robolectric.setupActivity(AdActivity.class);

    /** The next activity that a, or a thread of its own, starts within ms of real time, or null. */
    static Intent startedWithin(Activity a, long ms) throws InterruptedException {
        // Waits on the wall clock in 20 ms sleeps, not on the looper clock, so work posted back
        // from another thread has real time to arrive; each pass runs whatever the main looper
        // holds by then.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /**
     * Returns only what started at once; delayed starts stay queued for startedWithin.
     */
    private Intent select(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonAddsAPointAndButtonsTwoToFiveToast() {
        TextView points = activity.findViewById(R.id.points);
        assertEquals("Your points: 0", points.getText().toString());
        RecTest.tap(activity, R.id.button);
        assertEquals("Your points: 1", points.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
        // Example: after button3 (i = 1) the text reads 3 points and two toasts have shown,
        // because the first button shows none.
        int[] others = {R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        for (int i = 0; i < others.length; i++) {
            RecTest.tap(activity, others[i]);
            assertEquals("Your points: " + (i + 2), points.getText().toString());
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Install The Full app", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adsLoadOnCreateAndAClosedInterstitialReloadsTheFirstFour() {
        // The shown AdView sets a background only in loadAd, so a non-null background means the
        // banner was loaded during creation.
        assertNotNull(activity.findViewById(R.id.AdView02).getBackground());
        assertTrue(activity.InterstitialAds5.isLoaded());
        // The shown show() clears the loaded flag and calls onAdClosed at once, so the checks
        // below see the state the close handler left.
        RecTest.tap(activity, R.id.button5);
        assertFalse(activity.InterstitialAds5.isLoaded());
        assertTrue(activity.InterstitialAds1.isLoaded() && activity.InterstitialAds2.isLoaded()
                && activity.InterstitialAds3.isLoaded() && activity.InterstitialAds4.isLoaded()
                && activity.InterstitialAds6.isLoaded());
    }

    @Test
    public void fabShowsSnackbarAndOpensRecAfterTheFirstTwoTapsOnly() throws Exception {
        // Three taps start nothing at once but lead to exactly two Rec starts, each within six
        // seconds, and none in the half second after.
        for (int i = 0; i < 3; i++) {
            assertNull(RecTest.tap(activity, R.id.fab));
        }
        shadowOf(getMainLooper()).idle();
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Complet install all the apps ", snack.getText().toString());
        for (int i = 0; i < 2; i++) {
            assertEquals(Rec.class.getName(), startedWithin(activity, 6000).getComponent().getClassName());
        }
        assertNull(startedWithin(activity, 500));
    }

    @Test
    public void rechargeItemSendsFivePointsAPress() {
        for (int i = 0; i < 3; i++) {
            RecTest.tap(activity, R.id.button);
        }
        // Three points become 15 in the extra, five per point, which is the minimum at which
        // RecTest expects Rec to open its form.
        Intent rec = select(R.id.nav_recharge);
        assertEquals(Rec.class.getName(), rec.getComponent().getClassName());
        assertEquals(15, rec.getIntExtra("points", -1));
    }

    @Test
    public void rateItemOpensRaULaterWhileRateUsStaysBelow25() throws Exception {
        // From 23, two presses start nothing at once and give exactly one RaU start within two
        // seconds.
        activity.rateUs = 23;
        assertNull(select(R.id.nav_rate));
        assertNull(select(R.id.nav_rate));
        assertEquals(RaU.class.getName(), startedWithin(activity, 2000).getComponent().getClassName());
        assertNull(startedWithin(activity, 500));
    }

    @Test
    public void shareAndSendItemsSendPlainText() {
        Intent share = select(R.id.nav_share);
        Intent send = select(R.id.nav_send);
        for (Intent sent : new Intent[] {share, send}) {
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
        }
        assertEquals("Check out- 'Mobile recharge' app https://play.google.com/store/apps/details?id=com.sm.FriendlyRec",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Check out- 'Earn Balance' app https://play.google.com/store/apps/details?id=com.sm.FriendlyRec",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Lets the drawer's slide run its frames; true once it is closed. */
    private static boolean closes(DrawerLayout drawer) {
        // Allows at most 50 steps of 20 ms; computeScroll is called by hand because nothing draws
        // in the test, and it advances the slide.
        for (int i = 0; i < 50 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void offerItemAndBackCloseTheOpenDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // With false the drawer opens without animation, so it is open before each check.
        drawer.openDrawer(GravityCompat.START, false);
        assertNull(select(R.id.nav_Offer));
        assertTrue(closes(drawer));
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(closes(drawer));
        assertFalse(activity.isFinishing());
        drawer.openDrawer(GravityCompat.START, false);
        // A full key press; with the drawer open it only closes the drawer and shows no exit
        // dialog.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(closes(drawer));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExitAndYesCancelsTheDelayedScreens() throws Exception {
        // Queues the delayed Rec and RaU starts seen above, so the final wait shows they were
        // cancelled.
        RecTest.tap(activity, R.id.fab);
        select(R.id.nav_rate);
        // No comes first and must leave the activity running; yes must finish it.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Sure to exit Rewards apps?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, activity.isFinishing());
        }
        assertNull(startedWithin(activity, 6000));
    }
}
