/*
 * Gson fills flag and message from their SerializedName keys. Unlike most of the other replies,
 * the flag getter here is getFlag, not getStatus.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

/**
 * Task submit reply with only a text flag and a message.
 */
public class TaskSubmitResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
