// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Loading shared by InterstitialAd, NativeAd and NativeBannerAd. */
public abstract class BaseAd implements Ad {
    final String placementId;
    private final String format;
    AdListener listener;
    boolean loaded;

    BaseAd(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Posts the result to the listener given in the config, passing this ad itself. */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        Log.i("AdStub", "fan " + format + " load " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            Log.i("AdStub", "fan " + format + (loaded ? " loaded " : " failed ") + placementId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("Missing placement id"));
            }
        });
    }

    public static class LoadConfig {
        private AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
