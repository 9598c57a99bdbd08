/*
 * Checks the app start: the launcher fetches the settings and opens InfoActivity, and the SDK
 * setup in the application sends the logged init calls. It also checks that an app-open ad is
 * shown when a screen comes to the foreground.
 */
package com.lanravio.gummy_bear.talking_gummy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class LaunchTest extends AppHost {

    @Test
    public void theLauncherFetchesTheSettingsAndOpensInfo() throws Exception {
        // The keys are copied into AdConfig: ADTYPE into adNetwork, adclick parsed into adClick,
        // fbbanid into fanBannerId.
        serveSettings("ADTYPE", "applovin", "adclick", "4", "fbbanid", "fan-b7");
        assertTrue(launchApp() instanceof Spash);
        assertTrue(next() instanceof InfoActivity);
        assertEquals("applovin", AdConfig.adNetwork);
        assertEquals(4, AdConfig.adClick);
        assertEquals("fan-b7", AdConfig.fanBannerId);
    }

    @Test
    public void appStartInitialisesTheSdksAndShowsTheAppOpenAdInTheForeground() throws Exception {
        // The application was created before this test; AppLovin's init callback makes the
        // app-open manager, which loads its first ad.
        shadowOf(getMainLooper()).idle();
        assertTrue(adLog().containsAll(List.of("fan init", "onesignal init",
                "onesignal init " + app.getString(R.string.onesignal), "applovin init",
                "applovin appopen loaded YOUR_AD_UNIT_ID")));
        ShadowLog.clear();
        start(new Intent(app, MainActivity.class));
        shadowOf(getMainLooper()).idle();
        List<String> log = adLog();
        int shown = log.indexOf("applovin appopen show YOUR_AD_UNIT_ID");
        // The show must be logged, and a later load must follow it, so a new app-open ad is
        // requested after each one is shown.
        assertTrue(log.toString(), shown >= 0 && log.lastIndexOf("applovin appopen load YOUR_AD_UNIT_ID") > shown);
    }
}
