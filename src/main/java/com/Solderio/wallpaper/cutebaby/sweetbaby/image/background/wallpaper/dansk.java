/*
 * Shows a rating screen whose labels, links and package names all come from the "fines"
 * SharedPreferences, and decides from stored counters whether to show a rate prompt, call into
 * AdManager, or send the user to udar. onCreate loads those values and decodes the Gson config stored
 * under "irfan" into RemoteConfig. It then parses the config's comma-separated fields with AdLimits to
 * get the limits that each "ready" check compares against. The "thornton" preference acts as a
 * shared marker: this screen writes tumorsValue to it on create, resume and destroy, the rate path
 * writes lifestyleValue, and udar writes its own value. onResume finishes this screen when the
 * marker matches none of the accepted values. openStore opens a store link in one chosen app, or
 * falls back to a web link.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class dansk extends Activity {
    private InterstitialAd interstitialAd;
    SharedPreferences.Editor editor; // to edit shared preference
    SharedPreferences prefs; // shared preference

    /**
     * Copies of stored long counters, read once in onCreate with a default of 0; this class only
     * changes doneCount and wereCount afterwards.
     */
    long impairedCount ;
    long simmonsCount ;
    long buyerCount ;
    long photoshopCount ;

    /**
     * doneCount mirrors "done" (ratings started from this screen) and wereCount mirrors "were"
     * (times the single-button layout was shown); the prompt and the rate flow both require
     * doneCount < 1 and wereCount < 5.
     */
    long doneCount;
    long wereCount;
    long effortCount;
    long resumeCount;

    String rectangleValue, filmingValue, betterValue, kraftValue, changeValue,
            projectValue,empty, tumorsValue, differsValue, lifestyleValue, clutterValue, soumyakantiValue,
            muzeValue,ajaatValue, enginesValue,tacoValue,harshadValue,
    rulesDefault,londonValue;

    int intentFlags; // flags added to the external link intent

    Button rateButton, exitButton ;
    /**
     * targetPackage is matched against the package of each app that can open marketUrl + package
     * name; fallbackUrl and vikasUrl are prefixes that a package name is appended to.
     */
    String targetPackage, marketUrl,  fallbackUrl, vikasUrl;
    String nalinakshaValue;
    RemoteConfig config ;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset so the onResume call that directly follows onCreate counts as 1 and skips the
        // marker check; only later resumes, after returning from another screen, are checked.
        resumeCount=0;
        config= new RemoteConfig();

        // Mode 0 is MODE_PRIVATE; udar reads and writes the same "fines" file, which is how the
        // two screens share the "thornton" marker.
        prefs = this.getSharedPreferences("fines",0);
        tumorsValue = prefs.getString("tumors","");
        rectangleValue = prefs.getString("rectangle","");
        filmingValue = prefs.getString("filming","");
        betterValue = prefs.getString("better","");
        differsValue = prefs.getString("differs","");
        lifestyleValue = prefs.getString("lifestyle","");
        clutterValue = prefs.getString("clutter","");
        londonValue = prefs.getString("london","");
        kraftValue = prefs.getString("kraft","");
        targetPackage = prefs.getString("quite","");
        empty ="";

        soumyakantiValue = prefs.getString("soumyakanti","");
        muzeValue = prefs.getString("muze","");
        ajaatValue = prefs.getString("ajaat","");
        changeValue = prefs.getString("change","");
        enginesValue = prefs.getString("engines","");
        tacoValue = prefs.getString("taco","");
        harshadValue = prefs.getString("harshad","");

        marketUrl = prefs.getString("bathing","");
        fallbackUrl = prefs.getString("pies","");
        vikasUrl = prefs.getString("vikas","");
        nalinakshaValue = prefs.getString("nalinaksha","");
        rulesDefault = prefs.getString("greensboro","");
        projectValue = prefs.getString("project","");

        // Falls back to the "greensboro" string when "rules" is absent; Integer.parseInt throws
        // NumberFormatException if the chosen string is not an integer, so one of the two keys
        // must hold a number before this screen opens.
        intentFlags  = Integer.parseInt(prefs.getString("rules",rulesDefault));

        // Sets the marker to this screen's own value so that a later resume accepts it unless
        // another screen has overwritten it in between.
        getSharedPreferences("fines",0).edit().putString("thornton",tumorsValue).apply();

        Gson gson = new Gson();
        String json = prefs.getString("irfan","");
        // Gson returns null for an empty string, so onCreate requires "irfan" to hold a JSON
        // object before savedConfig fields are read below.
        RemoteConfig savedConfig = gson.fromJson(json, RemoteConfig.class);



        simmonsCount = prefs.getLong("simmons",0);

        photoshopCount = prefs.getLong("photoshop",0);
        buyerCount = prefs.getLong("buyer",0);
        impairedCount = prefs.getLong("impaired",0);
        effortCount = prefs.getLong("effort",0);
        doneCount = prefs.getLong("done",0);

        wereCount = prefs.getLong("were",0);


        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.panduranga);


        rateButton = findViewById(R.id.pagan);
        rateButton.setText(prefs.getString("urgency",""));

        exitButton = findViewById(R.id.fischer);
        exitButton.setText(prefs.getString("tarakeshwar",""));

        rateButton.setOnClickListener(new RateListener(this));
        exitButton.setOnClickListener(new ExitListener(this));

        Button backButton = findViewById(R.id.bhojaraja);
        RatingBar ratingBar = findViewById(R.id.nest);
        // Hidden by default; only the prompt branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        backButton.setOnClickListener(new CloseListener(this));

        String a = savedConfig.alleged31;
        // AdLimits calls split on its argument, so a missing config field is turned into "" here,
        // which parses to all-zero limits.
        if(a==null)
            a="";
        AdManager.init(this);
        AdLimits autoLimits = new AdLimits(a);



        // Every condition must hold: AdManager.getDailyCount and AdManager.getDailyClickCount for
        // rectangleValue below autoLimits's daily and click limits, no rating recorded ("done" < 1),
        // "muhamad" true, and AdManager.checkFrequency accepting the window and count bounds. With a
        // malformed alleged31 all limits are 0, so the first check becomes
        // AdManager.getDailyCount(...) < 0; && stops evaluation at the first false check, so later
        // AdManager calls are skipped.
        boolean autoReady = (
                AdManager.getDailyCount(this, rectangleValue) < autoLimits.dailyLimit &&
                        AdManager.getDailyClickCount(this,rectangleValue) < autoLimits.clickLimit &&
                        prefs.getLong("done",0) <1
                        &&prefs.getBoolean("muhamad",false)&&
                        AdManager.checkFrequency(this,rectangleValue,
                                autoLimits.windowStart,autoLimits.frequency,autoLimits.maxCount));




        //
        if (
                (AdManager.getDailyCount(this, clutterValue) == 0
                        && !autoReady && doneCount<1 && wereCount<5
                )) {
            // Prompt branch: reached only when AdManager.getDailyCount for clutterValue is 0, autoLimits is not
            // ready, no rating was recorded and the single-button layout has been shown fewer than
            // 5 times.
            TextView messageText = findViewById(R.id.ashamed);
            messageText.setText(prefs.getString("insomnia",""));
            ratingBar.setVisibility(View.VISIBLE);

            savedConfig = gson.fromJson(prefs.getString("irfan",""), RemoteConfig.class);
            if(savedConfig.alleged32==null)
                savedConfig.alleged32="";
            // Example: with "muhamad" false, simmons + photoshop = 3, kidding = 2 and aafreen
            // equal to projectValue, the first half is true. Independently, buyer + impaired = 16
            // with simmons + photoshop = 2 also passes. Either way the layout switches to a single
            // button.
            if (((!prefs.getBoolean("muhamad",false) || AdManager.getDailyCount(this, clutterValue) == 0)
                    && simmonsCount+photoshopCount > savedConfig.kidding
                    && savedConfig.aafreen.equals(projectValue))
                    || (buyerCount+impairedCount > 15 && simmonsCount+photoshopCount > 1))
            {
                // hide the second button and center the first one
                findViewById(R.id.fischer).setVisibility(View.GONE);
                Button centerButton = findViewById(R.id.pagan);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerButton.getLayoutParams();
                // A value of 0 removes the right-alignment rule; without it the button would stay
                // pinned right even with CENTER_IN_PARENT added.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centerButton.setLayoutParams(layoutParams);

                editor = prefs.edit();
                // Both the stored count and the in-memory copy are raised, so after five showings
                // wereCount < 5 fails and later launches take the else branch.
                editor.putLong("were",prefs.getLong("were",0)+1);
                editor.apply();
                prefs = getSharedPreferences("fines",0);
                wereCount = wereCount + 1;
            }

        }
        else{
            TextView messageText = findViewById(R.id.ashamed);
            // Non-prompt path: only the alternate text is set, and the rating bar stays hidden.
            messageText.setText(prefs.getString("bouquet",""));
        }
        //
        TextView monkeys = findViewById(R.id.monkeys);
        monkeys.setText(prefs.getString("deutsche",""));

        TextView gladly = findViewById(R.id.gladly);
        gladly.setText(prefs.getString("multiplied",""));



        // Uses the autoLimits values parsed from alleged31; network is lowercased and adUnitId keeps
        // its case, as set in AdLimits.
        if(autoReady)
        {
            AdManager.setNetwork(autoLimits.network);
            AdManager.loadInterstitial(autoLimits.adUnitId,dansk.this,autoLimits.firstDelay,rectangleValue);
        }


        String b = savedConfig.alleged32;
        if(b==null)
            b="";
        // Same check as autoReady, but against filmingValue and alleged32 and without the
        // AdManager.checkFrequency window test.
        AdLimits linkedLimits = new AdLimits(b);
        boolean linkedReady = (AdManager.getDailyCount(this,filmingValue) < linkedLimits.dailyLimit &&
                AdManager.getDailyClickCount(this,filmingValue) < linkedLimits.clickLimit &&
                prefs.getLong("done",0) <1 //rating wasnt given
                && prefs.getBoolean("muhamad",false)

        );


        if(linkedReady) {
            AdManager.setNetwork(linkedLimits.network);
            AdManager.loadInterstitialWithTarget(linkedLimits.adUnitId,dansk.this,filmingValue);
        }

    }
    protected void onDestroy()
    {
        // Restores the marker so the next onCreate or resume of this screen starts from its own
        // value.
        getSharedPreferences("fines",0).edit().putString("thornton",tumorsValue).apply();
        super.onDestroy();
    }

    protected void onResume()
    {
        super.onResume();
        // Counts resumes since the last onCreate.
        resumeCount++;

        if(resumeCount>1)
        {


            boolean markerAccepted= false;
            if(resumeCount>1)
            {
                // Accepts the marker when it equals betterValue or tumorsValue, or when it equals
                // differsValue and AdManager.lastEventKey equals rectangleValue; the branches are tested in
                // that order. Any other value, such as one written by udar or by the rate path,
                // leaves markerAccepted false.
                if (getSharedPreferences("fines",0).getString("thornton","").equals(betterValue))
                    markerAccepted = true;
                else if (getSharedPreferences("fines",0).getString("thornton","").equals(differsValue))
                {
                    markerAccepted = AdManager.lastEventKey.equals(rectangleValue);
                }
                else  if(getSharedPreferences("fines",0).getString("thornton","").equals(tumorsValue))
                    markerAccepted= true;

            }
            // The config is decoded again on every accepted return, so a changed "irfan" value
            // takes effect without recreating the screen.
            if(markerAccepted){
                Gson gson = new Gson();
                String json = prefs.getString("irfan","");
                RemoteConfig savedConfig = gson.fromJson(json, RemoteConfig.class);
                String b = savedConfig.alleged32;
                if(b==null)
                    b="";
                AdLimits linkedLimits = new AdLimits(b);

                boolean linkedReady = (AdManager.getDailyCount(this,filmingValue) < linkedLimits.dailyLimit &&
                        AdManager.getDailyClickCount(this,filmingValue) < linkedLimits.clickLimit &&
                        prefs.getLong("done",0) <1 //rating wasnt given
                        && prefs.getBoolean("muhamad",false) );
                if(linkedReady){
                    // When AdManager.isAdReady is true, the calls run only if AdManager.targetKey differs
                    // from filmingValue, and AdManager.destroyAd is called first; when it is false,
                    // the calls run directly.
                    if(AdManager.isAdReady(this)){
                        if(!AdManager.targetKey.equals(filmingValue) ){
                            AdManager.destroyAd(this);
                            AdManager.setNetwork(linkedLimits.network);
                            AdManager.loadInterstitialWithTarget(linkedLimits.adUnitId,dansk.this,filmingValue);

                        }
                    }else{
                        AdManager.setNetwork(linkedLimits.network);
                        AdManager.loadInterstitialWithTarget(linkedLimits.adUnitId,dansk.this,filmingValue);

                    }
                }

            }
            // Both branches reset the marker to tumorsValue; a rejected marker also closes this
            // screen.
            if(markerAccepted==false)
            {
                getSharedPreferences("fines",0).edit().putString("thornton",tumorsValue).apply();
                finish();
            }
            else
            {
                getSharedPreferences("fines",0).edit().putString("thornton",tumorsValue).apply();
            }


        }
    }
    protected void onActivityResult(int requestCode,int resultCode, Intent intent)
    {
        // Forwards every result unchanged to AdManager.handleActivityResult; this override does not call super.
        AdManager.handleActivityResult(requestCode,resultCode,intent);
    }

    /**
     * Builds one VIEW intent for marketUrl + packageName, lists every activity that can handle it,
     * and launches the first whose package equals targetPackage as an explicit component in a new
     * task. If none matches, which includes an empty list, it opens fallbackUrl + packageName
     * instead. Either startActivity can throw ActivityNotFoundException, which RateListener
     * catches.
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
                // Stops at the first matching activity, so at most one store screen is launched.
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
     * Its fields are initialized when the listener is built in onCreate, so config_main reflects
     * "irfan" as it was at that moment, not at click time.
     */
    class RateListener implements View.OnClickListener {
        final dansk activity;
        Gson g = new Gson();
        String z = prefs.getString("irfan","");
        RemoteConfig config_main = g.fromJson(z, RemoteConfig.class) ;


        RateListener(dansk activity_supplied) {
            activity = activity_supplied;
        }

        @Override
        public void onClick(View v) {
            // Same gate as the prompt branch, apart from the autoLimits test: rate this app's own
            // package while no rating is recorded and fewer than five prompts were shown.
            if(AdManager.getDailyCount(activity,clutterValue) == 0 &&
                    activity.doneCount<1 && activity.wereCount<5){
                try {
                    openStore(activity,activity.getPackageName());



                    activity.editor = activity.prefs.edit();
                    // Runs only if openStore returned without throwing; once "done" reaches 1, every
                    // ready check here, which requires "done" < 1, stays false.
                    activity.editor.putLong("done",activity.prefs.getLong("done",0)+1);
                    activity.editor.apply();

                    prefs = getSharedPreferences("fines",0);
                    activity.doneCount = activity.doneCount + 1;

                }
                catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
            {



                // Goes to udar unless indictment, lowercased, equals kraftValue, or the counter
                // sum is even and indictment equals londonValue. Example: a sum of 3 with
                // indictment "X" and kraftValue "y" opens udar; a sum of 4 with a lowercased
                // indictment equal to londonValue opens the link instead. Only the config side is
                // lowercased, so the stored londonValue and kraftValue must already be lowercase
                // to match.
                if (                           (((activity.simmonsCount+activity.photoshopCount) % 2 !=0 ||
                        !config_main.indictment.toLowerCase().equals(londonValue))
                ) && !config_main.indictment.toLowerCase().equals( kraftValue))
                {
                    startActivity(new Intent(activity, udar.class));
                }
                else
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(vikasUrl+ activity.prefs.getString("punjab","")));

                    intent.addFlags(intentFlags);
                    try {
                        // The marker is set before launching, so on return onResume accepts it
                        // only if lifestyleValue equals one of its three accepted values;
                        // otherwise this screen finishes.
                        getSharedPreferences("fines",0).edit().putString("thornton",lifestyleValue).apply();
                        activity.startActivity(intent);
                    }
                    catch (ActivityNotFoundException anfe) {
                        activity.finish();
                    }

                }
            }

        }
    }

    /**
     * Reads the config at click time and either hands off to AdManager.showAd or closes the screen;
     * it never leaves the screen open without calling AdManager.showAd.
     */
    class ExitListener implements View.OnClickListener {
        final dansk activity;
        ExitListener(dansk activity_supplied) {
            activity = activity_supplied;
        }

        @Override
        public void onClick(View v) {

            Gson g = new Gson();
            String z = prefs.getString("irfan","");
            RemoteConfig config_main = g.fromJson(z, RemoteConfig.class) ;
            String b = config_main.alleged32;
            if(b==null)
                b="";
            AdLimits linkedLimits = new AdLimits(b);

            // Uses the same checks as linkedReady plus the AdManager.checkFrequency window test on
            // filmingValue.
            boolean linkedReady = (AdManager.getDailyCount(activity,filmingValue) < linkedLimits.dailyLimit &&
                            AdManager.getDailyClickCount(activity,filmingValue) < linkedLimits.clickLimit &&
                            prefs.getLong("done",0) <1 //rating wasnt given
                            && prefs.getBoolean("muhamad",false) &&
                            AdManager.checkFrequency(activity,filmingValue,
                                    linkedLimits.windowStart,linkedLimits.frequency,linkedLimits.maxCount)

            );

            if(linkedReady)
            {
                if(AdManager.isAdReady(activity)){
                    // This branch does not call finish, so whether the screen closes depends on
                    // what AdManager.showAd does.
                    AdManager.showAd(activity,linkedLimits.firstDelay,filmingValue);
                }else{ activity.finish();}
            }
            else{ activity.finish();}



        }
    }

    /**
     * Closes the screen without any counter or marker change.
     */
    class CloseListener implements View.OnClickListener {
        final dansk activity;

        CloseListener(dansk activity_supplied) {
            activity = activity_supplied;
        }

        @Override
        public void onClick(View v)
        {

            activity.finish();
        }
    }
}
