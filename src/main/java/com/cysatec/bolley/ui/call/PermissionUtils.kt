/*
 * Checks the two call permissions. It runs the given block at once when both are already granted;
 * otherwise it asks for them one by one and runs the block after the last one is granted.
 */
package com.cysatec.bolley.ui.call

import android.app.Activity
import common.PermissionChecker

/** The camera and microphone a call needs. */
object PermissionUtils {

    /**
     * Runs block at once when both are granted and returns true; otherwise asks for them (camera
     * first), runs block once both are granted, and returns false.
     */
    @JvmStatic
    fun checkCallPermission(activity: Activity, block: () -> Unit): Boolean {
        if (PermissionChecker.hasCameraPermission(activity) && PermissionChecker.hasAudioPermission(activity)) {
            block()
            return true
        }
        requestThen(activity, block)
        return false
    }

    private fun requestThen(activity: Activity, block: () -> Unit) {
        // Each grant leads back here to check again, so a camera already allowed goes straight to
        // the microphone request. Any denial ends the chain, and the block never runs.
        if (!PermissionChecker.hasCameraPermission(activity)) {
            PermissionChecker.requestCameraPermission(activity, 1) { denied, _ ->
                if (denied.isEmpty()) requestThen(activity, block)
            }
        } else if (!PermissionChecker.hasAudioPermission(activity)) {
            PermissionChecker.requestAudioPermission(activity, 2) { denied, _ ->
                if (denied.isEmpty()) requestThen(activity, block)
            }
        } else {
            block()
        }
    }
}
