/*
 * Inflates a layout into a full-screen FrameLayout, adds it to the activity's decor view on show
 * and removes it on dismiss. Callers attach a content view and bind it, then call show. While the
 * panel shows, a BolleyActivity host holds it as a listener. Dismiss drops it from that host and
 * then runs the close callback.
 */
package com.cysatec.bolley.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel laid over the whole screen from a layout. While it shows it is one of the screen's
 * listeners, so the screen knows a panel is up.
 */
class OverlayPanel(private val activity: Activity, layoutRes: Int) {
    /**
     * When the layout's root is not a FrameLayout, an empty FrameLayout is used and the inflated
     * view is not kept.
     */
    val root: FrameLayout = LayoutInflater.from(activity).inflate(layoutRes, null) as? FrameLayout
        ?: FrameLayout(activity)
    private var onClose: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    /** Puts the content view into the panel and lets the caller bind it. */
    fun attach(content: View, bind: (View, OverlayPanel) -> Unit) {
        (content.parent as? ViewGroup)?.removeView(content)
        // The content was first taken out of any earlier parent, because addView throws for a view
        // that still has one.
        root.addView(content)
        bind(content, this)
    }

    fun show() {
        val decor = activity.window.decorView as ViewGroup
        // The parent check keeps the root from being added to the decor view twice, which addView
        // would reject.
        if (root.parent == null) {
            decor.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        (activity as? BolleyActivity)?.addListener(this)
    }

    fun isShowing(): Boolean = root.parent != null

    fun dismiss() {
        (root.parent as? ViewGroup)?.removeView(root)
        (activity as? BolleyActivity)?.removeListener(this)
        // The close callback runs on every dismiss, even when the panel was not showing.
        onClose?.invoke()
    }
}
