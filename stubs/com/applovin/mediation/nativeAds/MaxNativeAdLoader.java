// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Each successful load delivers a new view and a new ad. */
    public void loadAd() {
        Log.i("AdStub", "applovin native load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty ad unit id loads offline, unlike the real SDK.
            boolean ok = adUnitId != null && !adUnitId.isEmpty();
            Log.i("AdStub", "applovin native" + (ok ? " loaded " : " failed ") + adUnitId);
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                });
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    /**
     * Does nothing here; the real loader frees the given ad.
     */
    public void destroy(MaxAd ad) {
    }
}
