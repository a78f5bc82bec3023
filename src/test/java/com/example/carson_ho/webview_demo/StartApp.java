/*
 * Follows the app's launch chain under Robolectric. It starts from the launcher intent, builds
 * each activity, and prints its name and the first 80 characters of the terms view when that view
 * exists. It then moves on to whatever that activity started.
 */
package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bawu.ezpznh.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not one of the tests): launches the app from its manifest's
 * launcher, as on a new install, and prints what comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loop ends when an activity starts nothing during setup, or at once if the package
        // has no launch intent.
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("opened " + type.getSimpleName());
            TextView terms = activity.findViewById(R.id.textView3);
            if (terms != null) {
                System.out.println(terms.getText().subSequence(0, 80));
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
