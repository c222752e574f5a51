/*
 * Gson reads flag and message by their SerializedName keys; getStatus returns the flag text, so
 * success is judged by comparing strings.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

/**
 * Referral code reply with only a text flag and a message.
 */
public class ReferralResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
