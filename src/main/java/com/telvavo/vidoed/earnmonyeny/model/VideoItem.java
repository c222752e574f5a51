/*
 * Gson target for one video entry: id, category id, video and image addresses, and a description,
 * all held as strings.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class VideoItem {


    /**
     * Each field is null until Gson or a setter fills it, so a reply without image_url leaves
     * getImageUrl() returning null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("category_id")
    private String categoryId;

    /**
     * The addresses are stored as plain strings, and nothing here checks their form.
     */
    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("text_description")
    private String textDescription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }


}
