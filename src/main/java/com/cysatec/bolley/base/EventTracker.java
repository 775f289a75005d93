/*
 * Offers static event-tracking entry points: init does nothing, and trackEvent returns at once for
 * a null or empty type, otherwise putting the event name and type into a channel/type map.
 */
package com.cysatec.bolley.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void init() {

    }

    public static void trackEvent(String eventName, String type) {
        if (TextUtils.isEmpty(type)) return;
        Map<String, String> map = new HashMap<>();
        map.put("channel", eventName);
        map.put("type", type);
    }
}
