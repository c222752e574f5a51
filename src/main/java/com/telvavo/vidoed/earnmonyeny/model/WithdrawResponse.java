/*
 * Gson fills the three fields by their SerializedName keys, and the getters return them unchanged.
 * balance stays a string, so a caller must parse it before doing arithmetic.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

/**
 * Withdrawal reply. balance is the user's balance after the request, kept as text.
 */
public class WithdrawResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("balance")
    private String balance;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
