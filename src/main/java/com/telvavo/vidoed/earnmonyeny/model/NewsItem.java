package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

/**
 * One news entry. id and date are text, so any comparison by them follows string order.
 */
public class NewsItem {
    @c_2(a = "date")
    private String date;

    @c_2(a = "id")
    private String id;

    @c_2(a = "news")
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
