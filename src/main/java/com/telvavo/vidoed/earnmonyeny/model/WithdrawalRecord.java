/*
 * Gson target for one past withdrawal: id, date, wallet name, mobile number, coin and status
 * strings. WithdrawalHistoryFragment adds these to its list, mixed with CoinEntry placeholder
 * rows.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawalRecord {
    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    @SerializedName("wallet_name")
    private String walletName;

    /**
     * mobile_no and coin match the form keys that ApiService.submitWithdrawal sends.
     */
    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("coin")
    private String coin;

    /**
     * status is free text from the server, and no set of allowed values is enforced here.
     */
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
