// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Loading and showing shared by MaxInterstitialAd and MaxAppOpenAd. */
abstract class FullscreenAd {
    private final String adUnitId;
    private final String format;
    private MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AdStub", "applovin " + format + " load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty ad unit id loads offline, unlike the real SDK.
            ready = adUnitId != null && !adUnitId.isEmpty();
            Log.i("AdStub", "applovin " + format + (ready ? " loaded " : " failed ") + adUnitId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(new MaxAd() {
                });
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports displayed, then hidden; the ad is used up. */
    void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("AdStub", "applovin " + format + " show " + adUnitId);
        MaxAd ad = new MaxAd() {
        };
        // Nothing is drawn; displayed and hidden are posted back to back, unlike the real SDK,
        // where hidden waits for the user.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
