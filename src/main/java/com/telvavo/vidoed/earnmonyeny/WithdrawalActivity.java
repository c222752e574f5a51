/*
 * Lets the user ask to withdraw a coin amount, passed in through the launching intent's coin
 * extra, to a mobile number typed into a field. onCreate reads the extra before binding views,
 * then loads banner, interstitial and native ads. Tapping the withdraw text validates the number
 * and amount, checks the network and sends one asynchronous request. When its flag is "true", the
 * returned balance is stored in AppPreferences, the balance label is refreshed and the field is
 * cleared. Either flag outcome shows the server's message in a dialog.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawResponse;

import retrofit2.Response;

public class WithdrawalActivity extends AppCompatActivity implements View.OnClickListener {

    EditText mobileInput;
    TextView withdrawButton;
    TextView coinTextView;

    /* withdrawal data */
    private String  amount=" ";
    private String mobileNumber="";
    LinearLayout actionBarLayout,mainLayout,bannerLayout,nativeAdLayout;

    ImageView backButton;
    /**
     * Comes from the intent's coin extra in onCreate; it is both shown on the label and sent as
     * the amount.
     */
    String coinAmount="";


    TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        getSupportActionBar().hide();


        // Read before initViews because initViews puts this value on the redeem label.
        coinAmount = getIntent().getStringExtra("coin");

        initViews();

        AdManager.loadBannerAd(bannerLayout,this);
        AdManager.showInterstitial();

        AdManager.loadNativeAd(this, nativeAdLayout);
    }


    private void initViews() {
        mobileInput = (EditText) findViewById(R.id.et_Mno);

        withdrawButton = (TextView) findViewById(R.id.tv_withdrawal);
        coinTextView = (TextView) findViewById(R.id.tv_coin);
        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        balanceText=(TextView)findViewById(R.id.tv_coin1);

        bannerLayout = (LinearLayout) findViewById(R.id.banner);
       nativeAdLayout = (LinearLayout) findViewById(R.id.llnative);
        mainLayout = (LinearLayout) findViewById(R.id.llytMain);
        AdManager.applyFontRecursively(mainLayout);

        balanceText.setText(AppPreferences.getBalance() + " Coin");
        coinTextView.setText("Reedem Coins : "+coinAmount);

        withdrawButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == withdrawButton) {
            // Trimming drops outer spaces only, so the length check counts any inner characters
            // too; " 12345 " trims to five characters and fails it.
            mobileNumber = mobileInput.getText().toString().trim();
            amount = coinAmount;

            // Checks run in order, and the first failure shows its toast and stops. The request
            // goes out only when all checks pass and the network is available.
            if (mobileNumber.isEmpty()) {
                AdManager.showToast(getString(R.string.enter_mno));
                mobileInput.requestFocus();

            } else if (mobileNumber.length() != 10) {
                AdManager.showToast(getString(R.string.enter_mno10));
                mobileInput.requestFocus();

            } else if (amount.isEmpty()) {
                AdManager.showToast(getString(R.string.enter_coin));
            } else if (AdManager.isNetworkAvailable(this, true)) {
                submitWithdrawal();
            }
        }else if (v == backButton) {

            finish();


        }
    }

    /**
     * Sends mobileNumber and amount as set by onClick, so it must run only after that validation.
     */
    private void submitWithdrawal() {
        AdManager.showProgressDialog(this);
        Appcontroller.getInstance().getApiService().submitWithdrawal(AppPreferences.getWithdrawalCoin(), AppPreferences.getUId(), mobileNumber, amount)
                .enqueue(new retrofit2.Callback<WithdrawResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                        AdManager.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            AdManager.dismissProgressDialog();
                            if (response.body().getFlag().equals("true")) {

                                // The balance is stored first so that the label refresh below
                                // reads the server's new value.
                                AppPreferences.setBalance(response.body().getBalance());
                                showMessageDialog(response.body().getMessage());
                                // The number field is cleared only after a "true" flag; a refused
                                // request leaves it as typed.
                                mobileInput.setText("");
                                balanceText.setText(AppPreferences.getBalance() + " Coin");

                            } else {
                                // A refusal flag still shows the server's message, in the same
                                // dialog used for a success.
                                showMessageDialog(response.body().getMessage());
                            }
                        } else {
                            AdManager.dismissProgressDialog();
                            // A non-success HTTP code shows the response's status message as a
                            // toast.
                            AdManager.showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<WithdrawResponse> call, Throwable t) {
                        AdManager.dismissProgressDialog();
                        AdManager.showToast(t.getMessage());
                    }
                });
    }

    Dialog dialog;



    /**
     * Builds a new dialog on each call and keeps it in the dialog field; the transparent window
     * background leaves only the inflated layout visible around the message.
     */
    private void showMessageDialog(String message) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialouge_layout);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.llytMain);
        TextView msgtext = (TextView) dialog.findViewById(R.id.tv_msg);
        msgtext.setText(message);

        AdManager.applyFontRecursively(mainLayout);
        dialog.show();
    }
}
