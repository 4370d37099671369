/*
 * Tests dansk, the rating screen that opens after a wallpaper is set or saved. Its content depends
 * on "done" in the fines preferences. At 0 it shows the rating bar and a rate button that opens
 * this app in a store app or on the web. At 1 it shows plain text, and the rate button opens udar,
 * or the developer page built from hitchcock when the config's indictment is "LINK". Returning
 * from those screens closes it.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import static com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper.Launch.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rating screen. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    private static String text(dansk rating, int id) {
        return ((TextView) rating.findViewById(id)).getText().toString();
    }

    /**
     * Clicks pagan and returns the activity that the click started.
     */
    private static Intent rate(dansk rating) {
        rating.findViewById(R.id.pagan).performClick();
        return shadowOf(rating).getNextStartedActivity();
    }

    @Test
    public void promptShowsTheRatingBarThenASingleCentredButton() throws Exception {
        // Granted in advance so the save click below goes straight through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        trucks gallery = gallery().get();
        gallery.findViewById(R.id.commonly).performClick();
        dansk first = follow(gallery, dansk.class).get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.nest).getVisibility());
        assertEquals(fines().getString("insomnia", null), text(first, R.id.ashamed));
        assertEquals(fines().getString("urgency", null), text(first, R.id.pagan));
        assertEquals(View.VISIBLE, first.findViewById(R.id.fischer).getVisibility());

        // The second visit comes from saving: the exit button is gone and the rate button is
        // centred instead of aligned right.
        gallery.findViewById(R.id.sexo).performClick();
        dansk second = follow(gallery, dansk.class).get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.nest).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.fischer).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) second.findViewById(R.id.pagan).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        // After the two visits, "were" is expected to hold 1.
        assertEquals(1, fines().getLong("were", 0));
    }

    @Test
    public void onceRatedThePlainTextShows() throws Exception {
        fines().edit().putLong("done", 1).apply();
        dansk rating = rating().get();
        assertEquals(fines().getString("bouquet", null), text(rating, R.id.ashamed));
        assertEquals(View.GONE, rating.findViewById(R.id.nest).getVisibility());
    }

    @Test
    public void rateOpensThisAppInTheStoreAppOrOnTheWebAndRecordsIt() throws Exception {
        // With no store app installed, rate opens the web URL and sets "done" to 1.
        Intent web = rate(rating().get());
        assertEquals(WEB + PACKAGE, web.getDataString());
        assertEquals(1, fines().getLong("done", 0));

        // "done" is reset so the second visit shows the prompt again.
        fines().edit().putLong("done", 0).apply();
        installStoreApp();
        Intent store = rate(rating().get());
        assertEquals(STORE, store.getComponent().getPackageName());
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
        assertEquals(1, fines().getLong("done", 0));
    }

    @Test
    public void onceRatedRateOpensMoreAppsOrTheLinkTheConfigNames() throws Exception {
        fines().edit().putLong("done", 1).apply();
        ActivityController<dansk> controller = rating();
        controller.get().findViewById(R.id.pagan).performClick();
        follow(controller.get(), udar.class);
        // Returning from udar finishes the rating screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        RemoteConfig config = config();
        config.indictment = "LINK";
        cache(config, 100);
        controller = rating();
        Intent link = rate(controller.get());
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The developer URL ends with hitchcock from config(), and the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals("https://play.google.com/store/apps/dev?id=7000000000000000001", link.getDataString());
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void exitAndBackCloseButItsOwnMarkerKeepsItOnReturn() throws Exception {
        ActivityController<dansk> controller = rating();
        // A pause and resume with no prior hand-off leaves the screen open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.get().findViewById(R.id.fischer).performClick();
        assertTrue(controller.get().isFinishing());

        dansk rating = rating().get();
        // bhojaraja also finishes the screen.
        rating.findViewById(R.id.bhojaraja).performClick();
        assertTrue(rating.isFinishing());
    }
}
