/*
 * Plays one of three remote dance videos, chosen by the "typevideo" intent extra. A repeat button
 * restarts the clip, and a back button opens the listvideo screen. It also sets a toolbar with an
 * up arrow and tints the navigation bar. Through AdsManager it loads an interstitial and a native
 * ad, and calls showInterstitialIfReady after starting listvideo.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Play extends AppCompatActivity {
    AdsManager adsManager;

    /**
     * Makes the given toolbar the action bar and turns on its up arrow; a null toolbar is ignored.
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
        setContentView(R.layout.activity_play);
        // This runs before setupToolbar, so it only affects an action bar supplied by the window's
        // theme, if there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle bundle = getIntent().getExtras();
        // The extras and this value must be present, because the chosen video and the repeat
        // button compare against it. Any value other than dance1, dance2 or dance3 leaves the view
        // with no video.
        String videotype = bundle.getString("typevideo");


        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle("Playing video");
        setupToolbar(toolbar);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        adsManager = new AdsManager(this);
        adsManager.loadInterstitial(AdConfig.adUnit);
        adsManager.loadNativeAd();

        final VideoView videoView = findViewById(R.id.video_view);

        if(videotype.equals("dance1")) {
            // The path joins a fixed remote base, the caller_id string resource and the clip
            // number, so dance2 maps to file 2.mp4 under that id.
            videoView.setVideoPath("https://media.example/fakecall/" + getString(R.string.caller_id) + "/1.mp4");
            videoView.start();
        }
        if(videotype.equals("dance2")) {
            videoView.setVideoPath("https://media.example/fakecall/" + getString(R.string.caller_id) + "/2.mp4");
            videoView.start();
        }
        if(videotype.equals("dance3")) {
            videoView.setVideoPath("https://media.example/fakecall/" + getString(R.string.caller_id) + "/3.mp4");
            videoView.start();
        }




        findViewById(R.id.repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the same path again before start makes the clip play from its beginning.
                if(videotype.equals("dance1")) {
                    videoView.setVideoPath("https://media.example/fakecall/" + getString(R.string.caller_id) + "/1.mp4");
                    videoView.start();
                }
                if(videotype.equals("dance2")) {
                    videoView.setVideoPath("https://media.example/fakecall/" + getString(R.string.caller_id) + "/2.mp4");
                    videoView.start();
                }
                if(videotype.equals("dance3")) {
                    videoView.setVideoPath("https://media.example/fakecall/" + getString(R.string.caller_id) + "/3.mp4");
                    videoView.start();
                }
            }
        });


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(Play.this, listvideo.class);
                startActivity(myIntent);
                adsManager.showInterstitialIfReady(AdConfig.adUnit, AdConfig.adClick);
            }
        });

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
