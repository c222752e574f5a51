/*
 * Covers the wallet list of redeem options, the withdrawal screen and the drawer's withdrawal
 * history against the test backend. Rows are read through VideoListTest.rowAt, and rows without
 * the expected text view are treated as ad rows and skipped. withdrawal starts WithdrawalActivity
 * with the coin extra the wallet passes; history opens MainActivity and taps the drawer entry;
 * seedWith changes the backend data before a screen loads. Withdrawal results are read from the
 * dialog text, and balances from both the labels and AppPreferences.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Wallet (redeem options), withdrawal, and the withdrawal history. */
public class WalletTest extends AppTestBase {

    @Test
    public void walletListsRedeemOptionsAndARowOpensWithdrawalWithItsCoin() throws Exception {
        signInSeedUser();
        seedWith(data -> { // 7 options: the 7th must not land on an ad row
            // Gson's JsonParser parses leniently, which is why the unquoted keys and single-quoted
            // values are accepted.
            data.getAsJsonArray("redeem").add(new JsonParser().parse("{coin: '30000', amount: '300', status: '1'}"));
            data.getAsJsonArray("redeem").add(new JsonParser().parse("{coin: '50000', amount: '500', status: '1'}"));
        });
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.lv_wallet);
        waitUntil(() -> list.getAdapter() != null);

        List<String> rows = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View row = VideoListTest.rowAt(list, p);
            TextView coin = row.findViewById(R.id.tv_coin);
            if (coin != null) {
                rows.add(coin.getText() + " = " + ((TextView) row.findViewById(R.id.tv_amount)).getText());
            }
        }
        assertEquals(List.of("Coin 1000 = Rs. 10", "Coin 2500 = Rs. 25", "Coin 5000 = Rs. 50",
                "Coin 10000 = Rs. 100", "Coin 20000 = Rs. 200", "Coin 30000 = Rs. 300", "Coin 50000 = Rs. 500"), rows);

        // Row 1 is the first option, worth 1000 coins, and its get button passes that coin value
        // on.
        VideoListTest.rowAt(list, 1).findViewById(R.id.tv_getbtn).performClick();
        Intent open = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1000", open.getStringExtra("coin"));
    }

    @Test
    public void withdrawalChecksTheNumberThenLowersTheBalance() throws Exception {
        signInSeedUser();
        // The wallet is paused as if covered by the withdrawal screen, so resuming it later shows
        // whether it picks up the new balance.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup().pause();
        Activity screen = withdrawal("1000");
        EditText mobile = screen.findViewById(R.id.et_Mno);
        View withdraw = screen.findViewById(R.id.tv_withdrawal);
        assertEquals("Reedem Coins : 1000", ((TextView) screen.findViewById(R.id.tv_coin)).getText().toString());
        int dialogs = ShadowDialog.getShownDialogs().size();

        // Spaces alone count as no number.
        mobile.setText("   ");
        withdraw.performClick();
        assertEquals(screen.getString(R.string.enter_mno), lastToast());
        // Nine digits fail the ten-digit check.
        mobile.setText("987654321");
        withdraw.performClick();
        assertEquals(screen.getString(R.string.enter_mno10), lastToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no progress: nothing was sent

        mobile.setText("9876543210");
        withdraw.performClick();
        // The result comes from the server, so the test waits until the dialog has text.
        waitUntil(() -> dialogText().length() > 0);
        assertEquals("Your withdrawal of 1000 coins is requested.", dialogText());
        // The balance drops from 1500 to 1500 − 1000 = 500, on the label and in AppPreferences.
        assertEquals("500 Coin", ((TextView) screen.findViewById(R.id.tv_coin1)).getText().toString());
        assertEquals("500", AppPreferences.getBalance());
        // The number field is cleared after a success; after a refusal it keeps the number, as the
        // next test checks.
        assertEquals("", mobile.getText().toString());
        wallet.resume(); // back on the wallet
        assertEquals("500 Coin", ((TextView) wallet.get().findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void withdrawalPastTheBalanceIsRefused() throws Exception {
        signInSeedUser();
        // The 2500 requested exceeds the seed balance of 1500.
        Activity screen = withdrawal("2500");
        EditText mobile = screen.findViewById(R.id.et_Mno);
        mobile.setText("9876543210");

        screen.findViewById(R.id.tv_withdrawal).performClick();

        waitUntil(() -> dialogText().length() > 0);
        assertEquals("Insufficient balance.", dialogText());
        assertEquals("1500 Coin", ((TextView) screen.findViewById(R.id.tv_coin1)).getText().toString());
        assertEquals("1500", AppPreferences.getBalance());
        assertEquals("9876543210", mobile.getText().toString());
    }

    @Test
    public void historyShowsEachWithdrawalWithItsStatus() throws Exception {
        signInSeedUser();
        RecyclerView list = history();
        waitUntil(() -> list.getAdapter() != null);

        assertEquals(4, list.getAdapter().getItemCount()); // a hidden ad row, then the three records
        String[][] expected = {
                {"Rs. 1000", "01-May-2024", "Success"}, {"Rs. 2500", "01-Jun-2024", "Failed"},
                {"Rs. 1000", "01-Jul-2024", "Pending"}};
        int[] icons = {R.drawable.suceess, R.drawable.fail, R.drawable.pending};
        // Positions 1 to 3 are read, so the ad row at position 0 is skipped.
        for (int p = 1; p <= 3; p++) {
            View row = VideoListTest.rowAt(list, p);
            assertEquals(expected[p - 1][0], ((TextView) row.findViewById(R.id.tv_coin)).getText().toString());
            assertEquals(expected[p - 1][1], ((TextView) row.findViewById(R.id.tv_Date)).getText().toString());
            assertEquals(expected[p - 1][2], ((TextView) row.findViewById(R.id.tv_Status)).getText().toString());
            assertEquals("9876543210", ((TextView) row.findViewById(R.id.tv_MNo)).getText().toString());
            ImageView icon = row.findViewById(R.id.iv_status);
            // Each status has its own background drawable: success, fail or pending.
            assertEquals(icons[p - 1], shadowOf(icon.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void historyOfElevenWithdrawalsShowsEveryOne() throws Exception {
        signInSeedUser();
        seedWith(data -> {
            // Eight copies of the first record, added to the seed's three, make 11.
            for (int i = 0; i < 8; i++) {
                data.getAsJsonArray("withdrawals").add(data.getAsJsonArray("withdrawals").get(0).deepCopy());
            }
        });
        RecyclerView list = history();
        waitUntil(() -> list.getAdapter() != null);

        int records = 0;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Only rows with tv_coin are withdrawal records; ad rows lack it.
            records += VideoListTest.rowAt(list, p).findViewById(R.id.tv_coin) != null ? 1 : 0;
        }
        assertEquals(11, records);
    }

    @Test
    public void emptyHistoryShowsTheNoDataText() throws Exception {
        // A user other than the seed user, with no withdrawals in the data.
        signIn("102", "120", "PS4X9T", "9123456780");
        RecyclerView list = history();
        // The empty-state text sits outside the list, so it is looked up from the root view.
        View empty = list.getRootView().findViewById(R.id.tv_whnodata);

        // The empty text appears only after the server answers, so the test waits for it.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    private static Activity withdrawal(String coin) {
        return Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("coin", coin)).setup().get();
    }

    /** The drawer's Withdrawal History screen in MainActivity. */
    private static RecyclerView history() {
        Activity main = openMain("");
        tapDrawer(main, R.string.withdrawalHistory);
        return main.findViewById(R.id.lv_whistory);
    }
}
