// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends BaseAd {

    public NativeAd(Context context, String placementId) {
        super(placementId, "native");
    }

    public void unregisterView() {
    }

    /**
     * Fixed text in this stub; the real ad returns the loaded creative's values.
     */
    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "Ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {
    }
}
