/*
 * Checks SplashActivity in two situations. A launcher start with nothing stored loads the config,
 * storing the auth url, and moves on to LoginActivity. When every requested permission comes back
 * denied and no rationale is due, the splash neither asks again nor moves on.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void freshInstallLoadsConfigAndRoutesToLogin() throws Exception {
        Intent next = launchFromLauncher();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The auth url stored in AppPreferences is the sign that the config request was answered.
        assertEquals("http://127.0.0.1:18383/Home/auth", AppPreferences.getAuth());
    }

    @Test
    public void permanentDenialIsNotAskedAgainAndTheSplashStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Robolectric records the permission dialog as a started activity; taking it out here
        // leaves the later null check to see only what the result handling starts.
        shadow.getNextStartedActivity(); // the platform's permission dialog
        int denied = PackageManager.PERMISSION_DENIED;

        // No rationale to show (Robolectric's default): the user chose "don't ask again".
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied});
        // Idling runs anything the result handler posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The same request object as before means no new permission request was made.
        assertSame(request, shadow.getLastRequestedPermission());
        assertNull(shadow.getNextStartedActivity());
    }
}
