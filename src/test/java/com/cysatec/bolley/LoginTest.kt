package com.cysatec.bolley

import android.content.Intent
import android.os.Looper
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
        val first = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()
        assertTrue(first.isFinishing)
        assertEquals(BolleyLoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        AppPreferences.setUserSession("stored-session")
        val second = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()
        assertFalse(second.isFinishing)
        assertEquals(null, shadowOf(second).nextStartedActivity)
    }

    @Test
    fun quickLoginStoresSessionAndOpensNextScreen() {
        val login = Robolectric.buildActivity(BolleyLoginActivity::class.java).setup().get()
        val binding = login.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(login) as app.ui.binding.LoginActivityBinding
        binding.quickLoginView.performClick()
        TestApp.waitUntil { login.isFinishing }
        assertTrue(AppPreferences.getUserSession().isNotEmpty())
        assertTrue(BolleyApplication.getApplicationInstance().currentUserId() > 0)
        val next = shadowOf(login).nextStartedActivity.component!!.className
        assertEquals(BolleyMainActivity::class.java.name, next)
    }
}
