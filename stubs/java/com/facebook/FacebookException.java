// Stand-in for Facebook's Login SDK (com.facebook:facebook-core): com.facebook.FacebookException.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
