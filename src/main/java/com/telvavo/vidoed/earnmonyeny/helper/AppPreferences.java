/*
 * Wraps one private SharedPreferences file as static getter and setter pairs, one pair per key.
 * Every method fetches the file through Appcontroller.getInstance(), so the application object
 * must exist before any call. Each setter writes with commit(), which finishes the write
 * synchronously on the calling thread. A getter returns a fixed default for a key that was never
 * written: an empty string for most text keys, with other defaults for sec, timer, app size, the
 * ad click limit and the click counter. The class stores the values as given and never parses or
 * validates them.
 */
package com.telvavo.vidoed.earnmonyeny.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;

public class AppPreferences {

    /**
     * Existing installs keep their values under the current key text, so changing any key string
     * makes those saved values unreachable.
     */
    private static final String KEY_APP_SIZE = "AppSize";

    private static final String KEY_C_CLICK = "CClick";


    private static final String KEY_DATE = "date";


    /**
     * Stored with putInt. Reading this key through getString, or reading a String key through
     * getInt, throws ClassCastException, so each key must keep one value type.
     */
    private static final String KEY_MAX_AD_CLICK = "MaxAdClick";
    private static final String KEY_BANNER = "banner";
    private static final String KEY_FULL = "full";

    /**
     * Looks up the file named "Appcontroller" on every call instead of caching it. The platform
     * keeps one instance per file name, so all accessors share the same state and see each other's
     * commits.
     */
    private static SharedPreferences getPreferences() {
        return Appcontroller.getInstance().getSharedPreferences("Appcontroller", Context.MODE_PRIVATE);
    }

    private static final String KEY_USER_INFO = "userinfo";
    /**
     * The only setter that reports the outcome: it returns commit()'s result, which is true once
     * the write reached storage. Every other setter discards that result.
     */
    public static boolean setUserInfo(String userinfo){
        return getPreferences().edit().putString(KEY_USER_INFO, userinfo).commit();
    }
    public static String getUserInfo(){
        // An empty result means either nothing was saved or an empty string was saved; callers
        // cannot tell the two apart.
        return getPreferences().getString(KEY_USER_INFO, "");
    }

    private static final String KEY_SHARE_MSG = "share_msg";
    /**
     * As in every setter here, commit() blocks until the write completes, so calling it on the
     * main thread holds up the UI for that time.
     */
    public static void setShareMsg(String share_msg){
        getPreferences().edit().putString(KEY_SHARE_MSG, share_msg).commit();
    }
    public static String getShareMsg(){
        return getPreferences().getString(KEY_SHARE_MSG, "");
    }

    private static final String KEY_REFER_CODE = "refercode";
    public static void setReferCode(String refercode){
        getPreferences().edit().putString(KEY_REFER_CODE, refercode).commit();
    }
    public static String getReferCode(){
        return getPreferences().getString(KEY_REFER_CODE, "");
    }

    private static final String KEY_MNO = "mno";
    public static void setMno(String mno){
        getPreferences().edit().putString(KEY_MNO, mno).commit();
    }
    public static String getMno(){
        return getPreferences().getString(KEY_MNO, "");
    }

    /**
     * The rate-us, invite and help groups are independent keys that behave the same way; nothing
     * here requires the members of a group to be set together.
     */
    private static final String KEY_RATE_US_1 = "rate_us_1";
    public static void setRateUs1(String rate_us_1){
        getPreferences().edit().putString(KEY_RATE_US_1, rate_us_1).commit();
    }
    public static String getRateUs1(){
        return getPreferences().getString(KEY_RATE_US_1, "");
    }

    private static final String KEY_RATE_US_2 = "rate_us_2";
    public static void setRateUs2(String rate_us_2){
        getPreferences().edit().putString(KEY_RATE_US_2, rate_us_2).commit();
    }
    public static String getRateUs2(){
        return getPreferences().getString(KEY_RATE_US_2, "");
    }

    private static final String KEY_RATE_US_3 = "rate_us_3";
    public static void setRateUs3(String rate_us_3){
        getPreferences().edit().putString(KEY_RATE_US_3, rate_us_3).commit();
    }
    public static String getRateUs3(){
        return getPreferences().getString(KEY_RATE_US_3, "");
    }

