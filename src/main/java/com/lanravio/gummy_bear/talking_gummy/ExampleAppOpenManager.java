/*
 * Shows an AppLovin MAX app-open ad whenever the app process comes to the foreground. The
 * constructor registers the object with ProcessLifecycleOwner and starts the first load. Each
 * ON_START goes through showAdIfReady, which shows a loaded ad or starts a new load. When an ad is
 * hidden or fails to display, the next load is queued so an ad can be ready for the following
 * start.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class ExampleAppOpenManager implements LifecycleObserver, MaxAdListener {

    private MaxAppOpenAd appOpenAd;
    String adUnitId = "YOUR_AD_UNIT_ID";
    private Context context;

    public ExampleAppOpenManager(Context context) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
        // Create the app open ad and set listeners
        appOpenAd = new MaxAppOpenAd( adUnitId, context );
        appOpenAd.setListener( this );
        appOpenAd.loadAd();
    }

    private void showAdIfReady()
    {
        // Nothing happens until the AppLovin SDK reports itself initialized. If the ad is not
        // ready yet, a load starts instead, so the ad can be shown on a later start.
        if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() )
        {
            return;
        }
        if ( appOpenAd.isReady() )
        {
            appOpenAd.showAd( adUnitId );
        }
        else
        {
            appOpenAd.loadAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }


    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        appOpenAd.loadAd();
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfReady();
    }
}
