// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth):
// com.google.android.gms.auth.api.signin.GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    /**
     * Holds only the id token here, while the SDK's account also carries the email, the display
     * name and the account id.
     */
    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
