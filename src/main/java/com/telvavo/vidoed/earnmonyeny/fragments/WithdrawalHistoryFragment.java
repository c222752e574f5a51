/*
 * Fetches the user's withdrawal history and shows it in a vertical list, with a placeholder row
 * mixed in at regular spacing. onCreateView inflates the layout, binds the views and shows an
 * interstitial. It starts loadHistory only when a network is available. loadHistory posts the user
 * id to an endpoint URL stored in preferences. Its asynchronous callback either builds a fresh
 * list and adapter or shows the server message.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.adapter.WithdrawalHistoryAdapter2;
import com.telvavo.vidoed.earnmonyeny.api.ApiService;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.CoinEntry;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawalHistoryResponse;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawalRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class WithdrawalHistoryFragment extends Fragment {
    public static String KEY_DATE = "key_date", KEY_MOBILE_NO = "key_mobile_no", KEY_STATUS = "key_status", KEY_COIN = "key_coin";
    View rootView;
    LinearLayout mainLayout;
    RecyclerView historyList;
    /**
     * Holds WithdrawalRecord and CoinEntry objects side by side, hence List<Object>; it is rebuilt
     * on each successful load.
     */
    List<Object> historyItems;
    WithdrawalHistoryAdapter2 adapter;
    TextView emptyView;

    public WithdrawalHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_withdrawal_history, container, false);
        bindViews();
        AdManager.showInterstitial();
        // When offline, loadHistory is skipped, so no progress dialog appears and the list is
        // never filled.
        if (AdManager.isNetworkAvailable(getActivity(), true)) {
            loadHistory();
        }
        return rootView;
    }

    private void bindViews() {
        mainLayout = (LinearLayout) rootView.findViewById(R.id.llytMain);
        historyList = (RecyclerView) rootView.findViewById(R.id.lv_whistory);

        emptyView = (TextView) rootView.findViewById(R.id.tv_whnodata);

        AdManager.applyFontRecursively(mainLayout);
    }

    private void loadHistory() {
        AdManager.showProgressDialog(getActivity());
        ApiService service = Appcontroller.getInstance().getApiService();
        // The endpoint URL comes from AppPreferences.getWithdrawalArray(), and only the user id is
        // sent as a form field.
        Call<WithdrawalHistoryResponse> call = service.getWithdrawalHistory(AppPreferences.getWithdrawalArray(), AppPreferences.getUId());
        call.enqueue(new Callback<WithdrawalHistoryResponse>() {
            @Override
            public void onResponse(Call<WithdrawalHistoryResponse> call, retrofit2.Response<WithdrawalHistoryResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    // Only the exact string "true" counts as success. Any other flag shows the
                    // server message and leaves the previous list and adapter in place.
                    if (response.body().getFlag().equals("true")) {
                        historyItems = new ArrayList<>();
                        List<WithdrawalRecord> data = response.body().getData();
                        // addAll copies the records into the new ArrayList, so the inserts below
                        // leave the response's own list unchanged.
                        historyItems.addAll(data);
                        // With no records, offset and total are 0, the loop below never runs, and
                        // the empty-state text replaces the list.
                        if (historyItems.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            historyList.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            historyList.setVisibility(View.VISIBLE);
                        }

                        // One extra slot per five records lets the loop reach later insert
                        // positions. 7 records: offset 1, total 8, inserts at 0 and 6, 9 rows. 12
                        // records: total 14, inserts at 0, 6 and 12, 15 rows. 5 records: one
                        // insert at 0.
                        int offset = historyItems.size() / 5;
                        int total = historyItems.size() + offset;

                        // Insert a placeholder row at every sixth position
                        for (int i = 0; i < total; i++) {
                            // Each insert shifts the later records one place to the right, so
                            // positions 0, 6, 12 and so on hold placeholders with five records
                            // between them.
                            if (i % 6 == 0) {
                                historyItems.add(i, new CoinEntry());
                            }
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's
                        // content do not change the list view's own size.
                        historyList.setHasFixedSize(true);
                        historyList.setLayoutManager(layoutManager);
                        // A new adapter is built on every load and is handed the mixed list
                        // directly.
                        adapter = new WithdrawalHistoryAdapter2(getActivity(), historyItems);
                        historyList.setAdapter(adapter);

                    } else {
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    // A non-2xx HTTP response only hides the dialog; no message is shown.
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<WithdrawalHistoryResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }

}
