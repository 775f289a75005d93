// Stand-in for Qiniu's uploader (com.qiniu:qiniu-android-sdk):
// com.qiniu.android.storage.UpProgressHandler. percent is the fraction (0..1) of the file sent;
// called on the main looper.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
