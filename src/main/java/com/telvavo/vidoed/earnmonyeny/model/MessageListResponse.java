/*
 * Gson target for a message-list reply: a message, a string flag, and a data array read into a
 * List of MessageItem that stays null when the key is absent.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("flag")
    private String flag;

    @SerializedName("data")
    private List<MessageItem> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MessageItem> getData() {
        return data;
    }

    public void setData(List<MessageItem> data) {
        this.data = data;
    }
}
