/*
 * Runs the dating tab's start check and guards it against repeat taps. A tap disables the start
 * view, fetches the wallet accounts on an io thread and handles the reply on the main thread. The
 * start view stays disabled from the tap until either a failure or the next onResume, so one tap
 * sends one request. A successful check opens another screen instead of re-enabling the view,
 * which leaves the re-enabling to onResume when the user comes back.
 */
package com.cysatec.bolley.ui.home.fragment

import android.view.View
import app.ui.binding.MatchingBinding
import callback.ApiCallback
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.base.BaseBindingFragment
import com.cysatec.bolley.data.UserAccountList
import com.cysatec.bolley.ui.call.match.BolleyMatchActivity
import com.cysatec.bolley.ui.promotion.BolleyPromptRechargeActivity
import com.cysatec.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dating tab: its start view checks the wallet like the home tab's match button, then opens
 * the match screen or the recharge prompt. The experience card shows while the user holds one.
 */
class MatchingFragment : BaseBindingFragment<MatchingBinding>() {

    override fun initViews() {
        binding.startMatchView.setOnClickListener { startMatchCheck() }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the start view each time the tab returns, for example after the match or
        // recharge screen opened by a successful check is closed.
        binding.startMatchView.isEnabled = true
        // Re-read on every resume; a null coupon counts as no card.
        val card = CouponManager.getCoupon()?.hasChatCallExperienceCard() == true
        binding.experienceCard.visibility = if (card) View.VISIBLE else View.GONE
    }

    private fun startMatchCheck() {
        binding.startMatchView.isEnabled = false
        addSubscription(BolleyApplication.getApplicationInstance().api.walletAccounts
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<CommonRsp<UserAccountList>>() {
                override fun onSuccess(resp: CommonRsp<UserAccountList>) {
                    // A non-zero code is handled like a failure and carries the server's message.
                    if (resp.code != 0) {
                        binding.startMatchView.isEnabled = true
                        onFailure(resp.msg)
                        return
                    }
                    val account = resp.data?.accounts?.firstOrNull { it.type == 1 }
                    // Example: an account of type 1 holding 59.5 with no card goes to the recharge
                    // prompt, while 60 or any card opens the match screen; when no type 1 account
                    // exists, only the card decides.
                    if ((account != null && account.amount >= 60f) || CouponManager.getCoupon()?.hasChatCallExperienceCard() == true) {
                        BolleyMatchActivity.start(requireActivity())
                    } else {
                        BolleyPromptRechargeActivity.start(requireActivity(), 0L, 13)
                    }
                }

                override fun onFailure(msg: String?) {
                    super.onFailure(msg)
                    binding.startMatchView.isEnabled = true
                }
            }))
    }
}
