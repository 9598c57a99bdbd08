// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd extends BaseAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId, "interstitial");
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports displayed, then dismissed; the ad is used up. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdStub", "fan interstitial show " + placementId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener instanceof InterstitialAdListener l) {
                l.onInterstitialDisplayed(this);
            }
        });
        handler.post(() -> {
            if (listener instanceof InterstitialAdListener l) {
                l.onInterstitialDismissed(this);
            }
        });
    }
}
