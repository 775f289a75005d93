/*
 * One transfer event. createProgress builds the progress case, and the constructor with STATE_DONE
 * builds the finished case. The setters fill in the paths and the uploaded file afterwards. state
 * is fixed at construction, and the other fields stay null or 0 unless they are set.
 */
package upload;

import com.cysatec.http.model.HttpImage;

/**
 * The state of one transfer: progress while it runs (state 1, percent), then done (state 2) with
 * the local path and the remote URL, or for an upload the stored file's id and URL.
 */
public class UploadResult {
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_DONE = 2;

    private final int state;
    private int progress;
    /**
     * Left unset by ResponseWriter, which fills only sourcePath for a download.
     */
    private String remoteUrl;
    private String sourcePath;
    private HttpImage uploadedFile;

    public UploadResult(int state) {
        this.state = state;
    }

    /**
     * progress is a percentage of the bytes written. ResponseWriter computes it as written * 100 /
     * total.
     */
    public static UploadResult createProgress(int progress) {
        UploadResult result = new UploadResult(STATE_PROGRESS);
        result.progress = progress;
        return result;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public HttpImage getUploadedFile() {
        return uploadedFile;
    }

    public void setUploadedFile(HttpImage uploadedFile) {
        this.uploadedFile = uploadedFile;
    }
}
