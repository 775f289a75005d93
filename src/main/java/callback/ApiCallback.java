/*
 * Turns an RxJava observer into success, failure and end hooks. Each onNext goes to onSuccess, an
 * error becomes onFailure with a message, and onEnd runs once at whichever terminal event arrives.
 */
package callback;

import android.text.TextUtils;

import com.cysatec.base.BaseApplication;
import com.cysatec.bolley.R;
import com.cysatec.http.rsp.CommonRsp;

import io.reactivex.observers.DisposableObserver;
import utils.ToastUtils;

/**
 * Observer of one API request: the response goes to onSuccess, a failed request to onFailure with
 * its message, and onEnd runs last either way. Java, so that Kotlin subclasses may override with
 * nullable or non-null types.
 */
public abstract class ApiCallback<T> extends DisposableObserver<T> {

    /**
     * Called once per emitted item; for a single-response request that is once, before onEnd.
     */
    public abstract void onSuccess(T t);

    /** Toasts the message, if any. */
    public void onFailure(String msg) {
        ToastUtils.showText(msg);
    }

    public void onEnd() {
    }

    /** Whether the response failed (null or a non-zero code); a failure's message is toasted. */
    public boolean isError(CommonRsp<?> rsp) {
        // A null response counts as an error but shows no toast, since there is no message to
        // show.
        if (rsp == null) {
            return true;
        }
        if (rsp.getCode() != 0) {
            ToastUtils.showText(rsp.getMsg());
            return true;
        }
        return false;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /** A request without a message of its own reports the app's network error text. */
    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        // A null or empty exception message falls back to the network error string; any other
        // message is passed on as it is.
        onFailure(TextUtils.isEmpty(msg) ? BaseApplication.getContext().getString(R.string.bolley_string_network_error) : msg);
        onEnd();
    }

    @Override
    public void onComplete() {
        // Rx delivers either onError or onComplete, never both, so onEnd runs once per
        // subscription.
        onEnd();
    }
}
