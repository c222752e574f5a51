/*
 * Checks the two help screens reached from the main screen's drawer. The instruction page shows
 * the seven help texts from the seed data's home object, and the support chat lists messages in a
 * RecyclerView. chat builds every adapter position itself through createViewHolder and
 * bindViewHolder, so rows that are off screen are read too. It tells the user's messages from
 * replies by whether the rr_user container is visible. Sending installs a new adapter, so the
 * tests wait for a different adapter object rather than for a change in the count.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends AppTestBase {

    @Test
    public void helpShowsTheSevenTextsTheSplashStored() throws Exception {
        Activity main = openFromDrawer(R.string.instruction);

        assertEquals(main.getString(R.string.instruction), main.getTitle().toString());
        JsonObject home = seedData().getAsJsonObject("home");
        // The views follow the keys help_1 to help_7, so index i pairs with key help_(i+1).
        int[] ids = {R.id.tv_help1, R.id.tv_help2, R.id.tv_help3, R.id.tv_help4, R.id.tv_help5, R.id.tv_help6, R.id.tv_help7};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(home.get("help_" + (i + 1)).getAsString(), ((TextView) main.findViewById(ids[i])).getText().toString());
        }
    }

    /** The chat rows as the user sees them: "me: ..." for the user's messages, "support: ..." for replies. */
    static String[] chat(Activity main) {
        RecyclerView list = main.findViewById(R.id.rv_help_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        String[] rows = new String[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // Each row is created and bound by hand instead of being read from the laid-out list,
            // so every position is covered whatever is on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // A row whose user container is visible is the user's own message; every other row is
            // read as a reply.
            rows[i] = row.findViewById(R.id.rr_user).getVisibility() == View.VISIBLE
                    ? "me: " + ((TextView) row.findViewById(R.id.tvUserMsg)).getText()
                    : "support: " + ((TextView) row.findViewById(R.id.tvReplay)).getText();
        }
        return rows;
    }

    @Test
    public void supportChatListsAndSendsMessages() throws Exception {
        Activity main = openFromDrawer(R.string.helpsupport);
        RecyclerView list = main.findViewById(R.id.rv_help_list);
        waitUntil(() -> list.getAdapter() != null);

        assertEquals("me: When will my withdrawal be paid?", chat(main)[0]);
        assertEquals("support: Pending withdrawals are paid after review.", chat(main)[1]);

        EditText input = main.findViewById(R.id.edt_help_text);
        input.setText("Can I withdraw to my bank?");
        // The adapter before sending; the wait below ends when the screen has set a new one with
        // the posted message.
        RecyclerView.Adapter before = list.getAdapter();
        main.findViewById(R.id.ibSendHelp).performClick();
        waitUntil(() -> list.getAdapter() != before);

        String[] rows = chat(main);
        assertEquals(3, rows.length);
        assertEquals("me: Can I withdraw to my bank?", rows[2]);
        // A successful send also empties the input field.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aLongChatScrolledBackShowsEachSidesAvatar() throws Exception {
        // Appends 22 copies that alternate the two seed messages, giving 24 rows where even
        // positions are the user's and odd positions are replies.
        seedWith(data -> {
            JsonArray messages = data.getAsJsonArray("messages");
            for (int i = 0; i < 22; i++) {
                messages.add(messages.get(i % 2).deepCopy());
            }
        });
        Activity main = openFromDrawer(R.string.helpsupport);
        RecyclerView list = main.findViewById(R.id.rv_help_list);
        waitUntil(() -> list.getAdapter() != null);

        // Walking back from position 23 checks each row's avatar after the list has scrolled over
        // rows of the other kind.
        for (int p = 23; p >= 0; p--) { // from the newest message back to the top
            View row = VideoListTest.rowAt(list, p);
            assertEquals(View.VISIBLE, row.findViewById(p % 2 == 0 ? R.id.user1 : R.id.user2).getVisibility());
        }
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        Activity main = openFromDrawer(R.string.helpsupport);
        waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_help_list)).getAdapter() != null);
        // Counts taken before the tap, so the test can prove the empty send shows exactly one
        // toast and no progress dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        int toasts = ShadowToast.shownToastCount();

        main.findViewById(R.id.ibSendHelp).performClick();

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("type your question..", lastToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Still only the two seed messages.
        assertEquals(2, chat(main).length);
    }
}
