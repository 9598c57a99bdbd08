/*
 * Startup screen that initializes the Google Mobile Ads SDK, checks for a network, fetches remote
 * ad settings into static AdConfig fields on a background task, and then opens the next screen.
 * Without a network it shows a dialog instead and never starts the fetch. Navigation happens only
 * in FetchAdConfigTask.onPostExecute, which runs whether or not the fetch and parsing succeeded,
 * so a bad response still leads on with the AdConfig values held before.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Spash extends AppCompatActivity {

    private Thread splashThread;
    /**
     * Milliseconds the splash thread sleeps, 6.2 seconds.
     */
    private int splashDelay=6200;
    private String tag = Spash.class.getSimpleName();

    private void showErrorDialog(String title, String msg) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
        // its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        // "Try again" is offered only when the title matches one of these two error strings by
        // text; it restarts this screen by finishing it and launching its own intent again. Exit
        // is always offered and just finishes.
        if(title.equals(getString(R.string.err_internet_not_conn)) || title.equals(getString(R.string.err_server))){
            builder.setPositiveButton(getString(R.string.try_again), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    startActivity(getIntent());
                }
            });
        }
        builder.setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or it exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        if (isNetworkAvailable()) {
            // Internet Available do whatever you want
            new FetchAdConfigTask().execute();
        } else {
            // no internet do whatever you want
            showErrorDialog(getString(R.string.err_internet_not_conn), getString(R.string.err_connect_net_try));
        }
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(splashDelay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        };
        splashThread.start();
    }

    /**
     * Async task class to get json by making HTTP call
     */
    private class FetchAdConfigTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs off the main thread. JSON and number errors are logged and swallowed and a null
         * response is only logged, so onPostExecute still runs and navigation goes ahead.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            UrlFetcher urlFetcher = new UrlFetcher();
            // Making a request to url and getting response
            String url = System.getProperty("adsettings.url", "https://config.example/adminapp/dashboard/getdata/21");
            String jsonStr = urlFetcher.fetchText(url);
            Log.e(tag, "Response from url: " + jsonStr);
            // A null from fetchText is treated as no response and skips parsing.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    JSONArray appList = jsonObj.getJSONArray("data");
                    // looping through All
                    for (int i = 0; i < appList.length(); i++) {
                        JSONObject c = appList.getJSONObject(i);
                        // All keys are read before any field is assigned. An entry missing a key,
                        // or with an adclick that is not a decimal integer such as "3", therefore
                        // throws before touching AdConfig, and values from earlier entries stay.
                        String ADSTATUS = c.getString("ADSTATUS");
                        String ADTYPE = c.getString("ADTYPE");
                        String admobappopenadunitid = c.getString("admobappopenadunitid");
                        String admobbannerunitid = c.getString("admobbannerunitid");
                        String admobinterstitialunitid = c.getString("admobinterstitialunitid");
                        String admobnativeunitid = c.getString("admobnativeunitid");
                        String APPLOVINBANNERUNITID = c.getString("APPLOVINBANNERUNITID");
                        String APPLOVININTERSTITIALUNITID = c.getString("APPLOVININTERSTITIALUNITID");
                        String APPLOVINNATIVEUNITID = c.getString("APPLOVINNATIVEUNITID");
                        String STARTAPPAPPID = c.getString("STARTAPPAPPID");
                        String UNITYGAMEID = c.getString("UNITYGAMEID");
                        String UNITYBANNERPLACEMENTID = c.getString("UNITYBANNERPLACEMENTID");
                        String UNITYINTERSTITIALPLACEMENTID = c.getString("UNITYINTERSTITIALPLACEMENTID");
                        // The value is read as a string and then parsed, so "3" gives 3 while
                        // "3.5" throws NumberFormatException.
                        int adclick = Integer.parseInt(c.getString("adclick"));
                        String fbbanid = c.getString("fbbanid");
                        String fbinterid = c.getString("fbinterid");
                        String fbnativeid = c.getString("fbnativeid");
                        AdConfig.adsStatus=ADSTATUS;
                        AdConfig.adNetwork=ADTYPE;
                        AdConfig.admobAppOpenAdUnitId=admobappopenadunitid;
                        AdConfig.admobBannerId=admobbannerunitid;
                        AdConfig.admobInterstitialId=admobinterstitialunitid;
                        AdConfig.admobNativeUnitId=admobnativeunitid;
                        AdConfig.applovinBannerId=APPLOVINBANNERUNITID;
                        AdConfig.applovinInterstitialId=APPLOVININTERSTITIALUNITID;
                        AdConfig.applovinNativeId=APPLOVINNATIVEUNITID;
                        AdConfig.startappAppId=STARTAPPAPPID;
                        AdConfig.unityGameId=UNITYGAMEID;
                        AdConfig.unityBannerPlacementId=UNITYBANNERPLACEMENTID;
                        AdConfig.unityInterstitialPlacementId=UNITYINTERSTITIALPLACEMENTID;
                        AdConfig.adClick=adclick;
                        AdConfig.fanBannerId=fbbanid;
                        AdConfig.fanInterstitialId=fbinterid;
                        AdConfig.fanNativeId=fbnativeid;
                    }
                } catch (final JSONException | NumberFormatException e) {
                    Log.e(tag, "Json parsing error: " + e.getMessage());
                }

            } else {
                Log.e(tag, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Stays false if anything in the try throws, so any failure falls through to
            // InfoActivity.
            boolean openedChat = false;
            try {
                // A launch intent with no extras makes getExtras() return null; the exception is
                // caught. Chatgame opens only when both "ispushnoti" and "chat" are true, and every
                // other launch opens InfoActivity.
                boolean isFromNoti = getIntent().getExtras().getBoolean("ispushnoti", false);
                if(isFromNoti) {
                    boolean isOpenChatGame = getIntent().getExtras().getBoolean("chat", false);
                    if(isOpenChatGame)
                    {
                        Intent mainIntent=new Intent(Spash.this, Chatgame.class);
                        // NEW_TASK with CLEAR_TASK starts the next screen in a fresh task, so back
                        // from it does not return to the splash.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Spash.this.startActivity(mainIntent);
                        Spash.this.finish();
                        openedChat = true;
                    }
                }
            }catch(Exception ex){
            }
            // Reached on every launch that did not open Chatgame, including launches without
            // extras.
            if(!openedChat){
                Intent mainIntent=new Intent(Spash.this, InfoActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Spash.this.startActivity(mainIntent);
                Spash.this.finish();
            }
        }
    }
}
