// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends BaseAd {

    public NativeBannerAd(Context context, String placementId) {
        super(placementId, "nativebanner");
    }
}
