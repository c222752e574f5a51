/*
 * Gson maps flag, message and data by their SerializedName keys. getStatus returns flag, and
 * getNewsList returns data as parsed, which is null when the reply has no data key.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * News reply. flag is text, and data holds the news entries.
 */
public class NewsResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<NewsItem> data;

    public String getStatus() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsItem> getNewsList() {
        return data;
    }
}
