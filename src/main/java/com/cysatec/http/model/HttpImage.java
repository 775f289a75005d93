/*
 * A plain id and URL pair with getters and setters; id is a long and stays 0 when never set.
 */
package com.cysatec.http.model;

/**
 * An image stored on the server: its id (what the profile calls send as avatar_id) and its URL.
 */
public class HttpImage {
    private long id;
    private String url;

    public long getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