    private static final String KEY_INVITE_1 = "invite_1";
    public static void setInvite1(String invite_1){
        getPreferences().edit().putString(KEY_INVITE_1, invite_1).commit();
    }
    public static String getInvite1(){
        return getPreferences().getString(KEY_INVITE_1, "");
    }

    private static final String KEY_INVITE_2 = "invite_2";
    public static void setInvite2(String invite_2){
        getPreferences().edit().putString(KEY_INVITE_2, invite_2).commit();
    }
    public static String getInvite2(){
        return getPreferences().getString(KEY_INVITE_2, "");
    }

    private static final String KEY_INVITE_3 = "invite_3";
    public static void setInvite3(String invite_3){
        getPreferences().edit().putString(KEY_INVITE_3, invite_3).commit();
    }
    public static String getInvite3(){
        return getPreferences().getString(KEY_INVITE_3, "");
    }

    /**
     * Each help text has its own key, help_1 to help_7, and there is no indexed accessor. An
     * eighth entry would need a new key constant and its own accessor pair.
     */
    private static final String KEY_HELP_1 = "help_1";
    public static void setHelp1(String help_1){
        getPreferences().edit().putString(KEY_HELP_1, help_1).commit();
    }
    public static String getHelp1(){
        return getPreferences().getString(KEY_HELP_1, "");
    }

    private static final String KEY_HELP_2 = "help_2";
    public static void setHelp2(String help_2){
        getPreferences().edit().putString(KEY_HELP_2, help_2).commit();
    }
    public static String getHelp2(){
        return getPreferences().getString(KEY_HELP_2, "");
    }

    private static final String KEY_HELP_3 = "help_3";
    public static void setHelp3(String help_3){
        getPreferences().edit().putString(KEY_HELP_3, help_3).commit();
    }
    public static String getHelp3(){
        return getPreferences().getString(KEY_HELP_3, "");
    }

    private static final String KEY_HELP_4 = "help_4";
    public static void setHelp4(String help_4){
        getPreferences().edit().putString(KEY_HELP_4, help_4).commit();
    }
    public static String getHelp4(){
        return getPreferences().getString(KEY_HELP_4, "");
    }

    private static final String KEY_HELP_5 = "help_5";
    public static void setHelp5(String help_5){
        getPreferences().edit().putString(KEY_HELP_5, help_5).commit();
    }
    public static String getHelp5(){
        return getPreferences().getString(KEY_HELP_5, "");
    }

    private static final String KEY_HELP_6 = "help_6";
    public static void setHelp6(String help_6){
        getPreferences().edit().putString(KEY_HELP_6, help_6).commit();
    }
    public static String getHelp6(){
        return getPreferences().getString(KEY_HELP_6, "");
    }

    private static final String KEY_HELP_7 = "help_7";
    public static void setHelp7(String help_7){
        getPreferences().edit().putString(KEY_HELP_7, help_7).commit();
    }
    public static String getHelp7(){
        return getPreferences().getString(KEY_HELP_7, "");
    }

    private static final String KEY_APP_ID = "appid";
    public static void setAppId(String appid){
        getPreferences().edit().putString(KEY_APP_ID, appid).commit();
    }
    public static String getAppId(){
        return getPreferences().getString(KEY_APP_ID, "");
    }

    private static final String KEY_ADB = "adb";
    public static void setAdb(String adb){
        getPreferences().edit().putString(KEY_ADB, adb).commit();
    }
    public static String getAdb(){
        return getPreferences().getString(KEY_ADB, "");
    }

    private static final String KEY_SEC = "sec";
    public static void setSec(String sec){
        getPreferences().edit().putString(KEY_SEC, sec).commit();
    }
    public static String getSec(){
        // Defaults to "0" rather than an empty string, so a caller that parses it as an integer
        // gets 0 when it is unset instead of a NumberFormatException.
        return getPreferences().getString(KEY_SEC, "0");
    }

    private static final String KEY_ADF = "adf";
    public static void setAdf(String adf){
        getPreferences().edit().putString(KEY_ADF, adf).commit();
    }
    public static String getAdf(){
        return getPreferences().getString(KEY_ADF, "");
    }

    private static final String KEY_ADN = "adn";
    public static void setAdn(String adn){
        getPreferences().edit().putString(KEY_ADN, adn).commit();
    }
    public static String getAdn(){
        return getPreferences().getString(KEY_ADN, "");
    }

