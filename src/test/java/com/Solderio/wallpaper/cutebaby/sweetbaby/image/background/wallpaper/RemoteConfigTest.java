/*
 * Robolectric tests of how the app chooses between the config record published at CONFIG_PATH and
 * the one it has cached. Each test publishes and/or caches a record with a numeric stamp, launches
 * the activity through gallery(), and then reads the stored JSON under "irfan" and the stamp under
 * "today". Comparisons go through Gson JSON strings, so the two records must differ in their
 * fields for a test to tell which one was applied.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import static com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper.Launch.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote config record against the cached one. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * JUnit makes a new instance for each test, so both records start fresh from config() every
     * time.
     */
    private final RemoteConfig cached = config();
    private final RemoteConfig remote = config();

    @Before
    public void setUp() throws Exception {
        reset();
        cached.alleged21 = ad("admob", "cached");
        // This differs from the cached value, so the stored JSON shows which record won.
        remote.alleged21 = "1,0,5,0,1,1000,facebook,remote";
        remote.indictment = "link";
    }

    /**
     * The expected strings are built with Gson, so field order and format match the stored JSON.
     */
    private static String json(RemoteConfig config) {
        return new Gson().toJson(config);
    }

    private static ConfigRecord remoteRecord() {
        // A one-element array lets the anonymous listener hand back its result, since it can only
        // capture an effectively final local.
        ConfigRecord[] record = new ConfigRecord[1];
        FirebaseDatabase.getInstance().getReference(CONFIG_PATH).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                record[0] = dataSnapshot.getValue(ConfigRecord.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The in-process DatabaseReference posts onDataChange to the main looper, so record[0]
        // stays null until idle() drains the looper.
        idle();
        return record[0];
    }

    @Test
    public void aRecordWithAnotherStampIsDownloadedAndApplied() throws Exception {
        installPlayServices();
        // With nothing cached, stamp 7 differs from the cache, so the remote record is stored
        // along with its stamp.
        publish(remote, 7);
        trucks activity = gallery().get();

        assertEquals(json(remote), fines().getString("irfan", null));
        assertEquals(7, fines().getLong("today", 0));
        assertEquals(1, shows(activity, "sides"));
    }

    @Test
    public void withNoRecordTheDefaultIsWrittenAndUsed() throws Exception {
        installPlayServices();
        trucks activity = gallery().get();

        // Nothing was published, so the app must have written a record itself, with an empty
        // alleged21.
        ConfigRecord written = remoteRecord();
        assertNotNull(written);
        assertEquals(fines().getLong("today", 0), written.plasma);
        assertEquals(fines().getString("irfan", null), json(written.prog));
        assertEquals("", written.prog.alleged21);
        assertEquals(0, shows(activity, "sides"));
    }

    @Test
    public void anEqualStampKeepsTheCache() throws Exception {
        installPlayServices();
        cache(cached, 42);
        publish(remote, 42);
        trucks activity = gallery().get();

        assertEquals(json(cached), fines().getString("irfan", null));
        assertEquals(1, shows(activity, "sides"));
    }

    @Test
    public void stamp999KeepsACurrentCacheAndReplacesAnOlderOne() throws Exception {
        installPlayServices();
        publish(remote, 999);
        // With 999 published, a cache stamped 100 is kept, but a cache stamped 99 is replaced.
        cache(cached, 100);
        gallery();
        assertEquals(json(cached), fines().getString("irfan", null));

        cache(cached, 99);
        gallery();
        assertEquals(json(remote), fines().getString("irfan", null));
        assertEquals(999, fines().getLong("today", 0));
    }

    @Test
    public void offlineOrWithoutPlayServicesTheCacheIsUsed() throws Exception {
        // Play services are not installed yet, so even published stamp 7 leaves the cache at 100.
        publish(remote, 7);
        cache(cached, 100);
        trucks activity = gallery().get();
        assertEquals(json(cached), fines().getString("irfan", null));
        assertEquals(1, shows(activity, "sides"));

        installPlayServices();
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = gallery().get();
        assertEquals(json(cached), fines().getString("irfan", null));
        assertEquals(2, shows(activity, "sides"));

        // Still offline, so a cache stamped 99 is not replaced either.
        cache(cached, 99);
        activity = gallery().get();
        assertEquals(2, shows(activity, "sides"));
    }
}
