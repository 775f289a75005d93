/*
 * Adapts an Rx observer of transfer results to two optional callbacks that subclasses override.
 */
package upload;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of an upload: each finished file reaches onUploadSuccess (progress results are
 * skipped), an error reaches onFailure with its message.
 */
public abstract class UploadObserver extends DisposableObserver<UploadResult> {

    public void onUploadSuccess(UploadResult result) {
    }

    public void onFailure(String msg) {
    }

    @Override
    public void onNext(UploadResult result) {
        // Progress results are dropped, so a subclass that wants percentages must override onNext.
        if (result.getState() == UploadResult.STATE_DONE) {
            onUploadSuccess(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null, for example for an exception created without one.
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
