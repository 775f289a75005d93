/*
 * start forces the lazy server into being, loginAs then signs a new server account into the app,
 * and waitUntil lets main-thread work run between checks; reset closes only the socket.
 */
package com.cysatec.bolley

import android.os.Looper
import bolleyserver.BolleyServer
import com.cysatec.bolley.base.AppPreferences
import com.cysatec.bolley.data.User
import com.cysatec.bolley.socket.SocketManager
import com.cysatec.http.model.CommonUser
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf

/**
 * Test support: one stand-in server for the whole run, the app pointed at it, and a wait that
 * runs the main looper until a condition holds.
 */
object TestApp {
    val server: BolleyServer by lazy {
        // The property is set only when server is first touched, which start() does.
        BolleyServer.startOnFreePort().also { System.setProperty("bolley.server", it.address()) }
    }

    fun start(): BolleyServer = server

    /**
     * Each round idles the main looper and then tests the condition, so it is checked at least
     * once even with a timeout of 0. After the deadline it throws AssertionError, and between
     * rounds it sleeps 20 ms so other threads can progress.
     */
    fun waitUntil(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) {
                return
            }
            if (System.currentTimeMillis() > end) {
                throw AssertionError("condition not met in $timeoutMs ms")
            }
            Thread.sleep(20)
        }
    }

    /** Signs the app in as a new account of the stand-in server, as a login would; returns its uid. */
    fun loginAs(nick: String = "Tester", gender: Int = 1): Long {
        // newAccount returns JSON with the session, the secret and the user object, which Gson
        // turns into a CommonUser.
        val login = server.newAccount(nick, gender)
        AppPreferences.setUserSession(login.get("session").asString)
        AppPreferences.setSecretKey(login.get("secret").asString)
        AppPreferences.saveUserInfo(User(Gson().fromJson(login.get("user"), CommonUser::class.java)))
        val app = BolleyApplication.getApplicationInstance()
        // loadUserInfo and refreshLogin run after the preferences are written, so the app picks up
        // the new account.
        app.loadUserInfo()
        app.refreshLogin()
        return app.currentUserId()
    }

    fun reset() {
        SocketManager.disconnect()
    }
}
