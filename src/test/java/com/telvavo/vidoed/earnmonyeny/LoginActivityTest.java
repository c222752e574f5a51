/*
 * Tests the login screen, which sends the Google sign-in result and the phone's device id to the
 * server. The server's answer leads to the main screen with the user saved in AppPreferences, to
 * the register screen, or to a toast that keeps the user on the login screen. setDevice fakes the
 * TelephonyManager id and the phone-state permission before the screen is built. openLogin runs
 * the launcher first so the config is loaded, and signInWithGoogle returns a prepared account as
 * the result of the sign-in activity. The device ids used are ones the seeded server knows, does
 * not know, or has blocked.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends AppTestBase {

    /** The phone's id in slot 0 (and as its only id), readable once READ_PHONE_STATE is granted. */
    static void setDevice(String id, boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // Both the plain id and the slot-0 id are set, so the screen finds the id whichever getter
        // it calls.
        shadowOf(tm).setDeviceId(id);
        shadowOf(tm).setDeviceId(0, id);
        // The shadow's flag guards reading the id; granting the permission in the application as
        // well makes the activity's own permission check pass.
        shadowOf(tm).setReadPhoneStatePermission(granted);
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /** Taps the login row and answers the Google sign-in screen with the given account data. */
    private static void signInWithGoogle(LoginActivity login, Intent accountData) {
        login.findViewById(R.id.ll_login).performClick();
        ShadowActivity shadow = shadowOf(login);
        Intent signIn = shadow.getNextStartedActivity();
        // The login row must start Google's sign-in intent, whose result is then delivered
        // straight back to the activity with the given data.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadow.receiveResult(signIn, Activity.RESULT_OK, accountData);
    }

    private static Intent account(String name) {
        // Display name and email as sign-in result extras; an Intent without them stands for a
        // sign-in with no account.
        return new Intent().putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, name)
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, "user@example.com");
    }

    /** The login screen on the given device, once the splash loaded the config. */
    private static LoginActivity openLogin(String deviceId) throws Exception {
        // Launching first lets the splash load the config the login screen reads.
        launchFromLauncher();
        setDevice(deviceId, true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in on the given device and returns the screen the server's answer leads to. */
    private static Intent loginOn(String deviceId) throws Exception {
        LoginActivity login = openLogin(deviceId);
        signInWithGoogle(login, account("Ravi Kumar"));
        Intent next = nextScreen(login);
        // The login screen finishes after starting the next one, so back cannot return to it.
        assertTrue(login.isFinishing());
        return next;
    }

    @Test
    public void knownDeviceLandsOnMainWithTheServersUser() throws Exception {
        Intent next = loginOn("356938035643809");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("FName"));
        assertEquals("Ravi Kumar", AppPreferences.getName());
        assertEquals("101", AppPreferences.getUId());
        assertEquals("1500", AppPreferences.getBalance());
        assertEquals("RK7Q2M", AppPreferences.getReferCode());
        assertEquals("9876543210", AppPreferences.getMno());
    }

    @Test
    public void unknownDeviceGoesToRegister() throws Exception {
        Intent next = loginOn("356938035649999");

        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // No user id is stored before registering.
        assertEquals("", AppPreferences.getUId());
    }

    @Test
    public void blockedDeviceShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = openLogin("356938035643833");
        signInWithGoogle(login, account("Blocked User"));

        waitUntil(() -> "Your account is blocked, please contact support.".equals(lastToast()));
        // The progress shown for the server call is dismissed once the blocked answer arrives, and
        // no screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppPreferences.getUId());
    }

    @Test
    public void signInWithoutAccountFailsWithoutServerLogin() throws Exception {
        LoginActivity login = openLogin("356938035643809");
        // An empty result carries no account, so the screen fails before calling the server.
        signInWithGoogle(login, new Intent());

        assertEquals("fail google login", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no progress: no server login
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppPreferences.getUId());
    }

    @Test
    public void deviceIdRules() throws Exception {
        // Without the phone permission the screen asks for it; once granted the id is read.
        launchFromLauncher();
        setDevice("356938035643809", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        setDevice("356938035643809", true);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED, given as the answer to the screen's
        // own request.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // Drops any intent started before sign-in, so nextScreen reads the one the login started.
        shadowOf(login).clearNextStartedActivities();
        signInWithGoogle(login, account("Ravi Kumar"));
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());

        // A dual-SIM phone is known by its second slot's id too.
        setDevice("356938035640001", true);
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // A phone count of 2 makes the screen read slot 1 as well as slot 0, and setDevice left a
        // different id in slot 0.
        shadowOf(tm).setPhoneCount(2);
        shadowOf(tm).setDeviceId(1, "356938035643817");
        // Clearing the stored id means the 101 asserted below must come from this second login.
        AppPreferences.setUId("");
        LoginActivity dual = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signInWithGoogle(dual, account("Ravi Kumar"));
        assertEquals(MainActivity.class.getName(), nextScreen(dual).getComponent().getClassName());
        assertEquals("101", AppPreferences.getUId());
    }

    @Test
    public void deniedPhonePermissionIsNotAskedForAgain() throws Exception {
        launchFromLauncher();
        setDevice("356938035643809", false);
        // The shared helper receives the set-up controller of a screen whose phone permission is
        // not granted.
        deniedPhonePermissionIsNotAskedAgain(Robolectric.buildActivity(LoginActivity.class).setup());
    }

    @Test
    public void nullDeviceIdWithThePermissionAsksForNothing() throws Exception {
        LoginActivity login = openLogin(null); // no telephony: granted, yet no id

        // With the permission granted and no id available, the screen makes no permission request.
        assertNull(shadowOf(login).getLastRequestedPermission());
    }
}
