/*
 * Shows banner, interstitial and native ads for one Activity through AdMob, Facebook Audience
 * Network, AppLovin MAX or an "irs" network, chosen by the string AdConfig.adNetwork, and does
 * nothing unless AdConfig.adsStatus equals "on". Banners are created in code and added to layout
 * containers looked up by ID in the activity, and their load callbacks show or hide those
 * containers. Interstitials are loaded into per-network fields by loadInterstitial, which must run
 * first on the same instance, and are shown later by showInterstitialIfReady. That method uses one
 * counter for all networks, so only every numberOfLoad-th call that finds an ad ready shows it.
 * Native ads are loaded by loadNativeAd or loadFanNativeBanner, and their load callbacks put the
 * rendered views into their containers.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import d.f.d.a0;
import d.f.d.g0;
import d.f.d.h0;
import d.f.d.o1.c_2;
import d.f.d.r1.a_2;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {


    /**
     * Set when an AdMob interstitial finishes loading, and cleared when it is shown or a load
     * fails; showInterstitialIfReady treats a non-null value as a ready ad.
     */
    private InterstitialAd admobInterstitial;
    private AdView admobBanner;
    /**
     * Static, so the last AppLovin native ad loaded by any AdsManager instance is kept here and
     * destroyed when the next one arrives, even if a different instance loaded it.
     */
    static MaxAd nativeAd;
    /**
     * Replaced by a new object on every fan call to loadInterstitial; its listener only logs, so
     * readiness is read later from isAdLoaded.
     */
    private com.facebook.ads.InterstitialAd fanInterstitial;
    private NativeBannerAd fanNativeBanner;
    /**
     * The most recently inflated Facebook native layout; renderFanNativeAd builds a new one for
     * every ad it renders.
     */
    private LinearLayout nativeAdView;
    /**
     * The newest Facebook native ad requested; the load callback compares the ad it receives with
     * this field, so only the latest request gets rendered.
     */
    NativeAd fanNativeAd;

    /**
     * Created by loadInterstitial for applovin and irs, and set to null when a load fails;
     * showInterstitialIfReady needs it non-null and isReady() true.
     */
    private MaxInterstitialAd appLovinInterstitial;
    private int appLovinLoadCount;
    /**
     * Set by showBanner before loadAdmobBanner is posted; loadAdmobBanner and its listener both
     * use it and would fail if it were still null.
     */
    private FrameLayout admobContainer;
    private NativeAdLayout nativeAdContainer;

    /**
     * Starts at 1 and is shared by every network branch of showInterstitialIfReady; it counts only
     * calls that found a ready ad, and goes back to 1 whenever an ad is shown.
     */
    private int adShowCounter = 1;

    /**
     * Every container is found in this activity's current content view, and the activity is the
     * context passed to each ad SDK object.
     */
    private final Activity activity;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the Facebook native ad inside native_ad_container: it detaches the ad from any
     * earlier views, inflates a fresh layout in place of the old one, fills the text fields from
     * the ad's metadata, and registers the views with the ad. It is called only from the native
     * load callback, after that callback has checked that the ad is still fanNativeAd.
     */
    private void renderFanNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_native_fb2, nativeAdContainer, false);
        // attachToRoot was false, so this addView is what actually attaches the inflated view to
        // the container, in place of the view of an earlier ad.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The options view is built with the outer container and placed at index 0 of
        // ad_choices_container, after whatever an earlier render left there has been cleared.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action, and its text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Creates a new AdMob banner each time, replaces anything already in admobContainer with it,
     * sizes it with AdUtils.getAdSize and starts a load with a request from
     * AdUtils.buildAdRequest. It runs through admobContainer.post, so it executes on the UI thread
     * after showBanner has returned, not inside it.
     */
    private void loadAdmobBanner() {
        admobBanner = new AdView(activity);
        admobBanner.setAdUnitId(AdConfig.admobBannerId);

        // Clearing first means repeated calls swap the banner instead of stacking several banners
        // in the container.
        admobContainer.removeAllViews();
        admobContainer.addView(admobBanner);
        admobBanner.setAdSize(AdUtils.getAdSize(activity));

        AdRequest loadAdRequest = AdUtils.buildAdRequest(activity);
        admobBanner.loadAd(loadAdRequest);
        // The listener is attached just after loadAd; the AdMob load finishes asynchronously, so
        // the callbacks below still handle its result.
        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
              admobContainer.setVisibility(View.GONE);
                Log.d("robin"," onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                admobContainer.setVisibility(View.VISIBLE);
                Log.d("robin"," onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

    }


    @SuppressLint("MissingPermission")
    public void showBanner(Boolean isAdsEnabled) {

        // Both the global status string and the caller's flag must allow ads; an adNetwork value
        // that matches no case reaches default and adds no banner.
        if (AdConfig.adsStatus.equals("on") && isAdsEnabled) {

            switch (AdConfig.adNetwork) {
                     case "admob":
                        // The container is stored in the field here, because the posted
                        // loadAdmobBanner and its listener read it later.
                        admobContainer = activity.findViewById(R.id.admob_banner_view_container);
                        admobContainer.post(this::loadAdmobBanner);
                        break;

                    case "irs":
                        // The view returned by g0.a is added to irs_banner_view_container, and its
                        // listener shows the container from f and hides it from b; g0.d is called
                        // last, after the listener is in place.
                        final LinearLayout irsContainer = this.activity.findViewById(R.id.irs_banner_view_container);
                        h0 ironSourceBanner = g0.a(activity, a0.d);
                        irsContainer.addView(ironSourceBanner);
                        ironSourceBanner.setBannerListener(new a_2() {
                            @Override
                            public void e() {
                            }

                            @Override
                            public void f() {
                                irsContainer.setVisibility(View.VISIBLE);
                            }


                            @Override
                            public void b(c_2 ironSourceError) {
                                irsContainer.setVisibility(View.GONE);

                            }

                        });
                        g0.d(ironSourceBanner);
                        break;

                    case "fan":
                        // For fan, the container is made visible at once, before any load result,
                        // and no listener is attached, so its visibility does not follow the
                        // outcome of the load.
                        LinearLayout adContainer = activity.findViewById(R.id.fan_banner_view_container);

                        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, AdConfig.fanBannerId, AdSize.BANNER_HEIGHT_50);
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                        adView.loadAd();
                        break;

                    case "applovin":
                        // The MAX banner fills the width and takes its fixed height from the
                        // applovin_banner_height dimension, and its listener shows or hides
                        // applovin_banner_view_container depending on the load result.
                        RelativeLayout applovinContainer = activity.findViewById(R.id.applovin_banner_view_container);

                        MaxAdView adViewMax =
                                new MaxAdView(AdConfig.applovinBannerId, activity);
                        adViewMax.setListener(new MaxAdViewAdListener() {
                            @Override
                            public void onAdLoaded(final MaxAd ad) {
                                applovinContainer.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onAdDisplayed(final MaxAd ad) {
                            }

                            @Override
                            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                                applovinContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClicked(final MaxAd ad) {
                            }

                            @Override
                            public void onAdHidden(final MaxAd ad) {
                            }

                            @Override
                            public void onAdExpanded(final MaxAd ad) {
                            }

                            @Override
                            public void onAdCollapsed(final MaxAd ad) {
                            }

                            @Override
                            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                            }
                        });

                        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.applovin_banner_height);

                        adViewMax.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                        applovinContainer.addView(adViewMax);
                        adViewMax.loadAd();
                        break;

                    default:
                        break;
                }
            } 
    }

    /**
     * Starts loading an interstitial for the configured network and keeps it in that network's
     * field for showInterstitialIfReady. AdMob reloads after a dismissal, and AppLovin reloads
     * after its ad is hidden or fails to display, so a caller normally needs only one call per
     * AdsManager.
     */
    public void loadInterstitial(Boolean isAdsEnabled) {

        if (AdConfig.adsStatus.equals("on") && isAdsEnabled) {
            switch (AdConfig.adNetwork) {

                case "admob": {

                    InterstitialAd.load(activity, AdConfig.admobInterstitialId, AdUtils.buildAdRequest(activity),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // Storing the loaded ad here is what lets
                                    // showInterstitialIfReady treat AdMob as ready.
                                    admobInterstitial = interstitialAd;
                                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // The dismissal starts a new load with the flag forced
                                            // to true, though adsStatus is still checked again
                                            // inside loadInterstitial.
                                            loadInterstitial(true);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            Log.d("AdsOutils", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // The field is cleared once the ad shows, so a shown
                                            // ad is not offered again; the next one only arrives
                                            // after a dismissal triggers the reload.
                                            admobInterstitial = null;
                                            Log.d("AdsOutils", "The ad was shown.");

                                        }
                                    });
                                    Log.i("AdsOutils", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i("AdsOutils", loadAdError.getMessage());
                                    // After a failed load the field stays null and nothing here
                                    // retries, so AdMob shows nothing until loadInterstitial is
                                    // called again.
                                    admobInterstitial = null;
                                    Log.d("AdsOutils", "Failed load AdMob Interstitial Ad");
                                }
                            });

                }
                	break;

                case "fan":
                    // Each call builds a new Facebook interstitial in place of the previous one
                    // and requests an ad for it with the listener below.
                    fanInterstitial = new com.facebook.ads.InterstitialAd(activity, AdConfig.fanInterstitialId);
                    InterstitialAdListener fanInterstitialListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Log.e("AdsOutils", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Log.e("AdsOutils", "Interstitial ad dismissed.");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("AdsOutils", "Interstitial ad failed to load: " + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.d("AdsOutils", "Interstitial ad is loaded and ready to be displayed!");
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.d("AdsOutils", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("AdsOutils", "Interstitial ad impression logged!");
                        }
                    };
                    fanInterstitial.loadAd(
                            fanInterstitial
                                    .buildLoadAdConfig()
                                    .withAdListener(fanInterstitialListener)
                                    .build());
                    break;

                case "irs":
                    // g0.g is called before g0.j registers a listener whose methods are all empty.
                    g0.g();
                    g0.j(new d.f.d.r1.k() {
                        @Override
                        public void onInterstitialAdClicked() {

                        }

                        @Override
                        public void c() {

                        }

                        @Override
                        public void a(c_2 ironSourceError) {

                        }

                        @Override
                        public void f(c_2 ironSourceError) {

                        }

                        @Override
                        public void g() {

                        }

                        @Override
                        public void j() {

                        }

                        @Override
                        public void l() {

                        }


                    });
                    // falls through: the AppLovin interstitial is loaded as well

                case "applovin":
                    // A new MAX interstitial replaces the field, and loadAd is called once at the
                    // end; after that the listener reloads the same object whenever its ad is
                    // hidden or fails to display, so an ad stays queued.
                    appLovinInterstitial = new MaxInterstitialAd(AdConfig.applovinInterstitialId, activity);
                    appLovinInterstitial.setListener(new MaxAdListener() {

                        @Override
                        public void onAdLoaded(final MaxAd ad) {
                            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

                            // Reset retry attempt
                            appLovinLoadCount = 0;

                            Log.d("AdsOutils", "AppLovin Interstitial Ad loaded...");
                        }

                        // A failed load drops the object, so showInterstitialIfReady finds null
                        // and skips AppLovin until loadInterstitial runs again.
                        @Override
                        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                            // Interstitial ad failed to load
                            appLovinInterstitial = null;
                        }

                        @Override
                        public void onAdDisplayed(final MaxAd ad) {}

                        @Override
                        public void onAdHidden(final MaxAd ad) {
                            // Interstitial ad is hidden. Pre-load the next ad.
                            appLovinInterstitial.loadAd();
                        }

                        @Override
                        public void onAdClicked(final MaxAd ad) {}

                        @Override
                        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                            // Interstitial ad failed to display. Load the next ad.
                            appLovinInterstitial.loadAd();
                        }
                    });

                    appLovinInterstitial.loadAd();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Works only when adsStatus is "on" and the network is fan, and it takes no enable flag. Once
     * the native banner loads, it is rendered with type HEIGHT_100 and appended to
     * native_banner_ad_container without clearing it, so each successful call adds another view.
     */
    public void loadFanNativeBanner() {

        if (AdConfig.adsStatus.equals("on")) {
            if (AdConfig.adNetwork.equals("fan")) {
                fanNativeBanner = new NativeBannerAd(activity, AdConfig.fanNativeBannerId);

                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        Log.e("AdsOutils", "Native ad finished downloading all assets.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        Log.e("AdsOutils", "Native ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        Log.d("AdsOutils", "Native ad is loaded and ready to be displayed! yes robin");

                        // Inflate Native Banner Ad into Container
                        View adView = NativeBannerAdView.render(activity, fanNativeBanner, NativeBannerAdView.Type.HEIGHT_100);

                        // The container is looked up when the load finishes, so it must still be
                        // in the activity's layout at that point.
                        LinearLayout nativeBannerAdContainer = activity.findViewById(R.id.native_banner_ad_container);
                        nativeBannerAdContainer.addView(adView);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                        Log.d("AdsOutils", "Native ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                        Log.d("AdsOutils", "Native ad impression logged!");
                    }
                };

                // Request an ad
                fanNativeBanner.loadAd(
                        fanNativeBanner.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());
            }
            
        }

    }

    /**
     * Loads a native ad for the applovin or fan network and ignores every other value; unlike
     * loadInterstitial it checks only adsStatus and takes no enable flag. For fan it requests the
     * Facebook native ad and then loads the AppLovin one as well, and each fills its own
     * container.
     */
    public void loadNativeAd() {

        if (AdConfig.adsStatus.equals("on")) {
            switch (AdConfig.adNetwork) {
                case "applovin":
                    loadAppLovinNativeAd();
                    break;
                case "fan":
                    // The field is replaced before the request, so the load callback can tell
                    // whether the ad it receives is still the newest one.
                    fanNativeAd = new NativeAd(activity, AdConfig.fanNativeId);

                    NativeAdListener nativeAdListener = new NativeAdListener() {

                        @Override
                        public void onMediaDownloaded(Ad ad) {
                            // Native ad finished downloading all assets
                            Log.e("AdsOutils", "Native ad finished downloading all assets.");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Native ad failed to load
                            Log.e("AdsOutils", "Native ad failed to load: " + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Native ad is loaded and ready to be displayed
                            Log.d("AdsOutils", "Native ad is loaded and ready to be displayed! yes robin");
                            // Race condition, load() called again before last ad was displayed
                            if (fanNativeAd == null || fanNativeAd != ad) {
                                return;
                            }
                            // Inflate Native Ad into Container

                         renderFanNativeAd(fanNativeAd);

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Native ad clicked
                            Log.d("AdsOutils", "Native ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Native ad impression
                            Log.d("AdsOutils", "Native ad impression logged!");
                        }
                    };

                    // Request an ad
                    fanNativeAd.loadAd(
                            fanNativeAd.buildLoadAdConfig()
                                    .withAdListener(nativeAdListener)
                                    .build());
                    // The AppLovin native ad is loaded as well
                    loadAppLovinNativeAd();
                    break;

            }
        }
    }

    /**
     * Creates a new loader on each call. On success it destroys the previously kept ad through
     * this new loader, stores the new ad in the static field and puts the returned view into
     * rl_native_ad in place of the old one. A failed load leaves the container unchanged.
     */
    private void loadAppLovinNativeAd() {

        RelativeLayout relativeLayout = activity.findViewById(R.id.rl_native_ad);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(AdConfig.applovinNativeId, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if(nativeAd != null)
                {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                relativeLayout.removeAllViews();
                relativeLayout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        nativeAdLoader.loadAd();
    }
    /**
     * Shows the configured network's interstitial only on every numberOfLoad-th call that finds an
     * ad ready; calls that find no ready ad leave adShowCounter unchanged. For example, with
     * numberOfLoad 3 and an ad ready each time, the counter goes from 1 to 2, then from 2 to 3,
     * and the third call shows the ad and resets the counter to 1. With numberOfLoad 1, every call
     * that finds a ready ad shows it.
     */
    public void showInterstitialIfReady(Boolean isAdsEnabled, int numberOfLoad) {
        if (!AdConfig.adsStatus.equals("on") || !isAdsEnabled) return;

        switch (AdConfig.adNetwork) {
            case "admob":
                if (admobInterstitial != null) {
                    if (adShowCounter == numberOfLoad) {
                        // The field is not cleared here; onAdShowedFullScreenContent clears it
                        // once the ad is on screen.
                        admobInterstitial.show(activity);
                        adShowCounter = 1;
                    } else {
                        adShowCounter++;
                    }
                }
                break;

            case "applovin":
                if (appLovinInterstitial != null && appLovinInterstitial.isReady()) {
                    if (adShowCounter == numberOfLoad) {
                        appLovinInterstitial.showAd();
                        adShowCounter = 1;
                    } else {
                        adShowCounter++;
                    }
                }
                break;


            case "irs":
                // g0.c decides whether this branch counts the call at all, and g0.n is called when
                // the count matches, under the same counter rule as the other networks.
                if(g0.c()){
                    if(adShowCounter==numberOfLoad) {
                        g0.n();
                        adShowCounter=1;
                    }else{
                        adShowCounter++;
                    }
                } break;
            // fanInterstitial is only assigned by loadInterstitial, so that must have run first on
            // this instance.
            case "fan":if (fanInterstitial.isAdLoaded()) {
                if (adShowCounter == numberOfLoad) {
                    fanInterstitial.show();
                    adShowCounter = 1;
                } else {
                    adShowCounter++;
                }
            }
            break;

        }
    }

}
