/*
 * Checks a mobile number and a coin amount typed into two fields and, once they pass and a network
 * is available, posts them through ApiService.submitWithdrawal. onCreateView inflates the layout
 * and bindViews attaches this fragment as the click listener, so onClick can only run after the
 * views exist. The request runs asynchronously, and its callback hides the progress dialog and
 * shows the server message or the failure text as a toast.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.api.ApiService;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawResponse;

import retrofit2.Call;
import retrofit2.Callback;

public class WithdrawalFragment extends Fragment implements View.OnClickListener {
    View rootView;
    EditText mobileInput, coinInput;
    TextView withdrawButton;
    /**
     * These hold the last trimmed input; submitWithdrawal reads these fields, not the text boxes.
     */
    private String coinAmount = " ", mobileNo = "";

    public WithdrawalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_withdrawal, container, false);
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View view) {
        mobileInput = (EditText) view.findViewById(R.id.et_Mno);
        coinInput = (EditText) view.findViewById(R.id.et_Coin);

        withdrawButton = (TextView) view.findViewById(R.id.tv_withdrawal);
        withdrawButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This fragment is the listener, so the view is compared to find the withdraw control.
        if (view == withdrawButton) {
            mobileNo = mobileInput.getText().toString().trim();
            coinAmount = coinInput.getText().toString().trim();

            // The checks run in order and stop at the first failure. An input failure shows one
            // toast and focuses that field; the network check comes last and sends nothing offline.
            if (mobileNo.isEmpty()) {
                AdManager.showToast(getString(R.string.enter_mno));
                mobileInput.requestFocus();
            } else if (mobileNo.length() != 10) {
                // Reached when the trimmed text is not exactly 10 characters long; only the length
                // is checked, not whether the characters are digits.
                AdManager.showToast(getString(R.string.enter_mno10));
                mobileInput.requestFocus();
            } else if (coinAmount.isEmpty()) {
                AdManager.showToast(getString(R.string.enter_rcode));
                coinInput.requestFocus();
            } else if (AdManager.isNetworkAvailable(getActivity(), true)) {
                // submitWithdrawal reads mobileNo and coinAmount, so both must be set above
                // first.
                submitWithdrawal();
            }
        }
    }

    private void submitWithdrawal() {
        // Shown before the request goes out; both callbacks dismiss it.
        AdManager.showProgressDialog(getActivity());
        ApiService service = Appcontroller.getInstance().getApiService();
        // The endpoint URL comes from AppPreferences.getWithdrawalCoin(), and the stored user id
        // and the two inputs fill u_id, mobile_no and coin.
        Call<WithdrawResponse> call = service.submitWithdrawal(AppPreferences.getWithdrawalCoin(), AppPreferences.getUId(), mobileNo, coinAmount);
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they may update the UI.
        call.enqueue(new Callback<WithdrawResponse>() {
            @Override
            public void onResponse(Call<WithdrawResponse> call, retrofit2.Response<WithdrawResponse> response) {
                AdManager.dismissProgressDialog();

                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    // Success is the exact text "true", and in either case the server's message is
                    // shown.
                    if (response.body().getFlag().equals("true")) {
                        AdManager.showToast(response.body().getMessage());
                    } else {
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                // Network and parsing failures end here, and the exception's message is shown.
                AdManager.showToast(t.getMessage());
            }
        });
    }
}
