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
    public static void setAppId(String appId) {
        Log.i("AdStub", "onesignal init " + appId);
    }

    /** Asks for the notification permission; there is no prompt here. */
    public static void promptForPushNotifications() {
    }
}
