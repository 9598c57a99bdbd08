// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, "appopen");
    }

    public void showAd(String placement) {
        show();
    }
}
