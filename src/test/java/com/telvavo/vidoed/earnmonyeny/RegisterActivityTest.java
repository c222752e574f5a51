/*
 * Tests RegisterActivity as it is reached after sign-in for a device the server does not know.
 * openRegister launches from the launcher, sets the device id and phone permission through
 * LoginActivityTest.setDevice, stores a name, builds the screen and clears the activities started
 * so far, so later checks see only what registering starts. submit fills the mobile and referral
 * fields and clicks Register. The tests cover a registration saved to AppPreferences that also
 * credits the referrer, the local mobile checks, server refusals, and phone-permission handling.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    /** The register screen as the login opens it for an unknown device, after Google sign-in. */
    private static RegisterActivity openRegister(String deviceId) throws Exception {
        launchFromLauncher();
        LoginActivityTest.setDevice(deviceId, true);
        AppPreferences.setName("Asha Rao");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Clearing drops anything started while the screen was set up, so nextScreen and
        // getNextStartedActivity report only the result of the submit.
        shadowOf(register).clearNextStartedActivities();
        return register;
    }

    private static void submit(RegisterActivity register, String mobile, String referralCode) {
        ((EditText) register.findViewById(R.id.et_Mno)).setText(mobile);
        ((EditText) register.findViewById(R.id.et_RCode)).setText(referralCode);
        register.findViewById(R.id.tv_Register).performClick();
    }

    @Test
    public void registerKeepsTheNewUserAndOpensMain() throws Exception {
        RegisterActivity register = openRegister("356938035649999");
        submit(register, "9988776655", "RK7Q2M");

        // Opening MainActivity with an empty FName means the home page, and the register screen
        // finishes so Back does not return to it.
        Intent next = nextScreen(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("FName"));
        assertTrue(register.isFinishing());
        // The new user's id and balance are stored from the server's reply, and the entered number
        // is kept as the mobile number.
        assertEquals("104", AppPreferences.getUId());
        assertEquals("0", AppPreferences.getBalance());
        assertEquals("9988776655", AppPreferences.getMno());
        // The user gets a six-character code of their own, distinct from the referral code that
        // was entered.
        assertEquals(6, AppPreferences.getReferCode().length());
        assertNotEquals("RK7Q2M", AppPreferences.getReferCode());
        // The referral code reached the server: its owner got the referral bonus.
        String referrerBalance = Appcontroller.getInstance().getApiService()
                .getSettings(AppPreferences.getHomeData(), "101").execute().body().getBalance();
        assertEquals("1550", referrerBalance);
    }

    @Test
    public void mobileNumberChecksStopTheRequest() throws Exception {
        RegisterActivity register = openRegister("356938035649999");
        EditText mobile = register.findViewById(R.id.et_Mno);

        // Spaces alone count as an empty number: the enter_mno toast is shown and focus moves to
        // the mobile field.
        submit(register, "   ", "");
        assertEquals(register.getString(R.string.enter_mno), lastToast());
        assertTrue(mobile.hasFocus());

        // Resetting the toasts makes lastToast reflect only the next check.
        ShadowToast.reset();
        // Nine digits fail the ten-digit check.
        submit(register, "998877665", "");
        assertEquals(register.getString(R.string.enter_mno10), lastToast());
        assertNull(ShadowDialog.getLatestDialog()); // no progress: nothing sent
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void refusedRegistrationShowsTheServersMessageAndStays() throws Exception {
        RegisterActivity register = openRegister("356938035649999");
        submit(register, "9988776655", "ZZZZZZ");
        waitUntil(() -> "Invalid referral code.".equals(lastToast()));
        // The progress dialog was shown for the request and dismissed when the refusal came back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());
        // No user id is stored after a refusal.
        assertEquals("", AppPreferences.getUId());

        // A second device id, which the server already knows, is refused with its own message.
        RegisterActivity again = openRegister("356938035643809");
        submit(again, "9988776655", "");
        waitUntil(() -> "This device is already registered.".equals(lastToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("", AppPreferences.getUId());
    }

    @Test
    public void deniedPhonePermissionIsNotAskedForAgain() throws Exception {
        launchFromLauncher();
        LoginActivityTest.setDevice("356938035649999", false);
        AppPreferences.setName("Asha Rao");
        // The shared base class check runs here with the phone permission not granted.
        deniedPhonePermissionIsNotAskedAgain(Robolectric.buildActivity(RegisterActivity.class).setup());
    }

    @Test
    public void nullDeviceIdWithThePermissionAsksForNothing() throws Exception {
        RegisterActivity register = openRegister(null); // no telephony: granted, yet no id

        assertNull(shadowOf(register).getLastRequestedPermission());
    }
}
