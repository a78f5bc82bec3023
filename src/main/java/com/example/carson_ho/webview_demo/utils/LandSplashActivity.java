package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bawu.ezpznh.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.Yssm;

/**
 * Launcher: opens the consent screen until the "yssm" flag is stored in the "person"
 * preferences, and the splash once it is.
 */
public class LandSplashActivity extends Activity {

    private static final String TAG = "LandSplashActivity";

    // Static, so the callback Yssm keeps does not hold on to a finished activity.
    private static final Yssm.authCallback CONSENT = new Yssm.authCallback() {
        @Override
        public void callback(boolean auth) {
            Log.i(TAG, "privacy consent: " + auth);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag counts as no consent, so a new install or cleared data opens the consent
        // screen.
        if (!getSharedPreferences("person", MODE_PRIVATE).getBoolean("yssm", false)) {
            // Set before the start, so it is in place once the consent screen opens.
            Yssm.authCallback = CONSENT;
            startActivity(new Intent(this, Yssm.class));
            // Off the back stack, so Back from the consent screen leaves the app.
            finish();
            return;
        }

        setContentView(R.layout.splash);
    }
}
