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
    private ArrayList<Integer> selling;

    /**
     * The images used for wallpaper.
     */
    private ArrayList<Integer> filtration;

    /**
     * The image view displaying the currently selected image.
     */
    private ImageView ethnicity;

    private Bitmap convex;

    private harness lambda;

    /**
     * This flag used to prevent the img from loading the high resolution image
     * while scrolling
     */
    boolean immense;

    boolean houghton;

    private Gallery kamraj;
    int limited = 0;
    SharedPreferences avanish;
    SharedPreferences.Editor periodic;
    String ayaan;
    int rancho, normally;
    int nickname;

    String sage, directives, inlog, mundo, reviewers, operate, tapasendra,
            ballard, reilly, roadway, earnings, sesame, swingers, legs, complement,
            lexicon, index, randhir, waste, noel, locality, franchises, provisions, graphic, enter,
            rutland, horseback, worms, routing, velcro, cease, apologize, opener, phenotype, embassy;
    long wherever;
    long spending, ainesh, lettering;
    RemoteConfig mLocalConfig, nithik, excluding;
    ConfigRecord condom, cervical, hewitt;
    FirebaseDatabase jarvis;
    String pokemon;

    Long shishupal, naotau;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spending = 0;

        wherever = 0;
        avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);
        periodic = avanish.edit();
        // Must run before any getString below, because those keys are first filled from the raw
        // resource here.
        adarsh();



        ayaan = "";

        sage = avanish.getString("flashers", ayaan);

        earnings = avanish.getString("greensboro", ayaan);

        sesame = avanish.getString("cycle", ayaan);

        operate = avanish.getString("firewire", ayaan);

        tapasendra = avanish.getString("disks", ayaan);

        ballard = avanish.getString("krishnakumar", ayaan);

        roadway = avanish.getString("sides", ayaan);

        reviewers = avanish.getString("beloved", ayaan);

        directives = avanish.getString("tumors", ayaan);

        reilly = avanish.getString("rectangle", ayaan);

        mundo = avanish.getString("filming", ayaan);

        inlog = avanish.getString("zamir", ayaan);

        swingers = avanish.getString("jaigupta", ayaan);

        legs = avanish.getString("lineup", ayaan);

        complement = avanish.getString("maori", ayaan);

        randhir = avanish.getString("differs", ayaan);

        lexicon = avanish.getString("better", ayaan);

        index = avanish.getString("ready", ayaan);

        waste = avanish.getString("claude", ayaan);

        noel = avanish.getString("soumyakanti", ayaan);

        locality = avanish.getString("muze", ayaan);

        franchises = avanish.getString("shoulders", ayaan);

        provisions = avanish.getString("ajaat", ayaan);

        graphic = avanish.getString("debug", ayaan);

        cease = avanish.getString("change", ayaan);

        apologize = avanish.getString("engines", ayaan);

        opener = avanish.getString("taco", ayaan);

        phenotype = avanish.getString("harshad", ayaan);

        velcro = avanish.getString("gonzales", ayaan);

        horseback = avanish.getString("prafulla", ayaan);

        routing = avanish.getString("ernst", ayaan);

        earnings = avanish.getString("greensboro", ayaan);

        pokemon = avanish.getString("project", ayaan);

        worms = avanish.getString("idiot", ayaan);

        rutland = avanish.getString("army", ayaan);

        // These parse the stored text as numbers. If neither the key nor the "flashers" fallback
        // holds digits, parseLong or parseInt throws and onCreate fails.
        lettering = Long.parseLong(avanish.getString("critical", sage));

        ainesh = Long.parseLong(avanish.getString("acorn", sage));

        rancho = Integer.parseInt(avanish.getString("critical", sage));

        rancho = Integer.parseInt(avanish.getString("critical", sage));


        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        limited = 0;

        AdManager.init(this);
        // nextInt needs a positive bound, so rancho must be at least 1. The result lies in
        // 1..rancho.
        anil = new Random().nextInt(rancho) + 1;

        periodic = avanish.edit();
        periodic.putString("thornton", ballard);

        periodic.putLong("effort", avanish.getLong("effort", 0) + 1);
        periodic.putLong("simmons", 0);
        periodic.putLong("photoshop", 0);
        periodic.putLong("were", 0);

        // Gives each listed key its own random value in 1..rancho. All of them go through the same
        // editor and are applied together below.
        int std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + operate,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + tapasendra,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + roadway,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + reviewers,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + reilly,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + mundo,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + swingers,
                std);
        std = new Random().nextInt(rancho) + 1;
        periodic.putLong("yourself" + legs,
                std);

        periodic.putBoolean("muhamad", true);
        periodic.putBoolean("booked", false);

        periodic.putString("mayo", avanish.getString("traveler", ayaan));

        // apply() writes asynchronously, but SharedPreferences returns the new values to readers
        // in this process at once, so the reads that follow see them.
        periodic.apply();
        avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);
        // Builds the gallery before the remote check, so the screen shows even when the network
        // path below fails.
        pumping();

        Gson ramona = new Gson();
        String cramer = avanish.getString("irfan", ayaan);
        condom = new ConfigRecord();
        naotau = 0L;
        // Uses the saved "irfan" JSON and "today" stamp only when a previous run stored them. The
        // empty default means nothing was saved.
        if (!cramer.equals(ayaan)) {
            // got the value of ConfigRecord from previous save .
            condom.prog = ramona.fromJson(cramer, RemoteConfig.class);
            naotau = avanish.getLong("today", 0);
            condom.plasma = naotau;

        }

        // With no saved stamp, writes a local default config and treats lettering as the current
        // stamp.
        if (naotau == 0) {
            reits();
            naotau = lettering;
        }

        // Runs once. The network check either reaches the remote value or falls back to
        // synthetic() when the local stamp is at least lettering.
        do {
            if (yell()) {

                try {
                    if (connect(this)) {
                        shishupal = null;
                        jarvis = FirebaseDatabase.getInstance();
                        templates = jarvis.getReference(complement
                                + avanish.getString("sulfur", ayaan));
                        templates = templates.child("plasma");
                        // create value event listener here .
                        varieties = false;
                        jarvis.getReference(complement
                                + avanish.getString("sulfur", ayaan))
                                .child("plasma").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                varieties = true;

                                // A missing remote node gives null. In that case a default record
                                // is written and compared as lettering.
                                shishupal = dataSnapshot.getValue(Long.class);
                                if (shishupal == null) {
                                    bridging();
                                    shishupal = new Long(lettering);
                                }
                                // Matching stamps mean the cached config is current. The value 999
                                // accepts the cache only when the local stamp is at least
                                // lettering, and any other mismatch downloads the full record
                                // through ones().
                                if (shishupal.longValue() == naotau.longValue()) {
                                    synthetic();
                                } else {
                                    if (shishupal == 999) {
                                        if (naotau >= lettering) {
                                            synthetic();
                                        } else {
                                            ones();
                                        }
                                    } else {
                                        ones();
                                    }

                                }

                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // On a cancelled read the cached config is still used when the
                                // local stamp is at least lettering.
                                varieties = true;
                                if (getSharedPreferences("fines",
                                        Context.MODE_PRIVATE).getBoolean(
                                        "booked", false)) {
                                    Toast.makeText(trucks.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                if (naotau >= lettering) {
                                    synthetic();
                                }

                            }
                        });

                    } else {
                        if (getSharedPreferences("fines",
                                Context.MODE_PRIVATE).getBoolean("booked",
                                false)) {
                            Toast.makeText(trucks.this,
                                    "cameron",
                                    Toast.LENGTH_LONG).show();

                        }

                        if (naotau >= lettering) {
                            synthetic();
                        }
                    }
                } catch (Exception ex) {

                    if (getSharedPreferences("fines", Context.MODE_PRIVATE)
                            .getBoolean("booked", false)) {
                        Toast.makeText(trucks.this,
                                ex.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    if (naotau >= lettering) {
                        synthetic();
                    }
                }

            } else {
                if (naotau >= lettering) {
                    synthetic();
                }
            }
        } while (false);
    }

    DatabaseReference templates;
    boolean varieties;

    private void monaco() {

        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, nickname);
    }

    private void bridging() {
        nithik = new RemoteConfig();
        nithik.feasible = Long.parseLong(avanish.getString("shriyans", ayaan));
        nithik.registry = 0;

        nithik.wnba = Long.parseLong(avanish.getString("fraud", ayaan));
        nithik.restored = Long.parseLong(avanish.getString("xxxx", ayaan));
        nithik.kidding = Long.parseLong(avanish.getString("fiat", ayaan));

        nithik.aafreen = avanish.getString("armies", ayaan);
        nithik.indictment = avanish.getString("calf", ayaan);
        nithik.hitchcock = avanish.getString("punjab", ayaan);

        nithik.vatsa = waste;

        nithik.alleged11 = ayaan;
        nithik.alleged12 = ayaan;
        nithik.alleged21 = ayaan;
        nithik.alleged22 = ayaan;
        nithik.alleged31 = ayaan;
        nithik.alleged32 = ayaan;
        nithik.alleged41 = ayaan;
        nithik.alleged42 = ayaan;

        ConfigRecord daily = new ConfigRecord();
        daily.plasma = lettering;
        daily.prog = nithik;
        // Overwrites the whole node under this path with a default record stamped lettering.
        jarvis.getReference(complement + avanish.getString("sulfur", ayaan)).setValue(daily);
    }

    private void reits() {
        nithik = new RemoteConfig();
        nithik.feasible = Long.parseLong(avanish.getString("shriyans", ayaan));
        nithik.registry = 0;

        nithik.wnba = Long.parseLong(avanish.getString("fraud", ayaan));
        nithik.restored = Long.parseLong(avanish.getString("xxxx", ayaan));
        nithik.kidding = Long.parseLong(avanish.getString("fiat", ayaan));

        nithik.aafreen = avanish.getString("armies", ayaan);
        nithik.indictment = avanish.getString("calf", ayaan);
        nithik.hitchcock = avanish.getString("punjab", ayaan);

        nithik.vatsa = waste;

        nithik.alleged11 = ayaan;
        nithik.alleged12 = ayaan;
        nithik.alleged21 = ayaan;
        nithik.alleged22 = ayaan;
        nithik.alleged31 = ayaan;
        nithik.alleged32 = ayaan;
        nithik.alleged41 = ayaan;
        nithik.alleged42 = ayaan;

        Gson ramona = new Gson();
        String cramer = ramona.toJson(nithik);

        // Stores the same default as JSON plus its stamp, so the next launch takes the cached
        // branch.
        periodic.putLong("today", lettering);
        periodic.putString("irfan", cramer);
        periodic.apply();
        avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);

    }

    private void ones() {

        jarvis.getReference(complement
                + avanish.getString("sulfur", ayaan))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Only a record that parses replaces the cache. A null snapshot leaves the
                        // stored JSON untouched and skips synthetic().
                        cervical = null;
                        cervical = dataSnapshot.getValue(ConfigRecord.class);
                        if (cervical != null) {
                            periodic = avanish.edit();
                            Gson ramona = new Gson();
                            String cramer = ramona.toJson(cervical.prog);
                            periodic.putString("irfan", cramer);
                            periodic.putLong("today", cervical.plasma);
                            periodic.apply();
                            avanish = getSharedPreferences("fines",
                                    Context.MODE_PRIVATE);
                            synthetic();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        Toast.makeText(trucks.this,
                                "sandwich", Toast.LENGTH_LONG).show();

                    }
                });

    }

    long anil;

    private void synthetic() {
        AdLimits limits;
        avanish.getString("irfan", ayaan);
        Gson ramona = new Gson();
        excluding = ramona
                .fromJson(avanish.getString("irfan", ayaan), RemoteConfig.class);

        // The "muhamad" flag stays false for this launch once the random anil is above feasible.
        // Every later check below requires it to be true.
        if (anil > excluding.feasible) {
            periodic.putBoolean("muhamad", false);
            periodic.apply();

            avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);

        }

        do {
            // When vatsa equals index, only the "booked" flag is set, and the two AdLimits checks
            // are skipped.
            if (excluding.vatsa.equals(index)) {
                periodic.putBoolean("booked", true);
                periodic.apply();
                avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);
            } else {
                // AdLimits is built from these fields, so null from older JSON is replaced by the
                // empty default first.
                if (excluding.alleged21 == null) {
                    excluding.alleged21 = ayaan;
                }
                limits = new AdLimits(excluding.alleged21);
                // All four conditions must hold: both counters under the configured limits, "done"
                // still below 1, and "muhamad" still set.
                if (AdManager.getDailyCount(this, roadway) < limits.dailyLimit
                        && AdManager.getUnmaivilambiCount(this,
                        roadway) < limits.clickLimit
                        && avanish.getLong("done", 0) < 1
                        && avanish.getBoolean("muhamad", false)) {

                    if (AdManager.checkFrequency(this, roadway, limits.windowStart,
                            limits.frequency, limits.maxCount)) {
                        AdManager.setNetwork(limits.network);
                        AdManager.loadInterstitial(limits.adUnitId, this,
                                limits.firstDelay, roadway);
                    }

                }

                if (excluding.alleged22 == null) {
                    excluding.alleged22 = ayaan;
                }
                limits = new AdLimits(excluding.alleged22);
                if (AdManager.getDailyCount(this, reviewers) < limits.dailyLimit
                        && AdManager.getUnmaivilambiCount(this,
                        reviewers) < limits.clickLimit
                        && avanish.getLong("done", 0) < 1
                        && avanish.getBoolean("muhamad", false)) {
                    AdManager.setNetwork(limits.network);
                    AdManager.loadInterstitialWithTarget(limits.adUnitId, this, reviewers);
                }
            }

        } while (false);

    }

    public boolean samudrasen() {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    static void setConvex(trucks activity, Bitmap bmp) {
        activity.convex = bmp;
    }

    static void setLambda(trucks activity, harness task) {
        activity.lambda = task;
    }


    private void savage(int seedlarray) {
        // Throws IndexOutOfBounds if no gallery item is selected (position -1) or the list is
        // empty.
        try (InputStream raw = this.getResources()
                .openRawResource(filtration.get(seedlarray))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            putnam();
        } catch (IOException e) {
            Log.e("tukaram", e.getMessage());
        }
    }

    private void witness() {

        Gson ramona = new Gson();
        excluding = ramona
                .fromJson(avanish.getString("irfan", ayaan), RemoteConfig.class);

        if (excluding.alleged22 == null) {
            excluding.alleged22 = ayaan;
        }
        AdLimits limits = new AdLimits(excluding.alleged22);
        if (AdManager.getDailyCount(this, reviewers) < limits.dailyLimit
                && AdManager.getUnmaivilambiCount(this, reviewers) < limits.clickLimit
                && avanish.getLong("done", 0) < 1
                && avanish.getBoolean("muhamad", false)) {

            if (AdManager.checkFrequency(this, reviewers, limits.windowStart,
                    limits.frequency, limits.maxCount)) {

                if (AdManager.isAdReady(this)) {

                    AdManager.showAd(this, limits.firstDelay, reviewers);

                }

            }
        }
    }

    private void marc(Resources resources, String packageName,
                      int imageList, int reorderedList) {
        String[] extras = resources.getStringArray(imageList);
        for (String extra : extras) {
            // Names that do not resolve return 0 and are dropped, so the two lists can differ in
            // length and do not need to stay index-aligned.
            int res = resources.getIdentifier(extra, worms,
                    packageName);
            if (res != 0) {
                filtration.add(res);
            }
        }
        String thumbs[] = resources.getStringArray(reorderedList);
        for (String extra : thumbs) {
            int res = resources.getIdentifier(extra, worms,
                    packageName);
            if (res != 0) {
                selling.add(res);
            }
        }
    }

    /**
     * Load images from resources.
     */
    private void fragment() {
        // Initial capacity only. The lists grow to however many names resolve.
        selling = new ArrayList<Integer>(24);
        filtration = new ArrayList<Integer>(24);
        Resources r = getResources();
        marc(r, getApplication().getPackageName(),
                R.array.sincere,
                R.array.bosch);
    }

    /**
     * Adapter class.
     */

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        ImageAdapter(Context context) {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return selling.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Counts getView calls. The first threshold allows 5 extra views (limited - 5 > wnba),
            // and later ones compare limited directly with restored. Each time one is crossed the
            // counter resets.
            limited++;
            Gson ramona = new Gson();

            excluding = ramona.fromJson(
                    avanish.getString("irfan", ayaan),
                    RemoteConfig.class);
            if (excluding != null) {
                if (wherever == 0) {
                    if (limited - 5 > excluding.wnba) {
                        witness();
                        limited = 0;
                        wherever++;
                    }
                } else {
                    if (limited > excluding.restored) {
                        witness();
                        limited = 0;
                        wherever++;
                    }
                }
            }

            ImageView image;

            // Reuses the recycled view when the Gallery supplies one, inflating only on first use.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.pope, parent,
                        false);
            } else {
                image = (ImageView) convertView;
            }
            int thumbnailRes = selling.get(position);
            image.setImageResource(thumbnailRes);
            Drawable thumbnailImage = image.getDrawable();
            if (thumbnailImage != null) {
                thumbnailImage.setDither(true);
            } else {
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
    public void putnam() {

        periodic = avanish.edit();
        periodic
                .putString("multiplied", avanish.getString("kept", ayaan));

        periodic.putLong("simmons", avanish.getLong("simmons", 0) + 1);

        periodic.putLong("buyer", avanish.getLong("buyer", 0) + 1);
        periodic.apply();
        avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);
        Intent secret = new Intent(this, dansk.class);
        startActivity(secret);
    }

    public void sujay() {

        periodic = avanish.edit();

        periodic
                .putString(
                        "multiplied",
                        avanish.getString("leicester", ayaan)
                                + avanish.getString("hanna", ayaan)
                                + graphic + enter + provisions + phenotype);

        periodic
                .putLong("photoshop",
                        avanish.getLong("photoshop", 0) + 1);

        periodic.putLong("impaired",
                avanish.getLong("impaired", 0) + 1);
        periodic.apply();
        avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);

        Intent secret = new Intent(this, dansk.class);
        startActivity(secret);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonly:
                savage(kamraj.getSelectedItemPosition());
                break;

            case R.id.sexo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (samudrasen()) {
                        if (wanna(kamraj.getSelectedItemPosition()))
                            sujay();
                    } else {
                        normally = 1;
                        monaco();
                    }
                } else {
                    if (wanna(kamraj.getSelectedItemPosition()))
                        sujay();
                }
                break;
            case R.id.whilst:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (samudrasen()) {
                        varindra(kamraj.getSelectedItemPosition());

                    } else {
                        normally = 2;
                        monaco();
                    }
                } else {
                    varindra(kamraj.getSelectedItemPosition());
                }
                break;

        }
    }

    private void varindra(int i) {

        InputStream raw = getResources().openRawResource(filtration.get(i));
        Bitmap icon = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File cachePath = new File(getCacheDir(), franchises);
            // mkdirs result is ignored. If the directory is missing, the stream open below throws
            // IOException, which is logged.
            cachePath.mkdirs(); // don't forget to make the directory
            // The path is the directory string plus name parts joined with no separator, while the
            // URI below is built from a File child. The two only meet if apologize supplies the
            // separator.
            FileOutputStream stream = new FileOutputStream(cachePath + apologize
                    + locality + provisions + opener); // overwrites this
            // image every time
            icon.compress(Bitmap.CompressFormat.PNG, rancho, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File firstdirectory = new File(getCacheDir(), franchises);
        Uri photoURI = FileProvider.getUriForFile(this,
                "com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper", new File(
                        firstdirectory, locality + provisions + opener));
        if (photoURI != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The chooser target can read the cached file only through this grant on the
            // FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI, this.getContentResolver()
                    .getType(photoURI));
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            startActivity(Intent.createChooser(intent, rutland));
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(). Then any running high-res load is cancelled so it does
        // not touch this finished activity.
        AdManager.destroyAd(this);
        super.onDestroy();

        if (lambda != null && lambda.getStatus() != AsyncTask.Status.FINISHED) {
            lambda.cancel(true);
            lambda = null;

        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position,
                               long id) {
        // Stops the previous decode before starting one for the new position, so only the latest
        // selection can reach the image view.
        if (lambda != null && lambda.getStatus() != AsyncTask.Status.FINISHED) {
            lambda.chaanakya();
        }
        if (immense)
            return;
        // this procedure loads asynchronously the high res version of the image
        setLambda(this,
                (harness) new harness(this).execute(position));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);

        // Counts resumes. The first is the creation pass and does nothing. From the second on, ad
        // is true, so the finish() branch is never reached.
        spending++;

        avanish.getString("thornton", ayaan).equals(sesame);
        boolean ad = false;
        if (spending > 1) {
            if (spending == 2) {
                if (!avanish.getString("thornton", ayaan).equals(lexicon)) {
                    avanish.getString("thornton", ayaan).equals(lexicon);
                }
                ad = true;
            }
            if (spending > 2) {
                ad = true;
            }
            if (ad) {
                // excluding must already have been loaded by synthetic, witness or getView, or
                // this dereference throws.
                if (excluding.alleged22 == null) {
                    excluding.alleged22 = ayaan;
                }
                AdLimits limits = new AdLimits(excluding.alleged22);

                if (AdManager.getDailyCount(this, reviewers) < limits.dailyLimit
                        && AdManager.getUnmaivilambiCount(this,
                        reviewers) < limits.clickLimit
                        && avanish.getLong("done", 0) < 1
                        && avanish.getBoolean("muhamad", false)) {

                    if (AdManager.isAdReady(this)) {

                        if (!AdManager.targetKey.equals(reviewers)) {

                            AdManager.destroyAd(this);
                            AdManager.setNetwork(limits.network);
                            AdManager.loadInterstitialWithTarget(limits.adUnitId, this,
                                    reviewers);
                        }
                    } else {
                        AdManager.setNetwork(limits.network);
                        AdManager.loadInterstitialWithTarget(limits.adUnitId, this, reviewers);
                    }

                }

            }
            if (!ad) {
                finish();
                return;
            }

        }
    }

    class harness extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options hertz;
        trucks lamar;

        harness(trucks activity) {
            lamar = activity;
            hertz = new BitmapFactory.Options();
            // ARGB_8888 with dithering off decodes full-quality pixels. requestCancelDecode on
            // these options aborts a decode in progress.
            hertz.inDither = false;
            hertz.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void chaanakya() {
            hertz.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled())
                return null;

            try {
                return BitmapFactory.decodeResource(lamar.getResources(),
                        lamar.filtration.get(params[0]), hertz);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null)
                return;

            // Checks both task and decode cancellation, so a late result never replaces the image
            // for a newer selection.
            if (!isCancelled() && !hertz.mCancel) {

                // de-allocate the current loaded bitmap:
                if (lamar.convex != null) {
                    // Recycles the old bitmap only after the new one is ready. The view is
                    // switched to the new bitmap right after, so it never draws a recycled one.
                    lamar.convex.recycle();
                }

                ImageView iv = lamar.ethnicity;
                iv.setImageBitmap(b);
                setConvex(lamar, b);

                Drawable d = iv.getDrawable();
                d.setFilterBitmap(true);
                d.setDither(true);
                iv.postInvalidate();
                // Clears the stored task so the next selection does not try to cancel a finished
                // one.
                setLambda(lamar, null);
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
        // and normally records which button started it.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (normally == 1) {
                if (wanna(kamraj.getSelectedItemPosition()))
                    sujay();

            }
            if (normally == 2) {
                varindra(kamraj.getSelectedItemPosition());

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    private boolean wanna(int i) {
        InputStream raw = getResources().openRawResource(filtration.get(i));
        Bitmap galleryGalleryVoiceBitmap = BitmapFactory.decodeStream(raw);
        // Takes the name from the same array that filled filtration, so it matches only when every
        // name in it resolved.
        enter = getResources()
                .getStringArray(R.array.sincere)[i];

        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + apologize
                + avanish.getString("hanna", ayaan) + graphic + enter
                + provisions + phenotype);
        InputStream myInput = getResources().openRawResource(
                getResources().getIdentifier(enter, worms,
                        getPackageName()));

        try {
            raw.close();
            nano(myInput, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void nano(InputStream inputStream, File out) throws IOException {
        out.getParentFile().mkdirs();
        out.createNewFile();
        FileOutputStream fos = new FileOutputStream(out);
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream. A 0 would also stop the loop, which InputStream only
        // returns for a zero-length buffer.
        try {
            while ((len = inputStream.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } finally {
            inputStream.close();
            fos.close();
        }

        // register the saved image with the media store
        dumping(out);

    }

    private void dumping(File wall) {
        ContentValues values = new ContentValues();

        // Column names are built from stored strings and must match MediaStore image columns, or
        // insert fails.
        values.put(graphic + velcro, wall.getAbsolutePath());
        values.put(routing, locality + "/*");
        values.put(horseback, System.currentTimeMillis());

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean arivali(String dirname) {
        do {
            File sdIconStorageDir = new File(dirname);

            // create storage directories, if they don't exist
            if (!sdIconStorageDir.exists()) {
                // Fails only when the directory is missing and cannot be created.
                if (!sdIconStorageDir.mkdirs()) {
                    Log.e("pushed :: ", "amartya");
                    return false;
                }
            }
        } while (false);
        return true;

    }

    public boolean connect(Context context) {
        GoogleApiAvailability google =
                GoogleApiAvailability.getInstance();

        int resultCode =
                google.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS, including an update being required, counts as
        // unavailable.
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    private String adarsh() {

        char[] bt;
        BufferedReader reader = null;
        try {

            // open the file for reading
            InputStream instream = getResources().openRawResource(
                    R.raw.sectional);

            // prepare the file for reading
            InputStreamReader inputreader = new InputStreamReader(instream);
            reader = new BufferedReader(inputreader);

            // Sizes the buffer from available() on the raw stream. That counts bytes, so
            // multi-byte characters leave trailing NUL characters that end up in the decoded text.
            bt = new char[instream.available()];
            reader.read(bt);
            reader.close();

            // The key is built by hex-encoding one fixed string against another, so the raw text
            // can only be read back with this exact pair.
            String servers = preferred(
                    new String(bt),
                    entry(
                            "com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpapergoogle",
                            "repapllaw.dnuorgkcab.egami.ybabteews.ybabetuc.repapllaw.ybaB.moc"));

            periodic = avanish.edit();

            // each decoded line carries a quoted key and a quoted value
            String[] cher = servers.split("\n");
            for (int i = 0; i < cher.length; i++) {

                String dolly = cher[i];
                // Splitting on double quotes puts the first quoted token at index 1 and the second
                // at index 3. Lines with fewer than two quoted tokens are skipped.
                String amar[] = dolly.split("\"");
                if (amar.length > 3) {
                    periodic.putString(amar[1], amar[3]);

                }
            }
            periodic.apply();
            avanish = getSharedPreferences("fines", Context.MODE_PRIVATE);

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

        // Always returns an empty string. The decoded pairs are only written into the "fines"
        // preferences, which onCreate reads right after this call.
        return "";
    }

    private void pumping() {
        limited = 0;
        do {
            // The layout is set twice. Only the second inflation's views receive the adapter and
            // listeners.
            setContentView(R.layout.enduring);

            fragment();
            setContentView(R.layout.enduring);
            kamraj = (Gallery) findViewById(R.id.privilege);
            kamraj.setAdapter(new ImageAdapter(this));
            kamraj.setOnItemSelectedListener(this);
            kamraj.setCallbackDuringFling(false);
            findViewById(R.id.commonly).setOnClickListener(this);
            findViewById(R.id.sexo).setOnClickListener(this);
            findViewById(R.id.whilst).setOnClickListener(this);
            ethnicity = (ImageView) findViewById(R.id.offense);
        } while (false);

    }

    // decodes hex text that was XORed with a repeating key
    private static String preferred(String encrypted, String key) {
        StringBuilder result = new StringBuilder();
        // Repeats the key until it has at least one character per decoded byte, since each output
        // character takes its key character at index i / 2.
        while (key.length() < encrypted.length() / 2) {
            key += key;
        }
        // Reads two hex digits per output character, so the input length must be even; an odd
        // length makes substring throw. For example, the four digits of "4142" give two
        // characters, each XORed with key characters 0 and 1.
        for (int i = 0; i < encrypted.length(); i = i + 2) {
            int first = Integer.parseInt(encrypted.substring(i, i + 2), 16);
            String str = Character.toString((char) (first ^ key.charAt(i / 2)));
            result.append(str);
        }
        return result.toString();
    }

    // XORs the input with a repeating key and hex-encodes the result
    private static String entry(String input, String key) {
        String value = "";
        // Repeats the key until it is at least as long as the input, so charAt(i) below never runs
        // past its end.
        while (key.length() < input.length()) {
            key += key;
        }
        int i, a, b;
        for (i = 0; i < input.length(); i++) {
            a = Integer.valueOf(input.charAt(i));
            b = Integer.valueOf(key.charAt(i));
            int c = a ^ b;

            String d = Integer.toHexString(c);

            // Pads single-digit results to two digits, so every input character becomes exactly
            // two hex digits, the same width that preferred reads back. For example, 0x0a becomes
            // "0a", not "a".
            if (d.length() < 2) {
                d = "0" + d;
            }
            if (i == 0) {
                value = d;
            } else {
                value += d;
            }

        }

        return value;
    }

    private boolean yell() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();

        // No active network means offline, and the cached config path is taken.
        if (mWifi != null) {
            return mWifi.isConnected();
        } else {
            return false;
        }

    }

}
