// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("AdStub", "fan banner load " + placementId);
        // Any non-empty placement id loads offline, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                Log.i("AdStub", "fan banner failed " + placementId);
                return;
            }
            Log.i("AdStub", "fan banner loaded " + placementId);
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad");
            addView(text);
        });
    }
}
