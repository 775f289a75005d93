/*
 * Streams a response body to a file and reports through the emitter: a progress result after each
 * chunk, then a done result carrying the file path. The caller owns the emitter and ends the
 * stream. An IO error is thrown out of write instead of being emitted.
 */
package transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.ObservableEmitter;
import okhttp3.ResponseBody;
import upload.UploadResult;

/**
 * Writes a download's body to a file, emitting the percentage written and then the finished
 * result with the file's path.
 */
public class ResponseWriter {
    private final ObservableEmitter<UploadResult> emitter;
    private final File dest;

    public ResponseWriter(ObservableEmitter<UploadResult> emitter, File dest) {
        this.emitter = emitter;
        this.dest = dest;
    }

    public void write(ResponseBody body) throws Exception {
        // This is -1 when the length is unknown, and then no progress is emitted, only the final
        // result.
        long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // Computed in long before the cast, so large files do not overflow. For
                    // example, 4096 of 16384 bytes written gives 25.
                    emitter.onNext(UploadResult.createProgress((int) (written * 100 / total)));
                }
            }
        }
        // Sent only after both streams are closed, so the file is complete when the path arrives.
        UploadResult done = new UploadResult(UploadResult.STATE_DONE);
        done.setSourcePath(dest.getAbsolutePath());
        emitter.onNext(done);
    }
}
