/*
 * Screen with a single button that leads to MainActivity. On creation it initializes the ad
 * network chosen in AdConfig and prepares an interstitial through AdsManager. Each tap calls
 * AdsManager's showInterstitialIfReady before MainActivity is launched.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InfoActivity extends AppCompatActivity {

    AdsManager adsManager;

    /**
     * Initialization runs only when AdConfig.adsStatus is exactly "on". "admob" starts the Google
     * Mobile Ads SDK, "applovin" selects MAX mediation and then starts the AppLovin SDK, and any
     * other network name starts neither. Both completion callbacks are empty, so nothing here
     * waits for initialization to finish.
     */
    public void initAds() {
        //Initialize Ads
        if (AdConfig.adsStatus.equals("on")) {
            switch (AdConfig.adNetwork) {
                case "admob":
                    MobileAds.initialize(this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    break;
                case "applovin":
                    AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                    AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
                    {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                        {
                        }
                    } );
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        initAds();


        adsManager = new AdsManager(this);
        adsManager.loadInterstitial(AdConfig.adUnit);



        findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity runs as soon as the ad call returns, whatever that call did.
                adsManager.showInterstitialIfReady(AdConfig.adUnit, AdConfig.adClick);
                Intent myIntent = new Intent(InfoActivity.this, MainActivity.class);
                startActivity(myIntent);
            }
        });
    }

}
