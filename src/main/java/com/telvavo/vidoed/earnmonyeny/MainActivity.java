/*
 * Hosts the main screen: a navigation drawer whose rows swap fragments into one content frame, a
 * banner ad, and a header showing the balance, mobile number and refer code read from
 * AppPreferences. The wallet row does not open a fragment; it shows a confirmation dialog whose OK
 * tap plays a rewarded video if one is cached, or else arms a 7-second timer that falls back to an
 * interstitial. Three flags coordinate that race: adLoading marks an open wait, canLoadAd stops a
 * second timer being armed, and canShowAd lets only one ad show per tap. Earning the reward or
 * closing the interstitial opens WalletActivity, and the same dialog doubles as the exit prompt on
 * Back.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telvavo.vidoed.earnmonyeny.fragments.HelpFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.HelpSupportFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.HomeFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.InviteEarnFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.NotificationFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.RateReviewFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.ReferralCodeFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.VideoListFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.WithdrawalFragment;
import com.telvavo.vidoed.earnmonyeny.fragments.WithdrawalHistoryFragment;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;
import com.telvavo.vidoed.earnmonyeny.adapter.DrawerAdapter;
import com.telvavo.vidoed.earnmonyeny.model.DrawerItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, com.google.android.gms.ads.reward.RewardedVideoAdListener  {

    private LinearLayout mainLayout;
    private ListView drawerList;
    private DrawerAdapter menuAdapter;
    Dialog dialog;
    String fragmentName = "";
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    Runnable adTimeoutTask;
    Handler handler;
    /**
     * Set by onRewarded and consumed by onRewardedVideoAdClosed, so the wallet opens only after a
     * video that paid out, and only once per reward.
     */
    Boolean walletPending = false;
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    private LinearLayout bannerLayout;
    InterstitialAd interstitialAd;
    TextView coinText, referCodeText,mobileNoText;
    /**
     * True while an OK tap is waiting for an ad; whichever of onRewardedVideoAdLoaded or the
     * interstitial's onAdLoaded sees it first clears it, so the other one stands down.
     */
    Boolean adLoading =false;
    /**
     * False from the moment a wait is armed until it ends, so repeated OK taps during one wait
     * don't stack extra timers.
     */
    Boolean canLoadAd =true;
    /**
     * Reset to true on each OK tap and cleared when an ad is shown, capping display at one ad per
     * tap.
     */
    Boolean canShowAd =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before loadRewardedAd, which dereferences the rewardedVideoAd obtained here,
        // and before any header TextView is used.
        initViews();
        loadRewardedAd();
        // The FName extra picks the starting fragment below; a launch carrying the notification
        // title string opens NotificationFragment instead of Home.
        fragmentName = getIntent().getStringExtra("FName");
        AdManager.loadBannerAd(bannerLayout, MainActivity.this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        AdManager.applyFontRecursively(drawerLayout);

        android.support.v7.app.ActionBarDrawerToggle drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        ArrayList<DrawerItem> mTitle = new ArrayList<DrawerItem>();

        // Row order is display order only: clicks are routed by the row's visible text, not its
        // position, so editing one of these strings also changes which branch selectMenuItem
        // takes.
        mTitle.add(new DrawerItem(getString(R.string.Home), R.drawable.home));
        mTitle.add(new DrawerItem(getString(R.string.WatchVideo), R.drawable.watchvideo));
        mTitle.add(new DrawerItem(getString(R.string.verifyme), R.drawable.verifyme));
        mTitle.add(new DrawerItem(getString(R.string.notification), R.drawable.bell));
        mTitle.add(new DrawerItem(getString(R.string.inviteearn), R.drawable.security));
        mTitle.add(new DrawerItem(getString(R.string.ratereview), R.drawable.rating));
        mTitle.add(new DrawerItem(getString(R.string.wallet), R.drawable.wallet));
        mTitle.add(new DrawerItem(getString(R.string.withdrawalHistory), R.drawable.history));
        mTitle.add(new DrawerItem(getString(R.string.instruction), R.drawable.help));
        mTitle.add(new DrawerItem(getString(R.string.helpsupport), R.drawable.helpnsupport));
        mTitle.add(new DrawerItem(getString(R.string.privacypolice), R.drawable.privacy));

        menuAdapter = new DrawerAdapter(MainActivity.this, R.layout.row_drawer, mTitle);

        drawerList.setAdapter(menuAdapter);
        hasUsageStatsPermission();
        // On recreation the fragment manager restores the previous fragment itself, so a new one
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            //check user notification launch
            if (fragmentName.equals(getString(R.string.notification))) {
                String name = getString(R.string.notification);
                showFragment(new NotificationFragment(), name);

            } else {
                String name = getString(R.string.Home);
                showFragment(new HomeFragment(), name);

            }
        }

        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // The label is read back from the clicked row view and matched against the
                    // same string resources used to build the list.
                    TextView t = view.findViewById(R.id.tv_itemName);
                    String menuItem = t.getText().toString();
                    selectMenuItem(menuItem);

                    menuAdapter.setSelection(position, view);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadRewardedAd(){

        // The ad unit id comes from AppPreferences.getVideo(); the outcome arrives later through
        // the RewardedVideoAdListener callbacks this activity implements.
        rewardedVideoAd.loadAd(AppPreferences.getVideo(),new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    private void showFragment(Fragment fragment, String title) {
        try {
            // replace removes whatever fragment occupies nav_contentframe, so one screen shows at
            // a time; nothing goes on the back stack, so Back reaches onBackPressed rather than
            // popping fragments.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_contentframe, fragment)
                    .commit();

            setTitle(title);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the tapped label with each menu string in turn and takes the first match; a label
     * matching none just closes the drawer.
     */
    private void selectMenuItem(String title) {

        if (title.equals(getString(R.string.Home))) {

            showFragment(new HomeFragment(), getString(R.string.Home));

        } else if (title.equals(getString(R.string.WatchVideo))) {
            showFragment(new VideoListFragment(), getString(R.string.WatchVideo));

        } else if (title.equals(getString(R.string.notification))) {
            showFragment(new NotificationFragment(), getString(R.string.notification));

        } else if (title.equals(getString(R.string.verifyme))) {
            showFragment(new ReferralCodeFragment(), getString(R.string.verifyme));

        } else if (title.equals(getString(R.string.inviteearn))) {
            showFragment(new InviteEarnFragment(), getString(R.string.inviteearn));

        } else if (title.equals(getString(R.string.ratereview))) {
            showFragment(new RateReviewFragment(), getString(R.string.ratereview));

        }  else if (title.equals(getString(R.string.wallet))) {
           // The wallet is reached only through this dialog's OK path, where the ad callbacks open
           // WalletActivity.
           showMessageDialog("Watch full video to open this menu.");

        } else if (title.equals(getString(R.string.withdrawalcoin))) {
            showFragment(new WithdrawalFragment(), getString(R.string.withdrawalcoin));

        } else if (title.equals(getString(R.string.withdrawalHistory))) {
            showFragment(new WithdrawalHistoryFragment(), getString(R.string.withdrawalHistory));

        } else if (title.equals(getString(R.string.instruction))) {
            showFragment(new HelpFragment(), getString(R.string.instruction));

        } else if (title.equals(getString(R.string.helpsupport))) {
            showFragment(new HelpSupportFragment(), getString(R.string.helpsupport));

        } else if (title.equals(getString(R.string.privacypolice))) {

            Uri uri = Uri.parse("http://203.0.113.200:9988/policy.html");
            Intent intentLink = new Intent(Intent.ACTION_VIEW, uri);
            // Tagging the intent with the package name lets a browser reuse one window for links
            // opened from this app.
            intentLink.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
            try {

                // Catching here keeps a device with no app able to handle the link from crashing
                // the activity.
                startActivity(intentLink);

            } catch (Exception ex) {
                ex.printStackTrace();

            }

        }

        // Runs after every branch, including the wallet dialog and the external link.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * The message text itself selects the OK behaviour: the exact exit prompt passed by
     * onBackPressed finishes the activity, and any other message starts the ad flow, so both
     * strings must stay identical.
     */
    private void showMessageDialog(final String message) {
        dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialouge_layout);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back can't cancel the dialog, but a touch outside dismisses it; that and Cancel both end
        // it without starting any ad.
        dialog.setCanceledOnTouchOutside(true);

        //setup the views
        LinearLayout llytMain = dialog.findViewById(R.id.llytMain);
        LinearLayout lldialouge = dialog.findViewById(R.id.lldialouge);
        lldialouge.setVisibility(View.VISIBLE);
        TextView txtMessage, tvOk, tvCancel;
        txtMessage = dialog.findViewById(R.id.tv_msg);
        tvOk = dialog.findViewById(R.id.tv_ok);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        txtMessage.setText(message);


        AdManager.applyFontRecursively(llytMain);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(message.equals("Are You want to sure exit Application?")){
                    finish();
                }else {
                    canShowAd = true;
                    // Shown before branching; every path that ends the wait dismisses it again.
                    AdManager.showProgressDialog(MainActivity.this);
                    if( rewardedVideoAd.isLoaded()) {
                        AdManager.dismissProgressDialog();
                        rewardedVideoAd.show();
                    } else {

                        // Only the first tap of a wait arms the timer; later taps during the same
                        // wait show the progress dialog and rely on the pending timer.
                        if(canLoadAd){
                            adLoading=true;
                            canLoadAd=false;
                            handler = new Handler();
                            adTimeoutTask = new Runnable() {
                                @Override public void run() {
                                    if (adLoading) loadInterstitialAd(); }};

                            // Example: tap at 0 s; if the rewarded ad loads at 3 s its callback
                            // clears adLoading, removes this task and shows the video. If it loads
                            // at 9 s, the task already requested an interstitial at 7 s, but
                            // whichever load completes first while adLoading is still true is the
                            // one shown.
                            handler.postDelayed(adTimeoutTask, 7000);
                        }
                    }

                }
                // Dismissed on both branches, including after finish().
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Creates a fresh InterstitialAd on the application context each time, using the unit id from
     * AppPreferences.getAdf(); its callbacks share adLoading, canLoadAd and canShowAd with the
     * rewarded path.
     */
    private void loadInterstitialAd() {
        try {
            interstitialAd = new InterstitialAd(Appcontroller.getContext());

            String adf = AppPreferences.getAdf();
            interstitialAd.setAdUnitId(adf);

            com.google.android.gms.ads.AdRequest interstitialAdRequest =
                    new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialAdRequest);

            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {

                    // If the rewarded ad already won, adLoading is false and this loaded
                    // interstitial is left unshown.
                    if (interstitialAd.isLoaded() && adLoading) {

                        adLoading=false;
                        canLoadAd=true;

                        if(canShowAd){ interstitialAd.show();
                            canShowAd=false; }

                        AdManager.dismissProgressDialog();}
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // ends the wait, so the next OK tap can start a new one
                    adLoading=false;
                    canLoadAd=true;
                    AdManager.dismissProgressDialog();
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // Closing the interstitial opens the wallet without any reward check, unlike
                    // the rewarded path, which needs onRewarded first.
                    Intent i = new Intent(MainActivity.this, WalletActivity.class);
                    startActivity(i);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception ex) {
            AdManager.dismissProgressDialog();
            ex.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // A load with no open wait, such as the preload from onCreate, only caches the ad so the
        // next OK tap finds isLoaded() true.
        if(adLoading){
            adLoading=false;
            canLoadAd=true;

            if(rewardedVideoAd.isLoaded()){
                AdManager.dismissProgressDialog();

                // Cancels the fallback so no interstitial is requested once the rewarded ad is
                // ready.
                handler.removeCallbacks(adTimeoutTask);
                if(canShowAd){ rewardedVideoAd.show();
                    canShowAd=false; }
            }

        }

    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem reward) {
        walletPending = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad at once so a later OK tap can show it without waiting.
        loadRewardedAd();
        if(walletPending){
            walletPending = false;
            Intent i = new Intent(MainActivity.this, WalletActivity.class);
            startActivity(i);}
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Requests again immediately, keeping a load in flight for the next tap.
        loadRewardedAd();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRewardedVideoStarted() {
    }

    private void initViews() {

        rewardedVideoAd= MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        drawerList = findViewById(R.id.lvDrawerMenu);
        coinText = findViewById(R.id.tv_coin);
        referCodeText = findViewById(R.id.tv_RCode);
        mobileNoText = findViewById(R.id.tv_MNo);
        coinText.setText(AppPreferences.getBalance()+" Coin");
        mainLayout = findViewById(R.id.ll_MainLayout);
        bannerLayout = findViewById(R.id.banner);
        mobileNoText.setText("Mo. No. : "+AppPreferences.getMno());
        referCodeText.setText("Refer Code : "+AppPreferences.getReferCode());

    }

    @Override protected void onResume() {
        // Re-read on every resume so the header shows whatever balance is stored when the user
        // returns.
        coinText.setText(AppPreferences.getBalance()+" Coin");
super.onResume();
    }

    @Override protected void onDestroy() {
        // a pending fallback timer would open the wallet from the closed screen
        if (handler != null) handler.removeCallbacks(adTimeoutTask);
        super.onDestroy();
    }

    private boolean hasUsageStatsPermission() {
       // Only checks the permission; asking for it happens in requestUsageStatsPermission.
       return android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                              String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {

                // 101 is the request code sent by requestUsageStatsPermission; a denial asks
                // again.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    requestUsageStatsPermission();
                }
                return;
            }
        }
    }

    private void requestUsageStatsPermission(){
        android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.PACKAGE_USAGE_STATS}, 101);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer shut does it raise the exit
        // prompt.
        if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
        else {
            showMessageDialog("Are You want to sure exit Application?");
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both branches request sensor portrait, so either reported orientation pins the screen to
        // portrait, upright or upside-down according to the sensor.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

}