    private static final String KEY_URL = "url";
    public static void setUrl(String url){
        getPreferences().edit().putString(KEY_URL, url).commit();
    }
    public static String getUrl(){
        return getPreferences().getString(KEY_URL, "");
    }

    private static final String KEY_GET_VIDEO = "GetVideo";
    public static void setGetVideo(String GetVideo){
        getPreferences().edit().putString(KEY_GET_VIDEO, GetVideo).commit();
    }
    public static String getGetVideo(){
        return getPreferences().getString(KEY_GET_VIDEO, "");
    }

    private static final String KEY_AUTH = "auth";
    public static void setAuth(String auth){
        getPreferences().edit().putString(KEY_AUTH, auth).commit();
    }
    public static String getAuth(){
        return getPreferences().getString(KEY_AUTH, "");
    }

    private static final String KEY_REGISTER = "register";
    public static void setRegister(String register){
        getPreferences().edit().putString(KEY_REGISTER, register).commit();
    }
    public static String getRegister(){
        return getPreferences().getString(KEY_REGISTER, "");
    }

    /**
     * Held as one opaque string; this class neither splits nor parses it into array elements.
     */
    private static final String KEY_REDEEM_ARRAY = "RedeemArray";
    public static void setRedeemArray(String RedeemArray){
        getPreferences().edit().putString(KEY_REDEEM_ARRAY, RedeemArray).commit();
    }
    public static String getRedeemArray(){
        return getPreferences().getString(KEY_REDEEM_ARRAY, "");
    }

    private static final String KEY_WITHDRAWAL_COIN = "WithdrawalCoin";
    public static void setWithdrawalCoin(String WithdrawalCoin){
        getPreferences().edit().putString(KEY_WITHDRAWAL_COIN, WithdrawalCoin).commit();
    }
    public static String getWithdrawalCoin(){
        return getPreferences().getString(KEY_WITHDRAWAL_COIN, "");
    }

    private static final String KEY_WITHDRAWAL_ARRAY = "withdrawalArray";
    public static void setWithdrawalArray(String withdrawalArray){
        getPreferences().edit().putString(KEY_WITHDRAWAL_ARRAY, withdrawalArray).commit();
    }
    public static String getWithdrawalArray(){
        return getPreferences().getString(KEY_WITHDRAWAL_ARRAY, "");
    }

    private static final String KEY_HOME_DATA = "HomeData";
    public static void setHomeData(String HomeData){
        getPreferences().edit().putString(KEY_HOME_DATA, HomeData).commit();
    }
    public static String getHomeData(){
        return getPreferences().getString(KEY_HOME_DATA, "");
    }

    private static final String KEY_WATCH_VIDEO = "WatchVideo";
    public static void setWatchVideo(String WatchVideo){
        getPreferences().edit().putString(KEY_WATCH_VIDEO, WatchVideo).commit();
    }
    public static String getWatchVideo(){
        return getPreferences().getString(KEY_WATCH_VIDEO, "");
    }

    private static final String KEY_VERIFY = "Verify";
    public static void setVerify(String Verify){
        getPreferences().edit().putString(KEY_VERIFY, Verify).commit();
    }
    public static String getVerify(){
        return getPreferences().getString(KEY_VERIFY, "");
    }

    private static final String KEY_GET_NEWS = "GetNews";
    public static void setGetNews(String GetNews){
        getPreferences().edit().putString(KEY_GET_NEWS, GetNews).commit();
    }
    public static String getGetNews(){
        return getPreferences().getString(KEY_GET_NEWS, "");
    }

    private static final String KEY_RATE_US = "RateUs";
    public static void setRateUs(String RateUs){
        getPreferences().edit().putString(KEY_RATE_US, RateUs).commit();
    }
    public static String getRateUs(){
        return getPreferences().getString(KEY_RATE_US, "");
    }

    /**
     * The key text equals ApiConstants.PARAM_NAME, but the two are separate constants, so changing
     * one does not change the other.
     */
    private static final String KEY_NAME = "name";
    public static void setName(String name){
        getPreferences().edit().putString(KEY_NAME, name).commit();
    }
    public static String getName(){
        return getPreferences().getString(KEY_NAME, "");
    }

    private static final String KEY_U_ID = "u_id";
    public static void setUId(String u_id){
        getPreferences().edit().putString(KEY_U_ID, u_id).commit();
    }
    public static String getUId(){
        return getPreferences().getString(KEY_U_ID, "");
    }

