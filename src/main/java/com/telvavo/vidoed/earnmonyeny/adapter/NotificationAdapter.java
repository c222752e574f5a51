/*
 * ListView adapter that shows one text row per notification map, using the value stored under
 * NotificationFragment.keyNews. Each row is inflated once with its holder set as the tag. The
 * holder finds the text view and applies the app font at that point, so recycled rows only get new
 * text. Item ids are simply list positions.
 */
package com.telvavo.vidoed.earnmonyeny.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.fragments.NotificationFragment;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> items;

    private LayoutInflater inflater;

    /**
     * The activity serves only as the context for the inflater, which is created once here.
     */
    public NotificationAdapter(FragmentActivity activity, ArrayList<HashMap<String, String>> items) {
        this.context = activity;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationViewHolder holder;
        if (convertView == null) {

            // Passing parent with attachToRoot false lets the row take the ListView's layout
            // params without being added twice.
            convertView = inflater.inflate(R.layout.row_notification, parent, false);

            holder = new NotificationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NotificationViewHolder) convertView.getTag();
        }

        // Every bind sets the text, so a recycled row never shows a previous item's news.
        holder.notificationText.setText(items.get(position).get(NotificationFragment.keyNews));

        return convertView;
    }

    private class NotificationViewHolder {

        private TextView notificationText;

        public NotificationViewHolder(View itemView) {

            notificationText = (TextView) itemView.findViewById(R.id.tv_notification);

            notificationText.setTypeface(AdManager.getAppFont());
        }
    }
}
