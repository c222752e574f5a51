/*
 * Fills the navigation drawer list from a list of DrawerItem values, one row per item showing its
 * title and icon. A row is inflated only when no recycled view is offered. Its view holder is
 * stored as the view's tag, and the app font is applied then, so reused rows only get new text and
 * icon.
 */
package com.telvavo.vidoed.earnmonyeny.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.model.DrawerItem;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {


    private View selectedView;
    Context context;
    List<DrawerItem> items;
    int layoutResource;
    private int selectedPosition = 0;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater.
     * layoutResource is passed to the superclass, but getView inflates R.layout.row_drawer.
     */
    public DrawerAdapter(Context context, int layoutResource, List<DrawerItem> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        this.layoutResource = layoutResource;
    }

    /**
     * Stores the selected position and view for later use by callers.
     */
    public void setSelection(int position, View v) {
        selectedPosition = position;
        selectedView = v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            holder = new DrawerViewHolder();


            convertView = inflater.inflate(R.layout.row_drawer, parent, false);


            holder.layoutMain=(LinearLayout)convertView.findViewById(R.id.llytMain);
            holder.itemName = (TextView) convertView.findViewById(R.id.tv_itemName);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_image);

            // Applying the font only when the row is created is enough, because recycled rows keep
            // the typeface they were given.
            AdManager.applyFontRecursively(holder.layoutMain);
            convertView.setTag(holder);
        } else {


            holder = (DrawerViewHolder) convertView.getTag();
        }

        // Reads from the same list given to the superclass, so changes to it appear after
        // notifyDataSetChanged.
        DrawerItem drawerItem = items.get(position);

        holder.itemName.setText(drawerItem.getTitle());
        holder.icon.setImageResource(drawerItem.getIcon());

        return convertView;
    }

    private static class DrawerViewHolder {
        TextView itemName;
        ImageView icon;
        LinearLayout layoutMain;
    }
}
