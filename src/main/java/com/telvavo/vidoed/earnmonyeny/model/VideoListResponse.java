/*
 * Gson target for the getVideos reply: flag, message and a data array of VideoItem entries.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoListResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList and getData
     * returns the stored list itself.
     */
    @SerializedName("data")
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
