/*
 * Gson target for the getOffer reply: flag, message, offer, desc and help strings.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class OfferResponse {

    /**
     * The fields are public and also have accessors, so code can read them directly or through the
     * getters; both see the same value.
     */
    @SerializedName("flag")
    public String flag;


    @SerializedName("message")
    public String message;


    /**
     * offer is also the name of a form field sent by ApiService.submitTask.
     */
    @SerializedName("offer")
    public String offer;

    @SerializedName("desc")
    public String desc;

    @SerializedName("help")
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
