/*
 * Fills its fields from the cached user and reloads the photo strip from the server. Every change
 * is saved through send, which shows loading, toasts an accepted response and afterwards asks the
 * application to fetch the profile again. Text fields are saved together by the save button, and
 * only the ones that changed; gender, country and birthday are sent as soon as they are picked.
 * The photos list mirrors the last server load and is the base for both adding and removing, each
 * of which writes the whole id list and then reloads the strip.
 */
package com.cysatec.bolley.ui.profile

import actionsheet.ActionSheetDialog
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import com.cysatec.bolley.base.ImagePickerHelper
import com.cysatec.bolley.base.QiniuUploadHelper
import com.cysatec.bolley.data.CommonUserResp
import com.cysatec.bolley.data.ProfileRegion
import com.cysatec.bolley.data.UserMedia
import com.cysatec.bolley.data.UserMediasResp
import com.cysatec.bolley.data.event.BolleyEventUserPicsUpdate
import com.cysatec.bolley.ui.BolleyPreviewActivity
import com.cysatec.bolley.ui.profile.adapter.RegionAdapter
import com.cysatec.bolley.ui.profile.adapter.UserMediaAdapter
import com.cysatec.http.rsp.CommonRsp
import image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import recycler.BaseRecyclerAdapter
import upload.UploadResult
import utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The signed-in user's own profile: name, signature, height and weight (saved with profile/edit
 * and profile/edit_figure), birthday (profile/edit), gender (profile/update_gender), country
 * (picked from profile/country_regions, saved with profile/update_country), the photo strip
 * (profile/pic_video_list; photos added through the picker and the uploader, or the framed one
 * removed, saved as profile/edit pic_videos) and the entries to the follows, fans and visitors lists.
 */
