/*
 * Shows videos in a two-column grid, loaded page by page, with a placeholder VideoItem at every
 * fifth position that the span lookup stretches across both columns. onCreate binds views, shows a
 * banner and an interstitial, asks for page 1 through loadVideos when the network is available,
 * and then adds a scroll listener. On a drag the listener arms isScrolling. Once the last item is
 * attached it raises currentPage and calls loadMoreVideos, which appends to the same videoList and
 * reports the inserted range to the adapter. currentPage and isScrolling are shared between the
 * listener and these callbacks.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.adapter.VideoListAdapter;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.VideoItem;
import com.telvavo.vidoed.earnmonyeny.model.VideoListResponse;

import retrofit2.Response;

import java.util.ArrayList;

public class WatchVideoActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout mainLayout, actionBarLayout, bannerLayout;
    RecyclerView videoRecycler;
    VideoListAdapter videoAdapter;
    ArrayList<VideoItem> videoList;
    ImageView backButton;
    public TextView coinText;
    TextView loadingText;
    GridLayoutManager gridLayoutManager;

    public static String keyId = "key_id";
    public static String keyCategoryId = "key_category_id";
    public static String keyVideoUrl = "key_video_url";
    public static String keyImageUrl = "key_image_url";
    public static String keyTextDescription = "key_text_description";

    // Request more
    Boolean isScrolling = false;

    // For pagination
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_watch_video);
        getSupportActionBar().hide();
        initViews();

        // Banner Ad
        AdManager.loadBannerAd(bannerLayout, this);
        // An interstitial is shown on each entry to this screen, before the first page is
        // requested.
        AdManager.showInterstitial();

        // Load data
        if (AdManager.isNetworkAvailable(this, true))
            loadVideos(currentPage);


/* For Pagination */

        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a finger drag sets the flag; settling or flinging alone cannot start a page
                // load.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // childCount is the number of items currently attached, itemCount is the total in
                // the adapter, and the first visible position counts the items scrolled past.
                int currentItems = gridLayoutManager.getChildCount();
                int totalItems = gridLayoutManager.getItemCount();
                int scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition();

                // The test passes when the attached items reach the end of the list. For example,
                // with 25 items, 6 attached and the first visible at 19, 6 + 19 = 25 triggers a
                // load of the next page.
                if (isScrolling&&(currentItems + scrollOutItems == totalItems)&&(currentItems + scrollOutItems >= totalItems)){
                    isScrolling = false;
                    currentPage += 1;
                    loadMoreVideos(currentPage);
                }
            }
        });

    }

    private void initViews() {
        loadingText = (TextView) findViewById(R.id.tv_loading);
        coinText = (TextView) findViewById(R.id.tv_coin);

        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);
        mainLayout = (LinearLayout) findViewById(R.id.llytMain);
        bannerLayout = (LinearLayout) findViewById(R.id.banner);
        backButton = (ImageView) findViewById(R.id.iv_back);
        videoRecycler = (RecyclerView) findViewById(R.id.recycle_videolist);
        backButton.setOnClickListener(this);

        actionBarLayout.setVisibility(View.VISIBLE);

        coinText.setText(AppPreferences.getBalance() + " Coin");

        gridLayoutManager = new GridLayoutManager(this, 2);

        // Every fifth position is an ad spanning both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Positions 0, 5, 10 and so on take two spans and all others take one, so the four
                // items between placeholders fill exactly two rows.
                return position % 5 == 0 ? 2 : 1;
            }
        });
        AdManager.applyFontRecursively(mainLayout);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    /**
     * Appends one more page of 20 to the existing videoList. It shows no progress dialog and needs
     * loadVideos to have created the list and adapter first.
     */
    public void loadMoreVideos(int currentPage) {
        Appcontroller.getInstance().getApiService().getVideos(AppPreferences.getGetVideo(), String.valueOf(currentPage), "20")
                .enqueue(new retrofit2.Callback<VideoListResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<VideoListResponse> call, Response<VideoListResponse> response) {
                        if (response.isSuccessful()) {
                            AdManager.dismissProgressDialog();

                            VideoListResponse videoResponse = response.body();
                            // Read before appending, so it marks where the new page begins in the
                            // adapter.
                            int lastPosition = videoAdapter.getItemCount();

                            // A flag other than "true" drops the page silently, and currentPage
                            // keeps its raised value.
                            if (videoResponse.getFlag().equals("true")) {
                                ArrayList<VideoItem> newList = videoResponse.getData();

                                try {
                                    // Throws when no first page ever created videoList, which
                                    // sends control to the catch with nothing appended.
                                    videoList.size();

                                    videoList.addAll(newList);

                                    // Positions are absolute, so placeholders stay on multiples of
                                    // 5 across pages. With 25 items and 20 new videos, the list
                                    // grows to 45 and size is 25. The loop then runs i from 25 to
                                    // 49, inserting at 25, 30, 35, 40 and 45 for 50 items in all.
                                    int size = newList.size() + newList.size() / 4;

                                    for (int i = lastPosition; i < lastPosition + size; i++) {
                                        if (i % 5 == 0) {
                                            videoList.add(i, new VideoItem());
                                        }
                                    }

                                    videoAdapter.notifyItemChanged(lastPosition);
                                    // The inserted count covers videos and placeholders together:
                                    // 50 - 25 = 25 in the example above.
                                    videoAdapter.notifyItemRangeInserted(lastPosition, videoList.size() - lastPosition);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    // A failure steps the page back, so the next drag asks for the same page again.
                    // This path shows no progress dialog and no toast.
                    @Override
                    public void onFailure(retrofit2.Call<VideoListResponse> call, Throwable t) {
                        WatchVideoActivity.this.currentPage -= 1;
                    }
                });
    }

    /**
     * Loads the first page and, for page 1, builds the adapter and attaches the layout manager; it
     * is called here only from onCreate with page 1.
     */
    private void loadVideos(final int page) {
        AdManager.showProgressDialog(this);
        Appcontroller.getInstance().getApiService().getVideos(AppPreferences.getGetVideo(), String.valueOf(page), "20")
                .enqueue(new retrofit2.Callback<VideoListResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<VideoListResponse> call, Response<VideoListResponse> response) {
                        if (response.isSuccessful()) {
                            AdManager.dismissProgressDialog();
                            try {
                                if (response.body().getFlag().equals("true")) {
                                    ArrayList<VideoItem> video = response.body().getData();
                                    // An empty or null page leaves the grid untouched, with no
                                    // adapter attached.
                                    if (video != null && video.size() > 0) {
                                        videoList = new ArrayList<>();
                                        videoList.addAll(video);
                                        int size = video.size() + video.size() / 4;
                                        // For example, 20 videos give size 25, and placeholders
                                        // land at 0, 5, 10, 15 and 20, for 25 items in all.
                                        for (int i = 0; i < size; i++) {
                                            if (i % 5 == 0) {
                                                videoList.add(i, new VideoItem());
                                            }
                                        }
                                        // Only page 1 creates the adapter and attaches it together
                                        // with the grid layout manager.
                                        if (page == 1) {
                                            videoAdapter = new VideoListAdapter(
                                                    WatchVideoActivity.this, videoList, "1");
                                            videoRecycler.setLayoutManager(gridLayoutManager);
                                            videoRecycler.setAdapter(videoAdapter);
                                        }
                                        videoAdapter.notifyDataSetChanged();


                                    }
                                } else {
                                    // A flag other than "true" shows the server's message as a
                                    // toast.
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
                    public void onFailure(retrofit2.Call<VideoListResponse> call, Throwable t) {
                        AdManager.dismissProgressDialog();
                        AdManager.showToast(t.getMessage());
                    }
                });
    }

}
