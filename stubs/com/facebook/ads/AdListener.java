// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

/** Callbacks shared by InterstitialAdListener and NativeAdListener. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
