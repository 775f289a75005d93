// Stand-in for Qiniu's uploader (com.qiniu:qiniu-android-sdk):
// com.qiniu.android.storage.UpCancellationSignal (asked while the file is being sent).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
