/*
 * AdManager loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads,
 * picking the network by comparing the string given to setNetwork() with keys that init() reads
 * from the "fines" SharedPreferences. loadInterstitial() preloads an "auto" ad and shows it from
 * its own load callback through showLoadedAd(), while loadInterstitialWithTarget() preloads a
 * "linked" ad that callers poll with isAdReady() and display with showAd(). Both show paths add to
 * date-stamped impression counters, and the ad listeners add to date-stamped click counters. A
 * nonzero first value starts bangbus for a result, and the ad only appears once
 * handleActivityResult() gets RESULT_OK and calls showAdNow(). All state is static and shared, so
 * setNetwork() and init() must run before any load, show or day-key method.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {

    /**
     * Auto-path Unity ids, filled by splitting an ad unit written as "gameId#placementId"; both
     * are reset to empty at the start of each Unity auto load.
     */
    public static String unityPlacement = "";
    public static String unityLinkPlacement = "";
    public static String unityLinkGameId = "";
    public static String unityGameId = "";
    /**
     * Activity that started the most recent load of either kind; it is the context for Unity
     * initialize and show, and its local class name must match the caller's in isAdReady() and
     * showAd().
     */
    private static Activity hostActivity;
    /**
     * Activity passed to the latest showAd() call; bangbus is started from it on the linked path.
     */
    private static Activity resultActivity;
    /**
     * Shared "fines" preferences handle, reassigned by nearly every method; showAdNow() and the
     * listeners read whatever instance was stored last, so one of the other methods must have run
     * first.
     */
    private static SharedPreferences prefs;
    /**
     * Toast context for the load paths and showLoadedAd(), set to the loading activity.
     */
    private static Context currentContext;
    /**
     * Number of load calls since the first init(); isAdReady() reports false while it is zero.
     */
    private static int loadCount;
    /**
     * Request code for starting bangbus; handleActivityResult() ignores results that carry any
     * other code.
     */
    private static int activityRequestCode;
    private static String requestCodeDefault;
    /**
     * Also the run-once guard for init(), because it stays null until init() assigns it.
     */
    private static String fbKey;
    /**
     * Removed from the java.sql.Date text to build day keys; it stays null until init() runs, and
     * every day-key method depends on it.
     */
    private static String dateSeparator;
    private static String adMobKey;
    private static String unityKey;
    /**
     * Appended to logged and toasted AdMob error codes.
     */
    private static String logSuffix;
    private static String empty;
    /**
     * Lowercased network name that each branch compares against fbKey, adMobKey and unityKey.
     */
    private static String network;
    /**
     * Event key of the latest auto load, credited by the auto listeners' click counters and also
     * by the Unity listener of the linked path.
     */
    public static String adKey;
    /**
     * Event key of the latest linked load, credited by the AdMob and Facebook linked click
     * counters.
     */
    public static String targetKey;
    public static String lastEventKey;
    public static String lastKey;
    /**
     * Set to true by showLoadedAd() and to false by showAd(); showAdNow() uses it to choose
     * between the auto and the linked ad object.
     */
    private static boolean autoShow;
    public static InterstitialAd adMobInterstitialLinked;
    private static InterstitialAd adMobInterstitial;
    private static Context appContext;
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitialLinked;
    /**
     * Rebuilt on every AdMob load, so it only holds the most recent request.
     */
    private static AdRequest adRequest;

    /**
     * Lowercases the name so later equals() checks ignore the caller's casing; they are
     * case-sensitive, so the stored keys match only if they are lowercase, and a null argument
     * throws.
     */
    public static void setNetwork(String network) {
        AdManager.network = network.toLowerCase();
    }

    /**
     * Reads the network keys and settings once, then leaves them alone on every later call while
     * fbKey is non-null.
     */
    public static void init(Activity activity) {
        if (fbKey == null) {
            prefs = activity.getSharedPreferences("fines", 0);
            loadCount = 0;
            empty = "";
            logSuffix = prefs.getString("soumyakanti", empty);
            requestCodeDefault = prefs.getString("flashers", empty);
            fbKey = prefs.getString("merry", empty);
            adMobKey = prefs.getString("inherently", empty);
            unityKey = prefs.getString("selector", empty);
            // Falls back to the "flashers" value when "journals" is absent. An empty or
            // non-numeric result throws NumberFormatException out of init(), and because fbKey is
            // already set by then, later init() calls skip this body.
            activityRequestCode = Integer.parseInt(prefs.getString("journals", requestCodeDefault));
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's impression count for keyName, or 0 if none is stored. The key is "bibek"
     * plus the local date with dashes removed plus keyName, so yyyy-mm-dd with "home" reads
     * "bibek" + yyyymmdd + "home", and the count starts over each day.
     */
    public static long getDailyCount(Activity activity, String keyName) {
        String key = "bibek" +
                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) +
                keyName;
        prefs = activity.getSharedPreferences("fines", 0);
        return prefs.getLong(key, 0);
    }

    /**
     * Same day-key scheme as getDailyCount() but under "unmaivilambi", the prefix that the click
     * listeners in the load methods increment.
     */
    public static long getDailyClickCount(Activity activity, String keyName) {
        String key = "unmaivilambi" +
                new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) +
                keyName;
        prefs = activity.getSharedPreferences("fines", 0);
        return prefs.getLong(key, 0);
    }

    // Counts this call and tells whether an ad is due by the load offset, frequency and daily cap.
    public static Boolean checkFrequency(Activity activity, String keyName, Long load, Long frequency, Long maxCount) {
        prefs = activity.getSharedPreferences("fines", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String keyTotalCount = "critic" + keyName;
        long totalCount = prefs.getLong(keyTotalCount, 0);
        // The pre-incremented total is stored before the test, so each call is counted even when
        // it returns false.
        editor.putLong(keyTotalCount, ++totalCount);
        editor.apply();
        prefs = activity.getSharedPreferences("fines", 0);
        // The daily cap is read from the "yourself" key, which has no date stamp, unlike the
        // "bibek" and "unmaivilambi" counters built elsewhere in this class.
        long dailyCount = prefs.getLong("yourself" + keyName, 0);

        // Offset of this call from the first eligible one. With load 2 and frequency 3, totals 1
        // and 2 fail the totalCount > load test, total 3 gives firstDiff 0 and passes, totals 4
        // and 5 leave remainders 1 and 2, and total 6 passes again.
        long firstDiff = totalCount - load - 1;
        // A frequency of 0 makes the remainder throw ArithmeticException, and a null Long argument
        // throws on unboxing, because this method has no catch.
        if (totalCount > load && (firstDiff) % frequency == 0 && dailyCount < maxCount) {
            return true;
        }
        return false;
    }

    public static void loadInterstitial(String adUnitId, Activity activity, final Long firstValue, final String eventKey) {
        // Show the ad when it's done loading.
        prefs = activity.getSharedPreferences("fines", 0);
        // The try covers the whole body, so a null network from a skipped setNetwork(), or an SDK
        // exception, ends in the catch below and is not rethrown.
        try {
            hostActivity = activity;
            currentContext = activity;
            adKey = eventKey;
            lastKey = eventKey;
            // Marks that some load has happened, which isAdReady() requires.
            loadCount++;

            if (network.equals(adMobKey)) {
                // A new ad object replaces the previous auto one on every call, and the listener
                // below is attached to this new object.
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The field may have been nulled by destroyAd() before the callback
                        // arrives, and then nothing is shown.
                        if (adMobInterstitial != null) {
                            // Uses hostActivity at callback time, which is the activity of the
                            // latest load and may differ from this call's activity.
                            showLoadedAd(hostActivity, firstValue, eventKey);
                        }
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        System.out.println(i + logSuffix);
                        // The "booked" preference switches on the on-screen error toasts. It is
                        // also the test-mode flag passed to Unity initialize below.
                        if (prefs.getBoolean("booked", false)) {
                            Toast.makeText(currentContext, i + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts the user leaving the app through the ad as a click: it increments
                        // today's key for adKey and a total key whose suffix comes from the
                        // "clutter" preference.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String key = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                adKey;
                        // adKey is read when the callback runs, so if another auto load happened
                        // since, the newer event key gets the click.
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String totalKey = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                prefs.getString("clutter", empty);
                        editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("fines", 0);
                    }
                });

                adMobInterstitial.loadAd(adRequest);
            } else if (network.equals(fbKey)) {
                // For Facebook the ad unit id is the placement id, and loadAd() needs no request
                // object.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("booked", false)) {
                            Toast.makeText(currentContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitial != null) {
                            // As on AdMob, showLoadedAd() updates the "bibek" counters and
                            // autoShow before showAdNow() runs.
                            showLoadedAd(hostActivity, firstValue, eventKey);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same click bookkeeping as the AdMob onAdLeftApplication handler,
                        // triggered by a tap on the Facebook ad.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String key = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                adKey;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String totalKey = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                prefs.getString("clutter", empty);
                        editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("fines", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fbInterstitial.loadAd();
            } else if (network.equals(unityKey)) {
                // The Unity ad unit must contain exactly one "#". Any other split length leaves
                // both ids empty and, in booked mode, toasts the "retirement" text.
                final String[] adUnit = adUnitId.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (adUnit.length == 2) {
                    unityGameId = adUnit[0];
                    unityPlacement = adUnit[1];
                    // Initialize runs only when the placement is not ready yet. If it is already
                    // ready, this method neither initializes nor calls showLoadedAd().
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(hostActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(final String s) {
                                // Ready events for other placements are ignored; only the
                                // placement parsed above triggers the show.
                                if (s.equals(unityPlacement)) {
                                    showLoadedAd(hostActivity, firstValue, eventKey);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Both COMPLETED and ERROR add to the click counters for adKey and
                                // the "clutter" total, while SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            adKey;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String totalKey = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            prefs.getString("clutter", empty);
                                    editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("fines", 0);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            adKey;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String totalKey = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            prefs.getString("clutter", empty);
                                    editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("fines", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("booked", false)) {
                                    Toast.makeText(currentContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("booked", false));
                    }
                } else if (prefs.getBoolean("booked", false)) {
                    Toast.makeText(currentContext, prefs.getString("retirement", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads the linked ad without showing it. Display happens later through isAdReady() and
     * showAd().
     */
    public static void loadInterstitialWithTarget(String adUnitId, Activity activity, final String eventKey) {
        prefs = activity.getSharedPreferences("fines", 0);
        try {
            hostActivity = activity;
            currentContext = activity;
            // Click counters in the AdMob and Facebook listeners below credit this key, and a
            // later linked load overwrites it.
            targetKey = eventKey;
            lastKey = eventKey;
            loadCount++;

            if (network.equals(adMobKey)) {
                adMobInterstitialLinked = new InterstitialAd(activity);
                adMobInterstitialLinked.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialLinked.setAdListener(new AdListener() {
                    // Left empty on purpose for this path: readiness is polled with isAdReady()
                    // and nothing is shown from the callback.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("outlaw", i + logSuffix);
                        if (prefs.getBoolean("booked", false)) {
                            Toast.makeText(currentContext, i + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String key = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                targetKey;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String totalKey = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                prefs.getString("clutter", empty);
                        editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("fines", 0);
                    }
                });

                adMobInterstitialLinked.loadAd(adRequest);
            } else if (network.equals(fbKey)) {
                fbInterstitialLinked = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                fbInterstitialLinked.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("outlaw", adError.getErrorMessage() + logSuffix);
                        if (prefs.getBoolean("booked", false)) {
                            Toast.makeText(currentContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String key = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                targetKey;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        String totalKey = "unmaivilambi" +
                                date.replace(dateSeparator, empty) +
                                prefs.getString("clutter", empty);
                        editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("fines", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fbInterstitialLinked.loadAd();
            } else if (network.equals(unityKey)) {
                // Linked Unity ids use their own fields, so an auto load does not overwrite the
                // placement that isAdReady() and the linked show path read.
                final String[] adUnit = adUnitId.split("#");
                unityLinkGameId = "";
                unityLinkPlacement = "";
                if (adUnit.length == 2) {
                    unityLinkGameId = adUnit[0];
                    unityLinkPlacement = adUnit[1];
                    if (!UnityAds.isReady(unityLinkPlacement)) {
                        UnityAds.initialize(hostActivity, unityLinkGameId, new IUnityAdsListener() {
                            // The ready event is ignored here, because isAdReady() queries
                            // UnityAds.isReady() directly.
                            @Override
                            public void onUnityAdsReady(final String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    // These Unity counters credit adKey, the key from the latest
                                    // auto load, unlike the AdMob and Facebook linked listeners,
                                    // which use targetKey.
                                    String key = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            adKey;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String totalKey = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            prefs.getString("clutter", empty);
                                    editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("fines", 0);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String key = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            adKey;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    String totalKey = "unmaivilambi" +
                                            date.replace(dateSeparator, empty) +
                                            prefs.getString("clutter", empty);
                                    editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("fines", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("booked", false)) {
                                    Toast.makeText(currentContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("booked", false));
                    }
                }
            } else if (prefs.getBoolean("booked", false)) {
                Toast.makeText(currentContext, currentContext.getSharedPreferences("fines", 0).getString("retirement", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("outlaw", e.getMessage() + logSuffix);
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports true only if the caller has the same activity class as the latest load, at least one
     * load has run, and the linked ad for the current network reports it is loaded. Auto ads are
     * not checked.
     */
    public static boolean isAdReady(Activity activity) {
        if (hostActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("fines", 0);
        // Compares class names, not instances, so a recreated activity of the same class still
        // passes.
        if (!hostActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            if (loadCount == 0) {
                return false;
            }

            if (network.equals(adMobKey)) {
                if (adMobInterstitialLinked == null) {
                    return false;
                }
                return adMobInterstitialLinked.isLoaded();
            } else if (network.equals(fbKey)) {
                if (fbInterstitialLinked == null) {
                    return false;
                }
                return fbInterstitialLinked.isAdLoaded();
            } else if (network.equals(unityKey)) {
                // Clears the auto-path Unity ids as a side effect before checking the linked
                // placement.
                unityGameId = "";
                unityPlacement = "";

                return UnityAds.isReady(unityLinkPlacement);
            } else if (prefs.getBoolean("booked", false)) {
                Toast.makeText(appContext, prefs.getString("retirement", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("outlaw", e.getMessage() + logSuffix);
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }

        return false;
    }

    /**
     * Shows the linked ad. It fails with a toast when the caller's activity class differs from
     * hostActivity's, and a null hostActivity throws into the catch.
     */
    public static void showAd(Activity activity, long first, String eventKey) {
        prefs = activity.getSharedPreferences("fines", 0);
        // Set before the try so that showAdNow() picks the linked ad even when it is reached
        // through handleActivityResult().
        autoShow = false;
        try {
            resultActivity = activity;
            appContext = activity.getApplicationContext();

            if (!hostActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {
                if (prefs.getBoolean("booked", false)) {
                    Toast.makeText(appContext, prefs.getString("tiki", empty), Toast.LENGTH_LONG).show();
                }

                return;
            }

            lastEventKey = eventKey;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new java.sql.Date(System.currentTimeMillis()).toString();
            // The impression is counted here, before any display and without checking that the ad
            // is loaded. With eventKey "home" and a "clutter" value of "all", both the "bibek" key
            // for "home" and the "bibek" key for "all" go up by one for today.
            String key = "bibek" +
                    date.replace(dateSeparator, empty) +
                    eventKey;
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            String totalKey = "bibek" +
                    date.replace(dateSeparator, empty) +
                    prefs.getString("clutter", empty);
            editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("fines", 0);

            // A nonzero first value defers display: bangbus starts with the "first" and "mayo"
            // extras, and the ad appears only if handleActivityResult() later gets RESULT_OK. With
            // 0 the ad shows at once.
            if (first != 0) {
                Intent intent = new Intent(appContext, bangbus.class);
                intent.putExtra("first", first);
                intent.putExtra("mayo", prefs.getString("mayo", empty));
                resultActivity.startActivityForResult(intent, activityRequestCode);
            } else {
                showAdNow();
            }
        } catch (Exception e) {
            Log.e("outlaw", e.getMessage() + logSuffix);
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from the auto listeners once an ad is loaded. It uses the same counting and deferral
     * as showAd(), but it launches from hostActivity and sets autoShow so that showAdNow() picks
     * the auto ad.
     */
    public static void showLoadedAd(Activity activity, long first, final String eventKey) {
        prefs = activity.getSharedPreferences("fines", 0);
        autoShow = true;
        try {
            lastEventKey = eventKey;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new java.sql.Date(System.currentTimeMillis()).toString();
            String key = "bibek" +
                    date.replace(dateSeparator, empty) +
                    eventKey;
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            String totalKey = "bibek" +
                    date.replace(dateSeparator, empty) +
                    prefs.getString("clutter", empty);
            editor.putLong(totalKey, 1 + prefs.getLong(totalKey, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("fines", 0);

            if (first != 0) {
                // Copies "better" into "thornton" before bangbus starts; showAdNow() later
                // overwrites "thornton" with "differs".
                prefs.edit().putString("thornton", prefs.getString("better", empty)).apply();
                Intent intent = new Intent(currentContext, bangbus.class);
                intent.putExtra("first", first);
                intent.putExtra("mayo", prefs.getString("mayo", empty));
                hostActivity.startActivityForResult(intent, activityRequestCode);
            } else {
                showAdNow();
            }
        } catch (Exception e) {
            Log.e("outlaw", e.getMessage() + logSuffix);
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdMob references are just dropped, because these AdMob objects are not destroyed through a
     * call here. Facebook ads are destroyed but their fields stay set, and Unity needs nothing.
     */
    public static void destroyAd(Activity activity) {
        try {
            if (network != null) {
                if (network.equals(adMobKey)) {
                    if (adMobInterstitialLinked != null) {
                        adMobInterstitialLinked = null;
                    }
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                } else if (network.equals(fbKey)) {
                    if (fbInterstitialLinked != null) {
                        fbInterstitialLinked.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if (!network.equals(unityKey)) {
                    // Reached only for a network that matches no key. A null network skips the
                    // whole chain.
                    if (prefs.getBoolean("booked", false)) {
                        Toast.makeText(activity, prefs.getString("retirement", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("outlaw", e.getMessage());
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Whoever receives the bangbus result must forward it here. Only a matching request code with
     * RESULT_OK displays the ad; a cancel leaves it unshown even though the impression was already
     * counted.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAdNow();
            }
        }
    }

    /**
     * Displays either the auto or the linked ad according to autoShow, using whatever prefs
     * instance was stored last. For AdMob and Facebook, "thornton" is written only when the chosen
     * ad object exists.
     */
    static void showAdNow() {
        try {
            // Read once and written to "thornton" just before each show call below.
            String cachedThornton = prefs.getString("differs", empty);

            if (network.equals(adMobKey)) {
                if (autoShow) {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("thornton", cachedThornton).apply();
                        adMobInterstitial.show();
                    }
                } else {
                    if (adMobInterstitialLinked != null) {
                        prefs.edit().putString("thornton", cachedThornton).apply();
                        adMobInterstitialLinked.show();
                    }
                }
            } else if (network.equals(fbKey)) {
                if (autoShow) {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("thornton", cachedThornton).apply();
                        fbInterstitial.show();
                    }
                } else {
                    if (fbInterstitialLinked != null) {
                        prefs.edit().putString("thornton", cachedThornton).apply();
                        fbInterstitialLinked.show();
                    }
                }
            } else if (network.equals(unityKey)) {
                // Unity shows by placement name through hostActivity, and "thornton" is written in
                // both branches without checking readiness.
                if (autoShow) {
                    prefs.edit().putString("thornton", cachedThornton).apply();
                    UnityAds.show(hostActivity, unityPlacement);
                } else {
                    prefs.edit().putString("thornton", cachedThornton).apply();
                    UnityAds.show(hostActivity, unityLinkPlacement);
                }
            } else if (prefs.getBoolean("booked", false)) {
                Toast.makeText(appContext, prefs.getString("retirement", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("outlaw", e.getMessage());
            if (prefs.getBoolean("booked", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
