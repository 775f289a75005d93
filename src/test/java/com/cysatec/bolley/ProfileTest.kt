/*
 * Robolectric tests that drive the profile screens against the BolleyServer from TestApp and check
 * both the views and the server's stored records. setUp starts that server and signs in a new
 * account whose uid goes into me. Each test then builds or opens activities, clicks views and
 * calls TestApp.waitUntil, which idles the main looper between checks, because the screens load
 * and save asynchronously. Activity starts are followed through next, which pops the intent the
 * Robolectric shadow recorded and builds that activity from it. Server state is read either from
 * server.user JSON or through app.api calls made blocking with blockingFirst.
 */
package com.cysatec.bolley

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysatec.bolley.ui.BolleyPreviewActivity
import com.cysatec.bolley.ui.login.BolleyLoginActivity
import com.cysatec.bolley.ui.profile.BolleyEditProfileActivity
import com.cysatec.bolley.ui.profile.BolleyFollowListActivity
import com.cysatec.bolley.ui.profile.BolleyGiftReceivedActivity
import com.cysatec.bolley.ui.profile.BolleyProfileDetailActivity
import com.cysatec.bolley.ui.profile.BolleySettingActivity
import com.cysatec.bolley.ui.profile.BolleyVisitorActivity
import com.cysatec.bolley.ui.profile.adapter.RegionAdapter
import dialog.CancelDialog
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A getter, not a stored value: every use asks BolleyApplication for its instance at that
     * moment, so it is only read while a test runs.
     */
    private val app get() = BolleyApplication.getApplicationInstance()
    /**
     * Uid of the account setUp signs in; follows() and the report lookup read the server's records
     * for it.
     */
    private var me = 0L

    @Before
    fun setUp() {
        // TestApp.server is lazy, so the server is created on the first call and later calls
        // return the same one; nothing here clears data written by earlier tests.
        TestApp.start()
        // A new account per test, with nick Viewer and gender 1; loginAs stores its session,
        // secret and user in AppPreferences and returns the uid the app then reports.
        me = TestApp.loginAs("Viewer", 1)
    }

    @After
    fun tearDown() {
        // Only the socket is closed; the signed-in session and the server's data stay as they are.
        TestApp.reset()
    }

    /**
     * Pops the next activity start that the shadow of from recorded, fails unless its component is
     * cls, and builds cls from that same intent so its extras reach the new activity. With no
     * recorded start the intent is null and the call throws; a start already popped is not seen
     * again.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens a profile the way the lists do, through the Navigator, and waits for its detail. */
    private fun openProfile(uid: Long): BolleyProfileDetailActivity {
        // A bare Activity serves only as the context Navigator starts from, so its shadow holds
        // the profile start that next then pops.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openUserProfile(host, uid)
        val profile = next(host, BolleyProfileDetailActivity::class.java)
        // The title is used as the sign that the user's data has arrived; the callers read the
        // other fields without a wait of their own.
        TestApp.waitUntil { text(profile, R.id.toolbar_title).isNotEmpty() }
        return profile
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Depth-first in child order, returning the first TextView whose whole text equals text
     * exactly; a partial match is not found.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Tests the view itself before its children, so a matching ViewGroup is returned rather than a
     * match inside it.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun tapInDialog(text: String) {
        // Searches only the most recently shown dialog; the !! fails the test when no view there
        // has exactly that text.
        find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
    }

    private fun confirmDialog() {
        // The dialog may appear only after a server reply, so this polls until the latest dialog
        // is a showing CancelDialog, then clicks the view with id android.R.id.button1 inside it.
        TestApp.waitUntil { ShadowDialog.getLatestDialog() is CancelDialog && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
    }

    /**
     * Reads the server's follow_count for me, not the screen, so it reflects what was actually
     * stored.
     */
    private fun follows(): Int = TestApp.server.user(me).get("follow_count").asInt

    /**
     * Blocks on the first emission of getBlackList(1, 100) and looks for uid among its records;
     * the !! fails when records is null.
     */
    private fun blocked(uid: Long): Boolean = app.api.getBlackList(1, 100).blockingFirst().data.records!!.any { it.uid == uid }

    @Test
    fun p1_profileDetailShowsTheUsersInfo() {
        val profile = openProfile(1001)
        // The expected literals are what the server holds for user 1001.
        assertEquals("Ana", text(profile, R.id.toolbar_title))
        assertEquals("165 cm | 52 kg", text(profile, R.id.hegiht_weight_view))
        assertEquals("ID: 1001", text(profile, R.id.ucode_view))
        assertEquals("Brazil", text(profile, R.id.country_text))
        assertEquals("Hi there!", text(profile, R.id.signature_view))
        assertEquals("60", text(profile, R.id.price))
        // Both groups must show exactly three children for 1001; for the RecyclerView this counts
        // the rows laid out, which setup has already done.
        assertEquals(3, profile.findViewById<ViewGroup>(R.id.gift_group).childCount)
        assertEquals(3, profile.findViewById<RecyclerView>(R.id.photos_group).childCount)
        // Compared with the server's current follower_count instead of a literal, so a count
        // changed elsewhere still matches.
        assertEquals(TestApp.server.user(1001).get("follower_count").asString, text(profile, R.id.follow_count))
        // The online label alone is waited for, polling until it reads bolley_string_online.
        TestApp.waitUntil { text(profile, R.id.online_view) == profile.getString(R.string.bolley_string_online) }
    }

    @Test
    fun p2_followAndUnfollowWithConfirmFromTheProfile() {
        val profile = openProfile(1003)
        // The counter on screen before the follow; afterwards the screen must show before + 1, so
        // 7 becomes 8.
        val before = text(profile, R.id.follow_count).toInt()
        // The first tap follows at once with no dialog; the server count and then the screen are
        // awaited.
        profile.findViewById<View>(R.id.follow_layout).performClick()
        TestApp.waitUntil { follows() == 1 }
        TestApp.waitUntil { text(profile, R.id.follow_count) == (before + 1).toString() }

        // Tapping again on a user already followed asks for confirmation, and only after
        // confirmDialog does the stored count return to 0.
        profile.findViewById<View>(R.id.follow_layout).performClick()
        confirmDialog()
        TestApp.waitUntil { follows() == 0 }
    }

    @Test
    fun p3_blockUnblockAndReportFromTheProfileMenu() {
        var profile = openProfile(1004)
        // On another user's profile toolbar_edit opens a dialog of actions, which tapInDialog
        // searches by their string text.
        profile.findViewById<View>(R.id.toolbar_edit).performClick()
        tapInDialog(profile.getString(R.string.bolley_string_block))
        confirmDialog()
        // Blocking closes the profile, so the wait is on isFinishing before the blacklist is
        // checked.
        TestApp.waitUntil { profile.isFinishing }
        assertTrue(blocked(1004))

        // The blocked profile has finished, so a fresh one is opened; its menu now offers removal
        // from the blacklist, which needs no confirmation.
        profile = openProfile(1004)
        profile.findViewById<View>(R.id.toolbar_edit).performClick()
        tapInDialog(profile.getString(R.string.bolley_string_move_out_black_list))
        TestApp.waitUntil { !blocked(1004) }

        profile = openProfile(1006)
        profile.findViewById<View>(R.id.toolbar_edit).performClick()
        // Reporting takes two taps, the report entry and then the cheat reason, after which the
        // profile finishes.
        tapInDialog(profile.getString(R.string.bolley_string_report))
        tapInDialog(profile.getString(R.string.bolley_string_report_cheat))
        TestApp.waitUntil { profile.isFinishing }
        // The newest report sent by me; the cheat reason is stored as type 2, and reporting also
        // puts 1006 on the blacklist.
        val report = TestApp.server.reports().last { it.get("from").asLong == me }
        assertEquals(1006L, report.get("target_uid").asLong)
        assertEquals(2, report.get("type").asInt)
        assertTrue(blocked(1006))
    }

    @Test
    fun p4_chatAndCallButtonsOpenTheChatAndTheCall() {
        val profile = openProfile(1005)
        profile.findViewById<View>(R.id.chat_to).performClick()
        var chat: android.content.Intent? = null
        // The start may follow a server reply, so nextStartedActivity is polled inside the wait
        // and kept in chat once non-null; the class is checked by its name.
        TestApp.waitUntil { chat = shadowOf(profile).nextStartedActivity; chat != null }
        assertEquals("com.cysatec.bolley.ui.chat.BolleyPrivateChatActivity", chat!!.component!!.className)
        // The chat must carry a positive get_chatbox_key; 0 is the default returned when the extra
        // is missing.
        assertTrue(chat!!.getLongExtra("get_chatbox_key", 0) > 0)
        // Camera and microphone are granted on the application shadow before the call button is
        // tapped, and the test expects the call activity to start.
        shadowOf(profile.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        profile.findViewById<View>(R.id.call_view).performClick()
        var call: android.content.Intent? = null
        TestApp.waitUntil { call = shadowOf(profile).nextStartedActivity; call != null }
        assertEquals("com.cysatec.bolley.ui.call.BolleyPhoneCallActivity", call!!.component!!.className)
    }

    @Test
    fun p5_giftsRowOpensTheGiftsReceived() {
        val profile = openProfile(1002)
        profile.findViewById<View>(R.id.gift_layout).performClick()
        val gifts = next(profile, BolleyGiftReceivedActivity::class.java)
        val list = gifts.findViewById<RecyclerView>(R.id.gift_list)
        // Rows load asynchronously, so the wait is for all three.
        TestApp.waitUntil { list.childCount == 3 }
        // The first row shows x followed by the first gift's total_count on the server, so a count
        // of 5 reads x5.
        val first = TestApp.server.user(1002).getAsJsonArray("gifts")[0].asJsonObject.get("total_count").asInt
        assertEquals("x$first", list.getChildAt(0).findViewById<TextView>(R.id.count_text).text.toString())
    }

    @Test
    fun p6_previewLocksPhotosPastTheFirstForNonVip() {
        val profile = openProfile(1001)
        // Taps the second photo, index 1; the preview is still built with all three photos as
        // pages.
        profile.findViewById<RecyclerView>(R.id.photos_group).getChildAt(1).performClick()
        val preview = next(profile, BolleyPreviewActivity::class.java)
        val pages = preview.list
        assertEquals(3, pages.childCount)
        // In each page child 1 is the lock cover: hidden on the first photo and shown on the later
        // ones for this viewer account.
        assertEquals(View.GONE, (pages.getChildAt(0) as ViewGroup).getChildAt(1).visibility)
        assertEquals(View.VISIBLE, (pages.getChildAt(1) as ViewGroup).getChildAt(1).visibility)
        assertEquals(View.VISIBLE, (pages.getChildAt(2) as ViewGroup).getChildAt(1).visibility)
    }

    @Test
    fun p7_editProfileSavesFieldsCountryAndShowsPhotos() {
        // Seeds one photo so the strip has a known starting count of 1.
        TestApp.server.addPhoto(me, "seed_me_1.jpg")
        val edit = Robolectric.buildActivity(BolleyEditProfileActivity::class.java).setup().get()
        TestApp.waitUntil { edit.findViewById<RecyclerView>(R.id.edit_photos).childCount == 1 }
        edit.findViewById<EditText>(R.id.edit_name).setText("Newname")
        edit.findViewById<EditText>(R.id.edit_signature).setText("Hello")
        edit.findViewById<EditText>(R.id.edit_height).setText("181")
        edit.findViewById<EditText>(R.id.edit_weight).setText("77")
        edit.findViewById<View>(R.id.edit_save).performClick()
        // Saving is asynchronous, so the wait polls extend.profile.weight on the server; the other
        // fields are checked after it.
        TestApp.waitUntil { TestApp.server.user(me).get("extend").asJsonObject.getAsJsonObject("profile").get("weight").asInt == 77 }
        val stored = TestApp.server.user(me)
        assertEquals("Newname", stored.get("nick_name").asString)
        assertEquals("Hello", stored.get("signature").asString)
        assertEquals(181, stored.getAsJsonObject("extend").getAsJsonObject("profile").get("height").asInt)

        edit.findViewById<View>(R.id.edit_country).performClick()
        // The country list fills after a request; find returns the name TextView, so the click
        // goes to its parent row.
        TestApp.waitUntil { find(edit.countryDialog!!.window!!.decorView, "Colombia") != null }
        (find(edit.countryDialog!!.window!!.decorView, "Colombia")!!.parent as View).performClick()
        // The chosen country is stored as country_region.code, CO for Colombia, and the field then
        // shows the name.
        TestApp.waitUntil {
            TestApp.server.user(me).getAsJsonObject("extend").getAsJsonObject("profile").getAsJsonObject("country_region").get("code").asString == "CO"
        }
        assertEquals("Colombia", text(edit, R.id.edit_country))
    }

    @Test
    fun p7_editProfileAddsAndRemovesPhotosAndSetsBirthday() {
        TestApp.server.addPhoto(me, "seed_me_1.jpg")
        // Media and camera permissions are granted so the add-photo tap goes straight to the
        // picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val edit = Robolectric.buildActivity(BolleyEditProfileActivity::class.java).setup().get()
        val strip = edit.findViewById<RecyclerView>(R.id.edit_photos)
        TestApp.waitUntil { strip.childCount == 1 }
        val first = app.api.getPicVideoList().blockingFirst().data.pic_video_list!![0].id
        // A 4 x 4 PNG written to the cache dir is the image the picker hands back.
        val png = java.io.File(app.cacheDir, "new.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Queued before the tap, this path is what the MultiImageSelectorActivity built below
        // returns as its selection.
        MultiImageSelectorActivity.nextSelection.add(png.path)
        edit.findViewById<View>(R.id.edit_add_photo).performClick()
        // The picker is started for a result; it is built by hand, and its result code and intent
        // are fed back into edit with receiveResult.
        val picker = shadowOf(edit).nextStartedActivityForResult
        val pickerActivity = Robolectric.buildActivity(MultiImageSelectorActivity::class.java, picker.intent).setup().get()
        shadowOf(edit).receiveResult(picker.intent, shadowOf(pickerActivity).resultCode, shadowOf(pickerActivity).resultIntent)
        // 15 s instead of the default 8 s, since the new photo must be uploaded before the strip
        // shows two.
        TestApp.waitUntil(15000) { strip.childCount == 2 }
        val stored = app.api.getPicVideoList().blockingFirst().data.pic_video_list!!
        // The upload is appended after the existing photo, and its stored URL points into
        // /files/up_.
        assertEquals(first, stored[0].id)
        assertTrue(stored[1].image!!.img_url!!.contains("/files/up_"))

        // The remove tap takes away the first photo, so only the uploaded one, stored[1], is left.
        edit.findViewById<View>(R.id.edit_remove_photo).performClick()
        TestApp.waitUntil { strip.childCount == 1 }
        assertEquals(listOf(stored[1].id), app.api.getPicVideoList().blockingFirst().data.pic_video_list!!.map { it.id })

        edit.findViewById<View>(R.id.edit_birthday).performClick()
        // DatePicker months count from 0, so updateDate(1990, 4, 20) is 20 May, stored and shown
        // as 1990-05-20; the dialog's button is found by its exact text Submit.
        val picker2 = ShadowDialog.getLatestDialog().window!!.decorView
        (find(picker2) { it is DatePicker } as DatePicker).updateDate(1990, 4, 20)
        find(picker2) { it is Button && it.text == "Submit" }!!.performClick()
        TestApp.waitUntil { TestApp.server.user(me).get("birthday").asString == "1990-05-20" }
        assertEquals("1990-05-20", text(edit, R.id.edit_birthday))
    }

    // Fault: a country row rebound from a popular region to another kept the white name text.
    @Test
    fun p7_countryRowReboundFromAPopularRegionGetsThePlainTextColour() {
        // A bare Activity gives the adapter a context and resolves the expected colour.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val regions = app.api.getCountryRegions(me).blockingFirst().data["regions"]!!
        val adapter = RegionAdapter(host)
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        // The first binding uses regions whose first entry is popular, as the next assert checks;
        // setting only the non-popular ones then rebinds row 0 to a plain region.
        adapter.setRegions(regions)
        assertTrue(regions[0].popular)
        adapter.setRegions(regions.filter { !it.popular })
        // The rebound row's name must use android.R.color.darker_gray.
        assertEquals(host.getColor(android.R.color.darker_gray), list.getChildAt(0).findViewById<TextView>(R.id.name_text).currentTextColor)
    }

    @Test
    fun p8_followsAndFansListsWithFollowAndChatButtons() {
        // The follow is made through the API before the screen opens, so the follows list has
        // exactly that one row.
        app.api.followUser(1008).blockingFirst()
        val edit = Robolectric.buildActivity(BolleyEditProfileActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.edit_follows).performClick()
        val followsList = next(edit, BolleyFollowListActivity::class.java)
        val rows = followsList.findViewById<RecyclerView>(R.id.user_list)
        TestApp.waitUntil { rows.childCount == 1 }
        val button = rows.getChildAt(0).findViewById<TextView>(R.id.follow_button)
        assertEquals(followsList.getString(R.string.bolley_string_followed), button.text.toString())
        // Unfollowing from the list also asks for confirmation; afterwards both the server count
        // and the button text change.
        button.performClick()
        confirmDialog()
        TestApp.waitUntil { follows() == 0 }
        TestApp.waitUntil { button.text.toString() == followsList.getString(R.string.bolley_string_follow) }

        edit.findViewById<View>(R.id.edit_fans).performClick()
        val fans = next(edit, BolleyFollowListActivity::class.java)
        val fanRows = fans.findViewById<RecyclerView>(R.id.user_list)
        // Two fan rows are expected for this account; the chat button of the first starts
        // BolleyPrivateChatActivity.
        TestApp.waitUntil { fanRows.childCount == 2 }
        fanRows.getChildAt(0).findViewById<View>(R.id.chat).performClick()
        var chat: android.content.Intent? = null
        TestApp.waitUntil { chat = shadowOf(fans).nextStartedActivity; chat != null }
        assertEquals("com.cysatec.bolley.ui.chat.BolleyPrivateChatActivity", chat!!.component!!.className)
    }

    @Test
    fun p9_visitorsListHidesInfoPastTheFirstRowForNonVip() {
        val edit = Robolectric.buildActivity(BolleyEditProfileActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.edit_visitors).performClick()
        val visitors = next(edit, BolleyVisitorActivity::class.java)
        val rows = visitors.findViewById<RecyclerView>(R.id.user_list)
        TestApp.waitUntil { rows.childCount == 3 }
        // Only the first visitor row shows its info and profile button; the second hides both, for
        // this viewer account.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.info_layout).visibility)
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.info_layout).visibility)
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.profile_button).visibility)
        rows.getChildAt(0).findViewById<View>(R.id.profile_button).performClick()
        val intent = shadowOf(visitors).nextStartedActivity
        assertEquals(BolleyProfileDetailActivity::class.java.name, intent.component!!.className)
        // The first visitor is user 1003, passed to the detail as profile_user_id.
        assertEquals(1003L, intent.getLongExtra("profile_user_id", 0))
    }

    @Test
    fun p10_settingsUnblocksFromTheBlacklistAndLogsOut() {
        // 1009 is blacklisted through the API, so the settings list starts with one row.
        app.api.addToBlackList(1009).blockingFirst()
        val settings = Robolectric.buildActivity(BolleySettingActivity::class.java).setup().get()
        val rows = settings.findViewById<RecyclerView>(R.id.black_list)
        TestApp.waitUntil { rows.childCount == 1 }
        // Tapping the row and confirming removes it from the list and from the server's blacklist.
        rows.getChildAt(0).findViewById<View>(R.id.item_layout).performClick()
        confirmDialog()
        TestApp.waitUntil { rows.childCount == 0 }
        assertFalse(blocked(1009))

        settings.findViewById<View>(R.id.logout_button).performClick()
        // Logout takes effect at once, with no wait; the login screen's start is recorded on the
        // application's shadow, not on settings.
        assertFalse(app.isLoggedIn())
        assertEquals(BolleyLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun ownProfileHasNoBottomBarEditsAndPreviewsUnlocked() {
        TestApp.server.addPhoto(me, "seed_me_1.jpg")
        TestApp.server.addPhoto(me, "seed_me_2.jpg")
        // On one's own profile there is no bottom bar, later photos open unlocked, and
        // toolbar_edit starts the edit screen instead of a menu.
        val profile = openProfile(me)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.bottom_layout).visibility)
        profile.findViewById<RecyclerView>(R.id.photos_group).getChildAt(1).performClick()
        val preview = next(profile, BolleyPreviewActivity::class.java)
        assertEquals(View.GONE, (preview.list.getChildAt(1) as ViewGroup).getChildAt(1).visibility)
        profile.findViewById<View>(R.id.toolbar_edit).performClick()
        assertEquals(BolleyEditProfileActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
