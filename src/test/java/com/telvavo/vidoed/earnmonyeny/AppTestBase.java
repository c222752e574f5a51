package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        // The reset comes after start so that data written by an earlier test is gone before this
        // one runs.
        BackendServer.start();
        BackendServer.reset();
    }

    /** AdManager's static progress dialog outlives a test under Robolectric; a new process starts without it. */
    @Before
    public void noProgressDialog() {
        AdManager.progressDialog = null;
    }

    /** Runs the main looper until the condition holds: server answers come from OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline of 10 s, checked only after the condition fails, so a condition
        // that holds on the first pass returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs callbacks that background threads have posted, so the condition
            // sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives the background threads time to answer instead of spinning
                // on the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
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
        // The package manager resolves the manifest's launcher, so changing the launcher activity
        // needs no change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, where it may request
        // permissions.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            // Consumes the permission dialog's started intent so that nextScreen returns the
            // routed screen rather than the dialog.
            shadow.getNextStartedActivity(); // the platform's permission dialog
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED for
            // every requested permission.
            int[] granted = new int[request.requestedPermissions.length];
            // The result is delivered by hand, as a user's Allow would be, so the splash goes on
            // to its routing.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        return nextScreen(splash);
    }

    /** The intent of the next screen the activity starts, once the server's answer has led there. */
    public static Intent nextScreen(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // peek waits without consuming the intent; the following get removes it, so a later call
        // sees only newer screens.
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Loads the config through the splash, then keeps the user that a server login would keep. */
    public static void signIn(String uid, String balance, String referCode, String mobileNo) throws Exception {
        // The splash runs first so the config is loaded; the user values are then written straight
        // into AppPreferences, with no login request.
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

    /** MainActivity as the login opens it (FName "") or as a push message opens it. */
    public static MainActivity openMain(String fName) {
        // An empty FName is how the login opens the screen; setup() runs the full create-to-resume
        // path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FName", fName);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** MainActivity for the signed-in seed user, on the drawer screen with this title. */
    public static MainActivity openFromDrawer(int title) throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        // tapDrawer idles the looper after the click, so the chosen screen is in place when this
        // returns.
        tapDrawer(main, title);
        return main;
    }

    /** Taps the drawer row with this title, as MainActivity lists it. */
    public static void tapDrawer(Activity main, int title) {
        ListView drawer = main.findViewById(R.id.lvDrawerMenu);
        for (int i = 0; i < drawer.getCount(); i++) {
            // Each row is built through the adapter with no recycled view, so its label can be
            // read even for rows not laid out on screen.
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (main.getString(title).equals(((TextView) row.findViewById(R.id.tv_itemName)).getText().toString())) {
                // Position i is also passed as the row id; the idle lets the click's work finish
                // before returning.
                drawer.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the missing title rather than clicking nothing.
        throw new AssertionError("no drawer row " + main.getString(title));
    }

    /** The text of the app's custom toast (AdManager.showToast) shown last, or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Expects the latest toast to carry the app's custom layout with tv_ToastMsg.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tv_ToastMsg)).getText().toString();
    }

    /** The text of the app's message dialog shown last, or "" (none yet). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog without tv_msg, such as the progress dialog, also yields "".
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_msg);
        return message == null ? "" : message.getText().toString();
    }

    /** The app's message dialog showing last (its text, OK and Cancel). */
    public static Dialog messageDialog(String expectedText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects a dialog to have been shown and to still be showing.
        assertTrue(dialog.isShowing());
        assertEquals(expectedText, dialogText());
        return dialog;
    }

    /** Reseeds the backend stand-in with its seed data as edit changes it; the next test starts from the seed again. */
    public static void seedWith(Consumer<JsonObject> edit) throws IOException {
        // The edit works on a fresh parse each call, so the seed file itself is never changed.
        JsonObject data = seedData();
        edit.accept(data);
        // The edited data goes to a temp file that is removed when the JVM exits.
        Path file = Files.createTempFile("backend-data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        String seed = System.getProperty("backend.data", "stubs/backend-data.json");
        // backend.data points at the temp file only during this reset; the finally block restores
        // the previous value, so the next test's reset reads the seed again. For example, with no
        // property set, it goes back to "stubs/backend-data.json".
        System.setProperty("backend.data", file.toString());
        try {
            BackendServer.reset();
        } finally {
            System.setProperty("backend.data", seed);
        }
    }

    /** The backend stand-in's seed data: stubs/backend-data.json, or the file backend.data names. */
    public static JsonObject seedData() throws IOException {
        // Reads the same property that seedWith restores, defaulting to stubs/backend-data.json.
        String seed = System.getProperty("backend.data", "stubs/backend-data.json");
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * The screen's phone permission request denied for good (no rationale to show, Robolectric's
     * default: "don't ask again"), then the screen back after the dialog: nothing is asked again.
     */
    public static void deniedPhonePermissionIsNotAskedAgain(ActivityController<? extends Activity> controller) {
        Activity screen = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Denies with a single entry; the screen is expected not to ask again straight away.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame checks that the latest request is still the same object, meaning no new
        // request was made.
        assertSame(request, shadowOf(screen).getLastRequestedPermission());

        // Pausing and resuming, as after the system dialog closes, must not raise a new request
        // either.
        controller.pause().resume();
        assertSame(request, shadowOf(screen).getLastRequestedPermission());
    }

    /**
     * The "Watch full video" OK as a user meets it while the screen's rewarded video is not ready:
     * after 7 s the fallback interstitial is tried, and offline it fails. Back online, the next OK
     * waits again, and the interstitial it then shows opens the wallet once closed.
     */
    public static void failedFallbackLetsTheNextOkWaitAgain(Activity host, Runnable openDialog) {
        ConnectivityManager network = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the active network so it can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the fallback interstitial fails to load.
        shadowOf(network).setActiveNetworkInfo(null);
        openDialog.run();
        messageDialog("Watch full video to open this menu.").findViewById(R.id.tv_ok).performClick();
        // Advances the main looper's clock by 7 s, past the wait before the fallback, without real
        // sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Offline, no screen is started.
        assertNull(shadowOf(host).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(online);
        openDialog.run();
        messageDialog("Watch full video to open this menu.").findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Online, nextScreen waits until the WalletActivity intent appears.
        assertEquals(WalletActivity.class.getName(), nextScreen(host).getComponent().getClassName());
    }

    /**
     * A rewarded video closed before its end, as the ad service reports it (no reward), opens no
     * wallet; the OK of the "Watch full video" dialog then plays a whole video, and the wallet opens.
     */
    public static void walletOnlyAfterAFullVideo(Activity host, RewardedVideoAdListener screen, Runnable openDialog) {
        // The listener is called directly in the order the ad service would use: opened, started,
        // closed, with no reward call in between.
        screen.onRewardedVideoAdOpened();
        screen.onRewardedVideoStarted();
        screen.onRewardedVideoAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a reward, closing the video opens nothing.
        assertNull(shadowOf(host).getNextStartedActivity());

        openDialog.run();
        messageDialog("Watch full video to open this menu.").findViewById(R.id.tv_ok).performClick();
        // The OK path is expected to reach WalletActivity, which nextScreen waits for.
        assertEquals(WalletActivity.class.getName(), nextScreen(host).getComponent().getClassName());
    }
}
