/*
 * Fetches the news list for the current user from the API and shows it in a ListView, or shows an
 * empty-state text when the list has no items. onCreateView binds the views, then starts the
 * request only if AdManager reports a network. loadNotifications shows a progress dialog and
 * enqueues the Retrofit call with two values from AppPreferences. On a "true" status it turns each
 * NewsItem into a map keyed by the three static key names and hands the maps to
 * NotificationAdapter.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.adapter.NotificationAdapter;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.NewsItem;
import com.telvavo.vidoed.earnmonyeny.model.NewsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notification fragment
 */
public class NotificationFragment extends Fragment {
    /**
     * Notification variables
     */
    ArrayList<HashMap<String, String>> notificationItems;
    ListView notificationList;
    LinearLayout mainLayout;
    NotificationAdapter notificationAdapter;
    TextView emptyText;
    /**
     * These are the keys of each row map; they are public static so any code reading the maps can
     * use the same names.
     */
    public static String keyId = "key_id";
    public static String keyDate = "key_date";
    public static String keyNews = "key_news";
    View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        initViews(rootView);
        // With no network, no request is made and the list and empty text keep their layout state.
        if (AdManager.isNetworkAvailable(getActivity(), true))
            loadNotifications();

        return rootView;
    }

    /**
     * Initialize Views
     *
     * @param rootView root view
     */
    private void initViews(View rootView) {
        notificationList = (ListView) rootView.findViewById(R.id.lv_notification);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.llytMain);
        emptyText = (TextView) rootView.findViewById(R.id.tv_noti);


    }

    /**
     * Load Notifications from server
     */
    private void loadNotifications() {

        AdManager.showProgressDialog(getActivity());

        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // directly.
        Appcontroller.getInstance().getApiService().getNotifications(AppPreferences.getGetNews(), AppPreferences.getUId()).enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {

                // An HTTP error only dismisses the progress dialog, with no message shown.
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    try {
                        // Status is a string compared with "true". A null body or status throws
                        // here and lands in the catch, which only logs.
                        if (response.body().getStatus().equals("true")) {

                            AdManager.showToast(response.body().getMessage());

                            // Rebuilt on every successful load, so rows never pile up across
                            // loads.
                            notificationItems = new ArrayList<>();

                            List<NewsItem> newsItems = response.body().getNewsList();

                            // A null list would throw here and be logged by the catch.
                            if (newsItems.size() != 0) {
                                emptyText.setVisibility(View.GONE);
                                notificationList.setVisibility(View.VISIBLE);
                                for (int i = 0; i < newsItems.size(); i++) {

                                    // Reads each field through the response again; the values are
                                    // the same as newsItems.get(i).
                                    String id = response.body().getNewsList().get(i).getId();
                                    String date = response.body().getNewsList().get(i).getDate();
                                    String news = response.body().getNewsList().get(i).getNews();
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put(keyId, id);
                                    map.put(keyDate, date);
                                    map.put(keyNews, news);
                                    notificationItems.add(map);
                                }


                                // A new adapter is set on every load instead of updating an
                                // existing one.
                                notificationAdapter = new NotificationAdapter(getActivity(), notificationItems);
                                notificationList.setAdapter(notificationAdapter);
                            } else {
                                notificationList.setVisibility(View.GONE);
                                emptyText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AdManager.showToast(response.body().getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    AdManager.dismissProgressDialog();
                }
            }


            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();

                // Shows the failure's own message, such as a timeout or connection error text.
                AdManager.showToast(t.getMessage());

            }
        });
    }


}
