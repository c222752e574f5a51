package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeFragmentTest extends AppTestBase {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        int[] buttons = {R.id.iv_watchvideo, R.id.iv_vipoffer, R.id.iv_rateus, R.id.iv_invitefrnd};
        Class<?>[] screens = {WatchVideoActivity.class, BumperOffer.class, RateusActivity.class,
                InviteFrndActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void payoutOpensTheWalletAfterAFullVideo() throws Exception {
        signInSeedUser();
        MainActivity main = openMain("");
        main.findViewById(R.id.tv_payout).performClick();
        messageDialog("Watch full video to open this menu.").findViewById(R.id.tv_ok).performClick();
        assertEquals(WalletActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void balanceIsTheServersAndRefreshedOnReturn() throws Exception {
        // A returning user: the splash asks the server for the balance before opening the main screen.
        signInSeedUser();
        AppPreferences.setBalance("0");
        Intent next = launchFromLauncher();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertEquals("1500 Coin", text(main, R.id.tv_coin));
        assertEquals("1500 Coin", text(main, R.id.tv_point));
        assertEquals("Refer Code : RK7Q2M", text(main, R.id.tv_RCode));
        assertEquals("Mo. No. : 9876543210", text(main, R.id.tv_MNo));

        // Another screen changed the balance (e.g. a withdrawal): back on the main screen it shows.
        controller.pause().stop();
        AppPreferences.setBalance("500");
        controller.restart().start().resume();
        assertEquals("500 Coin", text(main, R.id.tv_coin));
        assertEquals("500 Coin", text(main, R.id.tv_point));
    }
}
