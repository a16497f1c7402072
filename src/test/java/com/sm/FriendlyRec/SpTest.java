/*
 * Starts the app from its manifest launcher, as a user would, and builds that screen from the
 * class the launch intent names. It checks that the screen shows the app name, that AdActivity
 * starts within three real seconds, and that AdActivity built from that intent starts at zero
 * points. Pausing the splash finishes it, and another sp paused right after setup never starts the
 * main screen.
 */
package com.sm.FriendlyRec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Also the README's start command: it opens the manifest's launcher, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SpTest {
    @Test
    public void launcherShowsSplashOpensAdActivityAndFinishesOnPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        // The cast fails unless the first child of the content frame is a TextView.
        assertEquals("FriendlyRec", ((TextView) content.getChildAt(0)).getText().toString());

        Intent main = AdActivityTest.startedWithin(splash.get(), 3000);
        assertEquals(AdActivity.class.getName(), main.getComponent().getClassName());
        // Built from the very intent the splash sent, so its extras reach AdActivity's onCreate.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, main).setup().get();
        TextView points = ad.findViewById(R.id.points);
        // getSupportActionBar gives null when there is no action bar, and getTitle would then
        // throw.
        System.out.println("Started " + launch.getComponent().getShortClassName() + ", then AdActivity: "
                + ad.getSupportActionBar().getTitle() + ", " + points.getText());
        assertEquals("Your points: 0", points.getText().toString());

        splash.pause();
        assertTrue(splash.get().isFinishing());
        // Paused straight after setup, before any delayed start could run; the null below shows
        // the pause stops that start.
        sp left = Robolectric.buildActivity(sp.class).setup().pause().get();
        assertNull(AdActivityTest.startedWithin(left, 3000));
    }
}
