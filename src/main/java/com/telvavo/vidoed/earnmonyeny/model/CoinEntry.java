/*
 * Gson target holding coin, amount and status strings. WithdrawalHistoryFragment also inserts bare
 * instances, with every field null, as spacer rows among the withdrawal records.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class CoinEntry {

    @SerializedName("coin")
    private String coin;

    @SerializedName("amount")
    private String amount;

    @SerializedName("status")
    private String status;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
