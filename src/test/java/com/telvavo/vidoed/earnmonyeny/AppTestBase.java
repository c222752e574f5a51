package com.telvavo.vidoed.earnmonyeny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The app as its host joins it: the backend stand-in serves a fresh store for each test, the
 * splash (launched from the manifest's launcher) loads the config, and answers from the server
 * reach the main thread while the test waits for them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /** Runs the main looper until the condition holds: server answers come from OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the manifest's launcher activity as the host does, grants the permissions it asks for
     * as a user tapping Allow, and returns the intent of the screen it routes to.
     */
    public static Intent launchFromLauncher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            shadow.getNextStartedActivity(); // the platform's permission dialog
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Loads the config through the splash, then keeps the user that a server login would keep. */
    public static void signIn(String uid, String balance, String referCode, String mobileNo) throws Exception {
        launchFromLauncher();
        AppPreferences.setUId(uid);
        AppPreferences.setBalance(balance);
        AppPreferences.setReferCode(referCode);
        AppPreferences.setMno(mobileNo);
    }

    /** Seed user 101 of stubs/backend-data.json. */
    public static void signInSeedUser() throws Exception {
        signIn("101", "1500", "RK7Q2M", "9876543210");
    }
}
