// Stand-in for Qiniu's uploader (com.qiniu:qiniu-android-sdk): com.qiniu.android.storage.UploadOptions.
// params: extra form fields sent with the file (Qiniu's "x:" variables); mimeType: the file part's
// Content-Type (default application/octet-stream). checkCrc is kept but not used (no crc32 field).
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
