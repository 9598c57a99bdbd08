// Stand-in for the OneSignal push SDK (com.onesignal): not the real library.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        Log.i("AdStub", "onesignal init");
    }

    /** Sets the app id. */
    public static void D1(String appId) {
        Log.i("AdStub", "onesignal init " + appId);
    }

    /** Called once after init; nothing to do here. */
    public static void f1() {
    }
}
