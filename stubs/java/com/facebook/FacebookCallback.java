// Stand-in for Facebook's Login SDK (com.facebook:facebook-core): com.facebook.FacebookCallback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
