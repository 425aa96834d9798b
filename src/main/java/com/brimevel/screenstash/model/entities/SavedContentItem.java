/*
 * Saved content entry filled by Gson; each @SerializedName gives the JSON key, so summary fills
 * text and author fills channelName.
 */
package com.brimevel.screenstash.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavedContentItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("entry_url")
    public String entryUrl;

    @SerializedName("summary")
    public String text;

    @SerializedName("title")
    public String title;

    @SerializedName("author")
    public String channelName;

    @SerializedName("rendered_image_url")
    public String imageUrl;

    /**
     * Unannotated, so Gson reads and writes it under the key isOffer; the constructor sets it
     * together with id and text.
     */
    public boolean isOffer;


    public SavedContentItem(String id, String text, boolean isOffer) {
        this.id = id;
        this.text = text;
        this.isOffer = isOffer;
    }
}