class BolleyEditProfileActivity : BolleyActivity() {
    private lateinit var nameEdit: EditText
    private lateinit var heightEdit: EditText
    private lateinit var weightEdit: EditText
    private lateinit var signatureEdit: EditText
    private lateinit var genderText: TextView
    private lateinit var countryText: TextView
    private lateinit var birthdayText: TextView
    private lateinit var photosAdapter: UserMediaAdapter
    /**
     * The last list from pic_video_list, in server order; it stays empty until the first load
     * returns.
     */
    private var photos: List<UserMedia> = emptyList()
    /**
     * Set each time the country picker opens, to the dialog that is then shown.
     */
    var countryDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bolley_layout_activity_edit_profile)
        nameEdit = findViewById(R.id.edit_name)
        heightEdit = findViewById(R.id.edit_height)
        weightEdit = findViewById(R.id.edit_weight)
        signatureEdit = findViewById(R.id.edit_signature)
        genderText = findViewById(R.id.edit_gender)
        countryText = findViewById(R.id.edit_country)
        birthdayText = findViewById(R.id.edit_birthday)
        findViewById<View>(R.id.edit_back).setOnClickListener { finish() }
        findViewById<View>(R.id.edit_save).setOnClickListener { save() }
        genderText.setOnClickListener { pickGender() }
        countryText.setOnClickListener { pickCountry() }
        birthdayText.setOnClickListener { pickBirthday() }
        // Opens the picker for up to nine images; the result arrives in onActivityResult under
        // REQUEST_PHOTOS.
        findViewById<View>(R.id.edit_add_photo).setOnClickListener { ImagePickerHelper.startPicker(this, REQUEST_PHOTOS, 9, false, false) }
        findViewById<View>(R.id.edit_remove_photo).setOnClickListener {
            val framed = photosAdapter.selectedPosition
            // Only a framed position inside the loaded list is removed, and the remaining photos
            // keep their order. Example: ids 5, 8 and 9 with position 1 framed are saved as 5,9.
            if (framed < photos.size) savePhotos(photos.filterIndexed { i, _ -> i != framed }.map { it.id })
        }
        findViewById<View>(R.id.edit_follows).setOnClickListener { BolleyFollowListActivity.start(this, BolleyFollowListActivity.MODE_FOLLOWS) }
        findViewById<View>(R.id.edit_fans).setOnClickListener { BolleyFollowListActivity.start(this, BolleyFollowListActivity.MODE_FANS) }
        findViewById<View>(R.id.edit_visitors).setOnClickListener { BolleyVisitorActivity.start(this) }

        // Fields are prefilled from the cached user, not from a fresh request.
        val user = BolleyApplication.getApplicationInstance().user
        ImageLoader.load(user.avatar_url, findViewById<ImageView>(R.id.edit_avatar))
        nameEdit.setText(user.nick_name)
        signatureEdit.setText(user.signature)
        // A height or weight of zero or less leaves the field blank rather than showing 0.
        if (user.height > 0) heightEdit.setText(user.height.toString())
        if (user.weight > 0) weightEdit.setText(user.weight.toString())
        showGender(user.gender)
        countryText.text = user.country?.name
        birthdayText.text = user.birthday

        photosAdapter = UserMediaAdapter(this, user.uid)
        // The preview opens at the tapped position over the adapter's own preview items.
        photosAdapter.itemListener = { position, _ -> BolleyPreviewActivity.start(this, position, photosAdapter.buildPreviewItems()) }
        val strip = findViewById<RecyclerView>(R.id.edit_photos)
        strip.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        strip.adapter = photosAdapter
        loadPhotos()
    }

    private fun loadPhotos() {
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getPicVideoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<UserMediasResp>>() {
                    override fun onSuccess(rsp: CommonRsp<UserMediasResp>) {
                        if (!isError(rsp)) {
                            // A missing list clears the strip, so after every accepted load photos
                            // matches what the adapter shows.
                            photos = rsp.data?.pic_video_list ?: emptyList()
                            photosAdapter.setMedias(photos)
                        }
                    }
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paths = data?.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)
        // Acts only for this request code, an OK result and at least one picked path.
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK && !paths.isNullOrEmpty()) {
            // The ids are taken before uploading, so new photos are appended after the existing
            // ones in their current order.
            val kept = photos.map { it.id }
            // Uploads every path and keeps only results in STATE_DONE; toList waits for all of
            // them before making one updatePicVideos call with the old ids followed by the new
            // ones. Example: kept ids 5 and 8 plus two uploads that finish as 12 and 13 are saved
            // as 5,8,12,13. A failed upload is left out without a message.
            send(QiniuUploadHelper.uploadImages(paths).filter { it.state == UploadResult.STATE_DONE }.map { it.uploadedFile.id }.toList().toObservable()
                .flatMap { added -> BolleyApplication.getApplicationInstance().api.updatePicVideos((kept + added).joinToString(",")) }) { photosChanged() }
        }
    }

    /** Saves the strip as these ids, in this order. */
    private fun savePhotos(ids: List<Long>) {
        // The joined ids replace the whole strip on the server; on success the strip reloads.
        send(BolleyApplication.getApplicationInstance().api.updatePicVideos(ids.joinToString(","))) { photosChanged() }
    }

    private fun photosChanged() {
        // Posts the update event first so that other subscribers can refresh, then reloads photos
        // from the server so the local list matches what was saved.
        BolleyApplication.getEventBus().post(BolleyEventUserPicsUpdate())
        loadPhotos()
    }

    private fun pickBirthday() {
        val shown = Calendar.getInstance()
        // Starts the picker on the shown birthday; an empty or unparsable text leaves it on today,
        // because runCatching swallows the parse failure.
        runCatching { shown.time = dateFormat.parse(birthdayText.text.toString())!! }
        // The range ends today and has no start bound, so a future date cannot be picked.
        TimePickerBuilder(this) { date: Date?, _: View? ->
            if (date != null) {
                birthdayText.text = dateFormat.format(date)
                // The text is updated before the request is sent, so it shows the pick even if the
                // server refuses it.
                send(BolleyApplication.getApplicationInstance().api.updateBirthday(dateFormat.format(date)))
            }
        }.setTitleText(getString(R.string.bolley_string_select_date)).setDate(shown).setRangDate(null, Calendar.getInstance())
            .setSubmitText(getString(R.string.bolley_string_submit)).setCancelText(getString(R.string.bolley_string_cancel)).build().show()
    }

    private fun showGender(gender: Int) {
        // Only 1 shows male; every other value, including 0, shows female.
        genderText.setText(if (gender == 1) R.string.bolley_string_male else R.string.bolley_string_female)
    }

    /** Sends the fields that differ from the stored profile, then reloads it. */
    private fun save() {
        // Each field is compared with the cached user, so a field typed back to its stored value
        // sends nothing.
        val user = BolleyApplication.getApplicationInstance().user
        val api = BolleyApplication.getApplicationInstance().api
        val calls = ArrayList<Observable<CommonRsp<CommonUserResp>>>()
        val name = nameEdit.text.toString().trim()
        // The name is trimmed first: "  Ann " equals a stored "Ann" and sends no call.
        if (name != user.nick_name) calls.add(api.updateNickName(name))
        val signature = signatureEdit.text.toString().trim()
        // A null stored signature counts as empty, so an empty field against no signature sends
        // nothing.
        if (signature != (user.signature ?: "")) calls.add(api.updateSignature(signature))
        val height = heightEdit.text.toString().toIntOrNull() ?: 0
        // For height and weight alike, blank, non-numeric or zero input becomes 0 and is never
        // sent.
        if (height > 0 && height != user.height) calls.add(api.updateHeight(height))
        val weight = weightEdit.text.toString().toIntOrNull() ?: 0
        if (weight > 0 && weight != user.weight) calls.add(api.updateWeight(weight))
        // concat subscribes to the calls one after another, in the order they were added. With no
        // changes the list is empty, so concat emits nothing and no saved toast appears.
        send(Observable.concat(calls))
    }

    private fun pickGender() {
        ActionSheetDialog(
            null, null, getString(R.string.bolley_string_cancel),
            arrayOf(getString(R.string.bolley_string_male), getString(R.string.bolley_string_female)),
            null, this, ActionSheetDialog.ActionSheetStyle.ActionSheet
        ) { _, which: Int ->
            if (which in 0..1) {
                // Sheet index 0 maps to gender 1 and index 1 to gender 2, matching showGender; any
                // other index is ignored.
                showGender(which + 1)
                send(BolleyApplication.getApplicationInstance().api.updateGender(which + 1))
            }
        }.show()
    }

    private fun pickCountry() {
        // Each opening builds a new adapter and dialog. The dialog shows at once with an empty
        // list, which fills when the regions arrive.
        val adapter = RegionAdapter(this)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val dialog = Dialog(this)
        dialog.setContentView(list)
        adapter.onItemClickListener = BaseRecyclerAdapter.OnItemClickListener { _, item ->
            val region = item as ProfileRegion
            // Picking a region closes the dialog, shows the region's name and sends its id, so the
            // text shows the choice before the server replies.
            dialog.dismiss()
            countryText.text = region.name
            send(BolleyApplication.getApplicationInstance().api.updateCountry(region.id))
        }
        countryDialog = dialog
        dialog.show()
        addSubscription(
            BolleyApplication.getApplicationInstance().api.getCountryRegions(BolleyApplication.getApplicationInstance().currentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<Map<String, List<ProfileRegion>>>>() {
                    override fun onSuccess(rsp: CommonRsp<Map<String, List<ProfileRegion>>>) {
                        if (!isError(rsp)) {
                            adapter.setRegions(rsp.data?.get("regions"))
                        }
                    }
                })
        )
    }

    /** Runs profile changes; a refused one toasts its message; the profile is reloaded after. */
    private fun send(request: Observable<out CommonRsp<*>>, done: () -> Unit = {}) {
        // Loading is shown before subscribing and hidden again in onEnd.
        showLoading()
        addSubscription(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<CommonRsp<*>>() {
                    override fun onSuccess(rsp: CommonRsp<*>) {
                        // done runs only for an accepted response, so the photo strip reloads only
                        // after the server took the change.
                        if (!isError(rsp)) {
                            ToastUtils.showRes(R.string.bolley_string_saved)
                            done()
                        }
                    }

                    override fun onEnd() {
                        hideLoading()
                        // The profile refresh sits in onEnd beside hideLoading rather than in
                        // onSuccess, so it does not depend on isError accepting the response.
                        BolleyApplication.getApplicationInstance().fetchUserProfile()
                    }
                })
        )
    }

    companion object {
        /**
         * Request code for the image picker, checked in onActivityResult.
         */
        private const val REQUEST_PHOTOS = 301
        /**
         * One shared yyyy-MM-dd format with Locale.US is used both to parse the shown birthday and
         * to format the picked one, so the two always agree.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BolleyEditProfileActivity::class.java))
        }
    }
}
