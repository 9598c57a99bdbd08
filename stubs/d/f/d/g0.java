// Stand-in for the "irs" ad network SDK (d.f.d, obfuscated names): not the real library.
package d.f.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import d.f.d.r1.k;

/** Static entry point. There are no ad ids, so every load succeeds. */
public class g0 {
    private static k interstitialListener;
    private static boolean interstitialReady;

    /** Creates a banner. */
    public static h0 a(Activity activity, a0 size) {
        return new h0(activity);
    }

    /** Loads a banner. */
    public static void d(h0 banner) {
        Log.i("AdStub", "irs banner load ");
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AdStub", "irs banner loaded ");
            banner.removeAllViews();
            TextView text = new TextView(banner.getContext());
            text.setText("Ad");
            banner.addView(text);
            if (banner.listener != null) {
                banner.listener.f();
            }
        });
    }

    /** Loads an interstitial; the listener set by delivery time is told l(). */
    public static void g() {
        Log.i("AdStub", "irs interstitial load ");
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = true;
            Log.i("AdStub", "irs interstitial loaded ");
            if (interstitialListener != null) {
                interstitialListener.l();
            }
        });
    }

    /** Sets the interstitial listener. */
    public static void j(k listener) {
        interstitialListener = listener;
    }

    /** Whether an interstitial is ready. */
    public static boolean c() {
        return interstitialReady;
    }

    /** Shows the interstitial: reports g() and j(), then c(); the ad is used up. */
    public static void n() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        Log.i("AdStub", "irs interstitial show ");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (interstitialListener != null) {
                interstitialListener.g();
                interstitialListener.j();
            }
        });
        handler.post(() -> {
            if (interstitialListener != null) {
                interstitialListener.c();
            }
        });
    }
}
