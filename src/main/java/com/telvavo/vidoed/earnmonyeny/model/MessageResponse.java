package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

/**
 * Reply with only a message and a text flag, and no data payload.
 */
public class MessageResponse {

    @c_2(a = "message")
    private String message;

    @c_2(a = "flag")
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
