package com.galvetro.social.feature.posts.model;

/**
 * An uploaded image, known by the url it can be read from.
 */
public class ImageData {

    /**
     * Set only by the constructor; nothing changes it afterwards.
     */
    private String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
