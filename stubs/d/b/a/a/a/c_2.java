// Stand-in for the in-app billing library (d.b.a.a.a, obfuscated names): not the real library.
package d.b.a.a.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Billing processor. It never grants a purchase by itself: a product is owned only after the
 * purchase screen's result (RESULT_OK with a "productId" extra) reaches u(...).
 */
public class c_2 {
    public static final String ACTION_PURCHASE = "d.b.a.a.a.PURCHASE";
    public static final int PURCHASE_REQUEST_CODE = 32459;
    public static final int ERROR_PURCHASE_FAILED = 1;

    private final c_3 handler;
    private final Set<String> owned = new HashSet<>();

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.handler = handler;
    }

    /** Initialises; the handler is told a() on the main thread. */
    public void v() {
        new Handler(Looper.getMainLooper()).post(handler::a);
    }

    /** Whether the billing service is available. */
    public static boolean w(Context context) {
        return true;
    }

    /** Starts the store's purchase screen for productId. */
    public boolean D(Activity activity, String productId) {
        Log.i("AdStub", "billing purchase " + productId);
        try {
            activity.startActivityForResult(
                    new Intent(ACTION_PURCHASE).putExtra("productId", productId), PURCHASE_REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Handles the purchase screen's result; false for any other request code. */
    public boolean u(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST_CODE) {
            return false;
        }
        String productId = data == null ? null : data.getStringExtra("productId");
        if (resultCode == Activity.RESULT_OK && productId != null) {
            owned.add(productId);
            Log.i("AdStub", "billing purchased " + productId);
            handler.c(productId, new h(productId));
        } else {
            handler.d(ERROR_PURCHASE_FAILED, null);
        }
        return true;
    }

    /** Consumes productId; returns whether it was owned. */
    public boolean n(String productId) {
        Log.i("AdStub", "billing consume " + productId);
        return owned.remove(productId);
    }

    /** Releases the processor; there is no store connection to close. */
    public void G() {
    }

    /** Purchase events: a initialised, c purchased, d error; this stand-in never calls b. */
    public interface c_3 {
        void a();

        void b();

        void c(String productId, h details);

        void d(int error, Throwable thrown);
    }
}
