/*
 * Sets up the ad and push SDKs once per process start. The order is Audience Network, then
 * OneSignal with its app id from a string resource and a push-permission prompt, then AppLovin
 * with MAX mediation.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class Myappl extends Application
{

    private ExampleAppOpenManager appOpenManager;

    @Override
    public void onCreate()
    {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);

        OneSignal.setAppId(getString(R.string.onesignal));

        OneSignal.promptForPushNotifications();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The ExampleAppOpenManager is built only inside this callback, so its first ad load
        // starts on an initialized SDK.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                appOpenManager = new ExampleAppOpenManager(getApplicationContext());
            }
        } );

    }
}
