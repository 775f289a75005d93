// Stand-in for Google Play services (com.google.android.gms:play-services-base):
// com.google.android.gms.common.api.ApiException. Sign-in codes: 12500 SIGN_IN_FAILED,
// 12501 SIGN_IN_CANCELLED.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Takes a bare status code in this stub, while the library's ApiException is built from a
     * Status.
     */
    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
