package com.cysatec.bolley

import android.os.Looper
import bolleyserver.BolleyServer
import com.cysatec.bolley.socket.SocketManager
import org.robolectric.Shadows.shadowOf

/**
 * Test support: one stand-in server for the whole run, the app pointed at it, and a wait that
 * runs the main looper until a condition holds.
 */
object TestApp {
    val server: BolleyServer by lazy {
        BolleyServer.startOnFreePort().also { System.setProperty("bolley.server", it.address()) }
    }

    fun start(): BolleyServer = server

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

    fun reset() {
        SocketManager.disconnect()
    }
}
