/*
 * Gson fills flag, message and the data list by SerializedName. getData hands back that list,
 * which is null when the reply lacks data, and getStatus returns the flag text.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Redeem options reply. flag is text, and data holds the coin entries offered for withdrawal.
 */
public class WalletResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<CoinEntry> data;

    public String getStatus() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<CoinEntry> getData() {
        return data;
    }
}
