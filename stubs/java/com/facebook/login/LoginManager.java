// Stand-in for Facebook's Login SDK (com.facebook:facebook-login): com.facebook.login.LoginManager.
// Sign-in stand-in for one local Facebook account. logIn shows no Facebook screen: it posts, on the
// main looper, the activity's own onActivityResult(REQUEST_CODE, resultCode, data), as the SDK's
// login activity would on return. The activity forwards that to its CallbackManager, which calls
// the FacebookCallback given to registerCallback:
//   SUCCESS -> onSuccess(LoginResult) whose AccessToken carries LOCAL_TOKEN ("fb-local-token");
//   CANCEL  -> onCancel() (result RESULT_CANCELED);
//   ERROR   -> onError(FacebookException).
// Test switch: LoginManager.nextOutcome (default SUCCESS) decides the next logIn only and is put
// back to SUCCESS once that logIn has run.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.lang.reflect.Method;
import java.util.Collection;

public class LoginManager {
    /** The SDK's login request code (0xface). */
    public static final int REQUEST_CODE = 0xface;
    /** Token of the one local Facebook account. */
    public static final String LOCAL_TOKEN = "fb-local-token";
    static final String LOCAL_APP_ID = "fb-local-app";
    static final String LOCAL_USER_ID = "fb-local-user";

    private static final String EXTRA_OUTCOME = "com.facebook.login.outcome";

    public enum Outcome { SUCCESS, CANCEL, ERROR }

    /** Test-only: outcome of the next logIn; reset to SUCCESS after it. */
    public static volatile Outcome nextOutcome = Outcome.SUCCESS;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE,
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    /**
     * The permissions argument is ignored in this stub and no login screen opens, while the SDK's
     * logIn sends these permissions with its login request and reports the granted ones in
     * LoginResult.
     */
    public void logIn(Activity activity, Collection<String> permissions) {
        Outcome outcome = nextOutcome;
        nextOutcome = Outcome.SUCCESS;
        Intent data = new Intent();
        data.putExtra(EXTRA_OUTCOME, outcome.name());
        int resultCode = outcome == Outcome.CANCEL ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> deliverResult(activity, resultCode, data));
    }

    // Activity.onActivityResult is protected, so the result is delivered the way the framework
    // does it: a call on the activity itself (through reflection, reaching the activity's override).
    private static void deliverResult(Activity activity, int resultCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQUEST_CODE, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the Facebook login result", e);
        }
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            callback.onCancel();
        } else if (Outcome.ERROR.name().equals(data.getStringExtra(EXTRA_OUTCOME))) {
            callback.onError(new FacebookException("Login failed"));
        } else {
            callback.onSuccess(new LoginResult(new AccessToken(LOCAL_TOKEN, LOCAL_APP_ID, LOCAL_USER_ID)));
        }
        return true;
    }
}
