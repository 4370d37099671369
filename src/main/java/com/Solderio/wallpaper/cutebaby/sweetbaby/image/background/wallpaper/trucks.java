/*
 * Shows a gallery of image resources with a large preview and lets the user set the selected image
 * as wallpaper, save it to Downloads, or share it through a chooser. On creation it loads settings
 * from an encoded raw resource into the "fines" preferences and copies many of them into string
 * fields. It then compares a cached config stamp with one stored in Firebase Realtime Database,
 * and downloads the full record when they differ. The cached config, kept as JSON under "irfan",
 * is parsed again by applyConfig, showLinkedAd, getView and onResume, which decide whether
 * AdManager loads or shows interstitials. Each gallery selection starts an ImageLoadTask that
 * decodes the full image off the main thread and swaps it into the preview.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Gallery of wallpaper images.
 */
public class trucks extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * The thumbnail images used for gallery.
     */
    private ArrayList<Integer> thumbnails;

    /**
     * The images used for wallpaper.
     */
    private ArrayList<Integer> wallpapers;

    /**
     * The image view displaying the currently selected image.
     */
    private ImageView preview;

    /**
     * Bitmap now shown in preview. ImageLoadTask recycles it before installing a newer one, so
     * nothing else should keep drawing it after a selection change.
     */
    private Bitmap currentBitmap;

    /**
     * Decode still in flight, if any. A new selection or onDestroy cancels it, and a successful
     * onPostExecute sets it back to null.
     */
    private ImageLoadTask loadTask;

    /**
     * This flag used to prevent the img from loading the high resolution image
     * while scrolling
     */
    boolean scrolling;

    /**
     * Its selected position indexes wallpapers for all three buttons, so it must stay aligned with
     * the thumbnails list that the adapter shows.
     */
    private Gallery gallery;
    /**
     * Counts getView calls since the last scroll-triggered ad attempt. getView resets it to 0 each
     * time a threshold is crossed.
     */
    int viewCount = 0;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String empty;
    /**
     * rancho is the upper bound for every random draw in onCreate. pendingAction remembers which
     * button asked for storage permission: 1 means save and 2 means share.
     */
    int rancho, pendingAction;
    int permissionRequestCode;

    /**
     * Filled from preferences in onCreate. Most of these are joined together to build file paths,
     * preference keys, MediaStore column names and event keys, so an empty setting silently
     * shortens those strings.
     */
    String sage, directives, inlog, mundo, linkedEventKey, operate, tapasendra,
            ballard, reilly, autoEventKey, earnings, sesame, swingers, legs, configPathPrefix,
            lexicon, index, randhir, waste, noel, locality, shareFolder, provisions, graphic, imageName,
            chooserTitle, horseback, resourceType, routing, velcro, cease, apologize, opener, phenotype;
    /**
     * Number of scroll-triggered ad attempts in this activity. While it is 0, getView uses the
     * first threshold, which is based on wnba; after that it uses restored.
     */
    long scrollAdCount;
    /**
     * resumeCount counts onResume calls on this instance. defaultStamp is the stamp given to the
     * default config, and also the baseline for accepting the cache when the remote stamp cannot
     * be used.
     */
    long resumeCount, ainesh, defaultStamp;
    /**
     * config holds whatever was parsed last from "irfan". Each reader overwrites it, so its value
     * depends on which method ran most recently.
     */
    RemoteConfig defaultConfig, config;
    ConfigRecord cachedRecord, remoteRecord;
    FirebaseDatabase firebase;
    String pokemon;

    /**
     * These are boxed so that null can signal a missing remote node. Comparisons go through
     * longValue(), because == on two Long objects compares references.
     */
    Long remoteStamp, localStamp;


    /**
     * Loads settings, resets per-launch counters, builds the gallery and starts the config check.
     * Remote answers come back later through listeners, so ad setup can finish after onCreate has
     * returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;

        scrollAdCount = 0;
        prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Must run before the getString calls below, because it writes the keys they read.
        readSettings();



        empty = "";

        sage = prefs.getString("flashers", empty);

        earnings = prefs.getString("greensboro", empty);

        sesame = prefs.getString("cycle", empty);

        operate = prefs.getString("firewire", empty);

        tapasendra = prefs.getString("disks", empty);

        ballard = prefs.getString("krishnakumar", empty);

        autoEventKey = prefs.getString("sides", empty);

        linkedEventKey = prefs.getString("beloved", empty);

        directives = prefs.getString("tumors", empty);

        reilly = prefs.getString("rectangle", empty);

        mundo = prefs.getString("filming", empty);

        inlog = prefs.getString("zamir", empty);

        swingers = prefs.getString("jaigupta", empty);

        legs = prefs.getString("lineup", empty);

        configPathPrefix = prefs.getString("maori", empty);

        randhir = prefs.getString("differs", empty);

        lexicon = prefs.getString("better", empty);

        index = prefs.getString("ready", empty);

        waste = prefs.getString("claude", empty);

        noel = prefs.getString("soumyakanti", empty);

        locality = prefs.getString("muze", empty);

        shareFolder = prefs.getString("shoulders", empty);

        provisions = prefs.getString("ajaat", empty);

        graphic = prefs.getString("debug", empty);

        cease = prefs.getString("change", empty);

        apologize = prefs.getString("engines", empty);

        opener = prefs.getString("taco", empty);

        phenotype = prefs.getString("harshad", empty);

        velcro = prefs.getString("gonzales", empty);

        horseback = prefs.getString("prafulla", empty);

        routing = prefs.getString("ernst", empty);

        pokemon = prefs.getString("project", empty);

        resourceType = prefs.getString("idiot", empty);

        chooserTitle = prefs.getString("army", empty);

        // When "critical" is absent, the text in sage is parsed instead. Either value must be a
        // valid long, or parseLong throws.
        defaultStamp = Long.parseLong(prefs.getString("critical", sage));

        ainesh = Long.parseLong(prefs.getString("acorn", sage));

        // Reads the same key as defaultStamp, so the random bound equals the default stamp as an
        // int.
        rancho = Integer.parseInt(prefs.getString("critical", sage));


        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        viewCount = 0;

        AdManager.init(this);
        // nextInt(rancho) needs rancho > 0 and gives 0..rancho-1, so launchDraw falls in
        // 1..rancho. For example, with rancho 100 and feasible 30, applyConfig keeps the muhamad
        // flag true for draws 1..30 only, which is about 30% of launches.
        launchDraw = new Random().nextInt(rancho) + 1;

        // Counts launches under "effort" and zeroes the per-launch action counters that
        // onWallpaperSet and onImageSaved increment.
        editor = prefs.edit();
        editor.putString("thornton", ballard);

        editor.putLong("effort", prefs.getLong("effort", 0) + 1);
        editor.putLong("simmons", 0);
        editor.putLong("photoshop", 0);
        editor.putLong("were", 0);

        // Each event key gets its own draw in 1..rancho, stored under "yourself" plus the key,
        // which is where per-key ad logic can read it.
        int draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + operate,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + tapasendra,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + autoEventKey,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + linkedEventKey,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + reilly,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + mundo,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + swingers,
                draw);
        draw = new Random().nextInt(rancho) + 1;
        editor.putLong("yourself" + legs,
                draw);

        // Every launch starts with the muhamad flag true and "booked" false. applyConfig may then
        // clear the first or set the second.
        editor.putBoolean("muhamad", true);
        editor.putBoolean("booked", false);

        editor.putString("mayo", prefs.getString("traveler", empty));

        // apply() updates the in-memory preferences at once and writes to disk later, so the reads
        // that follow already see these values.
        editor.apply();
        prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);
        setUpGallery();

        Gson gson = new Gson();
        // "irfan" holds the cached RemoteConfig as JSON, and "today" holds its stamp. An empty
        // value means nothing is cached yet.
        String json = prefs.getString("irfan", empty);
        cachedRecord = new ConfigRecord();
        localStamp = 0L;
        if (!json.equals(empty)) {
            // got the value of ConfigRecord from previous save .
            cachedRecord.prog = gson.fromJson(json, RemoteConfig.class);
            localStamp = prefs.getLong("today", 0);
            cachedRecord.plasma = localStamp;

        }

        // With no saved stamp, writes a local default config and treats defaultStamp as the current
        // stamp.
        if (localStamp == 0) {
            storeDefaultConfig();
            localStamp = defaultStamp;
        }

        // The network check either reaches the remote value or falls back to applyConfig() when
        // the local stamp is at least defaultStamp.
        if (isOnline()) {

            // Any exception while setting up the Firebase read falls to the catch block below,
            // which uses the same cache rule as the offline path.
            try {
                if (hasPlayServices(this)) {
                    remoteStamp = null;
                    firebase = FirebaseDatabase.getInstance();
                    stampReference = firebase.getReference(configPathPrefix
                            + prefs.getString("sulfur", empty));
                    stampReference = stampReference.child("plasma");
                    // create value event listener here .
                    stampAnswered = false;
                    firebase.getReference(configPathPrefix
                            + prefs.getString("sulfur", empty))
                            .child("plasma").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            stampAnswered = true;

                            // A missing remote node gives null. In that case a default record
                            // is written and compared as defaultStamp.
                            remoteStamp = dataSnapshot.getValue(Long.class);
                            if (remoteStamp == null) {
                                writeDefaultRecord();
                                remoteStamp = defaultStamp;
                            }
                            // Matching stamps mean the cached config is current. The value 999
                            // accepts the cache only when the local stamp is at least
                            // defaultStamp, and any other mismatch downloads the full record
                            // through downloadConfig().
                            if (remoteStamp.longValue() == localStamp.longValue()) {
                                applyConfig();
                            } else {
                                if (remoteStamp == 999) {
                                    if (localStamp >= defaultStamp) {
                                        applyConfig();
                                    } else {
                                        downloadConfig();
                                    }
                                } else {
                                    downloadConfig();
                                }

                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On a cancelled read the cached config is still used when the
                            // local stamp is at least defaultStamp.
                            stampAnswered = true;
                            // The toast appears only after applyConfig has set "booked" during
                            // this launch, because onCreate reset it to false.
                            if (getSharedPreferences("fines",
                                    Context.MODE_PRIVATE).getBoolean(
                                    "booked", false)) {
                                Toast.makeText(trucks.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (localStamp >= defaultStamp) {
                                applyConfig();
                            }

                        }
                    });

                } else {
                    // Without working Play services, Firebase is not contacted, and the cache is
                    // used on the same stamp rule.
                    if (getSharedPreferences("fines",
                            Context.MODE_PRIVATE).getBoolean("booked",
                            false)) {
                        Toast.makeText(trucks.this,
                                "cameron",
                                Toast.LENGTH_LONG).show();

                    }

                    if (localStamp >= defaultStamp) {
                        applyConfig();
                    }
                }
            } catch (Exception ex) {

                if (getSharedPreferences("fines", Context.MODE_PRIVATE)
                        .getBoolean("booked", false)) {
                    Toast.makeText(trucks.this,
                            ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (localStamp >= defaultStamp) {
                    applyConfig();
                }
            }

        } else {
            if (localStamp >= defaultStamp) {
                applyConfig();
            }
        }
    }

    DatabaseReference stampReference;
    boolean stampAnswered;

    /**
     * The user's answer arrives asynchronously in onRequestPermissionsResult, which uses
     * pendingAction to resume the save or share.
     */
    private void requestStoragePermission() {

        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Runs from the stamp listener when the remote node has no stamp. It builds a default
     * RemoteConfig from settings and uploads it. parseLong throws if any of the numeric keys is
     * empty or missing.
     */
    private void writeDefaultRecord() {
        defaultConfig = new RemoteConfig();
        defaultConfig.feasible = Long.parseLong(prefs.getString("shriyans", empty));
        defaultConfig.registry = 0;

        defaultConfig.wnba = Long.parseLong(prefs.getString("fraud", empty));
        defaultConfig.restored = Long.parseLong(prefs.getString("xxxx", empty));
        defaultConfig.kidding = Long.parseLong(prefs.getString("fiat", empty));

        defaultConfig.aafreen = prefs.getString("armies", empty);
        defaultConfig.indictment = prefs.getString("calf", empty);
        defaultConfig.hitchcock = prefs.getString("punjab", empty);

        // applyConfig compares vatsa with index, so this choice decides whether a default config
        // sets "booked" or runs the ad checks.
        defaultConfig.vatsa = waste;

        // Empty limit strings make AdLimits start from an empty description for both event keys.
        defaultConfig.alleged11 = empty;
        defaultConfig.alleged12 = empty;
        defaultConfig.alleged21 = empty;
        defaultConfig.alleged22 = empty;
        defaultConfig.alleged31 = empty;
        defaultConfig.alleged32 = empty;
        defaultConfig.alleged41 = empty;
        defaultConfig.alleged42 = empty;

        // plasma carries the stamp and prog carries the config, the same pair that downloadConfig
        // reads back.
        ConfigRecord daily = new ConfigRecord();
        daily.plasma = defaultStamp;
        daily.prog = defaultConfig;
        // Overwrites the whole node under this path with a default record stamped defaultStamp.
        firebase.getReference(configPathPrefix + prefs.getString("sulfur", empty)).setValue(daily);
    }

    /**
     * Builds the same default config as writeDefaultRecord but keeps it only in preferences. This
     * way applyConfig has JSON to parse even when offline, and the stamp is set to defaultStamp.
     */
    private void storeDefaultConfig() {
        defaultConfig = new RemoteConfig();
        defaultConfig.feasible = Long.parseLong(prefs.getString("shriyans", empty));
        defaultConfig.registry = 0;

        defaultConfig.wnba = Long.parseLong(prefs.getString("fraud", empty));
        defaultConfig.restored = Long.parseLong(prefs.getString("xxxx", empty));
        defaultConfig.kidding = Long.parseLong(prefs.getString("fiat", empty));

        defaultConfig.aafreen = prefs.getString("armies", empty);
        defaultConfig.indictment = prefs.getString("calf", empty);
        defaultConfig.hitchcock = prefs.getString("punjab", empty);

        defaultConfig.vatsa = waste;

        defaultConfig.alleged11 = empty;
        defaultConfig.alleged12 = empty;
        defaultConfig.alleged21 = empty;
        defaultConfig.alleged22 = empty;
        defaultConfig.alleged31 = empty;
        defaultConfig.alleged32 = empty;
        defaultConfig.alleged41 = empty;
        defaultConfig.alleged42 = empty;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);

        editor.putLong("today", defaultStamp);
        editor.putString("irfan", json);
        editor.apply();
        prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);

    }

    /**
     * Reads the whole record under the config path, not just its stamp, and caches it locally
     * before applying it.
     */
    private void downloadConfig() {

        firebase.getReference(configPathPrefix
                + prefs.getString("sulfur", empty))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Only a record that parses replaces the cache. A null snapshot leaves the
                        // stored JSON untouched and skips applyConfig().
                        remoteRecord = null;
                        remoteRecord = dataSnapshot.getValue(ConfigRecord.class);
                        if (remoteRecord != null) {
                            editor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(remoteRecord.prog);
                            editor.putString("irfan", json);
                            editor.putLong("today", remoteRecord.plasma);
                            editor.apply();
                            prefs = getSharedPreferences("fines",
                                    Context.MODE_PRIVATE);
                            applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        Toast.makeText(trucks.this,
                                "sandwich", Toast.LENGTH_LONG).show();

                    }
                });

    }

    /**
     * Random draw made once per onCreate. applyConfig compares it with feasible to decide whether
     * this launch may show ads.
     */
    long launchDraw;

    /**
     * Parses the cached config and prepares interstitials for the two event keys. If "irfan" is
     * empty, fromJson returns null and the field reads below throw. Callers reach it only after a
     * config has been stored or downloaded.
     */
    private void applyConfig() {
        AdLimits limits;
        Gson gson = new Gson();
        config = gson
                .fromJson(prefs.getString("irfan", empty), RemoteConfig.class);

        // The "muhamad" flag stays false for this launch once the random launchDraw is above
        // feasible. Every later check below requires it to be true.
        if (launchDraw > config.feasible) {
            editor.putBoolean("muhamad", false);
            editor.apply();

            prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);

        }

        // When vatsa equals index, only the "booked" flag is set, and the two AdLimits checks
        // are skipped.
        if (config.vatsa.equals(index)) {
            editor.putBoolean("booked", true);
            editor.apply();
            prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);
        } else {
            // AdLimits is built from these fields, so null from older JSON is replaced by the
            // empty default first.
            if (config.alleged21 == null) {
                config.alleged21 = empty;
            }
            // All four conditions must hold: the daily show count and the daily click count are
            // under their limits, "done" is below 1, and the muhamad flag is true. checkFrequency
            // then decides whether the load actually starts.
            limits = new AdLimits(config.alleged21);
            if (AdManager.getDailyCount(this, autoEventKey) < limits.dailyLimit
                    && AdManager.getDailyClickCount(this,
                    autoEventKey) < limits.clickLimit
                    && prefs.getLong("done", 0) < 1
                    && prefs.getBoolean("muhamad", false)) {

                if (AdManager.checkFrequency(this, autoEventKey, limits.windowStart,
                        limits.frequency, limits.maxCount)) {
                    AdManager.setNetwork(limits.network);
                    AdManager.loadInterstitial(limits.adUnitId, this,
                            limits.firstDelay, autoEventKey);
                }

            }

            if (config.alleged22 == null) {
                config.alleged22 = empty;
            }
            // The linked key is loaded without a frequency check here. The frequency is checked in
            // showLinkedAd, just before the ad is shown.
            limits = new AdLimits(config.alleged22);
            if (AdManager.getDailyCount(this, linkedEventKey) < limits.dailyLimit
                    && AdManager.getDailyClickCount(this,
                    linkedEventKey) < limits.clickLimit
                    && prefs.getLong("done", 0) < 1
                    && prefs.getBoolean("muhamad", false)) {
                AdManager.setNetwork(limits.network);
                AdManager.loadInterstitialWithTarget(limits.adUnitId, this, linkedEventKey);
            }
        }


    }

    /**
     * Checks only the write permission. On the SDK levels where the buttons ask for permissions,
     * this result decides whether the request dialog is shown.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters let ImageLoadTask update the activity's private fields through the reference
     * it holds.
     */
    static void setCurrentBitmap(trucks activity, Bitmap bmp) {
        activity.currentBitmap = bmp;
    }

    static void setLoadTask(trucks activity, ImageLoadTask task) {
        activity.loadTask = task;
    }


    /**
     * Streams the full raw resource to the system wallpaper. try-with-resources closes the stream.
     * On an IOException, the failure is only logged and onWallpaperSet is not called, so no
     * counters change.
     */
    private void setWallpaperAt(int position) {
        try (InputStream raw = this.getResources()
                .openRawResource(wallpapers.get(position))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("tukaram", e.getMessage());
        }
    }

    /**
     * Shows the linked-key interstitial only if it passes the same four checks as applyConfig,
     * then the frequency check, and only if an ad is already loaded. Otherwise nothing happens,
     * because loading is started elsewhere.
     */
    private void showLinkedAd() {

        Gson gson = new Gson();
        config = gson
                .fromJson(prefs.getString("irfan", empty), RemoteConfig.class);

        if (config.alleged22 == null) {
            config.alleged22 = empty;
        }
        AdLimits limits = new AdLimits(config.alleged22);
        if (AdManager.getDailyCount(this, linkedEventKey) < limits.dailyLimit
                && AdManager.getDailyClickCount(this, linkedEventKey) < limits.clickLimit
                && prefs.getLong("done", 0) < 1
                && prefs.getBoolean("muhamad", false)) {

            if (AdManager.checkFrequency(this, linkedEventKey, limits.windowStart,
                    limits.frequency, limits.maxCount)) {

                if (AdManager.isAdReady(this)) {

                    AdManager.showAd(this, limits.firstDelay, linkedEventKey);

                }

            }
        }
    }

    /**
     * Names are resolved to resource ids of type resourceType. An unresolved name gives 0 and is
     * dropped, so each list keeps only the names that resolved.
     */
    private void addImages(Resources resources, String packageName,
                      int imageList, int reorderedList) {
        String[] extras = resources.getStringArray(imageList);
        for (String extra : extras) {
            int res = resources.getIdentifier(extra, resourceType,
                    packageName);
            if (res != 0) {
                wallpapers.add(res);
            }
        }
        // Thumbnails come from a separate array. A gallery position maps to the same image in
        // wallpapers only when both arrays list matching images in the same order.
        String thumbs[] = resources.getStringArray(reorderedList);
        for (String extra : thumbs) {
            int res = resources.getIdentifier(extra, resourceType,
                    packageName);
            if (res != 0) {
                thumbnails.add(res);
            }
        }
    }

    /**
     * Load images from resources.
     */
    private void loadImages() {
        // 24 is only the starting capacity. The lists grow with the arrays.
        thumbnails = new ArrayList<Integer>(24);
        wallpapers = new ArrayList<Integer>(24);
        Resources r = getResources();
        addImages(r, getApplication().getPackageName(),
                R.array.sincere,
                R.array.bosch);
    }

    /**
     * Adapter class.
     */

    private class ImageAdapter extends BaseAdapter {
        /**
         * Inflates each thumbnail view. It also uses getView calls as a scroll counter for linked
         * ads.
         */
        private LayoutInflater inflater;

        /**
         * The context argument is not used. The inflater comes from the enclosing activity.
         */
        ImageAdapter(Context context) {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return thumbnails.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions stand in as items and ids, and callers index the activity's lists with
            // them directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Counts getView calls. The first threshold allows 5 extra views (viewCount - 5 > wnba),
            // and later thresholds compare viewCount directly with restored. Each time one is crossed
            // the counter resets.
            viewCount++;
            Gson gson = new Gson();

            // The cached JSON is parsed again on every call, so a config downloaded after setup
            // takes effect during scrolling.
            config = gson.fromJson(
                    prefs.getString("irfan", empty),
                    RemoteConfig.class);
            if (config != null) {
                if (scrollAdCount == 0) {
                    // For example, with wnba 10 the first attempt comes on the 16th call, because
                    // 16 - 5 > 10. After that, with restored 20, each further attempt comes on the
                    // 21st call after the reset.
                    if (viewCount - 5 > config.wnba) {
                        showLinkedAd();
                        viewCount = 0;
                        scrollAdCount++;
                    }
                } else {
                    if (viewCount > config.restored) {
                        showLinkedAd();
                        viewCount = 0;
                        scrollAdCount++;
                    }
                }
            }

            ImageView image;

            // Reuses a recycled view when one is given, and otherwise inflates the item layout
            // without attaching it to the parent.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.pope, parent,
                        false);
            } else {
                image = (ImageView) convertView;
            }
            int thumbnailRes = thumbnails.get(position);
            image.setImageResource(thumbnailRes);
            Drawable thumbnailImage = image.getDrawable();
            if (thumbnailImage != null) {
                thumbnailImage.setDither(true);
            } else {
                // A null drawable means the resource could not be loaded. The view is still
                // returned, showing no image.
                Log.e("rafael",
                        String.format("galloway", thumbnailRes,
                                position));
            }
            return image;
        }
    }

    /**
     * Records the wallpaper action and opens the dansk screen.
     */
    public void onWallpaperSet() {

        // Copies "kept" into "multiplied". Increments "simmons", which onCreate resets each
        // launch, and "buyer", which the shown code never resets. Then opens dansk.
        editor = prefs.edit();
        editor
                .putString("multiplied", prefs.getString("kept", empty));

        editor.putLong("simmons", prefs.getLong("simmons", 0) + 1);

        editor.putLong("buyer", prefs.getLong("buyer", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);
        Intent intent = new Intent(this, dansk.class);
        startActivity(intent);
    }

    public void onImageSaved() {

        // imageName was set by saveImage just before this call, so "multiplied" shares its name
        // pieces with the saved file's path and differs only in the leading part.
        editor = prefs.edit();

        editor
                .putString(
                        "multiplied",
                        prefs.getString("leicester", empty)
                                + prefs.getString("hanna", empty)
                                + graphic + imageName + provisions + phenotype);

        // "photoshop" is reset on each launch, while "impaired" keeps counting across launches.
        editor
                .putLong("photoshop",
                        prefs.getLong("photoshop", 0) + 1);

        editor.putLong("impaired",
                prefs.getLong("impaired", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);

        Intent intent = new Intent(this, dansk.class);
        startActivity(intent);

    }

    /**
     * Each button acts on the gallery's selected position. From API 23 on, save and share first
     * need the runtime storage permission.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonly:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;

            case R.id.sexo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveImage(gallery.getSelectedItemPosition()))
                            onImageSaved();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveImage(gallery.getSelectedItemPosition()))
                        onImageSaved();
                }
                break;
            case R.id.whilst:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());

                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;

        }
    }

    /**
     * Decodes the selected full image, writes it as PNG into a cache subfolder, and sends it
     * through a chooser.
     */
    private void shareImage(int i) {

        InputStream raw = getResources().openRawResource(wallpapers.get(i));
        Bitmap icon = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File cachePath = new File(getCacheDir(), shareFolder);
            cachePath.mkdirs(); // don't forget to make the directory
            // The written path and the shared File name the same file only when apologize supplies
            // the separator between the folder and the file name.
            FileOutputStream stream = new FileOutputStream(cachePath + apologize
                    + locality + provisions + opener); // overwrites this
            // image every time
            icon.compress(Bitmap.CompressFormat.PNG, rancho, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File shareDirectory = new File(getCacheDir(), shareFolder);
        // getUriForFile throws IllegalArgumentException unless the authority and the cache
        // subfolder match a FileProvider declared for the app.
        Uri photoURI = FileProvider.getUriForFile(this,
                "com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper", new File(
                        shareDirectory, locality + provisions + opener));
        if (photoURI != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI, this.getContentResolver()
                    .getType(photoURI));
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }

    /**
     * Releases the ad and cancels any unfinished decode, so onPostExecute will not touch a
     * destroyed activity's preview.
     */
    @Override
    protected void onDestroy() {
        AdManager.destroyAd(this);
        super.onDestroy();

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;

        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position,
                               long id) {
        // The old decode is cancelled before the new one starts, so a late result cannot overwrite
        // the newer selection.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (scrolling)
            return;
        // this procedure loads asynchronously the high res version of the image
        setLoadTask(this,
                (ImageLoadTask) new ImageLoadTask(this).execute(position));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * The first resume follows onCreate and does nothing. From the second on, it makes sure an
     * interstitial for the linked key is loaded, or is being loaded, if the four usual checks
     * pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);

        resumeCount++;

        boolean ad = false;
        if (resumeCount > 1) {
            if (resumeCount == 2) {
                ad = true;
            }
            if (resumeCount > 2) {
                ad = true;
            }
            if (ad) {
                // config must already have been loaded by applyConfig, showLinkedAd or getView, or
                // this dereference throws.
                if (config.alleged22 == null) {
                    config.alleged22 = empty;
                }
                AdLimits limits = new AdLimits(config.alleged22);

                if (AdManager.getDailyCount(this, linkedEventKey) < limits.dailyLimit
                        && AdManager.getDailyClickCount(this,
                        linkedEventKey) < limits.clickLimit
                        && prefs.getLong("done", 0) < 1
                        && prefs.getBoolean("muhamad", false)) {

                    if (AdManager.isAdReady(this)) {

                        // A ready ad loaded for another key is destroyed and replaced, so that
                        // showLinkedAd later finds one for the linked key.
                        if (!AdManager.targetKey.equals(linkedEventKey)) {

                            AdManager.destroyAd(this);
                            AdManager.setNetwork(limits.network);
                            AdManager.loadInterstitialWithTarget(limits.adUnitId, this,
                                    linkedEventKey);
                        }
                    } else {
                        AdManager.setNetwork(limits.network);
                        AdManager.loadInterstitialWithTarget(limits.adUnitId, this, linkedEventKey);
                    }

                }

            }
            if (!ad) {
                finish();
                return;
            }

        }
    }

    /**
     * Decodes one full image resource in the background. It is cancellable both through the task
     * and through the BitmapFactory options.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        trucks owner;

        ImageLoadTask(trucks activity) {
            owner = activity;
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full color depth for the preview, at four bytes per pixel.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Marks the options as cancelled and cancels the task. onPostExecute checks both flags
         * before using a result.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled())
                return null;

            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.wallpapers.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null)
                return;

            // The old bitmap is recycled before the new one is set, so only one full image is held
            // at a time.
            if (!isCancelled() && !options.mCancel) {

                // de-allocate the current loaded bitmap:
                if (owner.currentBitmap != null) {
                    owner.currentBitmap.recycle();
                }

                ImageView iv = owner.preview;
                iv.setImageBitmap(b);
                setCurrentBitmap(owner, b);

                Drawable d = iv.getDrawable();
                d.setFilterBitmap(true);
                d.setDither(true);
                iv.postInvalidate();
                setLoadTask(owner, null);
            } else {
                // help the gc..
                b.recycle();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first result is checked. WRITE_EXTERNAL_STORAGE is listed first in the request,
        // and pendingAction records which button started it.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Repeats the action that was waiting for permission. A denied request leaves
            // pendingAction set and does nothing.
            if (pendingAction == 1) {
                if (saveImage(gallery.getSelectedItemPosition()))
                    onImageSaved();

            }
            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());

            }

        }
    }

    /**
     * Forwards every activity result to AdManager without checking the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw resource bytes unchanged into Downloads, under a name built from settings and
     * the array entry. It returns false only when the copy throws.
     */
    private boolean saveImage(int i) {
        InputStream raw = getResources().openRawResource(wallpapers.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        // Takes the name from the same array that filled wallpapers, so it matches only when every
        // name in it resolved.
        imageName = getResources()
                .getStringArray(R.array.sincere)[i];

        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + apologize
                + prefs.getString("hanna", empty) + graphic + imageName
                + provisions + phenotype);
        // Reopens the resource by its name, so the bytes come from the resource that imageName
        // names.
        InputStream imageStream = getResources().openRawResource(
                getResources().getIdentifier(imageName, resourceType,
                        getPackageName()));

        try {
            raw.close();
            copyFile(imageStream, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the parent folders and the file, copies in 1 KB chunks until read returns -1, closes
     * both streams even on failure, and registers the file only after a complete copy.
     */
    public void copyFile(InputStream inputStream, File out) throws IOException {
        out.getParentFile().mkdirs();
        out.createNewFile();
        FileOutputStream fos = new FileOutputStream(out);
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } finally {
            inputStream.close();
            fos.close();
        }

        // register the saved image with the media store
        addToMediaStore(out);

    }

    private void addToMediaStore(File wall) {
        ContentValues values = new ContentValues();

        values.put(graphic + velcro, wall.getAbsolutePath());
        values.put(routing, locality + "/*");
        values.put(horseback, System.currentTimeMillis());

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean makeDirectory(String dirname) {
        File sdIconStorageDir = new File(dirname);

        // create storage directories, if they don't exist
        if (!sdIconStorageDir.exists()) {
            if (!sdIconStorageDir.mkdirs()) {
                Log.e("pushed :: ", "amartya");
                return false;
            }
        }
        return true;

    }

    /**
     * Any status other than SUCCESS counts as unavailable, including the cases where an update is
     * required.
     */
    public boolean hasPlayServices(Context context) {
        GoogleApiAvailability google =
                GoogleApiAvailability.getInstance();

        int resultCode =
                google.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the whole encoded raw resource, decodes it with a key produced by encode from two
     * fixed strings, and stores every key-value pair in the "fines" preferences.
     */
    private String readSettings() {

        char[] bt;
        BufferedReader reader = null;
        try {

            // open the file for reading
            InputStream instream = getResources().openRawResource(
                    R.raw.sectional);

            // prepare the file for reading
            InputStreamReader inputreader = new InputStreamReader(instream);
            reader = new BufferedReader(inputreader);

            // The buffer is sized from available() on the raw stream, and a single read fills it.
            bt = new char[instream.available()];
            reader.read(bt);
            reader.close();

            String settings = decode(
                    new String(bt),
                    encode(
                            "com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpapergoogle",
                            "repapllaw.dnuorgkcab.egami.ybabteews.ybabetuc.repapllaw.ybaB.moc"));

            editor = prefs.edit();

            // each decoded line carries a quoted key and a quoted value
            String[] lines = settings.split("\n");
            for (int i = 0; i < lines.length; i++) {

                String line = lines[i];
                // For example, a line written as "a" : "b" splits on quotes into "", a, " : " and
                // b, so parts[1] is the key and parts[3] is the value. Lines with fewer than four
                // parts are skipped.
                String parts[] = line.split("\"");
                if (parts.length > 3) {
                    editor.putString(parts[1], parts[3]);

                }
            }
            editor.apply();
            prefs = getSharedPreferences("fines", Context.MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());

        } finally {

            if (reader != null) {
                try {
                    reader.close();

                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return "";
    }

    /**
     * Loads the image lists before setting the adapter, because getCount reads thumbnails. It also
     * wires the gallery and the three buttons to this activity.
     */
    private void setUpGallery() {
        viewCount = 0;
        setContentView(R.layout.enduring);

        loadImages();
        setContentView(R.layout.enduring);
        gallery = findViewById(R.id.privilege);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only when the gallery settles, which
        // limits how many decode tasks start.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.commonly).setOnClickListener(this);
        findViewById(R.id.sexo).setOnClickListener(this);
        findViewById(R.id.whilst).setOnClickListener(this);
        preview = findViewById(R.id.offense);

    }

    // decodes hex text that was XORed with a repeating key
    private static String decode(String encrypted, String key) {
        StringBuilder result = new StringBuilder();
        // Doubles the key until it covers one character per hex pair. For example, a 4-character
        // key against 20 hex digits grows from 4 to 8 to 16.
        while (key.length() < encrypted.length() / 2) {
            key += key;
        }
        for (int i = 0; i < encrypted.length(); i = i + 2) {
            // Each pair of hex digits is one byte. For example, "41" is 65, and XOR with a key
            // character of code 3 gives 66. Odd-length input makes substring throw.
            int first = Integer.parseInt(encrypted.substring(i, i + 2), 16);
            String str = Character.toString((char) (first ^ key.charAt(i / 2)));
            result.append(str);
        }
        return result.toString();
    }

    // XORs the input with a repeating key and hex-encodes the result
    private static String encode(String input, String key) {
        String value = "";
        // The key is repeated until it is at least as long as the input, so charAt(i) stays in
        // range.
        while (key.length() < input.length()) {
            key += key;
        }
        int i, a, b;
        for (i = 0; i < input.length(); i++) {
            a = Integer.valueOf(input.charAt(i));
            b = Integer.valueOf(key.charAt(i));
            // Characters above 255 produce more than two hex digits, which breaks the fixed
            // two-digit pairs that decode reads.
            int c = a ^ b;

            String d = Integer.toHexString(c);

            // Pads single-digit results to two digits, so every input character becomes exactly
            // two hex digits, the same width that decode reads back. For example, 0x0a becomes
            // "0a", not "a".
            if (d.length() < 2) {
                d = "0" + d;
            }
            // The first pair starts the string, and later pairs are appended. Both branches give
            // the same result as appending every time.
            if (i == 0) {
                value = d;
            } else {
                value += d;
            }

        }

        return value;
    }

    /**
     * No active network gives null and counts as offline. Otherwise the result is whether that
     * network is connected.
     */
    private boolean isOnline() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            return networkInfo.isConnected();
        } else {
            return false;
        }

    }

}
