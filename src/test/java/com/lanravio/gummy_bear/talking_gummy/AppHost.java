package com.lanravio.gummy_bear.talking_gummy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adsettings.SettingsServer;

/**
 * Does the host's part for the app under Robolectric: serves the ad settings from the stand-in on
 * 127.0.0.1, installs the manifest's providers, launches the launcher activity and each activity
 * the app starts, and runs the main looper while the app's background tasks finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    static final String SETTINGS = "adminapp/dashboard/getdata/21";
    protected Application app;
    protected HttpServer server;
    protected Path settingsRoot;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        settingsRoot = Files.createTempDirectory("adsettings");
        Files.createDirectories(settingsRoot.resolve(SETTINGS).getParent());
        Files.copy(Paths.get("stubs/adsettings", SETTINGS), settingsRoot.resolve(SETTINGS));
        server = SettingsServer.start(settingsRoot);
        System.setProperty("adsettings.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + SETTINGS);
        // A static singleton that would outlive this test's Application.
        Field instance = Class.forName("androidx.startup.AppInitializer").getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    @After
    public void stopHost() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.stop(0);
    }

    /** Serves the stand-in's settings with the given keys replaced (a null value drops the key). */
    protected void serveSettings(String... keysAndValues) throws Exception {
        JSONObject entry = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adsettings", SETTINGS))))
                .getJSONArray("data").getJSONObject(0);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] == null) {
                entry.remove(keysAndValues[i]);
            } else {
                entry.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        Files.write(settingsRoot.resolve(SETTINGS), new JSONObject().put("data", new JSONArray().put(entry)).toString().getBytes());
    }

    protected Activity launchApp() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the app starts an
     * activity, then launches it; null if none within timeoutMs.
     */
    protected Activity next(long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    protected Activity next() throws Exception {
        return next(5000);
    }

    /** Takes the activity through pause, stop and destroy, as when the user leaves it. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return next();
    }

    /** Lines the ad and push stand-ins logged since the test began. */
    protected List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStub")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
