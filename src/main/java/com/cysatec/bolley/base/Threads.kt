/*
 * Helpers that move a block to the main thread or to RxJava's io pool. runOnMain runs the block
 * inline when the caller is already on the main looper.
 */
package com.cysatec.bolley.base

import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs block on the main thread: now when already there, else posted. */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

/** Runs block on the io thread pool. */
fun runBg(block: () -> Unit) {
    Schedulers.io().scheduleDirect { block() }
}
