/*
 * Maps RxJava's three callbacks onto success, failure and end: onNext forwards every reply, so
 * onSuccess can run many times before onEnd runs once, on completion or on error.
 */
package com.cysatec.bolley.socket.rsp;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one socket request: every reply goes to onSuccess, a lost or refused request to
 * onFailure, and onEnd runs last either way.
 */
public abstract class SocketCommonObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T t);

    public void onFailure(String msg) {
    }

    public void onEnd() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Throwable.getMessage can be null, and that null reaches onFailure as it is.
        onFailure(e.getMessage());
        onEnd();
    }

    @Override
    public void onComplete() {
        onEnd();
    }
}
