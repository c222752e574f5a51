/*
 * Fetches the user's coin history once, when the view is created and a network is available, and
 * shows it in a vertical list. The request sends AppPreferences.getRedeemArray() and the user id.
 * On a "true" status, the returned entries are copied into items, blank CoinEntry placeholders go
 * in at indexes divisible by four, and a new WithdrawalHistoryAdapter is attached. Any other
 * status shows the server message instead.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.adapter.WithdrawalHistoryAdapter;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.CoinEntry;
import com.telvavo.vidoed.earnmonyeny.model.WalletResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    View rootView;
    WithdrawalHistoryAdapter walletAdapter;
    RecyclerView recyclerView;
    /**
     * CoinEntry rows mixed with blank placeholders, rebuilt from scratch on each successful fetch.
     */
    List<Object> items;
    LinearLayout mainLayout;
    private RewardedVideoAd adReward;

    public static String KEY_COIN = "key_coin";
    public static String KEY_STATUS = "key_status";
    public static String KEY_AMOUNT = "key_amount";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        initViews();
        if (AdManager.isNetworkAvailable(getActivity(), true)) {
            fetchWalletHistory();
        }
        return rootView;
    }

    private void loadRewardedAd() {
        adReward.loadAd(AppPreferences.getVideo(),
                new AdRequest.Builder().build());
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.lv_wallet);
        mainLayout = rootView.findViewById(R.id.llytMain);
        AdManager.applyFontRecursively(mainLayout);
    }

    private void fetchWalletHistory() {
        AdManager.showProgressDialog(getActivity());
        Appcontroller.getInstance().getApiService().getWallet(AppPreferences.getRedeemArray(), AppPreferences.getUId()).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    if (response.body().getStatus().equals("true")) {
                        // An empty message string shows no toast; the list is still built.
                        if(!response.body().getMessage().equals("")) {
                            AdManager.showToast(response.body().getMessage());
                        }
                        items = new ArrayList<>();
                        List<CoinEntry> coinEntries = response.body().getData();
                        items.addAll(coinEntries);
                        // every fourth position holds an empty placeholder entry
                        int size = items.size() + items.size() / 4;
                        for (int i = 0; i < size; i++) {
                            if (i % 4 == 0) {
                                items.add(i, new CoinEntry());
                            }
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        // Tells RecyclerView that changes to its items do not change the size of
                        // the list view itself.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(manager);
                        walletAdapter = new WithdrawalHistoryAdapter(getActivity(), items, 1);
                        recyclerView.setAdapter(walletAdapter);
                    } else {
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    // An unsuccessful HTTP response only closes the progress dialog and shows no
                    // message.
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }

}
