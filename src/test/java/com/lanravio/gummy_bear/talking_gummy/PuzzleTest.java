/*
 * Tests the puzzle screen, a WebView page that loads the index.html asset and talks to the app
 * through the JavaScript bridge named Android. It covers the ad loop that the page drives through
 * itsads, showAd and the banner calls. It also covers the remove-ads purchase stored in prefs,
 * sharing, orientation, alerts, and Back stepping through the page history. passSeconds advances
 * only the main looper clock, which is enough for the delayed calls to run.
 */
package com.lanravio.gummy_bear.talking_gummy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class PuzzleTest extends AppHost {

    /**
     * Kept so a test can open a second puzzle from the same menu.
     */
    private Activity menu;

    private Puzzle puzzle() throws Exception {
        launchApp();
        menu = click(next(), R.id.go);
        return (Puzzle) click(menu, R.id.puzzle);
    }

    private ShadowWebView page(Activity puzzle) {
        return shadowOf((WebView) puzzle.findViewById(R.id.webView));
    }

    private Puzzle.JsBridge bridge(Activity puzzle) {
        return (Puzzle.JsBridge) page(puzzle).getJavascriptInterface("Android");
    }

    private void passSeconds(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private long shows() {
        // Only admob interstitial shows are counted, the network that the ad tests serve.
        return adLog().stream().filter(line -> line.startsWith("admob interstitial show")).count();
    }

    @Test
    public void thePageLoadsAndTheAdLoopFollowsItsCalls() throws Exception {
        serveSettings("ADTYPE", "admob", "adclick", "2");
        Puzzle puzzle = puzzle();
        assertEquals("file:///android_asset/index.html", page(puzzle).getLastLoadedUrl());
        try (InputStream html = app.getAssets().open("index.html")) {
            // The page asset must contain the itsads function that the app calls into.
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("itsads"));
        }
        passSeconds(5);
        // Five seconds after loading, the app tells the page itsads(0): ads are not removed.
        assertEquals("javascript:integration.itsads(0)", page(puzzle).getLastLoadedUrl());
        assertEquals(0, shows());
        // A showAd call from the page shows an interstitial within a second.
        bridge(puzzle).showAd();
        passSeconds(1);
        assertEquals(1, shows());
        View banner = puzzle.findViewById(R.id.admob_banner_view_container);
        // The banner calls set the container to VISIBLE and then to GONE.
        bridge(puzzle).showAndroidBanner();
        passSeconds(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        bridge(puzzle).hideAndroidBanner();
        passSeconds(1);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void leavingThePuzzleEndsTheAdLoop() throws Exception {
        serveSettings("ADTYPE", "admob", "adclick", "1");
        Puzzle puzzle = puzzle();
        passSeconds(5);
        long shown = shows();
        destroy(puzzle);
        // Once the activity is destroyed, bridge calls must show no more interstitials.
        bridge(puzzle).showAd();
        passSeconds(2);
        assertEquals(shown, shows());
    }

    @Test
    public void anOutsideLinkOpensElsewhereAndThePageStaysShown() throws Exception {
        Puzzle puzzle = puzzle();
        WebView web = puzzle.findViewById(R.id.webView);
        // An https link is taken out of the WebView: true is returned, a VIEW intent is started,
        // and the page stays visible.
        assertTrue(page(puzzle).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(puzzle).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void removeAdsStaysUnpaidUntilThePurchaseCompletes() throws Exception {
        serveSettings("ADTYPE", "admob", "adclick", "1");
        Puzzle puzzle = puzzle();
        bridge(puzzle).removeAds();
        // removeAds starts the purchase for a result. Until it returns, the page still gets
        // itsads(0) and no ads preference is written.
        Intent purchase = shadowOf(puzzle).getNextStartedActivityForResult().intent;
        passSeconds(5);
        assertEquals("javascript:integration.itsads(0)", page(puzzle).getLastLoadedUrl());
        assertFalse(puzzle.prefs.contains("ads"));

        // A RESULT_OK with productId noads stores ads as true and tells the page itsads(1)
        // immediately.
        shadowOf(puzzle).receiveResult(purchase, Activity.RESULT_OK, new Intent().putExtra("productId", "noads"));
        assertTrue(puzzle.prefs.getBoolean("ads", false));
        assertEquals("javascript:integration.itsads(1)", page(puzzle).getLastLoadedUrl());

        long shown = shows();
        // A puzzle opened later reads the stored preference, reports itsads(1), and ignores
        // showAd.
        Puzzle later = (Puzzle) click(menu, R.id.puzzle);
        passSeconds(5);
        assertEquals("javascript:integration.itsads(1)", page(later).getLastLoadedUrl());
        bridge(later).showAd();
        passSeconds(2);
        assertEquals(shown, shows());
    }

    @Test
    public void theBridgeRatesSharesTurnsAndAlerts() throws Exception {
        Puzzle puzzle = puzzle();
        bridge(puzzle).shareThisApp("Try this", "Puzzle");
        // Both share calls start a chooser, so the shared text is read from the EXTRA_INTENT it
        // wraps. shareThisApp appends the app's Play Store link between blank lines.
        Intent shared = shadowOf(puzzle).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this\n\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName() + "\n\n",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        bridge(puzzle).shareText("Solved!", "Puzzle");
        shared = shadowOf(puzzle).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Solved!", shared.getStringExtra(Intent.EXTRA_TEXT));
        bridge(puzzle).landscape();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, puzzle.getRequestedOrientation());
        bridge(puzzle).portrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, puzzle.getRequestedOrientation());
        bridge(puzzle).showAlert("Solved in 9 moves!");
        assertEquals("Solved in 9 moves!", ShadowToast.getTextOfLatestToast());
        // Unresolvable intents now fail, so rateThisApp falls back to its toast. The toast text
        // starts with a space.
        shadowOf(app).checkActivities(true);
        bridge(puzzle).rateThisApp();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    private void pressBack(Activity activity) {
        // Back is sent as a down then an up event, as a key press delivers it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backStepsThroughTheWebHistoryBeforeLeaving() throws Exception {
        Puzzle puzzle = puzzle();
        // The page's own navigation, which the web engine records.
        page(puzzle).pushEntryToHistory("file:///android_asset/index.html");
        page(puzzle).pushEntryToHistory("file:///android_asset/index.html#solved");
        pressBack(puzzle);
        // With two history entries, the first Back calls goBack once and keeps the activity.
        assertEquals(1, page(puzzle).getGoBackInvocations());
        assertFalse(puzzle.isFinishing());
        pressBack(puzzle);
        assertEquals(1, page(puzzle).getGoBackInvocations());
        // With no history left, Back finishes the activity without another goBack.
        assertTrue(puzzle.isFinishing());
    }
}
