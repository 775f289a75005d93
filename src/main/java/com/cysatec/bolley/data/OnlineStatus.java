/*
 * Holds one status as read from JSON. The class has no setters, so its values stay as they were
 * read.
 */
package com.cysatec.bolley.data;

/**
 * Whether a user is online and whether they are in a call. The call flag is read as isBusy and as
 * isOn_call. uid says whose status it is when statuses arrive in a list.
 */
public class OnlineStatus {
    private long uid;
    private boolean online;
    private boolean on_call;

    public long getUid() {
        return uid;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Reads the same field as isOn_call.
     */
    public boolean isBusy() {
        return on_call;
    }

    public boolean isOn_call() {
        return on_call;
    }
}
