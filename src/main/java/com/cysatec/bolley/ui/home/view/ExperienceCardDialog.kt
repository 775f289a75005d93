/*
 * Builds a dialog that shows a coupon's diamond amount inside a description and enlarges and
 * colors that amount. Showing the dialog claims the coupon through the API. Dismissing it clears a
 * flag shared by all instances and posts an experience-card event on the application's event bus.
 * About 500 ms after setup, a stamp view fades in and shrinks to its normal size.
 */
package com.cysatec.bolley.ui.home.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import app.ui.binding.DialogFreeVideoCardBinding
import com.cysatec.base.dlg.FcCommonDlg
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.Coupon
import com.cysatec.bolley.data.CouponResp
import com.cysatec.bolley.data.event.BolleyEventExperienceCard
import com.cysatec.bolley.ui.home.fragment.CouponManager
import com.cysatec.http.rsp.CommonRsp
import com.lzf.easyfloat.utils.DisplayUtils
import callback.ApiCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExperienceCardDialog(private val activity: BolleyActivity, private val coupon: Coupon)
    : FcCommonDlg(activity) {
    private val binding: DialogFreeVideoCardBinding = DialogFreeVideoCardBinding.inflate(LayoutInflater.from(activity))

    companion object {
        // One flag held in the companion for every instance. The show listener sets it to true and
        // the dismiss listener sets it to false, so it reflects the most recent show or dismiss.
        private var cardShowing = false

        fun isCardShowing(): Boolean {
            return cardShowing
        }
    }

    init {
        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)
        setupWindow()

        binding.ok.setOnClickListener {
            dismiss()
        }
        binding.title.paint.setFakeBoldText(true)

        val colorStateList = ColorStateList.valueOf(0xFFff4d72.toInt())
        val videoCount = coupon.diamond_amount
        val sentence = context.getString(R.string.bolley_string_experience_desc, videoCount)
        val spannable = SpannableStringBuilder(sentence)
        // The count is formatted separately so it can be found inside the sentence; indexOf
        // matches only its first occurrence. For example, a two-character count found at index 8
        // is styled from 8 to 10.
        val countStr = context.getString(R.string.bolley_string_number_format, coupon.diamond_amount)
        val start = sentence.indexOf(countStr)
        // Enlarge and color the count inside the description, when the description shows it
        if (start >= 0) {
            // The text size is in pixels, converted from 24 dp. SPAN_EXCLUSIVE_INCLUSIVE also
            // styles any text later inserted right after the count.
            spannable.setSpan(
                TextAppearanceSpan(null, 0, DisplayUtils.dp2px(context, 24f), colorStateList, null),
                start,
                start + countStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        binding.desc.text = spannable

        // The event is posted on every dismiss, whatever closed the dialog.
        setOnDismissListener {
            cardShowing = false
            BolleyApplication.getEventBus().post(BolleyEventExperienceCard())
        }
        // The coupon is claimed when the dialog is shown, not when it is built, so each show sends
        // a new request.
        setOnShowListener {
            cardShowing = true
            receiveCoupon()
        }

        // The stamp starts invisible at double scale. animateIn, delayed by 500 ms, brings it to
        // full opacity and normal scale over 300 ms.
        binding.experienceCardStamp.alpha = 0f
        binding.experienceCardStamp.scaleX = 2f
        binding.experienceCardStamp.scaleY = 2f
        binding.experienceCardStamp.postDelayed({
            animateIn()
        }, 500)
    }

    @SuppressLint("CheckResult")
    private fun receiveCoupon() {
        // The request runs on the IO scheduler and its results arrive on the main thread. The
        // returned subscription is not kept, so dismissing the dialog does not stop the request.
        BolleyApplication.getApplicationInstance().api.receiveCoupon(coupon.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(CouponReceiveCallback());
    }

    /**
     * Ignores the success payload and relies only on onEnd to refresh the coupon list, passing an
     * empty callback.
     */
    class CouponReceiveCallback : ApiCallback<CommonRsp<CouponResp>>() {
        override fun onSuccess(rsp: CommonRsp<CouponResp>) {
        }

        override fun onEnd() {
            CouponManager.refreshCoupons { }
            super.onEnd()
        }
    }

    private fun animateIn() {
        binding.experienceCardStamp.animate()
            .alpha(1.0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .start()
    }
}
