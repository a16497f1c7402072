/*
 * Taps RaU's rate button and expects a VIEW intent for the store page; if the tap starts nothing,
 * the test fails on a null pointer.
 */
package com.sm.FriendlyRec;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaUTest {
    @Test
    public void buttonOpensTheStorePage() {
        Intent store = RecTest.tap(Robolectric.setupActivity(RaU.class), R.id.rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(RecTest.STORE, store.getDataString());
    }
}
