/*
 * Shows the stored coin balance and a vertical list of coin entries fetched from the wallet
 * endpoint, with placeholder entries mixed in for ads. onCreate binds the views, loads a banner,
 * and only when the network is available starts one asynchronous request. That request's callback
 * builds the list and attaches a fresh adapter. The balance label is read from AppPreferences both
 * in initViews and in every onResume, so a value changed on another screen shows up when the user
 * returns. Tapping the back image finishes the activity.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.adapter.WithdrawalHistoryAdapter;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.CoinEntry;
import com.telvavo.vidoed.earnmonyeny.model.WalletResponse;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends AppCompatActivity implements View.OnClickListener {
    MenuItem menuItem;
    View rootView;

    public static String keyAmount = "key_amount";
    public static String keyCoin = "key_coin";
    public static String keyStatus = "key_status";



    RecyclerView walletList;
    WithdrawalHistoryAdapter walletAdapter;
    List<Object> walletItems;
    LinearLayout actionBarLayout, bannerLayout, mainLayout;
    TextView coinText;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wallet);
        // The default bar is hidden because the layout carries its own bar, ll_actionbar, which
        // initViews makes visible.
        getSupportActionBar().hide();

        initViews();

        // Banner Ad
        AdManager.loadBannerAd(bannerLayout, this);


        // Load data
        if (AdManager.isNetworkAvailable(this, true))
            loadWalletData();
    }

    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;

    private void requestAd() {
        rewardedAd.loadAd(AppPreferences.getVideo(),
                new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        // Re-reads the balance each time the screen returns to the front; initViews alone would
        // only show the value from creation time.
        coinText.setText(AppPreferences.getBalance() + " Coin");
        super.onResume();
    }

    private void initViews() {
        walletList = (RecyclerView) findViewById(R.id.lv_wallet);
        mainLayout = (LinearLayout) findViewById(R.id.llytMain);
        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);

        bannerLayout = (LinearLayout) findViewById(R.id.banner);

        coinText = (TextView) findViewById(R.id.tv_coin);
        backButton = (ImageView) findViewById(R.id.iv_back);

        actionBarLayout.setVisibility(View.VISIBLE);

        coinText.setText(AppPreferences.getBalance() + " Coin");

        backButton.setOnClickListener(this);
        AdManager.applyFontRecursively(mainLayout);

    }

    private void loadWalletData() {
        // Every callback path below dismisses this dialog: a success, a non-success HTTP code and
        // a network failure.
        AdManager.showProgressDialog(this);

        Appcontroller.getInstance().getApiService().getWallet(AppPreferences.getRedeemArray(), AppPreferences.getUId()).enqueue(new retrofit2.Callback<WalletResponse>() {
            @Override
            public void onResponse(retrofit2.Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    // The server reports status as the string "true", not a boolean; any other
                    // value is treated as an error and its message is toasted.
                    if (response.body().getStatus().equals("true")) {
                        // An empty message on success is not shown, so the user never sees a blank
                        // toast.
                        if (!response.body().getMessage().equals("")){
                            AdManager.showToast(response.body().getMessage());
                        }

                        // A new list is built on every response rather than appended to, so
                        // entries from an earlier call are not kept.
                        walletItems = new ArrayList<>();
                        List<CoinEntry> coinItems = response.body().getData();

                        walletItems.addAll(coinItems);

                        // Insert an ad placeholder before every three entries
                        int totalSize = walletItems.size() + walletItems.size() / 3;

                        // totalSize is fixed before any insert, so the loop covers the final
                        // length. With 6 entries totalSize is 8, and inserts at 0 and 4 give
                        // placeholder, three entries, placeholder, three entries, so each
                        // placeholder sits at a multiple of 4. Zero entries give no placeholder.
                        for (int i = 0; i < totalSize; i++) {
                            if (i % 4 == 0) {
                                walletItems.add(i, new CoinEntry());
                            }
                        }

                        // The layout manager and adapter are set anew on every successful load;
                        // setHasFixedSize tells RecyclerView that item changes do not resize the
                        // list view itself.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                        walletList.setHasFixedSize(true);
                        walletList.setLayoutManager(linearLayoutManager);
                        walletAdapter = new WithdrawalHistoryAdapter(WalletActivity.this, walletItems, 2);

                        walletList.setAdapter(walletAdapter);

                    } else {
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    // A non-success HTTP code only closes the dialog; no message reaches the user.
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<WalletResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }




    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }
}
