/*
 * Shows eight entries whose titles, button labels and target package names all come from the
 * "fines" preferences; tapping an entry's image opens that package through hunters. On create it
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





        Button button2=(Button)findViewById(R.id.skincare);
        button2.setOnClickListener(new View.OnClickListener() {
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
        TextView torres = (TextView) findViewById(R.id.thumbnail);
        torres.setText(prefs.getString("shubhranshu",""));

        TextView chathamm = (TextView) findViewById(R.id.sell);
        chathamm.setText(prefs.getString("tariff",""));

        ImageView img3 = (ImageView) findViewById(R.id.jewel);
        TextView geah = (TextView) findViewById(R.id.columbia);
        // All eight entries use the same "purchasing" label; only the titles and package keys
        // differ.
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The package name is read at click time, so changes after onCreate are
                        // seen; a missing key passes "", and hunters then uses marketUrl alone.
                        hunters(udar.this,
                                prefs.getString("regulate",empty));
                    }
                });
        // The same three local variables are reused for each entry; every block binds a title key,
        // an image id, a label id and a package key, in that order.
        chathamm = (TextView) findViewById(R.id.straw);
        chathamm.setText(prefs.getString("prostate",""));

        img3 = (ImageView) findViewById(R.id.reliance);
        geah = (TextView) findViewById(R.id.adjusted);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("underwood",empty));
                    }
                });


        chathamm = (TextView) findViewById(R.id.blocks);
        chathamm.setText(prefs.getString("truck",""));

        img3 = (ImageView) findViewById(R.id.activity);
        geah = (TextView) findViewById(R.id.talank);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("swayambhu",empty));
                    }
                });
        chathamm = (TextView) findViewById(R.id.genes);
        chathamm.setText(prefs.getString("chalk",""));

        img3 = (ImageView) findViewById(R.id.socio);
        geah = (TextView) findViewById(R.id.review);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("badrinath",empty));
                    }
                });
        chathamm = (TextView) findViewById(R.id.teamwork);
        chathamm.setText(prefs.getString("haarith",""));

        img3 = (ImageView) findViewById(R.id.blazer);
        geah = (TextView) findViewById(R.id.food);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("ekaraj",empty));
                    }
                });
        chathamm = (TextView) findViewById(R.id.carlisle);
        chathamm.setText(prefs.getString("openness",""));

        img3 = (ImageView) findViewById(R.id.piedmont);
        geah = (TextView) findViewById(R.id.usage);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("danish",empty));
                    }
                });
        chathamm = (TextView) findViewById(R.id.pole);
        chathamm.setText(prefs.getString("stefan",""));

        img3 = (ImageView) findViewById(R.id.unnat);
        geah = (TextView) findViewById(R.id.shirt);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("chinthanaichelvan",empty));
                    }
                });

        chathamm = (TextView) findViewById(R.id.companion);
        chathamm.setText(prefs.getString("backbone",""));

        img3 = (ImageView) findViewById(R.id.krishna);
        geah = (TextView) findViewById(R.id.poornachandra);
        geah.setText(prefs.getString("purchasing",""));

        img3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hunters(udar.this,
                                prefs.getString("parish",empty));
                    }
                });

        // The id must exist in the astm layout, or rl is null and setBackgroundColor throws.
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.mainLL);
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
        AdLimits twoBar = new AdLimits(a);



        // Same conditions as dansk's ready_twoBar, but counted under jaiguptaValue and limited by
        // alleged41.
        boolean ready_twoBar = (
                AdManager.getDailyCount(this, jaiguptaValue) < twoBar.dailyLimit &&
                        AdManager.getDailyClickCount(this,jaiguptaValue) < twoBar.clickLimit &&
                        prefs.getLong("done",0) <1
                        && prefs.getBoolean("muhamad",false)&&
                        AdManager.checkFrequency(this,jaiguptaValue,
                                twoBar.windowStart,twoBar.frequency,twoBar.maxCount));

        if (ready_twoBar)

        {
            // Uses the keys and id parsed from alleged41.
            AdManager.setNetwork(twoBar.network);
            AdManager.loadInterstitial(twoBar.adUnitId,udar.this,twoBar.firstDelay,jaiguptaValue);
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
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_TEXT, fallbackUrl + udar.this.getPackageName());
                share_intent.setType(shareType);
                udar.this.startActivity(share_intent);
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
     * Same lookup as dansk.hunters, reading marketUrl, fallbackUrl and targetPackage from the same
     * keys. An ActivityNotFoundException from either launch reaches the image click listeners,
     * which do not catch it.
     */
    public void hunters(Context context, String packageName) {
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
