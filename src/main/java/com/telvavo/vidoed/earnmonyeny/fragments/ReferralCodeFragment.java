/*
 * Lets the user submit a referral code. The submit button checks that the field is not empty and
 * holds exactly six characters. If a network is available, it then sends the code with the user id
 * and shows the server's reply message as a toast.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.ReferralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralCodeFragment extends Fragment implements View.OnClickListener {

    View rootView;
    EditText referralCodeInput;
    TextView submitButton;
    LinearLayout mainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_verify_me, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        referralCodeInput = rootView.findViewById(R.id.et_refer_code);
        submitButton = rootView.findViewById(R.id.tv_submit);
        mainLayout=rootView.findViewById(R.id.llytMain);
        AdManager.applyFontRecursively(mainLayout);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            if (referralCodeInput.getText().toString().equals("")) {
                AdManager.showToast("Enter Referral Code");
            } else if (referralCodeInput.getText().toString().length() != 6) {
                AdManager.showToast("Enter Valid Referral Code");
            } else {
                if (AdManager.isNetworkAvailable(getActivity(), true)) {
                    submitReferralCode();
                }
            }
        }
    }

    private void submitReferralCode() {
        AdManager.showProgressDialog(getActivity());
        // Sends AppPreferences.getVerify(), the user id and the code text as read at send time.
        Appcontroller.getInstance().getApiService().applyReferral(AppPreferences.getVerify(),AppPreferences.getUId(),
                referralCodeInput.getText().toString()).enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                // Both status branches show the server message, so success and rejection look
                // alike to the user. An unsuccessful HTTP response only closes the progress
                // dialog.
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    if (response.body().getStatus().equals("true")) {
                        AdManager.showToast(response.body().getMessage());
                    } else {
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }
}
