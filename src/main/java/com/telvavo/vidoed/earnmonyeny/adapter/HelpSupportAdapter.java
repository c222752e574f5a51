package com.telvavo.vidoed.earnmonyeny.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.fragments.HelpSupportFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a support chat in a RecyclerView, one row per message map in the list it was given. Every
 * row inflates the same layout, which holds both a user bubble and an admin bubble. Binding reads
 * the map's status value, shows only the matching bubble and its icon, and sets the message text
 * there. Because rows are recycled, each bind sets the visibility of all four views, so a row
 * reused from the other kind is fully switched over.
 */
public class HelpSupportAdapter extends RecyclerView.Adapter<HelpSupportAdapter.MessageViewHolder> {


    private Context context;
    /**
     * Each map must hold values under HelpSupportFragment.keyStatus and keyMessage. The list is
     * kept by reference, so the owner must notify the adapter after changing it.
     */
    private ArrayList<HashMap<String, String>> messages;

    public HelpSupportAdapter(Context context, ArrayList<HashMap<String, String>> messages) {
        this.context = context;
        this.messages = messages;

    }

    // Holds the user and admin message views of one row
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView userMessageText, replyText;
        public ImageView userImage, adminImage;

        RelativeLayout userLayout, adminLayout;

        /**
         * Looks up the views once per inflated row, so binding only changes visibility and text.
         */
        public MessageViewHolder(View v) {
            super(v);

            userMessageText = (TextView) v.findViewById(R.id.tvUserMsg);
            replyText = (TextView) v.findViewById(R.id.tvReplay);

            userImage = (ImageView) v.findViewById(R.id.user1);
            adminImage = (ImageView) v.findViewById(R.id.user2);

            userLayout = (RelativeLayout) v.findViewById(R.id.rr_user);
            adminLayout = (RelativeLayout) v.findViewById(R.id.rr_admin);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it; the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_help_support, parent, false);

        MessageViewHolder vh = new MessageViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        // Status "1" is an admin reply, anything else a user message
        if (messages.get(position).get(HelpSupportFragment.keyStatus).equals("1")) {
            holder.userLayout.setVisibility(View.GONE);
            holder.userImage.setVisibility(View.GONE);
            holder.adminLayout.setVisibility(View.VISIBLE);
            holder.adminImage.setVisibility(View.VISIBLE);
            // Only the admin text view is updated. The hidden user text keeps whatever a previous
            // bind left there.
            holder.replyText.setText(messages.get(position).get(HelpSupportFragment.keyMessage));
        } else {
            holder.userLayout.setVisibility(View.VISIBLE);
            holder.userImage.setVisibility(View.VISIBLE);
            holder.adminLayout.setVisibility(View.GONE);
            holder.adminImage.setVisibility(View.GONE);
            // Only the user text view is updated. The hidden admin reply keeps its old text.
            holder.userMessageText.setText(messages.get(position).get(HelpSupportFragment.keyMessage));


        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One row per message, with no header or footer rows.
        return messages.size();
    }
}
