package com.lanravio.gummy_bear.talking_gummy;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class AdUtils {

    /**
     * Sets the avatar of the person at index, taken in turn from the avatars array resource.
     */
    public static void loadImage(Context context, ImageView imageView, int index) {
        TypedArray avatars = context.getResources().obtainTypedArray(R.array.avatars);
        imageView.setImageResource(avatars.getResourceId(index % avatars.length(), 0));
        avatars.recycle();
    }

    /**
     * An adaptive banner as wide as the screen.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static AdRequest buildAdRequest(Activity activity) {
        return new AdRequest.Builder().build();
    }
}
