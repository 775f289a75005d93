/*
 * Read-only holder for the two fields taken from a snap's JSON. Deserialisation fills it, since it
 * has no setters.
 */
package com.cysatec.bolley.data;

/**
 * The JSON content of a type-6 snap. category 8 is a gift, whose animation_url the gift player
 * shows.
 */
public class ChatJsonMessage {
    private int category;
    private String animation_url;

    public int getCategory() {
        return category;
    }

    public String getAnimation_url() {
        return animation_url;
    }
}
