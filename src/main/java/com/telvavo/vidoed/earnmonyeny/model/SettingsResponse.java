/*
 * Gson target for the settings reply. It holds flag and message plus balance, share and rate
 * texts, and the numbered rate_us, invite and help strings. Each numbered key maps to its own
 * field, so supporting another key means adding a field, a getter and a setter. Any key the reply
 * omits leaves its field null.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse {
    /**
     * flag is text; callers compare it to a literal such as "true", as the withdrawal screens do
     * with their replies.
     */
    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    /**
     * The keys use snake_case while the fields use camelCase; the annotation, not the field name,
     * decides which key fills a field.
     */
    @SerializedName("share_msg")
    private String shareMsg;

    @SerializedName("rate_msg")
    private String rateMsg;

    /**
     * The three rate_us keys, numbered 1 to 3, each have their own field; there is no list form of
     * them.
     */
    @SerializedName("rate_us_1")
    private String rateUs1;

    @SerializedName("rate_us_2")
    private String rateUs2;

    @SerializedName("rate_us_3")
    private String rateUs3;

    @SerializedName("invite_1")
    private String invite1;

    /**
     * balance sits between the invite fields, but declaration order does not matter to Gson, which
     * matches by key.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("invite_2")
    private String invite2;

    @SerializedName("invite_3")
    private String invite3;

    /**
     * help_1 to help_7 are seven separate keys; Gson ignores keys with no matching field, so a
     * help_8 in the reply would be dropped.
     */
    @SerializedName("help_1")
    private String help1;

    @SerializedName("help_2")
    private String help2;

    @SerializedName("help_3")
    private String help3;

    @SerializedName("help_4")
    private String help4;

    @SerializedName("help_5")
    private String help5;

    @SerializedName("help_6")
    private String help6;

    @SerializedName("help_7")
    private String help7;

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

    /**
     * The balance is a string here too, as in LoginResponse.LoginData; parse it before doing
     * arithmetic.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getRateMsg() {
        return rateMsg;
    }

    public void setRateMsg(String rateMsg) {
        this.rateMsg = rateMsg;
    }

    public String getRateUs1() {
        return rateUs1;
    }

    public void setRateUs1(String rateUs1) {
        this.rateUs1 = rateUs1;
    }

    public String getRateUs2() {
        return rateUs2;
    }

    public void setRateUs2(String rateUs2) {
        this.rateUs2 = rateUs2;
    }

    public String getRateUs3() {
        return rateUs3;
    }

    public void setRateUs3(String rateUs3) {
        this.rateUs3 = rateUs3;
    }

    public String getInvite1() {
        return invite1;
    }

    public void setInvite1(String invite1) {
        this.invite1 = invite1;
    }

    public String getInvite2() {
        return invite2;
    }

    public void setInvite2(String invite2) {
        this.invite2 = invite2;
    }

    public String getInvite3() {
        return invite3;
    }

    public void setInvite3(String invite3) {
        this.invite3 = invite3;
    }

    public String getHelp1() {
        return help1;
    }

    public void setHelp1(String help1) {
        this.help1 = help1;
    }

    public String getHelp2() {
        return help2;
    }

    public void setHelp2(String help2) {
        this.help2 = help2;
    }

    public String getHelp3() {
        return help3;
    }

    public void setHelp3(String help3) {
        this.help3 = help3;
    }

    public String getHelp4() {
        return help4;
    }

    public void setHelp4(String help4) {
        this.help4 = help4;
    }

    public String getHelp5() {
        return help5;
    }

    public void setHelp5(String help5) {
        this.help5 = help5;
    }

    public String getHelp6() {
        return help6;
    }

    public void setHelp6(String help6) {
        this.help6 = help6;
    }

    public String getHelp7() {
        return help7;
    }

    public void setHelp7(String help7) {
        this.help7 = help7;
    }

}
