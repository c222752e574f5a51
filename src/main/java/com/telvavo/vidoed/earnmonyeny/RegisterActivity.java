/*
 * Registers a user by mobile number and optional referral code. On each resume it reads the
 * device's telephony ids. A tap on the register control checks the number and sends it, the ids
 * and the messaging token through the app's Retrofit API service. A successful reply is copied
 * into AppPreferences, the main screen opens, and this screen and any open login screen are
 * finished. A local broadcast receiver, registered in onResume and removed in onPause, reloads the
 * token when messaging registration completes and shows pushed messages as toasts.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.telvavo.vidoed.earnmonyeny.Firebase.NotificationUtils;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.RegisterResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int PLAY_SERVICES_REQUEST_CODE = 9000;
    private FirebaseAuth firebaseAuth;
    private TextView titleView, registerButton, subtitleView;
    private LinearLayout loginLayout, progressLayout, phoneLayout, otpLayout, mainLayout;
    /**
     * Boxed flag for the phone state permission; fetchDeviceIds always sets it in its first try
     * block, before the check at its end unboxes it.
     */
    private Boolean phoneStatePermitted;
    /**
     * Set when the user denies the phone state request; it keeps fetchDeviceIds from asking again
     * on later resumes, and nothing here clears it.
     */
    private boolean phoneStateDenied;
    private BroadcastReceiver registrationReceiver;
    private EditText mobileNumberField, emailField, nameField, referralCodeField, passwordField;

    private String userName = " ";
    private String referralCode = " ";
    private String mobileNumber = "", password = "", countryCode = " ";
    /**
     * deviceId and secondDeviceId are filled by fetchDeviceIds and messagingToken by
     * loadRegistrationId; registerUser sends whatever they hold when the request is built.
     */
    private String deviceId = "", secondDeviceId = "", language = "", messagingToken = "";
    private GoogleCloudMessaging gcmClient;

    View headerView, footerView, dialogView, toolbarView, overlayView;
    int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        userName = getIntent().getStringExtra("name");
        findViewById(R.id.adView);
        initViews();
    }

    private void initViews() {
        firebaseAuth = FirebaseAuth.getInstance();
        mainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);
        mobileNumberField = (EditText) findViewById(R.id.et_Mno);
        referralCodeField = (EditText) findViewById(R.id.et_RCode);
        registerButton = (TextView) findViewById(R.id.tv_Register);
        registerButton.setOnClickListener(this);

        // Serves both actions registered in onResume. A completed messaging registration
        // subscribes to the "global" topic and reloads the token. A push shows its "message" extra
        // as a long toast.
        registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    loadRegistrationId();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };

        // Reads the token once at start, so a register tap made before any broadcast arrives still
        // sends a token if one has been issued.
        loadRegistrationId();

        AdManager.applyFontRecursively(mainLayout);
    }

    @Override
    protected void onPause() {
        // Pairs with the two registrations in onResume, so the receiver only gets broadcasts while
        // this screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The same receiver is registered once per action, and onReceive tells them apart by
        // action name.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("pushNotification"));
        // clear notifications
        NotificationUtils.cancelAllNotifications(getApplicationContext());
        // Runs on every resume, so a permission granted in system settings takes effect when the
        // user comes back.
        fetchDeviceIds();
        super.onResume();
    }

    /**
     * Fetches reg id from shared preferences,
     * then replaces it with the value from FirebaseInstanceId
     */
    private void loadRegistrationId() {
        // Mode 0 is Context.MODE_PRIVATE. FirebaseInstanceId.getToken returns null until a token
        // has been issued, so messagingToken can be null when sent.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        messagingToken = pref.getString("regId", null);
        messagingToken = FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    public void onClick(View v) {
        // Only the register control is given this listener in initViews.
        if (v == registerButton) {

            mobileNumber = mobileNumberField.getText().toString().trim();
            referralCode = referralCodeField.getText().toString().trim();

            // Validation runs in order: empty first, then exactly 10 characters after trimming.
            // For example, "98765 43210" keeps its inner space, is 11 characters long and is
            // rejected, while "9876543210" passes. Digits are not checked.
            if (mobileNumber.isEmpty()) {
                AdManager.showToast(getString(R.string.enter_mno));
                mobileNumberField.requestFocus();
            } else if (mobileNumber.length() != 10) {
                AdManager.showToast(getString(R.string.enter_mno10));
                mobileNumberField.requestFocus();
            } else {
                AdManager.isNetworkAvailable(RegisterActivity.this, true);
                registerUser();
            }

        }
    }

    /**
     * Shows a progress dialog and queues an asynchronous register call whose arguments come from
     * AppPreferences (register value and name) and from this screen's fields. Every callback
     * branch dismisses the dialog; on success that happens before the reply is stored.
     */
    private void registerUser() {

        AdManager.showProgressDialog(RegisterActivity.this);
        Appcontroller.getInstance().getApiService().register(AppPreferences.getRegister(), AppPreferences.getName(), referralCode, mobileNumber, deviceId, secondDeviceId, "", messagingToken).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.isSuccessful()) {
                    // Status is compared as the string "true"; any other value is treated as a
                    // rejection, and the server's message is shown as a toast.
                    if (response.body().getStatus().equals("true")) {

                        try {

                            AdManager.dismissProgressDialog();

                            // The user id is stored first. SplashActivity sends an empty stored id
                            // to the login screen, so a saved id makes later launches go straight
                            // to the main screen.
                            AppPreferences.setUId(response.body().getData().getUserId());

                            try {
                                // The whole reply body is serialized with Gson and parsed into a
                                // JSONObject before its text is stored. A failure here is only
                                // logged, and the fields below are still saved.
                                JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                                AppPreferences.setUserInfo(object.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            AppPreferences.setBalance(response.body().getData().getBalance());

                            AppPreferences.setGcmId(response.body().getData().getGcmId());
                            AppPreferences.setReferCode(response.body().getData().getReferCode());
                            AppPreferences.setMno(response.body().getData().getMno());
                            Intent dashBoard = new Intent(getApplicationContext(), MainActivity.class);
                            dashBoard.putExtra("FName", "");
                            // With CLEAR_TOP, an existing MainActivity in the task has the
                            // activities above it closed instead of a second copy being stacked.
                            dashBoard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dashBoard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(dashBoard);
                            // LoginActivity keeps a static reference to itself; finishing it keeps
                            // the back button from returning to login after registration.
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.finish();
                            }
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    } else {
                        AdManager.dismissProgressDialog();
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    // An HTTP error status closes the dialog without showing any message.
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                // Network or conversion failures show the throwable's message as a toast.
                AdManager.showToast(t.getMessage());
            }

        });


    }

    // Reads the device ids; asks for the phone state permission while it is missing and not denied
    @TargetApi(Build.VERSION_CODES.M)
    private void fetchDeviceIds() {
        try {
            // From API 23 on, getDeviceId throws SecurityException without READ_PHONE_STATE; that
            // failure is what marks the permission as missing.
            deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
            phoneStatePermitted = true;
        } catch (Exception e) {
            e.printStackTrace();
            phoneStatePermitted = false;
        }
        try {

            // A null deviceId counts as empty here and goes to the per-slot read. On single-SIM
            // devices secondDeviceId stays empty, so the per-slot read repeats on every resume.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(secondDeviceId)) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    try {
                        // getPhoneCount and getDeviceId(int) exist from API 23 on, and on older
                        // systems the NoSuchMethodError catch below absorbs the call. Slots 0 and
                        // 1 are read on dual-SIM devices, and only slot 0 otherwise.
                        if (telephonyManager.getPhoneCount() == 2) {
                            deviceId = telephonyManager.getDeviceId(0);
                            secondDeviceId = telephonyManager.getDeviceId(1);

                        } else {
                            deviceId = telephonyManager.getDeviceId(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            phoneStatePermitted = false;
            e.printStackTrace();
        }
        // Asks only when reading the id failed and the user has not yet denied the request in this
        // activity instance.
        if (phoneStatePermitted == false && !phoneStateDenied) {
            requestPhonePermission();
        }
    }

    public void requestPhonePermission() {
        // Request code 100 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 100:
                // A grant reruns fetchDeviceIds at once instead of waiting for the next resume.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    phoneStatePermitted = true;
                    fetchDeviceIds();
                } else {
                    try {
                        phoneStatePermitted = false;
                        phoneStateDenied = true;
                        // While the system still shows its dialog, a denial sends the same request
                        // again with code 100, so this method runs again with the new result.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                        }
                    } catch (StackOverflowError error) {
                        error.printStackTrace();
                    }
                }
                break;


        }
    }

}
