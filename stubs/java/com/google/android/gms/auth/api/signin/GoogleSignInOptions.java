// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth):
// com.google.android.gms.auth.api.signin.GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, true);

    /**
     * The email and profile flags are stored, but in this stub nothing reads them; the SDK adds
     * those scopes to its sign-in request.
     */
    final String serverClientId;
    final boolean requestEmail;
    final boolean requestProfile;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail, boolean requestProfile) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
        this.requestProfile = requestProfile;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean requestEmail;
        private boolean requestProfile;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.requestEmail = options.requestEmail;
            this.requestProfile = options.requestProfile;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.requestEmail = true;
            return this;
        }

        public Builder requestProfile() {
            this.requestProfile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail, requestProfile);
        }
    }
}
