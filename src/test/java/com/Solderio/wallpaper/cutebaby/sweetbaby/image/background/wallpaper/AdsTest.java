/*
 * Checks how ad lines in the cached config reach AdManager. Each test builds a config with
 * config(), stores it with cache(), opens the gallery or rating screen through Launch, and counts
 * shows with the daily counters that shows() reads under keys kept in the fines preferences.
 * reset() clears the static state of AdManager, UnityAds and FirebaseDatabase, so ads loaded or
 * counted in one test do not carry into the next. The bangbus test advances the main looper by
 * hand to check its delay.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import static com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper.Launch.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The gallery's ads, the ad engine on its three networks, and bangbus. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // Static fields outlive any activity, so they are cleared before each test; the network
        // loop below clears them again on every pass.
        reset();
    }

    /**
     * Compares the value stored under "thornton" with the string under "differs"; the tests treat
     * a match as the sign that an ad was displayed.
     */
    private static boolean adShown() {
        return fines().getString("thornton", "").equals(fines().getString("differs", null));
    }

    /** Selects gallery items as a user scrolls, until the linked ad has shown the given times. */
    private static int scrollUntilShown(trucks activity, long times) {
        // The ad counted under "beloved" is the one these selections lead to.
        Gallery gallery = activity.findViewById(R.id.privilege);
        int selections = 0;
        while (shows(activity, "beloved") < times && selections < 30) {
            // ++selections % 3 visits positions 1, 2, 0, 1, and so on, so each step selects a
            // different item from the last. idle() runs the callbacks that the change posts.
            gallery.setSelection(++selections % 3);
            // The 30-step cap keeps the loop finite, and callers assert that it was not reached.
            idle();
        }
        return selections;
    }

    @Test
    public void galleryLinkedAdShowsAfterScrollingAndReloadsOnReturn() throws Exception {
        RemoteConfig config = config();
        config.alleged22 = ad("admob", "gallery-linked");
        cache(config, 100);
        ActivityController<trucks> controller = gallery();
        trucks activity = controller.get();
        // Launch loads the linked ad but does not show it yet.
        assertEquals(0, shows(activity, "beloved"));
        assertTrue(AdManager.isAdReady(activity));

        int selections = scrollUntilShown(activity, 1);
        // A single selection is not enough to show the ad. Once shown, the ad is used up.
        assertTrue(selections > 1 && selections < 30);
        assertFalse(AdManager.isAdReady(activity));

        // Pausing and resuming stands for coming back from the ad. By then a new ad should be
        // ready, and a second show should come within another run of fewer than 30 selections.
        controller.pause().resume();
        idle();
        assertTrue(AdManager.isAdReady(activity));
        assertTrue(scrollUntilShown(activity, 2) < 30);
    }

    @Test
    public void autoAdsShowOnEachNetwork() throws Exception {
        // The same three auto-ad lines are checked for each network. Every pass clears the statics
        // and preferences, so the counts start at 0.
        for (String network : new String[]{"admob", "facebook", "unity"}) {
            reset();
            fines().edit().clear().apply();
            RemoteConfig config = config();
            config.alleged21 = ad(network, "game#gallery");
            config.alleged31 = ad(network, "game#rate");
            config.alleged41 = ad(network, "game#more");
            cache(config, 100);

            // rating() sets a wallpaper in the gallery and opens the rating screen. That gives
            // both the gallery auto ad ("sides") and the rating auto ad ("rectangle") a chance to
            // show.
            dansk rating = rating().get();
            assertEquals(network, 1, shows(rating, "sides"));
            assertEquals(network, 1, shows(rating, "rectangle"));
            // Because ad() puts 0 in the second field, no bangbus wait is started for a result.
            assertNull(shadowOf(rating).getNextStartedActivityForResult());
            assertTrue(adShown());
            // Only the unity pass is expected to leave a click count of 1 under the "sides" key;
            // admob and facebook leave it at 0.
            long finishes = network.equals("unity") ? 1 : 0;
            assertEquals(network, finishes,
                    AdManager.getDailyClickCount(rating, fines().getString("sides", null)));

            // The click on pagan is expected to start udar, whose auto ad is counted under
            // "jaigupta".
            rating.findViewById(R.id.pagan).performClick();
            udar more = follow(rating, udar.class).get();
            assertEquals(network, 1, shows(more, "jaigupta"));
        }
    }

    @Test
    public void bangbusRunsBeforeAnAdWhoseFirstIsNotZero() throws Exception {
        RemoteConfig config = config();
        // The second field is 1500, so this ad waits for bangbus instead of showing at once.
        config.alleged31 = "5,1500,5,0,1,1000,admob,rate-auto";
        cache(config, 100);
        dansk rating = rating().get();

        // The rating screen starts bangbus for a result and passes the delay as the "first" extra.
        // The ad has not shown yet.
        ShadowActivity.IntentForResult started = shadowOf(rating).getNextStartedActivityForResult();
        assertEquals(bangbus.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1500, started.intent.getLongExtra("first", 0));
        assertFalse(adShown());

        // bangbus is built from the same intent, so it reads the same extras. Its one view, a
        // TextView, is the first child of android.R.id.content.
        bangbus wait = Robolectric.buildActivity(bangbus.class, started.intent).setup().get();
        ViewGroup content = wait.findViewById(android.R.id.content);
        assertEquals(fines().getString("traveler", null), ((TextView) content.getChildAt(0)).getText().toString());
        // At 1000 ms into the 1500 ms delay it is still open. After another 500 ms the posted
        // runnable sets RESULT_OK and finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());

        // Passing that result back to the rating screen is what shows the deferred ad.
        shadowOf(rating).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(adShown());
        assertEquals(1, shows(rating, "rectangle"));
    }

    @Test
    public void ratingExitShowsTheLinkedAdAndClosesOnReturn() throws Exception {
        RemoteConfig config = config();
        config.alleged32 = ad("facebook", "rate-linked");
        cache(config, 100);
        ActivityController<dansk> controller = rating();
        dansk rating = controller.get();
        assertTrue(AdManager.isAdReady(rating));

        // fischer is the exit button. With a linked ad ready, the screen shows the ad and stays
        // open, then finishes when it resumes after the ad.
        rating.findViewById(R.id.fischer).performClick();
        assertEquals(1, shows(rating, "filming"));
        assertTrue(adShown());
        assertFalse(rating.isFinishing());

        controller.pause().resume();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void linkedAdIsReadyOnlyForTheScreenThatLoadedItUntilDestroyed() throws Exception {
        RemoteConfig config = config();
        config.alleged22 = ad("facebook", "gallery-linked");
        cache(config, 100);
        ActivityController<trucks> controller = gallery();
        // Readiness belongs to the activity that loaded the ad. The rating screen opened from the
        // gallery does not see it, and destroying the gallery clears it even for that same
        // instance.
        assertTrue(AdManager.isAdReady(controller.get()));

        controller.get().findViewById(R.id.commonly).performClick();
        assertFalse(AdManager.isAdReady(follow(controller.get(), dansk.class).get()));
        controller.pause().stop().destroy();
        assertFalse(AdManager.isAdReady(controller.get()));
    }

    @Test
    public void frequencyAndDailyCapsHold() throws Exception {
        trucks activity = gallery().get();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // With one key and the arguments 2, 3 and 1000, seven calls are expected to give true
            // only on the third and sixth call.
            due.append(AdManager.checkFrequency(activity, "key", 2L, 3L, 1000L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTF", due.toString());
        // A stored 10 under "yourself" plus "capped" matches the last argument, 10, so this call
        // returns false.
        fines().edit().putLong("yourselfcapped", 10).apply();
        assertFalse(AdManager.checkFrequency(activity, "capped", 0L, 1L, 10L));

        RemoteConfig config = config();
        // A non-numeric cap turns the whole ad line off instead of failing the launch.
        config.alleged21 = "1,0,5,0,1,ten,admob,gallery-auto";
        cache(config, 100);
        // Statics are cleared between the two configs so that each gallery launch starts from the
        // line just cached.
        reset();
        assertEquals(0, shows(gallery().get(), "sides"));
        config.alleged21 = "1,0,5,0,1,1000,admob,gallery-auto";
        cache(config, 100);
        reset();
        assertEquals(1, shows(gallery().get(), "sides"));
        // A second launch on the same day still counts 1, which agrees with the 1 in the line's
        // first field, the daily limit.
        assertEquals(1, shows(gallery().get(), "sides"));
    }

    @Test
    public void adErrorsAreToastedWhenTheConfigAsksForThem() throws Exception {
        RemoteConfig config = config();
        // "debug" in vatsa turns on error toasts. AdLimits strips spaces, so an ad unit of one
        // space becomes empty and no ad shows. The toast is then "1" followed by the "soumyakanti"
        // text.
        config.vatsa = "debug";
        config.alleged31 = ad("admob", " ");
        cache(config, 100);
        dansk rating = rating().get();
        assertEquals(0, shows(rating, "rectangle"));
        assertEquals("1" + fines().getString("soumyakanti", null), ShadowToast.getTextOfLatestToast());

        config.alleged31 = "";
        // An unknown network name in the linked line produces the "retirement" toast instead.
        config.alleged32 = ad("other", "rate-linked");
        cache(config, 100);
        rating = rating().get();
        assertEquals(fines().getString("retirement", null), ShadowToast.getTextOfLatestToast());
    }
}
