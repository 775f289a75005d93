// Stand-in for Qiniu's uploader (com.qiniu:qiniu-android-sdk): com.qiniu.android.http.ResponseInfo,
// the outcome of one upload as UploadManager (stand-in) builds it.
// statusCode: the HTTP status, or -1 network error, -2 cancelled, -3 file missing or unreadable,
// -5 no token.
// error: null on HTTP 200 with a JSON body; else the reply's "error" (or "msg") text, the HTTP
// message or the exception text.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int InvalidFile = -3;
    public static final int InvalidToken = -5;

    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + ", response:" + response + "}";
    }
}
