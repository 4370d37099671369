package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.function.BooleanSupplier;

/** Test helpers: the app started as a launcher starts it, and the process state it keeps. */
final class Launch {
    static final String PACKAGE = "com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper";
    static final String CONFIG_PATH = "apps/cutebaby";
    static final String STORE = "com.android.vending";
    static final String WEB = "https://play.google.com/store/apps/details?id=";

    private Launch() {
    }

    /** The MAIN/LAUNCHER activity of the manifest, started in a new task, as a launcher does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        Class<? extends Activity> main =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main, intent).setup();
        idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    static ActivityController<trucks> gallery() throws ClassNotFoundException {
        return (ActivityController<trucks>) launch();
    }

    /** Starts the activity that the given one started last, with its intent. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).getNextStartedActivityForResult();
        assertTrue(intent.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /** The rating screen, as setting the first wallpaper opens it. */
    static ActivityController<dansk> rating() throws ClassNotFoundException {
        trucks gallery = gallery().get();
        gallery.findViewById(R.id.commonly).performClick();
        return follow(gallery, dansk.class);
    }

    /** A config record as the default one (writeDefaultRecord, storeDefaultConfig), with no ads. */
    static RemoteConfig config() {
        RemoteConfig config = new RemoteConfig();
        config.feasible = 100;
        config.wnba = 3;
        config.restored = 5;
        config.kidding = 1;
        config.aafreen = "standard";
        config.indictment = "more";
        config.hitchcock = "7000000000000000001";
        config.vatsa = "release";
        config.alleged21 = config.alleged22 = config.alleged31 = config.alleged32 = config.alleged41 = "";
        return config;
    }

    /** An ad line in AdLimits's form, shown at once, up to 5 a day. */
    static String ad(String network, String adUnit) {
        return "5,0,5,0,1,1000," + network + "," + adUnit;
    }

    /** The config that an earlier launch kept, with its stamp. */
    static void cache(RemoteConfig config, long stamp) {
        fines().edit().putString("irfan", new Gson().toJson(config)).putLong("today", stamp).apply();
    }

    /** The config record in the remote database, with its stamp. */
    static void publish(RemoteConfig config, long stamp) {
        ConfigRecord record = new ConfigRecord();
        record.prog = config;
        record.plasma = stamp;
        FirebaseDatabase.getInstance().getReference(CONFIG_PATH).setValue(record);
    }

    static long shows(Activity activity, String eventKey) {
        return AdManager.getDailyCount(activity, fines().getString(eventKey, null));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences fines() {
        return context().getSharedPreferences("fines", Context.MODE_PRIVATE);
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** A store app that opens market: links. */
    static void installStoreApp() throws Exception {
        ComponentName store = new ComponentName(STORE, STORE + ".Details");
        ShadowPackageManager packages = shadowOf(context().getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        packages.addIntentFilterForActivity(store, filter);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that finishes on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The app's process-wide state (the ad engine, the stand-ins) as a new process has it. */
    static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{AdManager.class, UnityAds.class, FirebaseDatabase.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                if (Modifier.isFinal(field.getModifiers())) {
                    ((Collection<?>) field.get(null)).clear();
                } else if (!field.getType().isPrimitive()) {
                    field.set(null, field.getType() == String.class && type == AdManager.class
                            && field.getName().startsWith("unity") ? "" : null);
                } else if (field.getType() == int.class) {
                    field.setInt(null, 0);
                } else {
                    field.setBoolean(null, false);
                }
            }
        }
    }
}
