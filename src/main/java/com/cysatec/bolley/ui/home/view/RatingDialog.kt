/*
 * Builds a rating prompt whose title and description use the app name. Close dismisses it, and the
 * submit button reports the current star rating.
 */
package com.cysatec.bolley.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.RateDialogBinding
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.R

class RatingDialog(activity: Context) : FcCommonDlg(activity) {
    private val binding: RateDialogBinding = RateDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)
        binding.title.text = context.getString(R.string.bolley_string_do_you_like, "Bolley")
        binding.desc.text = context.getString(R.string.bolley_string_rate_desc, "Bolley")

        binding.closed.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Until this is called, the submit button does nothing. Each call replaces the previous
     * listener, and the rating is read at click time.
     */
    fun setOnStarRatingListener(getStar: (star :Float) -> Unit) {
        binding.toBuy.setOnClickListener {
            getStar.invoke(binding.ratingBar.rating)
        }
    }

}
