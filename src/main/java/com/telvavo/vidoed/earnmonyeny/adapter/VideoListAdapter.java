/*
 * Binds a list of VideoItem objects to a RecyclerView and puts a native-ad row at every position
 * that is a multiple of five. getItemViewType picks the row kind from the position alone.
 * onCreateViewHolder inflates the matching layout. onBindViewHolder either requests an ad into an
 * empty container or fills the thumbnail and description from the item at the same index. A tap on
 * a video row first calls the optional listener set through setOnItemClickListener, then starts
 * FullscreenActivity with that item's data and the count string given to the constructor.
 */
package com.telvavo.vidoed.earnmonyeny.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.FullscreenActivity;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.model.VideoItem;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_AD = 1;
    /**
     * Always the FragmentActivity passed to the constructor, which is why onBindViewHolder can
     * cast it to Activity for the ad loader and why it can start activities.
     */
    Context context;
    ArrayList<VideoItem> items;
    /**
     * Passed unchanged as the "count" extra on every tap; the adapter itself never reads it.
     */
    String count;
    private OnItemClickListener itemClickListener;
    private WithdrawalHistoryAdapter.OnItemClickListener videoCallback;
    private LayoutInflater inflater;

    public VideoListAdapter(FragmentActivity context, ArrayList<VideoItem> items, String count) {
        this.context = context;
        this.items = items;
        this.count = count;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull
                                              ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            if (viewType == 0) {
                @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.row_video_list, parent, false);
                return new VideoViewHolder(itemView);
            } else {
                @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.native_bottom, parent, false);
                return new AdViewHolder(itemView);
            }
        } else {
            @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.row_video_list, parent, false);
            return new VideoViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_AD) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // Holders are recycled, so a container that already has child views is left as it is
            // and no second ad request is made for it.
            if (adHolder.adContainer.getChildCount() <= 0) {
                AdManager.loadNativeAd((Activity) context, adHolder.adContainer);
            }
            // Position 0 also meets the modulo rule, so its ad is still requested but its
            // container is collapsed. The explicit VISIBLE branch is needed because a holder
            // collapsed at position 0 can be reused at position 5.
            if (position == 0) adHolder.adContainer.setVisibility(View.GONE);
            else adHolder.adContainer.setVisibility(View.VISIBLE);
        } else if (viewType == VIEW_TYPE_ITEM) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // List indexes 0, 5, 10 and so on sit under ad rows and are never displayed.
            // getItemCount still counts them, so the row total equals the list size.
            Appcontroller.imageLoader.displayImage(items.get(position).getImageUrl(), videoHolder.thumbnail);
            videoHolder.description.setText(items.get(position).getTextDescription());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 5 and 10 give VIEW_TYPE_AD, while 1 to 4 and 6 to 9 give
        // VIEW_TYPE_ITEM.
        return (position % 5 == 0) ? VIEW_TYPE_AD : VIEW_TYPE_ITEM;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView thumbnail;
        private TextView description;
        private FrameLayout frameLayout;

        VideoViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.iv_image);
            description = v.findViewById(R.id.tv_des);
            frameLayout = v.findViewById(R.id.framelayout);
            v.setOnClickListener(this);
        }

        /**
         * A tap notifies the listener and opens the video full screen.
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
            // The activity starts whether or not a listener is set. The item at the tapped
            // position supplies the "url" extra, and its description is sent again as "filename".
            Intent intent = new Intent(context, FullscreenActivity.class);
            intent.putExtra("url", items.get(getAdapterPosition()).getVideoUrl());
            intent.putExtra("filename", items.get(getAdapterPosition()).getTextDescription());
            intent.putExtra("count", count);
            context.startActivity(intent);
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.fl_adplaceholder);
        }
    }


}
