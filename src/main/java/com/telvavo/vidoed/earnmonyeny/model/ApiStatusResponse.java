/*
 * Gson fills the fields from the JSON keys named in SerializedName. getStatus returns the flag
 * text unchanged, so callers compare strings, not booleans.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with a text flag, a message and the user's balance as text.
 */
public class ApiStatusResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("balance")
    private String balance;

    public String getStatus() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
