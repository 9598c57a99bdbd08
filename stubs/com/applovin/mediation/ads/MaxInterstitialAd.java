// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, "interstitial");
    }

    public void showAd() {
        show();
    }
}
