// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth):
// com.google.android.gms.auth.api.signin.GoogleSignIn.
// Sign-in stand-in for one local Google account. GoogleSignInClient.getSignInIntent() is an intent
// naming the SDK's sign-in activity (nothing runs it); it carries the local account's id token
// LOCAL_ID_TOKEN ("google-local-token"). A test completes the sign-in by handing that same intent
// back as the result data, e.g. with Robolectric:
//   val started = shadowOf(activity).nextStartedActivityForResult
//   shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
// getSignedInAccountFromIntent(data) then gives a successful Task whose account has that id token.
// Null data or data without the sign-in extra gives a failed Task with ApiException 12501
// (SIGN_IN_CANCELLED).
// Test switch: GoogleSignIn.nextFailureStatusCode (0 = none). When non-zero, the next
// getSignedInAccountFromIntent fails with ApiException(that code) (12500 = SIGN_IN_FAILED), and the
// switch goes back to 0.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Id token of the one local Google account. */
    public static final String LOCAL_ID_TOKEN = "google-local-token";

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String SIGN_IN_ACTIVITY = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    static final String EXTRA_SIGNED_IN = "com.google.android.gms.auth.signed_in";
    static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.id_token";

    private static final int SIGN_IN_CANCELLED = 12501;

    /** Test-only: status code the next result fails with; 0 means no forced failure. */
    public static volatile int nextFailureStatusCode = 0;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        int failure = nextFailureStatusCode;
        nextFailureStatusCode = 0;
        if (failure != 0) {
            return Tasks.forException(new ApiException(failure));
        }
        if (data == null || !data.getBooleanExtra(EXTRA_SIGNED_IN, false)) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
