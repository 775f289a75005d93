// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): com.adjust.sdk.Adjust.
// Sends nothing. Every tracked event is kept in trackedEvents, which tests may read (and clear).
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {
    /** Events passed to trackEvent, oldest first. */
    public static final List<AdjustEvent> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }
}
