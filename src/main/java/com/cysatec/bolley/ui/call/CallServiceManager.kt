/*
 * Gives call screens one place to call on resume and on stop, and both bodies are empty.
 */
package com.cysatec.bolley.ui.call

/**
 * The ring of an incoming call screen. The app plays no ring tone of its own here (a device part),
 * so resuming and stopping it have nothing to do.
 */
object CallServiceManager {
    @JvmStatic
    fun onResume() {
    }

    @JvmStatic
    fun stop() {
    }
}
