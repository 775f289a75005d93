/*
 * Mutable holder for one image's id, URL or path, and width and height. The setters let the upload
 * update it in place.
 */
package com.cysatec.bolley.data;

/**
 * One image of a multi-image snap. img_url holds the local path until the upload swaps in the
 * remote URL; id stays 0 until then.
 */
public class ImageInfo {
    private long id;
    private String img_url;
    private int width;
    private int height;

    public ImageInfo() {
    }

    /**
     * Starts from a local path only, so id, width and height stay 0 until set.
     */
    public ImageInfo(String img_url) {
        this.img_url = img_url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
