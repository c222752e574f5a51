package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

import java.util.ArrayList;

public class VideoListResponse {

    @c_2(a = "flag")
    private String flag;

    @c_2(a = "message")
    private String message;

    /**
     * Declared as ArrayList, so setData accepts only an ArrayList. getData returns the stored list
     * itself.
     */
    @c_2(a = "data")
    private ArrayList<VideoItem> data;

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

    public ArrayList<VideoItem> getData() {
        return data;
    }

    public void setData(ArrayList<VideoItem> data) {
        this.data = data;
    }
}
