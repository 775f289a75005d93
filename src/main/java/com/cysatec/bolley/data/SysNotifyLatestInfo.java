/*
 * Plain holder that Gson fills by field name. Only unread_count can be changed after creation.
 */
package com.cysatec.bolley.data;

/**
 * The latest system notice: its title (and the title to show when it differs), when it came and
 * how many notices are unread. Also stored as JSON in the user preferences.
 */
public class SysNotifyLatestInfo {
    private String title;
    private String show_title;
    private long update_time;
    private int unread_count;

    public SysNotifyLatestInfo() {
    }

    /**
     * Builds a notice locally: show_title stays null and unread_count stays 0 until set.
     */
    public SysNotifyLatestInfo(String title, long updateTime) {
        this.title = title;
        this.update_time = updateTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null unless the JSON gave show_title.
     */
    public String getShowTitle() {
        return show_title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
