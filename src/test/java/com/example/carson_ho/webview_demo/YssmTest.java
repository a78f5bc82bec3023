/*
 * Tests the first-launch consent flow. launch() builds LandSplashActivity as Android would and
 * returns either that activity or the Yssm screen it redirects to. Robolectric resets preferences
 * between tests, so each test starts without consent. The tests check three things: the terms
 * text, that confirming stores the flag, and that refusing exits without storing it.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bawu.ezpznh.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.Constants;
import com.example.carson_ho.webview_demo.utils.LandSplashActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YssmTest {

    /** Launches the app as Android does and returns the screen the launcher hands on to. */
    private static Activity launch() {
        Activity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // No next intent means the stored flag let onCreate fall through to the splash layout.
        if (next == null) {
            return splash;
        }
        // On the redirect path the launcher must both finish and target Yssm. Its own intent is
        // handed on, as a real launch would do.
        assertTrue(splash.isFinishing());
        assertEquals(Yssm.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Yssm.class, next).setup().get();
    }

    @Test
    public void firstLaunchOpensConsentScreenWithTerms() {
        Yssm yssm = (Yssm) launch();
        String terms = ((TextView) yssm.findViewById(R.id.textView3)).getText().toString();
        assertTrue(terms.contains(Constants.Company));
        assertTrue(terms.contains(Constants.Email));
        assertTrue(terms.contains(Constants.Date));
    }

    @Test
    public void confirmStoresConsentAndLaterLaunchesShowSplash() {
        Yssm yssm = (Yssm) launch();
        yssm.findViewById(R.id.confirm).performClick();

        assertTrue(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false));
        Intent next = shadowOf(yssm).getNextStartedActivity();
        assertEquals(LandSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(yssm.isFinishing());

        // This second launch reads the flag stored by the click, so the launcher stays open rather
        // than redirecting.
        Activity splash = launch();
        assertTrue(splash instanceof LandSplashActivity);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refuseExitsWithoutStoringConsent() {
        Yssm yssm = (Yssm) launch();
        // The replacement manager throws from checkExit, so System.exit returns control here
        // instead of ending the test JVM. Its empty checkPermission lets every other check pass.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            fail("refuse did not exit");
        } catch (SecurityException e) {
            // The message carries the status, so this checks that refusing exits with 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(yssm.isFinishing());
        // With no key stored, the next launch must land on the consent screen again.
        assertFalse(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).contains("yssm"));
        assertNull(shadowOf(yssm).getNextStartedActivity());
        assertTrue(launch() instanceof Yssm);
    }
}
