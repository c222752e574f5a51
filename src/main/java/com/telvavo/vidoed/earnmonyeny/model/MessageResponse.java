/*
 * Gson target for a reply carrying only a message and a string flag, the shape
 * ApiService.sendMessage returns.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("flag")
    private String flag;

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

}
