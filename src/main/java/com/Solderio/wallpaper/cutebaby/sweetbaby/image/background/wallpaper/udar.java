/*
 * Shows eight entries whose titles, button labels and target package names all come from the
 * "fines" preferences; tapping an entry's image opens that package through openStore. On create it
 * writes zamirValue to the "thornton" marker, which dansk checks when this screen returns to it.
 * It then runs the same ready check as dansk, using alleged41 and jaiguptaValue. The options menu
 * shares fallbackUrl followed by this app's package name.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class udar extends Activity {


    SharedPreferences.Editor editor; // to edit shared preference
    SharedPreferences prefs; // shared preference


    String fallbackUrl, empty,debugValue;

    String zamirValue, jaiguptaValue,marketUrl,shareType,vikasUrl,nalinakshaValue;
    String targetPackage;



    /**
     * Public, void and taking a single View: the signature Android requires for a method named in
     * a layout's android:onClick attribute.
     */
    public void exits(View view){finish();}

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Must come first, because every findViewById call below depends on this layout.
        setContentView(R.layout.astm);





        Button closeButton=findViewById(R.id.skincare);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to the launching screen; if that is dansk, its onResume then checks the
                // marker written below.
                finish();

            }
        });



        // Same file as dansk, so both screens see the same marker and the same counters.
        prefs = this.getSharedPreferences("fines", 0);
        empty = "";
        zamirValue = prefs.getString("zamir",empty);
        jaiguptaValue = prefs.getString("jaigupta",empty);



        marketUrl= prefs.getString("bathing",empty);

        fallbackUrl = prefs.getString("pies",empty);
        vikasUrl = prefs.getString("vikas",empty);
        nalinakshaValue = prefs.getString("nalinaksha",empty);
        targetPackage = prefs.getString("quite",empty);
        shareType = prefs.getString("avaya",empty);
        debugValue = prefs.getString("debug",empty);
        //
        getSharedPreferences("fines",0).edit().putString("thornton",zamirValue).apply();
        TextView headerText = findViewById(R.id.thumbnail);
        headerText.setText(prefs.getString("shubhranshu",""));

        TextView entryTitle = findViewById(R.id.sell);
        entryTitle.setText(prefs.getString("tariff",""));

        ImageView entryImage = findViewById(R.id.jewel);
        TextView entryLabel = findViewById(R.id.columbia);
        // All eight entries use the same "purchasing" label; only the titles and package keys
        // differ.
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The package name is read at click time, so changes after onCreate are
                        // seen; a missing key passes "", and openStore then uses marketUrl alone.
                        openStore(udar.this,
                                prefs.getString("regulate",empty));
                    }
                });
        // The same three local variables are reused for each entry; every block binds a title key,
        // an image id, a label id and a package key, in that order.
        entryTitle = findViewById(R.id.straw);
        entryTitle.setText(prefs.getString("prostate",""));

        entryImage = findViewById(R.id.reliance);
        entryLabel = findViewById(R.id.adjusted);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("underwood",empty));
                    }
                });


        entryTitle = findViewById(R.id.blocks);
        entryTitle.setText(prefs.getString("truck",""));

        entryImage = findViewById(R.id.activity);
        entryLabel = findViewById(R.id.talank);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("swayambhu",empty));
                    }
                });
        entryTitle = findViewById(R.id.genes);
        entryTitle.setText(prefs.getString("chalk",""));

        entryImage = findViewById(R.id.socio);
        entryLabel = findViewById(R.id.review);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("badrinath",empty));
                    }
                });
        entryTitle = findViewById(R.id.teamwork);
        entryTitle.setText(prefs.getString("haarith",""));

        entryImage = findViewById(R.id.blazer);
        entryLabel = findViewById(R.id.food);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("ekaraj",empty));
                    }
                });
        entryTitle = findViewById(R.id.carlisle);
        entryTitle.setText(prefs.getString("openness",""));

        entryImage = findViewById(R.id.piedmont);
        entryLabel = findViewById(R.id.usage);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("danish",empty));
                    }
                });
        entryTitle = findViewById(R.id.pole);
        entryTitle.setText(prefs.getString("stefan",""));

        entryImage = findViewById(R.id.unnat);
        entryLabel = findViewById(R.id.shirt);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("chinthanaichelvan",empty));
                    }
                });

        entryTitle = findViewById(R.id.companion);
        entryTitle.setText(prefs.getString("backbone",""));

        entryImage = findViewById(R.id.krishna);
        entryLabel = findViewById(R.id.poornachandra);
        entryLabel.setText(prefs.getString("purchasing",""));

        entryImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStore(udar.this,
                                prefs.getString("parish",empty));
                    }
                });

        // The id must exist in the astm layout, or rl is null and setBackgroundColor throws.
        RelativeLayout rl = findViewById(R.id.mainLL);
        rl.setBackgroundColor(Color.rgb(0,0,0));




        Gson g = new Gson();
        String z = prefs.getString("irfan",empty);
        // As in dansk, "irfan" must hold a JSON object, because Gson returns null for an empty
        // string and the next line reads a field.
        RemoteConfig config_main = g.fromJson(z, RemoteConfig.class) ;
        String a = config_main.alleged41;
        if(a==null)
            a="";
        AdManager.init(this);
        AdLimits autoLimits = new AdLimits(a);



        // Same conditions as dansk's autoReady, but counted under jaiguptaValue and limited by
        // alleged41.
        boolean autoReady = (
                AdManager.getDailyCount(this, jaiguptaValue) < autoLimits.dailyLimit &&
                        AdManager.getDailyClickCount(this,jaiguptaValue) < autoLimits.clickLimit &&
                        prefs.getLong("done",0) <1
                        && prefs.getBoolean("muhamad",false)&&
                        AdManager.checkFrequency(this,jaiguptaValue,
                                autoLimits.windowStart,autoLimits.frequency,autoLimits.maxCount));

        if (autoReady)

        {
            // Uses the keys and id parsed from alleged41.
            AdManager.setNetwork(autoLimits.network);
            AdManager.loadInterstitial(autoLimits.adUnitId,udar.this,autoLimits.firstDelay,jaiguptaValue);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.presses, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {

            case R.id.action_share:
                // Sent without a chooser; the MIME type comes from "avaya", and startActivity
                // throws ActivityNotFoundException if no app handles the intent.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, fallbackUrl + udar.this.getPackageName());
                shareIntent.setType(shareType);
                udar.this.startActivity(shareIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    protected void onResume()
    {
        super.onResume();

    }

    /**
     * Same lookup as dansk.openStore, reading marketUrl, fallbackUrl and targetPackage from the same
     * keys. An ActivityNotFoundException from either launch reaches the image click listeners,
     * which do not catch it.
     */
    public void openStore(Context context, String packageName) {
        boolean marketFound = false;

        // find all applications able to handle the intent
        final Intent otherAppsIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(marketUrl+packageName));
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(otherAppsIntent, 0);
        for (ResolveInfo otherApp: otherApps) {
            // look for the target store application

            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(targetPackage)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                otherAppsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                otherAppsIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // clear activities above it if it is already running
                otherAppsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the target app is allowed to
                // intercept the intent
                otherAppsIntent.setComponent(componentName);
                context.startActivity(otherAppsIntent);
                marketFound = true;
                // Only the first activity whose package equals targetPackage is launched.
                break;

            }
        }

        // if the target app is not present, open the fallback url
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    fallbackUrl+ packageName));
            context.startActivity(webIntent);


        }
    }


    /**
     * Forwards every result unchanged to AdManager.handleActivityResult, without calling super.
     */
    protected void  onActivityResult(int requestCode,int resultCode, Intent intent)
    {
        AdManager.handleActivityResult(requestCode,resultCode,intent);
    }
}
