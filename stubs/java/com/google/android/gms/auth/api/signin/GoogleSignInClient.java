// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth):
// com.google.android.gms.auth.api.signin.GoogleSignInClient. See GoogleSignIn for the flow.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent the app starts for result. It names the SDK's sign-in activity and carries the
     * local account's id token (when requestIdToken was asked for); handing this intent back as
     * the result data signs in.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setClassName(context, GoogleSignIn.SIGN_IN_ACTIVITY);
        intent.putExtra(GoogleSignIn.EXTRA_SIGNED_IN, true);
        if (options.serverClientId != null) {
            intent.putExtra(GoogleSignIn.EXTRA_ID_TOKEN, GoogleSignIn.LOCAL_ID_TOKEN);
        }
        return intent;
    }

    /**
     * Completes at once and clears nothing in this stub, while the SDK's signOut clears the app's
     * signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
