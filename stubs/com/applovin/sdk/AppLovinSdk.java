// Stand-in for the AppLovin MAX SDK (com.applovin): not the real library.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Ignored in this stub, unlike the real SDK, which uses the named provider.
     */
    public void setMediationProvider(String provider) {
    }

    /** Posts: marks the SDK initialized, then calls the listener. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.i("AdStub", "applovin init");
        new Handler(Looper.getMainLooper()).post(() -> {
            getInstance(context).initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
