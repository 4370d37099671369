/*
 * Tests udar, which the rating screen's pagan button opens once "done" is 1 in the fines
 * preferences; setUp stores that value after clearing statics. Each title view is expected to show
 * the string stored under its matching key. App entries open their package on the Play web page,
 * or in a store app once one handles market links.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import static com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper.Launch.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The more-apps screen, as the rating screen opens it once this app is rated. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * TITLES and TITLE_KEYS are parallel arrays: index i pairs a view with the key of its expected
     * text.
     */
    private static final int[] TITLES = {R.id.sell, R.id.straw, R.id.blocks, R.id.genes, R.id.teamwork,
            R.id.carlisle, R.id.pole, R.id.companion};
    private static final String[] TITLE_KEYS = {"tariff", "prostate", "truck", "chalk", "haarith", "openness",
            "stefan", "backbone"};

    @Before
    public void setUp() throws Exception {
        reset();
        // With "done" at 1, pagan on the rating screen opens udar instead of the store.
        fines().edit().putLong("done", 1).apply();
    }

    private static udar open() throws Exception {
        dansk rating = rating().get();
        rating.findViewById(R.id.pagan).performClick();
        return follow(rating, udar.class).get();
    }

    @Test
    public void entriesShowTheirTitlesAndOpenTheirPackages() throws Exception {
        udar more = open();
        for (int i = 0; i < TITLES.length; i++) {
            String title = ((TextView) more.findViewById(TITLES[i])).getText().toString();
            assertEquals(fines().getString(TITLE_KEYS[i], null), title);
            assertTrue(!title.isEmpty());
        }
        assertEquals(fines().getString("purchasing", null), ((TextView) more.findViewById(R.id.poornachandra)).getText());

        // With no app for market links, jewel falls back to the web URL for the package stored
        // under "regulate".
        more.findViewById(R.id.jewel).performClick();
        assertEquals(WEB + fines().getString("regulate", null), shadowOf(more).getNextStartedActivity().getDataString());

        // After installStoreApp, the krishna entry is sent to the store package with a market URL.
        installStoreApp();
        more.findViewById(R.id.krishna).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(STORE, store.getComponent().getPackageName());
        assertEquals("market://details?id=" + fines().getString("parish", null), store.getDataString());
    }

    @Test
    public void shareSendsTheAppLink() throws Exception {
        udar more = open();
        // The share menu item sends this app's web link as plain text.
        assertTrue(shadowOf(more).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(WEB + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeAndExitFinishIt() throws Exception {
        udar more = open();
        more.findViewById(R.id.skincare).performClick();
        assertTrue(more.isFinishing());

        // The first instance is already finishing, so a fresh one is opened to check the exit
        // button.
        more = open();
        more.findViewById(R.id.exit).performClick();
        assertTrue(more.isFinishing());
    }
}
