/*
 * Gson fills flag, message and the WithdrawalRecord list from the data key. getData returns that
 * list as parsed, which is null when the key is missing, and getFlag returns the flag text.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Withdrawal history reply. flag is text, and data holds the user's withdrawal records.
 */
public class WithdrawalHistoryResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<WithdrawalRecord> data;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<WithdrawalRecord> getData() {
        return data;
    }
}
