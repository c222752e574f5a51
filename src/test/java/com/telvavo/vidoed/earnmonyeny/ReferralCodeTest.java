package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReferralCodeTest extends AppTestBase {

    /** MainActivity as the login opens it (FName "") or as a push message opens it. */
    static Activity openMain(String fName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FName", fName);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps a row of the drawer menu. */
    static void tapDrawer(Activity main, int position) {
        ListView drawer = main.findViewById(R.id.lvDrawerMenu);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's custom toast shown last. */
    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_ToastMsg)).getText().toString();
    }

    static Activity openReferralScreen() throws Exception {
        signInSeedUser();
        Activity main = openMain("");
        tapDrawer(main, 2);
        return main;
    }

    static String submit(Activity main, String code) {
        int toasts = ShadowToast.shownToastCount();
        ((EditText) main.findViewById(R.id.et_refer_code)).setText(code);
        main.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return lastToast();
    }

    @Test
    public void validCodeIsAppliedOnce() throws Exception {
        Activity main = openReferralScreen();
        assertEquals(main.getString(R.string.verifyme), main.getTitle().toString());

        assertEquals("Referral code applied.", submit(main, "PS4X9T"));
        // the server keeps the link: a second code is refused
        assertEquals("You already used a referral code.", submit(main, "BL8CK3"));
    }

    @Test
    public void lengthCheckSendsNothingAndWrongCodeShowsServerMessage() throws Exception {
        Activity main = openReferralScreen();
        int dialogs = ShadowDialog.getShownDialogs().size();

        assertEquals("Enter Referral Code", submit(main, ""));
        assertEquals("Enter Valid Referral Code", submit(main, "PS4X9"));
        assertEquals("Enter Valid Referral Code", submit(main, "PS4X9T7"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no progress: no request

        assertEquals("Invalid referral code.", submit(main, "ZZ9ZZ9"));
        // the refused code linked nothing: a valid one still applies
        assertEquals("Referral code applied.", submit(main, "PS4X9T"));
    }
}
