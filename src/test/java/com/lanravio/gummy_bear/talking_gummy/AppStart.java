package com.lanravio.gummy_bear.talking_gummy;

import android.app.Activity;

import org.junit.Test;

/**
 * The start: launches the app from its launcher activity, with the ad settings served from
 * stubs/adsettings, and prints each screen that comes up (run with the README's start command).
 */
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        for (Activity screen = launchApp(); screen != null; screen = next(10000)) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
    }
}
