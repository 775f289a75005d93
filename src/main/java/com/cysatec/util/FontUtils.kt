/*
 * Stateless helpers kept in a companion object, so callers use FontUtils.x without an instance.
 * Formatting always uses Locale.US, so the decimal separator is a dot whatever the device
 * language. Toasts go through the application context and need no activity.
 */
package com.cysatec.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.cysatec.base.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Text styling, number and price formatting, toasts, the store page and a main-thread timer.
 */
class FontUtils {
    companion object {
        /** Applies a Typeface style (Typeface.NORMAL, BOLD, ...) to the view's current typeface. */
        fun setTextStyle(textView: TextView, style: Int) {
            // Typeface.create keeps the family of the current typeface and applies style on top of
            // it.
            textView.typeface = Typeface.create(textView.typeface, style)
        }

        /** The app's body font. */
        fun applyFont(textView: TextView) {
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        /** The app's title font. */
        fun applyTitleFont(textView: TextView) {
            textView.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        }

        /** 1234.5 -> "1234.5", 100.0 -> "100". */
        fun formatNumber(number: Float): String {
            // Up to two decimals with trailing zeros dropped: 2.50 gives "2.5", 3.0 gives "3".
            return DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(number.toDouble())
        }

        /** Two decimals: 9.9 -> "9.90". */
        fun formatPrice(price: Float): String {
            // Always two decimals, rounded: 9.999 gives "10.00".
            return String.format(Locale.US, "%.2f", price)
        }

        fun showToast(msg: String?, duration: Int) {
            // Null or empty text shows no toast.
            if (TextUtils.isEmpty(msg)) return
            Toast.makeText(BaseApplication.getContext(), msg, duration).show()
        }

        fun showToastRes(resId: Int) {
            Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show()
        }

        /** Whether the activity can no longer show anything. */
        fun isBlocked(activity: Activity): Boolean {
            // Checks both flags, since an activity can be finishing before it is destroyed.
            return activity.isFinishing || activity.isDestroyed
        }

        /** Runs block once on the main thread after the given seconds. */
        fun timer(seconds: Long, block: () -> Unit): Disposable {
            return Observable.timer(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { block() }
        }

        /** Opens this app's page in the store app, or on the store's web site without one. */
        fun openStorePage(activity: Activity) {
            val id = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                )
            }
        }
    }
}
