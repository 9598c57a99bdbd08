/*
 * Screen that lists three dance videos. Each video button opens Play with a typevideo extra naming
 * the video and then asks the AdsManager for an interstitial, and the back button returns to
 * MainActivity the same way. onCreate sets up the toolbar, creates one AdsManager for this
 * activity, starts its interstitial and native ad loads, and then wires the buttons. Because the
 * ads are loaded only once in onCreate, the click counter inside that AdsManager covers every tap
 * on this screen.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class listvideo extends AppCompatActivity {
    private String selectedCategory;




    AdsManager adsManager;
    /**
     * Does nothing when the toolbar is null; otherwise the toolbar becomes the action bar and
     * shows the up arrow.
     */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_list);

        // This runs before setupToolbar and applies to any action bar the theme already supplies;
        // the toolbar then replaces it and gets the up arrow again.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle("Play video :");
        setupToolbar(toolbar);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));


        // Created before any click listener is set, because all the listeners share this instance
        // and its show counter; starting the interstitial load here gives an ad time to be ready
        // by the first tap.
        adsManager = new AdsManager(this);
        adsManager.loadInterstitial(AdConfig.showAds);

        adsManager.loadNativeAd();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(listvideo.this, MainActivity.class);
                startActivity(intent);
                // Called after startActivity. A tap only counts toward
                // AdConfig.adClick when an ad is already ready.
                adsManager.showInterstitialIfReady(AdConfig.showAds, AdConfig.adClick);



            }
        });

        findViewById(R.id.dance1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Play reads the video to show from the typevideo extra; the three video buttons
                // differ only in the value they pass.
                Intent intent = new Intent(listvideo.this, Play.class);
                intent.putExtra("typevideo", "dance1");
                startActivity(intent);
                adsManager.showInterstitialIfReady(AdConfig.showAds, AdConfig.adClick);


            }
        });



        findViewById(R.id.dance2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(listvideo.this, Play.class);
                intent.putExtra("typevideo", "dance2");
                startActivity(intent);
adsManager.showInterstitialIfReady(AdConfig.showAds, AdConfig.adClick);

            }

        });


        findViewById(R.id.dance3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategory = "tennis";

                Intent intent = new Intent(listvideo.this, Play.class);
                intent.putExtra("typevideo", "dance3");
                startActivity(intent);
                adsManager.showInterstitialIfReady(AdConfig.showAds, AdConfig.adClick);


            }
        });








    }






    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }




}
