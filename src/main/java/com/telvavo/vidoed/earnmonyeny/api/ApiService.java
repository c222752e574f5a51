package com.telvavo.vidoed.earnmonyeny.api;

import com.telvavo.vidoed.earnmonyeny.helper.ApiConstants;
import com.telvavo.vidoed.earnmonyeny.model.LoginResponse;
import com.telvavo.vidoed.earnmonyeny.model.MessageListResponse;
import com.telvavo.vidoed.earnmonyeny.model.MessageResponse;
import com.telvavo.vidoed.earnmonyeny.model.OfferResponse;
import com.telvavo.vidoed.earnmonyeny.model.ApiStatusResponse;
import com.telvavo.vidoed.earnmonyeny.model.RegisterResponse;
import com.telvavo.vidoed.earnmonyeny.model.ReferralResponse;
import com.telvavo.vidoed.earnmonyeny.model.RewardStatusResponse;
import com.telvavo.vidoed.earnmonyeny.model.SettingsResponse;
import com.telvavo.vidoed.earnmonyeny.model.TaskSubmitResponse;
import com.telvavo.vidoed.earnmonyeny.model.TimeRemainingResponse;
import com.telvavo.vidoed.earnmonyeny.model.WalletResponse;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawResponse;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawalHistoryResponse;
import com.telvavo.vidoed.earnmonyeny.model.VideoListResponse;

import d.b.c_2;
import d.b.e;
import d.b.o;
import d.b.x;
import d.b_2;

/**
 * Every call takes its request address as the first argument, URL, instead of building it from
 * BASE_URL. Callers pass addresses such as AppPreferences.getWithdrawalCoin(). Every other
 * argument is a String tagged with its key.
 */
public interface ApiService {
    String BASE_URL = ApiConstants.BASE_URL;

    @o
    @e
    b_2<SettingsResponse> getSettings(@x String URL, @c_2(a = "u_id") String u_id);

    @o
    @e
    b_2<WalletResponse> getWallet(@x String URL, @c_2(a = "u_id") String u_id);

    /**
     * gcm_id comes before password here but after it in register. All arguments are Strings, so a
     * swapped call still compiles.
     */
    @o
    @e
    b_2<LoginResponse> login(@x String URL,
                                     @c_2(a = "m_imei") String m_imei,
                                     @c_2(a = "m_imei2") String m_imei2,
                                     @c_2(a = "gcm_id") String gcm_id,
                                     @c_2(a = "password") String password);

    @o
    @e
    b_2<RegisterResponse> register(@x String URL,
                                        @c_2(a = "name") String name,
                                        @c_2(a = "r_code") String r_code,
                                        @c_2(a = "m_no") String m_no,
                                        @c_2(a = "m_imei") String m_imei,
                                        @c_2(a = "m_imei2") String m_imei2,
                                        @c_2(a = "password") String password,
                                        @c_2(a = "gcm_id") String gcm_id);

    @o
    @e
    b_2<TaskSubmitResponse> submitTask(@x String URL,
                                          @c_2(a = "u_id") String u_id,
                                          @c_2(a = "package_name") String package_name,
                                          @c_2(a = "offer") String offer);

    /**
     * page and limit are text, so callers convert numbers before passing them.
     */
    @o
    @e
    b_2<VideoListResponse> getVideos(@x String URL,
                                         @c_2(a = "page") String page,
                                         @c_2(a = "limit") String limit);

    /**
     * uid and rcode are tagged "u_id" and "r_code". The tag, not the Java name, holds the key.
     */
    @o
    @e
    b_2<ReferralResponse> applyReferral(@x String URL, @c_2(a = "u_id") String uid, @c_2(a = "r_code") String rcode);

    @o
    @e
    b_2<WithdrawalHistoryResponse> getWithdrawalHistory(@x String URL, @c_2(a = "u_id") String u_id);

    @o
    @e
    b_2<RewardStatusResponse> getRewardStatus(@x String URL, @c_2(a = "u_id") String u_id);

    /**
     * Argument order is URL, u_id, mobile_no, coin. WithdrawalFragment passes its coin box text,
     * held in referralCode, as coin.
     */
    @o
    @e
    b_2<WithdrawResponse> submitWithdrawal(@x String URL,
                                        @c_2(a = "u_id") String u_id,
                                        @c_2(a = "mobile_no") String mobile_no,
                                        @c_2(a = "coin") String coin);

    @o
    @e
    b_2<TimeRemainingResponse> getTimeRemaining(@x String URL, @c_2(a = "u_id") String u_id);

    @o
    @e
    b_2<MessageResponse> sendMessage(@x String URL, @c_2(a = "u_id") String u_id, @c_2(a = "msg") String msg);

    @o
    @e
    b_2<MessageListResponse> getMessages(@x String URL, @c_2(a = "u_id") String u_id);

    @o
    @e
    b_2<ApiStatusResponse> getApiStatus(@x String URL, @c_2(a = "u_id") String u_id);

    @o
    @e
    b_2<OfferResponse> getOffer(@x String URL, @c_2(a = "u_id") String u_id);

}
