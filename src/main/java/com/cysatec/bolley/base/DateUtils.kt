/*
 * Turns server timestamps into dates and remaining days, maps report options, and wraps disposal
 * and main-thread posting.
 */
package com.cysatec.bolley.base

import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Dates of the VIP expiry, report reason codes and small thread helpers.
 * Server times below 10^11 are taken as seconds, larger ones as milliseconds.
 */
object DateUtils {
    private const val DAY_MS = 24L * 3600 * 1000

    /**
     * For example, 1_700_000_000 is below the limit and is multiplied by 1000, while
     * 1_700_000_000_000 is kept as it is.
     */
    private fun toMillis(time: Long): Long = if (time < 100_000_000_000L) time * 1000 else time

    /** "yyyy-MM-dd". */
    fun formatDate(time: Long): String {
        // Locale.US keeps the digits ASCII; the date follows the device's default time zone.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(toMillis(time)))
    }

    /** Whole days from now until the given time, rounded up; 0 once it has passed. */
    fun getGapDays(time: Number): Long {
        val left = toMillis(time.toLong()) - System.currentTimeMillis()
        // 1.5 days left gives 2, and one millisecond left gives 1.
        return if (left <= 0) 0 else ceil(left.toDouble() / DAY_MS).toLong()
    }

    /** The report sheet's option index (0..4) to the server's report type (1..5). */
    fun reportType(index: Int): Int = index + 1

    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun runOnMain(runnable: Runnable) {
        // Qualified so the call reaches the package-level runOnMain and not this member.
        com.cysatec.bolley.base.runOnMain { runnable.run() }
    }
}
