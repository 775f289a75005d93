/*
 * Builds a three-button dialog in code: one vertical panel holding the WhatsApp, help center and
 * close buttons, each full width and 44dp tall. Each button calls the lambda held in its field at
 * tap time. The setters therefore still take effect after construction, and until one is called
 * its button does nothing.
 */
package com.cysatec.bolley.ui.profile.dialog

import android.content.Context
import android.widget.LinearLayout
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.R

/**
 * Customer service: WhatsApp, the help center, or close.
 */
class CustomServiceDialog(context: Context?) : FcCommonDlg(context) {
    private var onWhatsApp: () -> Unit = {}
    private var onHelpCenter: () -> Unit = {}
    private var onClose: () -> Unit = {}

    init {
        val panel = panel()
        // button() sizes for a horizontal row; in this vertical panel each button takes the whole width.
        val row = { LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44f)) }
        // The 0xFF… literals are full-alpha ARGB colors. They exceed Int range, so Kotlin reads
        // them as Long and toInt() is needed.
        panel.addView(button(R.id.whatsapp_view, context!!.getString(R.string.bolley_string_whatsapp), 0xFF25D366.toInt()).also { it.setOnClickListener { onWhatsApp() } }, row())
        panel.addView(button(R.id.help_center_view, context.getString(R.string.bolley_string_help_center), 0xFF5A5ADA.toInt()).also { it.setOnClickListener { onHelpCenter() } }, row())
        panel.addView(button(R.id.closed, context.getString(R.string.bolley_string_close), 0xFF999999.toInt()).also { it.setOnClickListener { onClose() } }, row())
        setContentView(panel)
        setupWindow()
    }

    fun setOnWhatsAppClick(listener: () -> Unit) {
        onWhatsApp = listener
    }

    fun setOnHelpCenterClick(listener: () -> Unit) {
        onHelpCenter = listener
    }

    fun setOnCloseClick(listener: () -> Unit) {
        onClose = listener
    }
}
