/*
 * Submits referral codes on the verify screen opened from the drawer and returns the toast each
 * submit produces. submit waits for a new toast after the click, which covers both the local
 * length checks, whose toast appears at once, and server replies. Empty, five-character and
 * seven-character codes are refused before any request, while six-character codes go to the
 * server, which keeps a successful link and refuses a second code.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReferralCodeTest extends AppTestBase {

    static String submit(Activity main, String code) {
        // The count before the click is the baseline, so only a toast raised by this submit ends
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) main.findViewById(R.id.et_refer_code)).setText(code);
        main.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return lastToast();
    }

    @Test
    public void validCodeIsAppliedOnce() throws Exception {
        Activity main = openFromDrawer(R.string.verifyme);
        assertEquals(main.getString(R.string.verifyme), main.getTitle().toString());

        assertEquals("Referral code applied.", submit(main, "PS4X9T"));
        // the server keeps the link: a second code is refused
        assertEquals("You already used a referral code.", submit(main, "BL8CK3"));
    }

    @Test
    public void lengthCheckSendsNothingAndWrongCodeShowsServerMessage() throws Exception {
        Activity main = openFromDrawer(R.string.verifyme);
        int dialogs = ShadowDialog.getShownDialogs().size();

        assertEquals("Enter Referral Code", submit(main, ""));
        assertEquals("Enter Valid Referral Code", submit(main, "PS4X9"));
        assertEquals("Enter Valid Referral Code", submit(main, "PS4X9T7"));
        // An unchanged dialog count shows that no progress dialog was shown, so no request went
        // out.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no progress: no request

        // ZZ9ZZ9 has the accepted length, so it reaches the server and comes back with the
        // server's refusal text.
        assertEquals("Invalid referral code.", submit(main, "ZZ9ZZ9"));
        // the refused code linked nothing: a valid one still applies
        assertEquals("Referral code applied.", submit(main, "PS4X9T"));
    }
}
