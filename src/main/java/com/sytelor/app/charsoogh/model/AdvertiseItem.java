/*
 * Immutable holder for an advertisement's id, title and image string, all set once in the
 * constructor and only read afterwards.
 */
package com.sytelor.app.charsoogh.model;

public class AdvertiseItem {
    private final String id;
    private final String title;
    private final String image;

    public AdvertiseItem(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
