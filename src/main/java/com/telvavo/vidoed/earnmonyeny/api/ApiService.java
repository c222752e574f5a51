/*
 * Declares the Retrofit endpoints the app calls. Each one is a form-encoded POST whose full
 * endpoint URL the caller supplies through @Url, not a path fixed in an annotation. Each method
 * returns an unsent Call, and nothing goes over the network until the caller runs enqueue or
 * execute, as the withdrawal fragments do with enqueue. The reply is mapped into the model
 * classes, which carry Gson @SerializedName annotations. Callers get the service from
 * Appcontroller.getApiService().
 */
package com.telvavo.vidoed.earnmonyeny.api;

import com.telvavo.vidoed.earnmonyeny.helper.ApiConstants;
import com.telvavo.vidoed.earnmonyeny.model.LoginResponse;
import com.telvavo.vidoed.earnmonyeny.model.MessageListResponse;
import com.telvavo.vidoed.earnmonyeny.model.MessageResponse;
import com.telvavo.vidoed.earnmonyeny.model.NewsResponse;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Call;

public interface ApiService {
    /**
     * Interface fields are implicitly public static final; this one re-exposes
     * ApiConstants.BASE_URL, and no method here refers to it.
     */
    String BASE_URL = ApiConstants.BASE_URL;

    @POST
    @FormUrlEncoded
    Call<SettingsResponse> getSettings(@Url String URL, @Field("u_id") String u_id);

    @POST
    @FormUrlEncoded
    Call<WalletResponse> getWallet(@Url String URL, @Field("u_id") String u_id);

    /**
     * Login sends m_imei, m_imei2, gcm_id and password; it sends no mobile number and no u_id
     * field.
     */
    @POST
    @FormUrlEncoded
    Call<LoginResponse> login(@Url String URL,
                                     @Field("m_imei") String m_imei,
                                     @Field("m_imei2") String m_imei2,
                                     @Field("gcm_id") String gcm_id,
                                     @Field("password") String password);

    /**
     * Registration repeats login's device and password fields and adds name, r_code and m_no.
     */
    @POST
    @FormUrlEncoded
    Call<RegisterResponse> register(@Url String URL,
                                        @Field("name") String name,
                                        @Field("r_code") String r_code,
                                        @Field("m_no") String m_no,
                                        @Field("m_imei") String m_imei,
                                        @Field("m_imei2") String m_imei2,
                                        @Field("password") String password,
                                        @Field("gcm_id") String gcm_id);

    @POST
    @FormUrlEncoded
    Call<TaskSubmitResponse> submitTask(@Url String URL,
                                          @Field("u_id") String u_id,
                                          @Field("package_name") String package_name,
                                          @Field("offer") String offer);

    /**
     * page and limit are typed String, so callers convert numbers first, for example page "2" with
     * limit "10".
     */
    @POST
    @FormUrlEncoded
    Call<VideoListResponse> getVideos(@Url String URL,
                                         @Field("page") String page,
                                         @Field("limit") String limit);

    /**
     * The parameter names differ from the wire names: uid is sent as u_id and rcode as r_code.
     */
    @POST
    @FormUrlEncoded
    Call<ReferralResponse> applyReferral(@Url String URL, @Field("u_id") String uid, @Field("r_code") String rcode);

    @POST
    @FormUrlEncoded
    Call<WithdrawalHistoryResponse> getWithdrawalHistory(@Url String URL, @Field("u_id") String u_id);

    @POST
    @FormUrlEncoded
    Call<RewardStatusResponse> getRewardStatus(@Url String URL, @Field("u_id") String u_id);

    /**
     * WithdrawalFragment calls this with a 10-character mobile number and the coin text exactly as
     * entered after trimming.
     */
    @POST
    @FormUrlEncoded
    Call<WithdrawResponse> submitWithdrawal(@Url String URL,
                                        @Field("u_id") String u_id,
                                        @Field("mobile_no") String mobile_no,
                                        @Field("coin") String coin);

    @POST
    @FormUrlEncoded
    Call<TimeRemainingResponse> getTimeRemaining(@Url String URL, @Field("u_id") String u_id);

    @POST
    @FormUrlEncoded
    Call<MessageResponse> sendMessage(@Url String URL, @Field("u_id") String u_id, @Field("msg") String msg);

    @POST
    @FormUrlEncoded
    Call<MessageListResponse> getMessages(@Url String URL, @Field("u_id") String u_id);

    @POST
    @FormUrlEncoded
    Call<ApiStatusResponse> getApiStatus(@Url String URL, @Field("u_id") String u_id);

    @POST
    @FormUrlEncoded
    Call<OfferResponse> getOffer(@Url String URL, @Field("u_id") String u_id);

    /**
     * The method name and the response type differ, so search for both when tracing this call.
     */
    @POST
    @FormUrlEncoded
    Call<NewsResponse> getNotifications(@Url String URL, @Field("u_id") String u_id);

}
