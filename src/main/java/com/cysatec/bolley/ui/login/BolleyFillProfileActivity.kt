/*
 * Runs a two-step profile setup in one container: the gender step is shown first, and the avatar
 * step replaces it while both stay on the back stack. The public fields hold the values that
 * submitProfile sends. submitProfile sends them in a single fillUserInfo call. On code 0 it stores
 * the returned user, reloads it app-wide and opens the main screen. Back presses step back through
 * the fragments and leave for the login screen once only the first step remains.
 */
package com.cysatec.bolley.ui.login

import android.os.Bundle
import android.text.TextUtils
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.Navigator
import com.cysatec.bolley.R
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.data.User
import com.cysatec.http.model.CommonLoginData
import com.cysatec.http.model.HttpImage
import com.cysatec.http.rsp.CommonRsp
import profile.AvatarFragment
import callback.ApiCallback
import utils.ToastUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Collects name, gender, birthday and avatar over two fragment steps in one container, then
 * submits them in a single request.
 */
open class BolleyFillProfileActivity : BolleyActivity() {
    private var infoFragment: FillGenderFragment? = null
    private var avatarFragment: AvatarFragment? = null

    var avatarImage: HttpImage? = null
    /**
     * Sent as its ordinal, so reordering the Gender enum changes the number the server receives;
     * NONE is what goes out if nothing sets this field.
     */
    var gender: FillGenderFragment.Constants.Gender = FillGenderFragment.Constants.Gender.NONE
    var birthday: String = ""
    var name: String= ""

    private fun showInfoFragment() {
        this.infoFragment = FillGenderFragment()
        // The first step is also added to the back stack, so the stack holds 1 entry here and 2
        // once the avatar step is shown; onBackPressed depends on these counts.
        this.supportFragmentManager.beginTransaction().apply {
            this.addToBackStack(null)
        }.replace(R.id.main_container, this.infoFragment!!).commit()
    }

    private fun showInitialStep() {
        this.showInfoFragment()
    }

    /**
     * Replaces the current step in main_container and pushes a second back-stack entry, so one
     * back press returns to the gender step.
     */
    fun showAvatarFragment() {
        this.avatarFragment = AvatarFragment()
        this.supportFragmentManager.beginTransaction().apply {
            this.addToBackStack(null)
        }.replace(R.id.main_container, this.avatarFragment!!).commit()
    }

    override fun onBackPressed() {
        // With 2 entries (avatar step showing), popping returns to the gender step; with 1 entry,
        // popping would empty the container, so the user is sent to the login screen instead.
        if (this.supportFragmentManager.backStackEntryCount > 1) {
            this.supportFragmentManager.popBackStack()
        } else {
            Navigator.navigateToClass(this, BolleyLoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.bolley_layout_activity_fillprofile)

        // A recreated screen gets its steps back from the saved state.
        if (savedInstanceState == null) {
            this.showInitialStep()
        }
    }

    fun submitProfile() {
        // A missing avatar is sent as id 0L; gender goes as its enum ordinal and name and birthday
        // as plain strings, empty if never set.
        this.addSubscription(
            BolleyApplication.getApplicationInstance().api.fillUserInfo(
                this.name, this.gender.ordinal, this.birthday, this.avatarImage?.id ?: 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: ApiCallback<CommonRsp<CommonLoginData>>() {
                    override fun onStart() {
                        super.onStart()
                        this@BolleyFillProfileActivity.showLoading()
                    }

                    override fun onSuccess(resp: CommonRsp<CommonLoginData>) {
                        // Only code 0 counts as success; any other code shows the server message
                        // when there is one and keeps the user on this screen.
                        if (resp.code == 0) {
                            AppPreferences.saveUserInfo(User(resp.data.user))
                            BolleyApplication.getApplicationInstance().loadUserInfo()
                            // Loading is hidden here before finish, and onEnd may hide it again;
                            // the saved user is in place before loadUserInfo runs.
                            this@BolleyFillProfileActivity.hideLoading()
                            finish()
                            Navigator.navigateToMain(this@BolleyFillProfileActivity)
                        } else {
                            if (!TextUtils.isEmpty(resp.msg)) {
                                ToastUtils.showText(resp.msg)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        // A transport or parsing failure only shows its message, and the entered
                        // values stay in the fields so that submitProfile can be called again.
                        ToastUtils.showText(msg)
                    }

                    override fun onEnd() {
                        super.onEnd()
                        this@BolleyFillProfileActivity.hideLoading()
                    }
                }))
    }
}
