// Stand-in for the AdMob SDK (com.google.android.gms.ads): not the real library.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Banner view; a load result is posted and goes to the listener set by then. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored here; the real AdView needs a size before loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        String id = adUnitId;
        Log.i("AdStub", "admob banner load " + id);
        // Any non-empty unit id loads offline at once, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null || id.isEmpty()) {
                Log.i("AdStub", "admob banner failed " + id);
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError("Missing ad unit id"));
                }
                return;
            }
            Log.i("AdStub", "admob banner loaded " + id);
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad");
            addView(text);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
