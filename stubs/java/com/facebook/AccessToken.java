// Stand-in for Facebook's Login SDK (com.facebook:facebook-core): com.facebook.AccessToken.
// Holds the token of the one local Facebook account. The current token is whatever
// setCurrentAccessToken stored last (null by default); the stand-in LoginManager does not cache
// the token it hands out, so every Facebook tap goes through LoginManager.logIn.
package com.facebook;

import java.util.Date;

public class AccessToken {
    // Same lifetime as the SDK gives a fresh long-lived token: 60 days.
    private static final long DEFAULT_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;

    private static AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.expires = new Date(System.currentTimeMillis() + DEFAULT_LIFETIME_MS);
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        // This stub keeps the token only in this static field, so it is gone when the process
        // ends; the SDK also persists the current token and notifies its trackers.
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
