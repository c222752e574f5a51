/*
 * Runs at app start. It starts crash reporting, makes sure storage and phone state permissions are
 * granted, then reads two Firebase Realtime Database nodes. The "Value" node supplies ad unit ids
 * and initializes MobileAds when the app id changes. The "API" node supplies endpoint and setting
 * values that are stored in AppPreferences. Only after those are stored does checkLoginStatus call
 * the settings endpoint, whose URL it reads from AppPreferences.getHomeData(). A successful
 * settings reply opens the login screen when no user id is stored and the main screen otherwise.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;

import com.c.a.g_2;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.model.SettingsResponse;

import java.security.MessageDigest;

import io.fabric.sdk.android.Fabric;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    LinearLayout rootLayout;
    /**
     * Static and public; holds the app id stored before the latest "Value" snapshot, so a change
     * can be detected.
     */
    public static String adAppId = "";
    /**
     * Request code used only by requestStoragePermissions, separate from the code 1 used at
     * startup.
     */
    int storagePermissionCode = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fabric starts the Crashlytics kit before the layout and the rest of startup.
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_splash);
        initViews();

        // Config loading starts from one of three paths: every permission already held, a device
        // below API 23, or a full grant in onRequestPermissionsResult. Each path also needs the
        // network check to pass; otherwise nothing is scheduled and the splash stays.
        if(!hasAllPermissions()){
            requestStartupPermissions();
        }else{
            if(AdManager.isNetworkAvailable(SplashActivity.this,true)){
                g_2.a(this);

                loadRemoteConfig();
            }

        }
        // Computes the hashes of the signing certificates; the result is not used
        PackageInfo info;
        try {
            // GET_SIGNATURES returns the signing certificates; any failure here, such as an
            // unknown package name, is swallowed.
            info = getPackageManager().getPackageInfo("com.telvavo.vidoed.earnmonyeny", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                // "SHA" gives a 20-byte SHA-1 digest. Base64.DEFAULT yields 28
                // characters plus a trailing newline.
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String signatureHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e1) {
        }

    }
    /**
     * On API 23 and above it asks for three permissions with request code 1, and the reply arrives
     * in onRequestPermissionsResult. Below 23, permissions are granted at install, so it goes
     * straight to the network check and config load.
     */
    public void requestStartupPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The order read storage, phone state, write storage fixes the grantResults indexes 0,
            // 1 and 2 read in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
                   }else{
            if(AdManager.isNetworkAvailable(SplashActivity.this,true)){
                g_2.a(this);

                loadRemoteConfig();
            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode==1) {
            // The system returns empty result arrays when the request is interrupted; the screen
            // then does nothing.
            if (grantResults.length > 0){

                    // Results follow the request order. For example, {GRANTED, DENIED, GRANTED}
                    // means phone state was refused and takes the denial branch.
                    boolean readStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readPhoneStatePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean writeStoragePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    // A denial asks for all three permissions again with code 1, but only while the
                    // system still shows its dialog for one of them; after "don't ask again" the
                    // splash stays. Only a full grant moves on to loading config.
                    if (!readStoragePermission || !readPhoneStatePermission || !writeStoragePermission) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        1);
                            }
                        } else {
                            // Below API 23 a denial result still goes on to config loading.
                            if (AdManager.isNetworkAvailable(SplashActivity.this, true)) {
                                g_2.a(this);

                                loadRemoteConfig();
                            }

                        }
                    }else{
                        if(AdManager.isNetworkAvailable(SplashActivity.this,true)){
                            g_2.a(this);

                            loadRemoteConfig();
                        }
                    }

            }
        }
    }

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.llytMain);
        AdManager.applyFontRecursively(rootLayout);


    }

    /**
     * Attaches persistent listeners to the "Value" and "API" nodes. addValueEventListener fires
     * once with the current data and again on every later change, so each server edit rewrites the
     * stored values and, for "API", sends checkLoginStatus again. A cancelled read is ignored, so
     * without the "API" data the splash never moves on.
     */
    private void loadRemoteConfig() {
        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        mDatabase.getReference("Value").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                System.out.println(dataSnapshot.getValue());
                String appId = "";
                String bannerId ="";
                String fullId = "";
                String nativeId = "";
                String secId = "";
                String videoId = "";

                // Keys must match exactly and unknown children are skipped. A missing key leaves
                // its value empty, and that empty value is still written to AppPreferences below.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    if (ds.getKey().equals("" + "app_id")) {
                        appId=ds.getValue().toString();
                    } else if (ds.getKey().equals("" + "banner")) {
                        bannerId=ds.getValue().toString();
                    } else if (ds.getKey().equals("" + "full")) {
                        fullId=ds.getValue().toString();
                    }else if (ds.getKey().equals("" + "native")) {
                        nativeId=ds.getValue().toString();
                    }else if (ds.getKey().equals("" + "video")) {
                        videoId=ds.getValue().toString();
                    }else if (ds.getKey().equals("" + "sec")) {
                        secId=ds.getValue().toString();
                    }
                }
                try {
                    // The previous app id is captured before it is overwritten. For example, a
                    // stored id A and a new id B differ, so MobileAds is initialized with B;
                    // receiving A again later skips initialization.
                    adAppId = AppPreferences.getAppId();
                    AppPreferences.setAppId(appId);
                    AppPreferences.setAdb(bannerId);
                    AppPreferences.setAdf(fullId);
                    AppPreferences.setAdn(nativeId);
                    AppPreferences.setSec(secId);
                    AppPreferences.setVideo(videoId);
                    if (!adAppId.equals(AppPreferences.getAppId())) {
                        MobileAds.initialize(Appcontroller.getAppContext(), AppPreferences.getAppId());

                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        mDatabase.getReference("API").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String apiUrl = "", getVideoUrl = "", authCode = "", regCode = "",redeemArray="",withdrawalArray="",withdrawalCoin="",
                        homeDataUrl = "", watchVideoUrl = "", verifyUrl = "", getNewsUrl = "", rateUsUrl = "",
                        checkOfferUrl = "", offerCompleteUrl = "", addFeedbackUrl = "", chatListUrl = "";
                // Values used when the node lacks the key: appSize "0" and maxClick "5"; every
                // other value defaults to an empty string.
                String appSize = "0";
                String maxClick = "5";

                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    if (ds.getKey().equals("url")) {
                        apiUrl = ds.getValue().toString();
                    }else if (ds.getKey().equals("GetVideo")) {
                        getVideoUrl = ds.getValue().toString();
                    }else if (ds.getKey().equals("auth")) {
                        authCode = ds.getValue().toString();
                    }else if (ds.getKey().equals("register")) {
                        regCode = ds.getValue().toString();
                    }else if (ds.getKey().equals("RedeemArray")) {
                        redeemArray = ds.getValue().toString();
                    }else if (ds.getKey().equals("WithdrawalCoin")) {
                        withdrawalCoin = ds.getValue().toString();
                    }else if (ds.getKey().equals("withdrawalArray")) {
                        withdrawalArray = ds.getValue().toString();
                    }else if (ds.getKey().equals("HomeData")) {
                        homeDataUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("WatchVideo")) {
                        watchVideoUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("Verify")) {
                        verifyUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("GetNews")) {
                        getNewsUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("RateUs")) {
                        rateUsUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("CheckOffer")) {
                        checkOfferUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("OfferComplete")) {
                        offerCompleteUrl = ds.getValue().toString();
                    } else if (ds.getKey().equals("app_size")) {
                        appSize = ds.getValue().toString();
                    }else if (ds.getKey().equals("max_click")) {
                        maxClick = ds.getValue().toString();
                    }else if (ds.getKey().equals("AddFeedback")) {
                        addFeedbackUrl = ds.getValue().toString();
                    }else if (ds.getKey().equals("ChatList")) {
                        chatListUrl = ds.getValue().toString();
                    }
                }

                try {
                    AppPreferences.setUrl(apiUrl);
                    AppPreferences.setGetVideo(getVideoUrl);
                    AppPreferences.setAuth(authCode);
                    AppPreferences.setRegister(regCode);
                    AppPreferences.setRedeemArray(redeemArray);
                    AppPreferences.setWithdrawalCoin(withdrawalCoin);
                    AppPreferences.setWithdrawalArray(withdrawalArray);
                    AppPreferences.setHomeData(homeDataUrl);
                    AppPreferences.setWatchVideo(watchVideoUrl);
                    AppPreferences.setVerify(verifyUrl);
                    AppPreferences.setGetNews(getNewsUrl);
                    AppPreferences.setRateUs(rateUsUrl);
                    AppPreferences.setCheckOffer(checkOfferUrl);
                    AppPreferences.setOfferComplete(offerCompleteUrl);
                    AppPreferences.setAppSize(appSize);
                    // Integer.valueOf throws NumberFormatException for a non-numeric max_click.
                    // The catch then skips this setter and the two after it, but checkLoginStatus
                    // still runs.
                    AppPreferences.setMaxAdClick(Integer.valueOf(maxClick));
                    AppPreferences.setAddFeedback(addFeedbackUrl);
                    AppPreferences.setChatList(chatListUrl);

                }catch (Exception ex){
                    ex.printStackTrace();
                }

                checkLoginStatus();

                // Loading the interstitial starts right after the settings request is queued,
                // without waiting for its reply.
                AdManager.loadInterstitial();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    private void checkLoginStatus() {
        // Sends the stored user id, which is empty before any registration or login; the reply is
        // handled on the Retrofit callback.
        Appcontroller.getInstance().getApiService().getSettings(AppPreferences.getHomeData(), AppPreferences.getUId()).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()) {
                    // Only a flag of "true" stores the values and navigates; otherwise the message
                    // is logged and the splash stays.
                    if (response.body().getFlag().equals("true")) {
                        AppPreferences.setShareMsg(response.body().getShareMsg());
                        AppPreferences.setRateUs1(response.body().getRateUs1());
                        AppPreferences.setRateUs2(response.body().getRateUs2());
                        AppPreferences.setRateUs3(response.body().getRateUs3());
                        AppPreferences.setInvite1(response.body().getInvite1());
                        AppPreferences.setInvite2(response.body().getInvite2());
                        AppPreferences.setInvite3(response.body().getInvite3());
                        AppPreferences.setHelp1(response.body().getHelp1());
                        AppPreferences.setHelp2(response.body().getHelp2());
                        AppPreferences.setHelp3(response.body().getHelp3());
                        AppPreferences.setHelp4(response.body().getHelp4());
                        AppPreferences.setHelp5(response.body().getHelp5());
                        AppPreferences.setHelp6(response.body().getHelp6());
                        AppPreferences.setHelp7(response.body().getHelp7());
                        AppPreferences.setBalance(response.body().getBalance());
                        Intent nextScreen;
                        // An empty id routes to login; RegisterActivity stores an id after a
                        // successful registration.
                        if (AppPreferences.getUId().equals("")) {
                            nextScreen = new Intent(getApplicationContext(), LoginActivity.class);
                        } else {
                            nextScreen = new Intent(getApplicationContext(), MainActivity.class);
                            nextScreen.putExtra("FName", "");
                        }
                        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(nextScreen);
                        // Finishing removes the splash from the back stack, so back does not
                        // return to it.
                        finish();
                    } else {
                        Log.e("----fail", "fail");
                        Log.e("------", response.body().getMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                // After a failed settings request the toast is shown and the user stays on the
                // splash.
                AdManager.showToast(t.getMessage());
            }
        });

    }
    /**
     * All three checks must pass for startup to skip the permission request.
     */
    private boolean hasAllPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int phoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return storagePermission == PackageManager.PERMISSION_GRANTED && phoneStatePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED;
    }
    private void requestStoragePermissions() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, storagePermissionCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, storagePermissionCode);
        }
    }




}
