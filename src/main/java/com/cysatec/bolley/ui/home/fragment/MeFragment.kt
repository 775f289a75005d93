/*
 * Profile screen for the app's current user, showing avatar, name, code, VIP state, coin balance
 * and a no-disturb switch, and opening the edit, settings, VIP, balance and customer-service
 * screens. refreshProfileUi redraws everything from the app-wide user object on resume and on
 * EventBus profile and VIP events. onResume also asks the application to refetch the profile and
 * loads wallet accounts. The balance comes from the type-1 wallet account once that has loaded,
 * and falls back to the user's own balance. Network calls are registered through addSubscription,
 * and the switch's state goes to the server through setNoDisturbMode.
 */
package com.cysatec.bolley.ui.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import callback.ApiCallback
import app.ui.binding.ProfileFragmentBinding
import com.cysatec.base.model.ClientInfo
import com.cysatec.base.ui.view.IosSwitchView
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BaseBindingFragment
import com.cysatec.bolley.base.DateUtils
import com.cysatec.bolley.data.ConfigRsp
import com.cysatec.bolley.data.DisturbResp
import com.cysatec.bolley.data.User
import com.cysatec.bolley.data.UserAccount
import com.cysatec.bolley.data.UserAccountList
import com.cysatec.bolley.data.event.BolleyEventGetVipRecharge
import com.cysatec.bolley.data.event.BolleyEventProfileUserInfoChanged
import com.cysatec.bolley.data.event.BolleyEventUserPicsUpdate
import com.cysatec.bolley.ui.profile.BolleyBalanceActivity
import com.cysatec.bolley.ui.profile.BolleyEditProfileActivity
import com.cysatec.bolley.ui.profile.BolleyGetVipActivity
import com.cysatec.bolley.ui.profile.BolleySettingActivity
import com.cysatec.bolley.ui.profile.dialog.CustomServiceDialog
import com.cysatec.http.rsp.CommonRsp
import com.cysatec.util.FontUtils
import dialog.CancelDialog
import helper.ActivityHelper
import image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.aihelp.config.ConversationConfig
import net.aihelp.config.FaqConfig
import net.aihelp.config.UserConfig
import net.aihelp.config.enums.ConversationIntent
import net.aihelp.config.enums.ShowConversationMoment
import net.aihelp.init.AIHelpSupport
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseBindingFragment<ProfileFragmentBinding>() {
    /**
     * The type-1 wallet account set from loadAccounts; while it is null, the balance is read from
     * the app's user object.
     */
    private var account: UserAccount? = null

    /**
     * Replaced on each showDisturbDialog call and returned by getDisturbDialog.
     */
    private var disturbDialog: CancelDialog? = null
    /**
     * Holds at most one open service dialog; showCustomService dismisses the previous one before
     * creating another.
     */
    private var serviceDialog: CustomServiceDialog? = null

    override fun initViews() {
        // The head and edit views open the same screen; while the fragment has no activity, the
        // click does nothing.
        binding.headView.setOnClickListener {
            BolleyEditProfileActivity.start(
                activity ?: return@setOnClickListener
            )
        }
        binding.editView.setOnClickListener {
            BolleyEditProfileActivity.start(
                activity ?: return@setOnClickListener
            )
        }
        binding.settingLayout.setOnClickListener {
            context?.startActivity(Intent(context, BolleySettingActivity::class.java))
        }
        binding.whatsappLayout.setOnClickListener { showCustomService() }
        binding.vipLayout.setOnClickListener {
            BolleyApplication.getApplicationInstance().logEvent("click_on_me_vip", 1)
            BolleyGetVipActivity.start(context)
        }
        binding.balanceLayout.setOnClickListener {
            BolleyApplication.getApplicationInstance().logEvent("click_on_me_coins", 1)
            // Same fallback as refreshBalanceUi; 0f is passed when neither source gives a value.
            val balance = if (account == null) BolleyApplication.getApplicationInstance().user.balance else account?.amount
            BolleyBalanceActivity.start(
                context ?: return@setOnClickListener,
                balance ?: 0f
            )
        }

        // Turning on only shows a confirm dialog, and the request with mode 1 is sent after
        // confirmation; turning off sends mode 0 at once with no dialog.
        binding.disturbSwitch.setOnStateChangedListener(object : IosSwitchView.OnStateChangedListener {
            override fun onSwitchOn(view: IosSwitchView) {
                BolleyApplication.getApplicationInstance().logEvent("click_on_disturb_switch", 1)
                BolleyApplication.getApplicationInstance().logEvent("click_on_disturb_switch_on", 1)
                showDisturbDialog()
            }

            override fun onSwitchOff(view: IosSwitchView) {
                BolleyApplication.getApplicationInstance().logEvent("click_on_disturb_switch", 1)
                BolleyApplication.getApplicationInstance().logEvent("click_on_disturb_switch_off", 1)
                setNoDisturbMode(0)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActivityHelper.setupRootView(context, binding.rootLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventProfileUserInfoChanged?) {
        // Null events are ignored; otherwise the view is redrawn from the cached user.
        if (event == null) return

        refreshProfileUi()
    }

    override fun onResume() {
        super.onResume()

        // Draws from the cached user at once, then asks the application to refetch the profile and
        // reloads the wallet accounts.
        refreshProfileUi()
        // 刷新一下用户资料
        BolleyApplication.getApplicationInstance().fetchUserProfile()

        loadAccounts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventUserPicsUpdate?) {
        // 刷新一下用户资料
        BolleyApplication.getApplicationInstance().fetchUserProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BolleyEventGetVipRecharge?) {
        if (event == null) return

        refreshProfileUi()
    }

    private fun setNoDisturbMode(mode: Int) {
        // The switch shows the requested state right away. The stored setting changes only when
        // the server answers code 0 with data; at the end of the request, answered or failed, the
        // view is redrawn from the stored setting, so a refused change turns the switch back.
        binding.disturbSwitch.setOpened(mode == 1)
        addSubscription(
            BolleyApplication.getApplicationInstance().api
                .updateNoDisturb(mode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<DisturbResp>>() {
                    override fun onSuccess(rsp: CommonRsp<DisturbResp>) {
                        // A nonzero code or missing data leaves the stored setting unchanged, so
                        // the redraw in onEnd returns the switch to its previous state.
                        if (rsp.code == 0 && rsp.data != null) {
                            BolleyApplication.getApplicationInstance().user.setNoDisturb(mode)
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        hideLoading()
                        refreshProfileUi()
                    }

                    // The failure message is not shown to the user.
                    override fun onFailure(msg: String) {}
                })
        )
    }

    /**
     * 获取账户列表
     */
    private fun loadAccounts() {
        addSubscription(
            BolleyApplication.getApplicationInstance().api
                .walletAccounts
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<CommonRsp<UserAccountList>>() {
                    override fun onSuccess(resp: CommonRsp<UserAccountList>) {
                        // Only code 0 with a non-null account list updates the balance. For
                        // accounts [type 3, type 1 with amount 50], account becomes the type-1
                        // entry and the balance shows 50; with no type-1 entry, account becomes
                        // null and the balance falls back to the user's own.
                        if (resp.code == 0) {
                            resp.data?.accounts?.apply {
                                setAccount(firstOrNull { it.type == 1 })
                                setCoinAccount(firstOrNull { it.type == 3 })
                                refreshBalanceUi()
                            }
                        }
                    }
                })
        )
    }

    private fun showHelpCenter() {
        // Opens the FAQ sections with the bot as first contact, a human-support button always
        // shown on the bot page and a conversation entry always offered; the user's id and
        // nickname are then sent to the help library.
        val config: ConversationConfig = ConversationConfig.Builder()
            .setConversationIntent(ConversationIntent.BOT_SUPPORT)
            .setAlwaysShowHumanSupportButtonInBotPage(true)
            .build()
        val faqConfig = FaqConfig.Builder()
            .setShowConversationMoment(ShowConversationMoment.ALWAYS)
            .setConversationConfig(config)
            .build()
        AIHelpSupport.showAllFAQSections(faqConfig)

        AIHelpSupport.updateUserInfo(
            UserConfig.Builder()
                .setUserId(BolleyApplication.getApplicationInstance().getUcodeInt().toString())
                .setUserName(BolleyApplication.getApplicationInstance().user.nick_name)
                .build()
        )
    }

    private fun showDisturbDialog() {
        // Each call builds a new dialog. Confirming dismisses it and sends mode 1; cancelling only
        // closes the switch on screen, with no request.
        disturbDialog = CancelDialog(activity)
        disturbDialog?.setMessage(getString(R.string.bolley_string_disturb_mode_desc))
        disturbDialog?.setConfirmText(getString(R.string.bolley_string_ok))
        disturbDialog?.setOnConfirmListener { disturbDialog?.dismiss()
            setNoDisturbMode(1) }
        disturbDialog?.setOnCancelClick {
            binding.disturbSwitch.setOpened(false)
            disturbDialog?.dismiss()
        }
        disturbDialog?.show()
    }

    private fun showCustomService() {
        if (serviceDialog != null) {
            serviceDialog?.dismiss()
            serviceDialog = null
        }

        // Every choice in the dialog cancels it before acting.
        val dialog = CustomServiceDialog(context)
        serviceDialog = dialog
        dialog.setOnCloseClick { dialog.cancel() }
        dialog.apply {
            setOnWhatsAppClick {
                dialog.cancel()
                shareAppInfoToWhatsApp()
            }
            setOnHelpCenterClick {
                dialog.cancel()
                showHelpCenter()
            }
        }
        dialog.show()
    }

    private fun shareAppInfoToWhatsApp() {
        // Builds one line of plain text with the app name, version, user code, nickname, VIP flag,
        // device brand and language, separated by spaces.
        val sb = StringBuilder()
        val info: ClientInfo = BolleyApplication.getApplicationInstance().buildClientInfo()
        sb.append(getString(R.string.app_name))
            .append(" Version:" + info.getVersion() + " ")
        val me: User = BolleyApplication.getApplicationInstance().user
        sb.append("ID:" + me.ucode + "  ").append("NAME:" + me.nick_name + "  ")
            .append("VIP:" + me.isVip + "  ").append("Brand:" + info.getBrand() + "  ")
            .append("Lang:" + info.getLang() + "  ")
        val config: ConfigRsp? = BolleyApplication.getApplicationInstance().configRsp
        // The text is URL-encoded with Uri.encode, and the phone number comes from the app
        // config's extensions.
        val uri = Uri.parse(
            "https://api.whatsapp.com/send?phone=" + config?.extensions?.contact_number + "&text=" + Uri.encode(sb.toString())
        )
        // ACTION_VIEW hands the link to whichever app handles it; with no handler, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun refreshProfileUi() {
        val me: User = BolleyApplication.getApplicationInstance().user
        ImageLoader.load(me.avatar_url, binding.headView, dp2px(80f), dp2px(80f))
        binding.nameText.setText(me.nick_name)
        binding.ucodeText.setText(getString(R.string.bolley_string_ucode_str, me.ucode))

        // VIP users see the badge and an expiry line made by DateUtils.formatDate from
        // vipExpireTime as a Long; for other users both are hidden.
        if (me.isVip) {
            binding.vipView.setVisibility(View.VISIBLE)
            binding.vipExpiredText.setVisibility(View.VISIBLE)
            binding.vipExpiredText.setText(
                getString(
                    R.string.bolley_string_vip_expired,
                    DateUtils.formatDate(me.vipExpireTime.toLong())
                )
            )
        } else {
            binding.vipView.setVisibility(View.GONE)
            binding.vipExpiredText.setVisibility(View.GONE)
        }

        binding.vipView.setVisibility(if (me.isVip) View.VISIBLE else View.GONE)
        // Set from the stored setting; this is the step that returns a refused switch change to
        // its old state.
        binding.disturbSwitch.setOpened(me.isNoDisturb)

        refreshBalanceUi()
    }

    private fun refreshBalanceUi() {
        // 余额读取
        val balance = if (account == null) BolleyApplication.getApplicationInstance().user.balance else account?.amount
        // A null balance counts as 0f. Any value above 99999 (100000, or even 99999.5) shows the
        // fixed text "10W+"; 99999 and below are formatted by FontUtils.formatNumber.
        val realBalance = balance ?: 0f
        val numberStr: String =
            if (realBalance > 99999) "10W+" else FontUtils.formatNumber(realBalance)
        binding.balanceCountText.setText(numberStr)
    }

    /**
     * Returns the type-1 account from the last successful loadAccounts, or null.
     */
    fun getAccount(): UserAccount? {
        return account
    }

    fun setAccount(account: UserAccount?) {
        this.account = account
    }

    /**
     * Returns the dialog from the latest showDisturbDialog call, or null if it has never been
     * shown.
     */
    fun getDisturbDialog(): CancelDialog? {
        return disturbDialog
    }

    fun setCoinAccount(coinAccount: UserAccount?) {
    }

}
