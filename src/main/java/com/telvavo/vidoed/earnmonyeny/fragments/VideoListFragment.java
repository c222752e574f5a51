/*
 * Shows a two-column grid of videos, fetched 20 per page for the category in
 * AppPreferences.getGetVideo(). The first page builds the list and the adapter. After that, a drag
 * that reaches the last item requests the next page and appends it. In both paths, blank VideoItem
 * placeholders go in at indexes divisible by five, which the span lookup makes full-width. The
 * scroll listener shares the page counter and the loadingMore flag with the loaders, which keeps
 * requests to one per drag and steps the page back on a network failure.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.adapter.VideoListAdapter;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.VideoItem;
import com.telvavo.vidoed.earnmonyeny.model.VideoListResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListFragment extends Fragment {

    View rootView;
    /**
     * Fetched videos with blank placeholders mixed in. This is the list passed to the adapter, and
     * loadMoreVideos() appends to it.
     */
    ArrayList<VideoItem> videos;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    VideoListAdapter videoAdapter;
    LinearLayout mainLayout;
    ArrayList<HashMap<String, String>> extraParams;
    TextView loadingText;
    /**
     * Last requested page. It starts at 1, is raised before each load-more request and is lowered
     * again when that request fails on the network.
     */
    int page = 1;
    /**
     * Set by a drag and cleared when a next page is requested, so one drag asks for at most one
     * page.
     */
    Boolean loadingMore = false;

    public static String KEY_ID = "key_id";
    public static String KEY_CATEGORY_ID = "key_category_id";
    public static String KEY_VIDEO_URL = "key_video_url";
    public static String KEY_IMAGE_URL = "key_image_url";
    public static String KEY_TEXT_DESCRIPTION = "key_text_description";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_watch_video, container, false);
        initViews();
        AdManager.showInterstitial();
        // Only the first page is loaded here; later pages come from the scroll listener.
        if (AdManager.isNetworkAvailable(getActivity(), true)) {
            loadVideos(page);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadingMore = true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                // Example: with 25 items, the first visible at position 19 and 6 children on
                // screen, 19 + 6 = 25 equals the total, so the bottom has been reached and the
                // next page is requested.
                int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                if (loadingMore) {
                    if (visibleItemCount + firstVisiblePosition == totalItemCount) {
                        if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                            loadingMore = false;
                            // page advances before the request is sent. onFailure in
                            // loadMoreVideos steps it back, so the next drag asks again.
                            page++;
                            loadMoreVideos(page);
                        }
                    }
                }
            }
        });
        return rootView;
    }

    private void initViews() {
        loadingText = rootView.findViewById(R.id.tv_loading);
        mainLayout = rootView.findViewById(R.id.llytMain);
        recyclerView = rootView.findViewById(R.id.recycle_videolist);
        AdManager.applyFontRecursively(mainLayout);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // every fifth position spans the full width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 5, 10 and so on take both columns. These are the same indexes where
                // placeholders are inserted.
                if (position % 5 == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Appends one page without showing a progress dialog of its own. A response whose flag is not
     * "true", or an unsuccessful response, adds nothing and leaves page as it is.
     */
    public void loadMoreVideos(int page){
        String category = AppPreferences.getGetVideo();
        Appcontroller.getInstance().getApiService().getVideos(category,String.valueOf(page),"20").enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    VideoListResponse listResponse = response.body();
                    int oldItemCount = videoAdapter.getItemCount();
                    if (listResponse.getFlag().equals("true")) {
                        ArrayList<VideoItem> itemList = listResponse.getData();
                        try {
                            videos.addAll(itemList);
                            // Example: with 25 items already shown and 20 new ones, size is 25, so
                            // i runs from 25 to 49 and placeholders go in at 25, 30, 35, 40 and
                            // 45. That leaves 50 items in all.
                            int size = itemList.size() + itemList.size() / 4;
                            for (int i = oldItemCount; i < oldItemCount + size; i++) {
                                if (i % 5 == 0) {
                                    videos.add(i, new VideoItem());
                                }
                            }
                            videoAdapter.notifyItemChanged(oldItemCount);
                            // The range from the old end to the new end is reported as inserted;
                            // in the example that is 25 items starting at position 25.
                            videoAdapter.notifyItemRangeInserted(oldItemCount, videos.size() - oldItemCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                VideoListFragment.this.page--;
            }
        });
    }

    /**
     * Loads the given page behind a progress dialog and replaces videos with a new list.
     */
    private void loadVideos(int page) {
        AdManager.showProgressDialog(getActivity());
        String category = AppPreferences.getGetVideo();
        Appcontroller.getInstance().getApiService().getVideos(category,String.valueOf(page),"20").enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    try {
                        if (response.body().getFlag().equals("true")) {
                            ArrayList<VideoItem> itemList = response.body().getData();
                            // A missing or empty list leaves the grid as it was and shows no
                            // message.
                            if (itemList != null && itemList.size() > 0) {
                                videos = new ArrayList<>();
                                videos.addAll(itemList);
                                // Example: 20 videos give size 25, with inserts at 0, 5, 10, 15
                                // and 20. That makes 25 items, 5 of them placeholders, which land
                                // on the full-width positions.
                                int size = itemList.size() + itemList.size() / 4;
                                for (int i = 0; i < size; i++) {
                                    if (i % 5 == 0) {
                                        videos.add(i, new VideoItem());
                                    }
                                }
                                // Only page 1 creates the adapter and attaches the layout manager.
                                // It is also the only page this method is called with in this
                                // file.
                                if (page == 1) {
                                    videoAdapter = new VideoListAdapter(getActivity(), videos, "2");
                                    recyclerView.setLayoutManager(gridLayoutManager);
                                    recyclerView.setAdapter(videoAdapter);
                                }
                                videoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            AdManager.showToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }
}
