/*
 * Drives the login flow end to end under Robolectric. Each test clicks views on the login screen,
 * waits with TestApp.waitUntil for results that arrive later, and then checks the stored session,
 * the application's user and the activity started next. It covers device, Facebook, Google and
 * Yandex sign-in with their cancel, error and refusal outcomes, the terms checkbox and its two
 * links, the fill-profile steps after a first social sign-in, and the logout dialog shown when the
 * server expires a session. setUp and tearDown bracket every test with TestApp.start and
 * TestApp.reset.
 */
package com.cysatec.bolley

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cysatec.bolley.ui.profile.dialog.ConfirmDialog
import com.cysatec.bolley.base.AgreementUrls
import com.cysatec.bolley.base.H5PageAc
import com.facebook.login.LoginManager
import dialog.CancelDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.ui.login.BolleyFillProfileActivity
import com.cysatec.bolley.ui.login.BolleyLoginActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        TestApp.start()
    }

    @After
    fun tearDown() {
        TestApp.reset()
    }

    @Test
    fun launcherOpensLoginWithoutSessionAndMainWithOne() {
        // With no stored session the launcher finishes itself at once and starts the login screen.
        val first = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()
        assertTrue(first.isFinishing)
        assertEquals(BolleyLoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // Only the stored session differs between the two launches, so it alone decides whether
        // the login screen is started; with one, the launcher stays open and starts nothing.
        AppPreferences.setUserSession("stored-session")
        val second = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()
        assertFalse(second.isFinishing)
        assertEquals(null, shadowOf(second).nextStartedActivity)
    }

    /**
     * setup() runs the whole create, start and resume cycle, so the click listeners are in place
     * before a test clicks.
     */
    private fun openLogin(): BolleyLoginActivity = Robolectric.buildActivity(BolleyLoginActivity::class.java).setup().get()

    /**
     * Returns the class name of the activity started next, or null when none was started. Each
     * call consumes one queued intent, so a second call sees the one after it.
     */
    private fun nextScreen(activity: android.app.Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun quickLoginStoresSessionAndOpensMainScreen() {
        val login = openLogin()
        login.findViewById<View>(R.id.quick_login_view).performClick()
        // The login result arrives later, so the test polls until the screen finishes before it
        // reads the stored session.
        TestApp.waitUntil { login.isFinishing }
        assertTrue(AppPreferences.getUserSession().isNotEmpty())
        // A successful login must replace the default secret key.
        assertTrue(AppPreferences.getSecretKey() != AgreementUrls.getDefaultSecretKey())
        val me = BolleyApplication.getApplicationInstance().user
        // The server maps the stored session back to a uid, and that uid must match the
        // application's user.
        assertEquals(TestApp.server.uidOf(AppPreferences.getUserSession()), me.uid)
        assertEquals(BolleyMainActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun facebookLoginSignsInAndCancelOrErrorToasts() {
        val login = openLogin()
        // nextOutcome picks the result of the next Facebook login. CANCEL and ERROR each end in
        // their own toast, and the third click, which sets no outcome, must sign in.
        LoginManager.nextOutcome = LoginManager.Outcome.CANCEL
        login.findViewById<View>(R.id.facebook_login_view).performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Login onCancel" }
        LoginManager.nextOutcome = LoginManager.Outcome.ERROR
        login.findViewById<View>(R.id.facebook_login_view).performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Login onError" }

        login.findViewById<View>(R.id.facebook_login_view).performClick()
        TestApp.waitUntil { login.isFinishing }
        val session = AppPreferences.getUserSession()
        assertEquals(TestApp.server.uidOf(session), BolleyApplication.getApplicationInstance().currentUserId())
        // a new sns account has no gender or birthday yet
        assertEquals(BolleyFillProfileActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun googleLoginSignsInAndFailureToasts() {
        val login = openLogin()
        // The next Google sign-in is set to fail with this status code. The first round trip below
        // must toast an error, and the second, with nothing set, must sign in.
        GoogleSignIn.nextFailureStatusCode = 12500
        login.findViewById<View>(R.id.google_login_view).performClick()
        // The sign-in intent is never run. Its own request intent is handed back as the result
        // data with RESULT_OK, so only the pending status decides between failure and success.
        var request = shadowOf(login).nextStartedActivityForResult.intent
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, request)
        // The toast is checked with no wait, so it must be raised while the result is being
        // delivered.
        assertEquals("Login onError", ShadowToast.getTextOfLatestToast())

        login.findViewById<View>(R.id.google_login_view).performClick()
        request = shadowOf(login).nextStartedActivityForResult.intent
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, request)
        TestApp.waitUntil { login.isFinishing }
        assertTrue(TestApp.server.uidOf(AppPreferences.getUserSession()) > 0)
    }

    @Test
    @Config(qualifiers = "ru")
    fun yandexRedirectLogsInAndDenialToasts() {
        val login = openLogin()
        val yandex = login.findViewById<View>(R.id.yandex_login_view)
        // Under the ru qualifier the Yandex entry must be visible. Clicking it starts the web page
        // screen with an authorize address in webview_url_common_key.
        assertEquals(View.VISIBLE, yandex.visibility)
        yandex.performClick()
        val pageIntent = shadowOf(login).nextStartedActivity
        assertTrue(pageIntent.getStringExtra("webview_url_common_key")!!.startsWith("https://oauth.yandex.com/authorize"))

        // Two page screens are built from the same intent. A redirect whose fragment carries
        // error=access_denied must toast an error and close that page; the second page's fragment
        // carries access_token and must complete the login.
        val denied = Robolectric.buildActivity(H5PageAc::class.java, pageIntent).setup().get()
        // Calling shouldOverrideUrlLoading directly plays the redirect the web view would follow
        // after the user answers.
        shadowOf(denied.webView).webViewClient.shouldOverrideUrlLoading(denied.webView, "https://oauth.yandex.com/verification_code#error=access_denied")
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Login onError" }
        assertTrue(denied.isFinishing)

        val page = Robolectric.buildActivity(H5PageAc::class.java, pageIntent).setup().get()
        shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, "https://oauth.yandex.com/verification_code#access_token=ya-token&token_type=bearer")
        // Success shows on the login screen, which finishes, and not on the page.
        TestApp.waitUntil { login.isFinishing }
        assertTrue(TestApp.server.uidOf(AppPreferences.getUserSession()) > 0)
    }

    @Test
    fun loginIsRefusedUntilTermsAgreedAndLinksOpenPages() {
        val login = openLogin()
        // The box starts ticked, so this first click unticks it. Login must then be refused with
        // the tips toast, and nothing may start.
        login.findViewById<View>(R.id.terms_check).performClick()
        login.findViewById<View>(R.id.quick_login_view).performClick()
        assertEquals(login.getString(R.string.bolley_string_login_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(null, nextScreen(login))
        assertFalse(login.isFinishing)

        val text = login.findViewById<TextView>(R.id.terms_text).text as Spanned
        // The first link found must open termsUrl and the second privacyUrl, each passed to the
        // page screen under webview_url_common_key.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        links[0].onClick(login.findViewById(R.id.terms_text))
        assertEquals(AgreementUrls.termsUrl(), shadowOf(login).nextStartedActivity.getStringExtra("webview_url_common_key"))
        links[1].onClick(login.findViewById(R.id.terms_text))
        assertEquals(AgreementUrls.privacyUrl(), shadowOf(login).nextStartedActivity.getStringExtra("webview_url_common_key"))

        // A second click ticks the box again, and the same quick login then goes through.
        login.findViewById<View>(R.id.terms_check).performClick()
        login.findViewById<View>(R.id.quick_login_view).performClick()
        TestApp.waitUntil { login.isFinishing }
    }

    // The terms line's links stand at fixed offsets for each language that the view names.
    @Test
    @Config(qualifiers = "tr")
    fun termsLinksCoverTheirPhrasesInTurkish() {
        // Each link's text is cut out by its span bounds. If the Turkish string changes without
        // new offsets, this list comes out different.
        val text = openLogin().findViewById<TextView>(R.id.terms_text).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("Kullanıcı Sözleşmesini", "Gizlilik Bildirimini"), links)
    }

    @Test
    fun refusalCode9040ShowsDialogAndOtherCodesToast() {
        val login = openLogin()
        // The next login/device call is set to fail with code 9040 and this message. That code
        // must raise a CancelDialog showing the message, and its positive button must close the
        // dialog.
        TestApp.server.failNext("login/device", 9040, "This device is banned")
        login.findViewById<View>(R.id.quick_login_view).performClick()
        TestApp.waitUntil { ShadowDialog.getLatestDialog() is CancelDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("This device is banned", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.findViewById<View>(android.R.id.button1).performClick()
        assertFalse(dialog.isShowing)

        // Code 500 takes the other branch. It shows only a toast with the server's message, and
        // the login screen stays open.
        TestApp.server.failNext("login/device", 500, "Try again later")
        login.findViewById<View>(R.id.quick_login_view).performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Try again later" }
        assertFalse(login.isFinishing)
    }

    /**
     * Searches depth first, in child order, for the first TextView whose text equals the given
     * string. Button extends TextView, so dialog buttons are found by their label. Returns null
     * when nothing matches.
     */
    private fun findButton(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findButton(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun fillProfileSendsGenderBirthdayAvatarAndNameThenOpensMain() {
        val login = openLogin()
        login.findViewById<View>(R.id.facebook_login_view).performClick()
        TestApp.waitUntil { login.isFinishing }
        // A screen recreated on the first step shows that one step, not a second copy.
        val fill = Robolectric.buildActivity(BolleyFillProfileActivity::class.java, shadowOf(login).nextStartedActivity).setup().recreate().get()
        // The first step's view may not be present right after recreate, so the test waits for
        // male_view before checking that exactly one step is on the back stack.
        TestApp.waitUntil { fill.findViewById<View>(R.id.male_view) != null }
        assertEquals(1, fill.supportFragmentManager.backStackEntryCount)
        fill.findViewById<View>(R.id.male_view).performClick()
        // With only the gender chosen, confirm must not open the ConfirmDialog, because a birthday
        // is still missing.
        fill.findViewById<View>(R.id.confirm_view).performClick()
        assertFalse(ShadowDialog.getLatestDialog() is ConfirmDialog)

        fill.findViewById<View>(R.id.birthday_view).performClick()
        // The birthday picker is a dialog, and its submit button is found by its localized label.
        findButton(ShadowDialog.getLatestDialog().window!!.decorView, fill.getString(R.string.bolley_string_submit))!!.performClick()
        fill.findViewById<View>(R.id.confirm_view).performClick()
        // With a birthday chosen, confirm opens the dialog. Its positive button moves on to the
        // avatar step, whose list fills in later.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        TestApp.waitUntil { (fill.findViewById<ViewGroup>(R.id.avatar_list)?.childCount ?: 0) > 0 }
        fill.findViewById<EditText>(R.id.name_edit).setText("Alice")
        fill.findViewById<View>(R.id.avatar_confirm).performClick()
        TestApp.waitUntil { fill.isFinishing }

        assertEquals(BolleyMainActivity::class.java.name, nextScreen(fill))
        // The server's record is checked field by field: the typed name, gender 1 after clicking
        // male_view, a non-empty birthday and a positive avatar id.
        val stored = TestApp.server.user(BolleyApplication.getApplicationInstance().currentUserId())
        assertEquals("Alice", stored.get("nick_name").asString)
        assertEquals(1, stored.get("gender").asInt)
        assertTrue(stored.get("birthday").asString.isNotEmpty())
        assertTrue(stored.get("avatar_id").asLong > 0)
    }

    @Test
    fun expiredSessionDialogLogsOutAndReturnsToLogin() {
        val login = openLogin()
        login.findViewById<View>(R.id.quick_login_view).performClick()
        TestApp.waitUntil { login.isFinishing }
        val uid = BolleyApplication.getApplicationInstance().currentUserId()
        // The main screen is built only after the server reports this user connected, so the
        // expiry below reaches a connected user.
        TestApp.waitUntil { TestApp.server.isConnected(uid) }
        val main = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()

        // Expiring the sessions must bring up a CancelDialog. Its positive button finishes main,
        // logs out and starts the login screen, after which the server must report the user
        // disconnected.
        TestApp.server.expireSessions(uid)
        TestApp.waitUntil { ShadowDialog.getLatestDialog() is CancelDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        assertTrue(main.isFinishing)
        assertFalse(BolleyApplication.getApplicationInstance().isLoggedIn())
        val app = BolleyApplication.getApplicationInstance()
        // The login screen is started from the application rather than from main, so the intent is
        // queued on the application's shadow.
        assertEquals(BolleyLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        TestApp.waitUntil { !TestApp.server.isConnected(uid) }
    }
}
