package com.cysatec.bolley.data

/**
 * A short notice pushed to the screen in front, shown by TipView with its icon.
 */
data class TipNotify(var icon_url: String? = null,
                     var msg: String? = null)
