/*
 * Shown before an ad whose config gives a non-zero "first": it shows the "mayo" text and, "first"
 * milliseconds later, returns RESULT_OK to the screen that started it, which hands it to
 * AdManager.handleActivityResult.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class bangbus extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView mayo = new TextView(this);
        mayo.setGravity(Gravity.CENTER);
        mayo.setText(getIntent().getStringExtra("mayo"));
        setContentView(mayo);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("first", 0));
    }
}
