// Stand-in for Qiniu's uploader (com.qiniu:qiniu-android-sdk):
// com.qiniu.android.storage.UpCompletionHandler. Called once per put, on the main looper.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
