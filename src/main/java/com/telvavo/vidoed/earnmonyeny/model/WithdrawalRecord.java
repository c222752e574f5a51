package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

/**
 * One row of withdrawal history. WithdrawalHistoryFragment mixes these with CoinEntry placeholders
 * in one list.
 */
public class WithdrawalRecord {
    @c_2(a = "id")
    private String id;

    @c_2(a = "date")
    private String date;

    @c_2(a = "wallet_name")
    private String walletName;

    @c_2(a = "mobile_no")
    private String mobileNo;

    /**
     * coin is text, so totals need each value parsed first.
     */
    @c_2(a = "coin")
    private String coin;

    @c_2(a = "status")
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
