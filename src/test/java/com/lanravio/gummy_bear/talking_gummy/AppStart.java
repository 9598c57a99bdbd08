package com.lanravio.gummy_bear.talking_gummy;

import android.app.Activity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: launches the app from its launcher activity, with the ad settings served from
 * stubs/adsettings, and prints each screen that comes up (run with the README's start command).
 */
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        Files.copy(Paths.get("stubs/adsettings", SETTINGS), settingsRoot.resolve(SETTINGS), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        for (Activity screen = launchApp(); screen != null; screen = next(10000)) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
    }
}
