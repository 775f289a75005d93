/*
 * Thin helpers for text style and main-thread RxJava timers; applyFont and countdown hand off to
 * FontUtils. Each timer method returns the Disposable that stops it, and the repeating ones run
 * until it is disposed.
 */
package com.cysatec.util

import android.graphics.Typeface
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Title styling and the match screen's main-thread timers. */
object FontStyler {
    fun applyFont(textView: TextView) {
        FontUtils.applyFont(textView)
    }

    /** Bold, on top of the current typeface. */
    fun applyStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    /** Runs block once after the given seconds. */
    fun countdown(seconds: Long, block: () -> Unit): Disposable {
        return FontUtils.timer(seconds, block)
    }

    /** Calls block every second with the seconds elapsed: 1, 2, 3, ... */
    fun tick(block: (Long) -> Unit): Disposable {
        // Initial delay and period are both one second, so interval's first value 0 arrives after
        // 1 s and block gets 1 then, 2 at 2 s.
        return Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { n -> block(n + 1) }
    }

    /** Calls block every period with the count 0, 1, 2, ... */
    fun interval(period: Long, unit: TimeUnit, block: (Long) -> Unit): Disposable {
        return Observable.interval(period, unit, AndroidSchedulers.mainThread())
            .subscribe { n -> block(n) }
    }
}
