/*
 * Hosts a local HTML page in a WebView and lets its script drive ads, sharing, rating, screen
 * orientation and an ad-removal request through JsBridge, exposed as "Android". Bridge methods for
 * ads only set volatile flags; processAdFlags reads and clears them on the main thread every
 * second, once a task five seconds after onCreate starts it. Whether ads are removed is kept in
 * SharedPreferences under "ads" and sent to the page by calling integration.itsads with 1 or 0.
 * The ad-removal result arrives through callback c, and onActivityResult offers results to
 * billingProcessor before the default handling.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import d.b.a.a.a.c_2;

public class Puzzle extends AppCompatActivity implements c_2.c_3{
    WebView webView;
    SharedPreferences prefs;
    c_2 billingProcessor;
    /**
     * Starts true, so the first processAdFlags pass tries an interstitial. These flags are written
     * from bridge calls, which the WebView runs off the main thread, and read on the main thread,
     * hence volatile.
     */
    volatile boolean showAdFlag = true;
    volatile boolean showBannerFlag = false;
    volatile boolean showRewardedFlag = false;
    volatile boolean hideBannerFlag = false;

    /**
     * Loaded from prefs in onCreate and set by callback c; onPageFinished and the five-second task
     * read it to choose 1 or 0 for the page.
     */
    boolean adsRemoved = false;
    AdsManager adManager;
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted here
     * runs there; onDestroy clears all of them.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle("Puzzle Toca");
        this.setupToolbar(toolbar);
        this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.pink_700));
        adManager = new AdsManager(this);

        webView = this.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages loaded from file URLs may read other file URLs, but file pages get no access to
        // other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page script reaches JsBridge as the global "Android"; only methods marked
        // @JavascriptInterface are callable from it.
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        webView.loadUrl("file:///android_asset/index.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                webView.setVisibility(View.VISIBLE);
                // Every finished load sends the removed state again, so pages reached by
                // navigation also learn that ads are off.
                if(adsRemoved){
                    webView.loadUrl("javascript:integration.itsads(1)");
                }

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Asset URLs stay in this WebView, hidden until they finish. Anything else is
                // handed to an external app and the WebView load is cancelled by returning true.
                if (url.startsWith("file:///android_asset/"))
                {
                    webView.setVisibility(View.GONE);
                    view.loadUrl(url);
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // If no app can open the URL the exception is swallowed, and returning true still
                // cancels the load in the WebView.
                try {
                    Puzzle.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        });
        // The interstitial is requested up front so it can be ready by the time the page asks for
        // one through the flag loop.
        adManager.loadInterstitial(true);
        setupAds();
        // Banners start hidden; only a showAndroidBanner call from the page, handled in the flag
        // loop, brings one up.
        this.hideAdBanner();
        //remove_ads
        this.billingProcessor = new c_2(this, "", this);
        this.billingProcessor.v();
        prefs =getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // The stored value is used only when the key exists, so a first run keeps adsRemoved
        // false.
        if(prefs.contains("ads")){
            adsRemoved =prefs.getBoolean("ads",false);
        }
        // After five seconds the page is told the ad state. Only when ads are not removed does the
        // flag loop start here, so with ads already removed no flag is ever acted on.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(!adsRemoved){
                    Puzzle.this.processAdFlags();
                    Puzzle.this.hideAdBanner();
                    webView.loadUrl("javascript:integration.itsads(0)");
                }else{
                    webView.loadUrl("javascript:integration.itsads(1)");
                }
            }
        }, 5000);//5 secs

    }
    private void setupAds() {
    }
    private void showRewardedAd () {
    }
    // Methods the page's JavaScript can call through the "Android" object
    public class JsBridge {
        /**
         * The context argument is not kept; every method reaches the activity through Puzzle.this.
         */
        JsBridge(Context c) {
        }
        @JavascriptInterface
        public void rateThisApp() {
            Puzzle.this.rateApp();
        }
        @JavascriptInterface
        public void shareThisApp(String text,String subject) {
            Puzzle.this.shareApp(text, subject);
        }
        @JavascriptInterface
        public void shareText(String shareText, String shareSubject) {
            Puzzle.this.shareText(shareText, shareSubject);
        }
        @JavascriptInterface
        public void removeAds() {
            Puzzle.this.requestRemoveAds();
        }
        /**
         * This and the next three methods only set a flag; the work waits for the next
         * processAdFlags pass on the main thread, up to a second later.
         */
        @JavascriptInterface
        public void showAd() {
            Puzzle.this.showAdFlag = true;
        }
        @JavascriptInterface
        public void showAndroidBanner() {
            Puzzle.this.showBannerFlag = true;
        }
        @JavascriptInterface
        public void showRewardedAd() {
            Puzzle.this.showRewardedFlag = true;
        }
        @JavascriptInterface
        public void hideAndroidBanner() {
            Puzzle.this.hideBannerFlag = true;
        }
        @JavascriptInterface
        public void landscape() {
            Puzzle.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        @JavascriptInterface
        public void portrait() {
            Puzzle.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        @JavascriptInterface
        public void showAlert(String alertText) {
            Toast.makeText(getApplicationContext(), alertText, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Hides all four banner containers, whichever one is showing.
     */
    public void hideAdBanner() {
        findViewById(R.id.admob_banner_view_container).setVisibility(View.GONE);
        findViewById(R.id.irs_banner_view_container).setVisibility(View.GONE);
        findViewById(R.id.fan_banner_view_container).setVisibility(View.GONE);
        findViewById(R.id.applovin_banner_view_container).setVisibility(View.GONE);
    }

    /**
     * Each set flag is cleared and acted on at most once per pass, so repeated calls within one
     * second collapse into one action. Once started, this reschedules itself every second on the
     * main thread until onDestroy cancels it.
     */
    public void processAdFlags() {
        if (showAdFlag) {
            showAdFlag = false;
            // AdConfig.adClick is the value Spash parsed from the remote "adclick" key.
            adManager.showInterstitialIfReady(AdConfig.adCounter, AdConfig.adClick);
        }
        if (showBannerFlag) {
            showBannerFlag = false;
            adManager.showBanner(true);
        }

        if (hideBannerFlag){
            hideBannerFlag = false;
            hideAdBanner();
        }

        if (showRewardedFlag)
        {
            showRewardedFlag = false;
            showRewardedAd();
        }

        // continue checking every 1s
        handler.postDelayed(new Runnable() {
            public void run() {
                Puzzle.this.processAdFlags();
            }
        }, 1000);//1s
    }


    public void rateApp() {
        // The market URI opens the store app for this package; if no app handles it, a toast is
        // shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this," unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The shared text is the given text, a blank line, then the store details link for this package
     * and another blank line. For example, "Try this" becomes "Try this\n\n<link>\n\n". Any failure is
     * silently dropped.
     */
    public void shareApp(String text,String subject) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            String shareMessage= text+ "\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Choose one"));
        } catch(Exception e) { }
    }

    /**
     * Unlike shareApp, the text is sent exactly as given, with no link appended; any failure is
     * silently dropped.
     */
    public void shareText(String shareText, String shareSubject) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(shareIntent, "Choose one"));
        } catch(Exception e) { }
    }
    public void requestRemoveAds()
    {
        // The request goes to billingProcessor only when c_2.w(this) returns true; otherwise the
        // page's call does nothing.
        if (c_2.w(this)) {
            this.billingProcessor.D(this, "noads");
        }
    }
    public void setupToolbar(Toolbar toolbar) {
        if(toolbar != null) {
            this.setSupportActionBar(toolbar);
            if(this.getSupportActionBar() != null) {
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }
    @Override
    public void a() {
    }
    @Override
    public void b() {
    }
    @Override
    public void c(String productId, d.b.a.a.a.h details) {
        // Only the "noads" product id is handled. After n("noads"), the flag is saved so later
        // launches load it in onCreate, the banners are hidden and the page is told with
        // itsads(1).
        if(productId.equals("noads"))
        {
            this.billingProcessor.n("noads");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ads", true);
            // apply writes in the background, so the in-memory adsRemoved set next is what this
            // session relies on.
            editor.apply();
            adsRemoved = true;
            hideAdBanner();
            webView.loadUrl("javascript:integration.itsads(1)");
        }
    }
    @Override
    public void d(int error, Throwable thrown) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // billingProcessor.u sees the result first; the activity's default handling runs only when
        // it returns false.
        if (!this.billingProcessor.u(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    // on destroy clean up
    @Override
    protected void onDestroy() {
        // Removing every handler callback stops both the five-second task and the one-second loop,
        // so neither runs against the WebView after destruction.
        handler.removeCallbacksAndMessages(null);
        if (this.billingProcessor != null)  {
            this.billingProcessor.G();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's page history first and leaves the activity only when
        // there is nothing to go back to.
        WebView webView = this.findViewById(R.id.webView);
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
