package com.evdarel.model;

/**
 * One vault picture: its URL (server rows) or local file path (offline rows).
 */
public final class ImageModel {
    private String image;

    public final void setImage(String image) {
        this.image = image;
    }
}