    private static final String KEY_GCM_ID = "gcm_id";
    public static void setGcmId(String gcm_id){
        getPreferences().edit().putString(KEY_GCM_ID, gcm_id).commit();
    }
    public static String getGcmId(){
        return getPreferences().getString(KEY_GCM_ID, "");
    }

    /**
     * Kept as text, so any arithmetic needs a parse by the caller, and the default empty string
     * does not parse as a number.
     */
    private static final String KEY_BALANCE = "balance";
    public static void setBalance(String balance){
        getPreferences().edit().putString(KEY_BALANCE, balance).commit();
    }
    public static String getBalance(){
        return getPreferences().getString(KEY_BALANCE, "");
    }

    private static final String KEY_VIDEO = "video";
    public static void setVideo(String video){
        getPreferences().edit().putString(KEY_VIDEO, video).commit();
    }
    public static String getVideo(){
        return getPreferences().getString(KEY_VIDEO, "");
    }

    /**
     * Written with putLong and read with getLong, with a default of 0. For example,
     * setTimer(30000) makes getTimer() return 30000 until the next write.
     */
    private static final String KEY_TIMER = "timer";
    public static void setTimer(long timer){
        getPreferences().edit().putLong(KEY_TIMER, timer).commit();
    }
    public static long getTimer(){
        return getPreferences().getLong(KEY_TIMER, 0);
    }

    private static final String KEY_CHAT_LIST = "chatList";
    public static void setChatList(String chatList){
        getPreferences().edit().putString(KEY_CHAT_LIST, chatList).commit();
    }
    public static String getChatList(){
        return getPreferences().getString(KEY_CHAT_LIST, "");
    }

    /**
     * When unset this returns the fixed string "3906605" instead of an empty one, so callers
     * always get a non-empty value.
     */
    public static void setAppSize(String size){
        getPreferences().edit().putString(KEY_APP_SIZE, size).commit();
    }
    public static String getAppSize(){
        return getPreferences().getString(KEY_APP_SIZE, "3906605");
    }

    /**
     * Stored as an int; until setMaxAdClick is first called, getMaxAdClick returns 5.
     */
    public static void setMaxAdClick(int max){
        getPreferences().edit().putInt(KEY_MAX_AD_CLICK, max).commit();
    }
    public static int getMaxAdClick(){
        return getPreferences().getInt(KEY_MAX_AD_CLICK, 5);
    }

    /**
     * Date and CClick are separate keys, and this class never resets the counter when the date
     * changes; any such reset has to come from the callers.
     */
    public static void setDate(String date){
        getPreferences().edit().putString(KEY_DATE, date).commit();
    }
    public static String getDate(){
        return getPreferences().getString(KEY_DATE, "");
    }
    public static void setCClick(int cClick){
        getPreferences().edit().putInt(KEY_C_CLICK, cClick).commit();
    }
    /**
     * Defaults to 0. For example, on a fresh install setCClick(getCClick() + 1) stores 1, because
     * the read and the write are two separate calls.
     */
    public static int getCClick(){
        return getPreferences().getInt(KEY_C_CLICK, 0);
    }

    private static final String KEY_CHECK_OFFER = "CheckOffer";
    public static void setCheckOffer(String CheckOffer){
        getPreferences().edit().putString(KEY_CHECK_OFFER, CheckOffer).commit();
    }
    public static String getCheckOffer(){
        return getPreferences().getString(KEY_CHECK_OFFER, "");
    }

    private static final String KEY_OFFER_COMPLETE = "OfferComplete";
    public static void setOfferComplete(String OfferComplete){
        getPreferences().edit().putString(KEY_OFFER_COMPLETE, OfferComplete).commit();
    }
    public static String getOfferComplete(){
        return getPreferences().getString(KEY_OFFER_COMPLETE, "");
    }

    /**
     * Key strings are case-sensitive, so "addFeedback" and "AddFeedback" would be two different
     * entries in the file.
     */
    private static final String KEY_ADD_FEEDBACK = "addFeedback";
    public static void setAddFeedback(String addFeedback){
        getPreferences().edit().putString(KEY_ADD_FEEDBACK, addFeedback).commit();
    }
    public static String getAddFeedback(){
        return getPreferences().getString(KEY_ADD_FEEDBACK, "");
    }
}
