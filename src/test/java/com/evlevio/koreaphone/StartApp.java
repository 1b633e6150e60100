package com.evlevio.koreaphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.StandInServer;

/**
 * Starts the app in its host: the stand-in server on 127.0.0.1:18480 with the version given by
 * -Dserver.version (default 1.0), then the launcher that the manifest names, under Robolectric.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the launcher activity and runs its version check to the end. */
    static IntroActivity launch() throws ClassNotFoundException {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        IntroActivity intro = (IntroActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return intro;
    }

    @Test
    public void start() throws Exception {
        HttpServer server = StandInServer.start(18480, System.getProperty("server.version", "1.0"), Paths.get("stubs/members.txt"));
        try {
            IntroActivity intro = launch();
            Intent next = shadowOf(intro).getNextStartedActivity();
            System.out.println("Started " + intro.getLocalClassName() + "; it opened "
                    + (next == null ? "nothing" : next.getComponent().getShortClassName())
                    + (intro.isFinishing() ? " and closed" : " and stays"));
        } finally {
            server.stop(0);
        }
    }
}
