/*
 * Gson target for one news entry with a date, an id and the news text. All three are kept as
 * strings and are null when their key is missing.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @SerializedName("date")
    private String date;

    @SerializedName("id")
    private String id;

    @SerializedName("news")
    private String news;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

}
