/*
 * Signs the user in with Google and then logs in to the app's own API. A tap on the login layout,
 * when AdManager reports a network, opens the Google sign-in screen. On success the display name
 * is saved, the Google session is signed out, and loginToServer sends the stored auth value,
 * device ids and Firebase token. The reply either stores the user data and opens MainActivity,
 * opens RegisterActivity, or shows the server's message. Device ids are read on every onResume,
 * and READ_PHONE_STATE is requested when the first read fails.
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
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telvavo.vidoed.earnmonyeny.Firebase.FirebaseUtils;
import com.telvavo.vidoed.earnmonyeny.model.LoginResponse;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    public static final String TAG = "ActivityLogin";
    /**
     * Request code for the sign-in intent, matched in onActivityResult.
     */
    private static final int RC_SIGN_IN = 7;
    private FirebaseAuth firebaseAuth;
    private GoogleApiClient googleApiClient;
    private BroadcastReceiver registrationReceiver;
    private GoogleCloudMessaging gcmClient;
    LinearLayout bannerLayout;
    private SignInButton signInButton;
    private static final int PLAY_SERVICES_REQUEST = 9000;
    private LinearLayout loginLayout,mainLayout;
    /**
     * Boxed and null at first. The first try in readDeviceIds assigns it in both branches before
     * the permission check unboxes it.
     */
    private Boolean phonePermissionGranted;
    /**
     * Set once the user denies the phone permission, so readDeviceIds stops asking for it.
     */
    private boolean phonePermissionDenied;
    /**
     * Empty until read; the null-safe isEmpty checks treat a null id the same way.
     */
    private String deviceId1="",deviceId2="",deviceIdExtra="";

    /**
     * Holds the most recently created instance, set in initViews.
     */
    public static LoginActivity instance;
    /**
     * Filled by loadRegistrationId and sent as the token argument of the login call.
     */
    private String regId="";

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        initViews();

    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so broadcasts arrive only while the screen is
        // in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The same receiver is registered for both actions and tells them apart in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("pushNotification"));
        FirebaseUtils.refresh(getApplicationContext());
        // The permission dialog pauses and resumes this activity, so readDeviceIds runs again
        // after it closes. phonePermissionDenied keeps a denial from reopening the dialog from
        // here.
        readDeviceIds();
        super.onResume();
    }

    // Reads the device id, falling back to the per-slot ids on dual-SIM devices
    @TargetApi(Build.VERSION_CODES.M)
    private void readDeviceIds() {
        // getDeviceId throws SecurityException without READ_PHONE_STATE, and the catch records
        // that as a missing permission.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // A null id (no telephony, newer Android) counts as empty below and goes to the
            // per-slot read.
            deviceId1 = telephonyManager.getDeviceId();
            phonePermissionGranted=true;
        } catch (Exception e) {
            phonePermissionGranted=false;
            e.printStackTrace();
        }

        try {
            // deviceId2 is only set on two-slot devices, so on a single-slot device this test
            // stays true and the per-slot read runs on every call. For example, the first read
            // gives "A" and deviceId2 is "", so getPhoneCount() returns 1 and deviceId1 is read
            // again from slot 0.
            if (android.text.TextUtils.isEmpty(deviceId1) || android.text.TextUtils.isEmpty(deviceId2)) {
                try {
                    TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    try {
                        // getPhoneCount and getDeviceId(int) exist from API 23. On older systems
                        // they raise NoSuchMethodError, which the inner catch for Exception does
                        // not take but the one below does, so deviceId1 keeps the first read.
                        if (tm.getPhoneCount() == 2) {
                            deviceId1 = tm.getDeviceId(0);
                            deviceId2 = tm.getDeviceId(1);
                        } else {
                            deviceId1 = tm.getDeviceId(0);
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
            phonePermissionGranted=false;
            e.printStackTrace();
        }
        // Asks when the first read failed for want of the permission, unless the user denied it.
        if(!phonePermissionGranted && !phonePermissionDenied){
            requestPhoneStatePermission();
        }
    }

    public void requestPhoneStatePermission(){
        // Request code 100 is the case handled in onRequestPermissionsResult.
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 100:
                // An empty result counts as a denial.
                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    phonePermissionGranted=true;
                    // Reads again now that the permission is held, so the ids are set before a
                    // later login call.
                    readDeviceIds();
                }
                else{
                    try {
                        this.phonePermissionGranted=false;
                        this.phonePermissionDenied=true;
                        // A denial asks again with request code 100, which lands back in this case,
                        // only while the system still shows its dialog ("don't ask again" not set).
                        if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},100);
                        }
                    }catch (StackOverflowError e){
                        e.printStackTrace();
                    }
                }
                break;
        }


    }

    private void closeScreen() {
        finish();
    }

    private void initViews() {
        instance = this;

        firebaseAuth = FirebaseAuth.getInstance();
        // Reset before setupGoogleSignIn, so it stays null if the builder throws there.
        googleApiClient = null;
        setupGoogleSignIn();
        signInButton = (SignInButton) findViewById(R.id.btn_signingoogle);
        mainLayout=(LinearLayout)findViewById(R.id.llytMain);
        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        bannerLayout=(LinearLayout) findViewById(R.id.banner);
        AdManager.loadBannerAd(bannerLayout, this);
        signInButton.setOnClickListener(this);
        // onClick only acts on ll_login; the sign-in button and the main layout get the listener
        // but fall through.
        loginLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);

        registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to the `global` topic
                    com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("global");

                    // Reads the token again once registration completes, so a later login sends
                    // the new value.
                    loadRegistrationId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };

        // regId may still be null here if no token exists yet, and that value is what the login
        // call would send.
        loadRegistrationId();
        AdManager.applyFontRecursively(mainLayout);
    }

    private void loadRegistrationId() {
        // Mode 0 is MODE_PRIVATE. The stored value is only logged as present or absent, then
        // replaced by the live token.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id present: " + (regId != null));

        regId= FirebaseInstanceId.getInstance().getToken();
        Log.d("FCMToken","token present: "+(regId != null));
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        closeScreen();
    }

    public void setupGoogleSignIn() {
        try {
            // The ID token request uses the web client id resource, and requestEmail adds the
            // address to the returned account.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            // enableAutoManage ties the client to this activity's lifecycle and sends connection
            // failures to onConnectionFailed. It throws IllegalStateException if a client is
            // already auto-managed here; the empty catch then leaves googleApiClient null.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }catch (IllegalStateException e){

        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_login) {
            if (AdManager.isNetworkAvailable(LoginActivity.this, true)) {
                startGoogleSignIn();
            }

        }
    }

    private void startGoogleSignIn() {
        // handleSignInResult dismisses this indicator on both outcomes, and loginToServer shows it
        // again.
        AdManager.showProgressDialog(this);
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(final GoogleSignInResult result) {
        AdManager.dismissProgressDialog();
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.d("Imafesdfz", String.valueOf(acct.getPhotoUrl()));
            String name = acct.getDisplayName();
            AppPreferences.setName(name);
            // Signing out clears the account the client kept, so the next tap shows the account
            // picker again. The callback does nothing with the status.
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback() {
                public void a(Status status) {
                }

                @Override
                public void onResult(Result signOutResult) {
                    a((Status) signOutResult);
                }
            });
            // Starts without waiting for the sign-out result. The call uses only stored values,
            // not the Google account.
            loginToServer();


        } else {
            AdManager.showToast("fail google login");
        }
    }
    private void loginToServer(){
        AdManager.showProgressDialog(LoginActivity.this);
        // Sends the values held at tap time; the ids are still "" if readDeviceIds never managed a
        // read. The last argument is always empty.
        retrofit2.Call<LoginResponse> call = Appcontroller.getInstance().getApiService().login(AppPreferences.getAuth(), deviceId1,deviceId2,regId,"");
        call.enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(retrofit2.Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    // The flag is compared as the string "true", so any other value, including
                    // "True", goes to the code checks.
                    if (response.body().getFlag().equals("true")) {
                        AppPreferences.setUId(response.body().getData().getUserId());
                        AppPreferences.setBalance(response.body().getData().getBalance());
                        AppPreferences.setReferCode(response.body().getData().getReferralCode());
                        AppPreferences.setMno(response.body().getData().getMobileNo());
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        intent.putExtra("FName","");
                        // CLEAR_TOP removes activities above an existing MainActivity in the task.
                        // finish() then closes this screen too, so back does not return to it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        // Codes are strings: "1" shows the server message and "2" opens
                        // registration. "999" or any other code leaves the user here with the
                        // progress hidden.
                        if (response.body().getCode().equals("1")) {
                            AdManager.showToast(response.body().getMessage());
                        } else if (response.body().getCode().equals("2")) {
                            Intent intentRegister=new Intent(LoginActivity.this,RegisterActivity.class);
                            startActivity(intentRegister);
                            finish();
                        }
                        else if (response.body().getCode().equals("999")) {
                        }
                    }

                } else {
                    // A reply that is not successful only hides the progress, with no message.
                    AdManager.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<LoginResponse> call, Throwable throwable) {
                AdManager.dismissProgressDialog();
                // On a network or parsing failure, the throwable's message becomes the toast text.
                AdManager.showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }



}
