/*
 * Shows an agreement checkbox beside a localized sentence with two linked ranges, which open the
 * terms and privacy pages through Navigator. The checkbox only flips the agreed flag, which starts
 * as true, and swaps its icon. Callers read the flag through getAgreed.
 */
package com.cysatec.bolley.ui.login.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TermsLineBinding
import com.cysatec.bolley.R
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.base.AgreementUrls
import java.util.Locale

class TermsLineView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Declared before the init block, so the binding is inflated and attached to this layout
     * before initLayout touches it.
     */
    private val binding = TermsLineBinding.inflate(LayoutInflater.from(context), this, true)
    private var agreed = true

    init {
        initLayout()
    }

    private fun initLayout() {
        orientation = HORIZONTAL
        binding.termsCheck.setOnClickListener { agreed = !agreed; binding.termsCheck.setImageResource(if (agreed) R.drawable.bolley_drawable_terms_checked else R.drawable.bolley_drawable_terms_unchecked) }
        val content = context.getString(R.string.bolley_string_termsline_text)
        val spannableStringBuilder = SpannableStringBuilder(content)
        val sizeSpan = AbsoluteSizeSpan(36)
        val start1: Int
        val start2: Int
        val end1: Int
        val end2: Int
        // The hard-coded offsets must match each locale's string resource, and setSpan throws if
        // an end passes the text length, so editing a translation means editing its row here.
        // Indonesian arrives as the legacy code "in". In the default row the first link covers
        // characters 9 to 22 and the second runs from 28 to the end. The Turkish row instead stops
        // the second link at 46.
        val language = Locale.getDefault().language
        // Offsets of the two links within the localized terms text
        when(language) {
            "pt" -> {start1 = 16; start2 = 40; end1 = 35; end2 = content.length }
            "ar" -> {start1 = 9; start2 = 28; end1 = 26; end2 = content.length }
            "th" -> {start1 = 4; start2 = 16; end1 = 13; end2 = content.length }
            "tr" -> {start1 = 0; start2 = 26; end1 = 22; end2 = 46 }
            "in" -> {start1 = 14; start2 = 38; end1 = 34; end2 = content.length }
            "hi" -> {start1 = 9; start2 = 28; end1 = 26; end2 = content.length }
            "es" -> {start1 = 11; start2 = 35; end1 = 29; end2 = content.length }
            "vi" -> {start1 = 11; start2 = 36; end1 = 32; end2 = content.length }
            "ru" -> {start1 = 10; start2 = 42; end1 = 40; end2 = content.length }
            else -> {start1 = 9; start2 = 28; end1 = 23; end2 = content.length }
        }
        // The size is in pixels because no dip flag is passed, and it applies to the whole text.
        spannableStringBuilder.setSpan(sizeSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.openWebPage(context, AgreementUrls.termsUrl())
            }

            // Skipping super keeps the normal text color instead of the link color; the separate
            // UnderlineSpan then restores the underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.openWebPage(context, AgreementUrls.privacyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannableStringBuilder.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val underlineSpan1 = UnderlineSpan()
        val underlineSpan2 = UnderlineSpan()
        spannableStringBuilder.setSpan(underlineSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(underlineSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the clickable spans receive no taps; the transparent
        // highlight hides the press background.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsText.text = spannableStringBuilder
        binding.termsText.highlightColor = Color.TRANSPARENT
    }

    fun getAgreed() = agreed
}
