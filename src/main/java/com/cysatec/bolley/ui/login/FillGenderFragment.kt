/*
 * Handles the gender and birthday step of filling in a profile. Both values are stored on the
 * hosting BolleyFillProfileActivity, not in the fragment. initViews restores those values into the
 * views and wires the clicks. The gender buttons and the date picker write back to the activity
 * and then recompute the confirm state. Confirming in the dialog moves on to the avatar step.
 */
package com.cysatec.bolley.ui.login

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.ui.binding.FillGenderBinding
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BaseBindingFragment
import com.cysatec.bolley.ui.profile.dialog.ConfirmDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FillGenderFragment: BaseBindingFragment<FillGenderBinding>() {


    /**
     * Resolved on every access, so it throws if the fragment is detached or hosted by any other
     * activity type.
     */
    private val profileActivity: BolleyFillProfileActivity
        get() = requireActivity() as BolleyFillProfileActivity

    /**
     * Created on the first confirm and then reused; its listeners are reassigned every time it is
     * shown.
     */
    private var dialog: ConfirmDialog? = null

    companion object Constants {

        enum class Gender {
            NONE,
            MALE,
            FEMALE,
        }

        /**
         * Shared by all instances and produces the text form kept in profileActivity.birthday.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * Confirm counts as selected only when the gender is not NONE and birthday is non-empty.
     * The birthday is filled by the date picker.
     */
    private fun updateConfirmState() {
        binding.confirmView.isSelected =
            profileActivity.gender != Gender.NONE && !TextUtils.isEmpty(profileActivity.birthday)
    }

    /**
     * Keeps the two buttons mutually exclusive; NONE clears both of them.
     */
    private fun setGender(gender: Gender) {
        binding.maleView.isSelected = gender == Gender.MALE
        binding.femaleView.isSelected = gender == Gender.FEMALE
        profileActivity.gender = gender
        updateConfirmState()
    }

    private fun showDatePicker() {
        // The picker opens 18 years back: set(year, month, day) keeps today's month and day, so
        // today in year Y preselects the same day in year Y-18.
        val selectBirthday = Calendar.getInstance()
        selectBirthday[selectBirthday[Calendar.YEAR] - 18, selectBirthday[Calendar.MONTH]] =
            selectBirthday[Calendar.DAY_OF_MONTH]
        val startBirthday = Calendar.getInstance()
        // The selectable range runs from 60 years ago up to today, so future dates cannot be
        // picked.
        startBirthday[startBirthday[Calendar.YEAR] - 60, startBirthday[Calendar.MONTH]] =
            startBirthday[Calendar.DAY_OF_MONTH]
        val endBirthday = Calendar.getInstance()
        endBirthday[endBirthday[Calendar.YEAR], endBirthday[Calendar.MONTH]] =
            endBirthday[Calendar.DAY_OF_MONTH]
        val datePicker = TimePickerBuilder(context) { date: Date?, v: View? ->
            if (date == null)
                // Leaves the stored birthday unchanged when the picker reports no date.
                return@TimePickerBuilder
            profileActivity.birthday = dateFormat.format(date)
            binding.birthdayText.text = profileActivity.birthday
            binding.birthdayText.setTextColor(color(R.color.b1))
            updateConfirmState()
        }
            .setTitleText(getString(R.string.bolley_string_select_date)).setDate(selectBirthday).isCyclic(false)
            .setRangDate(startBirthday, endBirthday).setOutSideCancelable(true).setSubmitText(getString(R.string.bolley_string_submit))
            .setSubmitColor(color(R.color.bolley_color_5A5ADA)).setCancelText(getString(R.string.bolley_string_cancel))
            .setCancelColor(color(R.color.b1)).setTitleBgColor(color(R.color.white)).setLabel("", "", "", null, null, null).setGravity(Gravity.CENTER)
            .isCenterLabel(true).build()
        // The top bar background is replaced after build and before show, so the inflated view
        // exists and the change is visible on first display.
        datePicker.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.bolley_dra_panel_bg_white)
        datePicker.show()
    }

    private fun showConfirmDialog() {
        if (dialog == null) {
            dialog = ConfirmDialog(activity)
        }
        dialog?.let {
            it.setOnConfirmClick { _ ->
                profileActivity.showAvatarFragment()
                it.dismiss()
            }
            it.setOnCancelClick { _ ->
                it.dismiss()
            }
            it.show()
        }
    }

    override fun initViews() {
        profileActivity.let {
            // Reapplies the stored gender, which also recomputes the confirm state from values set
            // earlier.
            setGender(it.gender)
            if (TextUtils.isEmpty(it.birthday)) {
                binding.birthdayText.setTextColor(color(R.color.bolley_color_CCCCCC))
                binding.birthdayText.text = getString(R.string.bolley_string_gender_birthday_hint)
            } else {
                binding.birthdayText.setTextColor(color(R.color.b1))
                binding.birthdayText.text = it.birthday
            }
        }

        binding.maleView.setOnClickListener { setGender(Gender.MALE) }
        binding.femaleView.setOnClickListener { setGender(Gender.FEMALE) }

        binding.confirmView.setOnClickListener {
            // The selected flag set by updateConfirmState doubles as the enabled check.
            if (binding.confirmView.isSelected)
                showConfirmDialog()
        }
        binding.backView.setOnClickListener {
            val activity = activity
            if (activity is BolleyFillProfileActivity)
                activity.onBackPressed()
        }
        binding.birthdayView.setOnClickListener { showDatePicker() }
    }
}
