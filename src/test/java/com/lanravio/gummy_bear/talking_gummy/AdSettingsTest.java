/*
 * Checks how the fetched ad settings drive the app. It covers which network is initialised and
 * loaded, how often interstitials show, that ads can be turned off, and that earlier settings
 * survive bad or missing data. It also checks that a failed banner hides its container and how the
 * no-network dialog behaves. Each test edits the served settings with serveSettings before
 * launching, then reads the ad log that AppHost collects.
 */
package com.lanravio.gummy_bear.talking_gummy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.time.Duration;

public class AdSettingsTest extends AppHost {

    /**
     * The launcher screen must hand over to InfoActivity once the settings fetch is done.
     */
    private Activity launchToInfo() throws Exception {
        launchApp();
        Activity info = next();
        assertTrue(info instanceof InfoActivity);
        return info;
    }

    private long shows() {
        // Matches any network's interstitial show line, so the same count works in every loop
        // round.
        return adLog().stream().filter(line -> line.contains("interstitial show")).count();
    }

    @Test
    public void theServedNetworkIsInitialisedAndItsInterstitialShownOnTheNthReadyTap() throws Exception {
        String[][] networks = {{"admob", "admob init"}, {"applovin", "applovin init"}, {"fan", null}, {"irs", null}};
        for (String[] network : networks) {
            // With adclick 2, the second tap on go should be the one that shows an interstitial.
            serveSettings("ADTYPE", network[0], "adclick", "2");
            launchApp();
            // The log is cleared after launch, so the init and load checks below only see lines
            // logged while InfoActivity comes up.
            ShadowLog.clear();
            Activity info = next();
            shadowOf(getMainLooper()).idle();
            // For fan and irs no init line is expected, and contains(null) is simply false.
            assertEquals(network[0], network[1] != null, adLog().contains(network[1]));
            assertTrue(adLog().stream().anyMatch(line -> line.startsWith(network[0] + " interstitial loaded")));
            assertTrue(click(info, R.id.go) instanceof MainActivity);
            // Taps 1, 2 and 3 give 0, 1 and 1 shows, so only the second ready call shows. Every
            // tap still reaches MainActivity.
            assertEquals(network[0], 0, shows());
            assertTrue(click(info, R.id.go) instanceof MainActivity);
            assertEquals(network[0], 1, shows());
            assertTrue(click(info, R.id.go) instanceof MainActivity);
            assertEquals(network[0], 1, shows());
        }
    }

    @Test
    public void adsOffLoadsAndShowsNothing() throws Exception {
        serveSettings("ADSTATUS", "off", "adclick", "1");
        Activity info = launchToInfo();
        click(info, R.id.go);
        click(info, R.id.go);
        // The whole log is the failure message, so an unexpected interstitial line can be read
        // directly.
        assertFalse(adLog().toString(), adLog().stream().anyMatch(line -> line.contains("interstitial")));
    }

    @Test
    public void earlierSettingsStayWhenAnEntryMissesAKeyOrTheServerFails() throws Exception {
        serveSettings("ADTYPE", "fan", "adclick", "5");
        launchToInfo();
        // An entry with the fbnativeid key removed is rejected as a whole, so the network stays
        // fan.
        serveSettings("ADTYPE", "admob", "adclick", "2", "fbnativeid", null);
        launchToInfo();
        assertEquals("fan", AdConfig.adNetwork);
        // An empty adclick value is rejected in the same way.
        serveSettings("ADTYPE", "admob", "adclick", "");
        launchToInfo();
        assertEquals("fan", AdConfig.adNetwork);
        Files.delete(settingsRoot.resolve(SETTINGS));
        launchToInfo();
        System.setProperty("adsettings.url", "http://127.0.0.1:1/" + SETTINGS);
        launchToInfo();
        assertEquals("fan", AdConfig.adNetwork);
        assertEquals(5, AdConfig.adClick);
    }

    @Test
    public void aFailedBannerLoadHidesItsContainer() throws Exception {
        serveSettings("ADTYPE", "admob");
        Activity puzzle = click(click(launchToInfo(), R.id.go), R.id.puzzle);
        AdsManager ads = new AdsManager(puzzle);
        ads.showBanner(true);
        shadowOf(getMainLooper()).idle();
        View container = puzzle.findViewById(R.id.admob_banner_view_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // An empty unit id makes the second banner load fail.
        AdConfig.admobBannerId = "";
        ads.showBanner(true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void withoutNetworkTheDialogRetriesOrExits() throws Exception {
        // A null active network makes the splash screen show its no-internet dialog instead of
        // fetching.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = launchApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.err_internet_not_conn),
                ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button finishes this splash and starts a fresh one, which shows the dialog
        // again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Activity again = next();
        assertTrue(again instanceof Spash);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // The negative button only exits: no further screen starts within a second.
        assertNull(next(1000));
    }
}
