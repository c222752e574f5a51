package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

/**
 * The fields are public as well as having accessors, so code can write them directly without the
 * setters.
 */
public class OfferResponse {

    @c_2(a = "flag")
    public String flag;


    @c_2(a = "message")
    public String message;


    @c_2(a = "offer")
    public String offer;

    @c_2(a = "desc")
    public String desc;

    @c_2(a = "help")
    public String help;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

}
