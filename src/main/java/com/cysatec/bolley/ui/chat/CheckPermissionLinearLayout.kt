package com.cysatec.bolley.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * With the defaults, every touch reaches the children and nothing extra runs.
 */
class CheckPermissionLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    // Tells whether touches may reach the children.
    private var permissionChecker: () -> Boolean = { true }
    // Action performed when a touch goes down without permission.
    private var permissionDeniedAction: () -> Unit = { }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // If permission is granted, allow the event to propagate to the super class.
        if (permissionChecker.invoke()) {
            return super.onInterceptTouchEvent(ev)
        }

        // If a touch down event occurs and permission is not granted, trigger the denied action.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            permissionDeniedAction.invoke()
        }
        // Consume the event if permission is not granted to prevent further processing.
        return true
    }

    // Setter for the permission check lambda.
    fun setOnCheckPermission(checkPermission: () -> Boolean) {
        this.permissionChecker = checkPermission
    }

    // Setter for the action to be performed when a touch down occurs without permission.
    fun setOnNoPermissionTouchDown(noPermissionTouchDown: () -> Unit) {
        this.permissionDeniedAction = noPermissionTouchDown
    }
}
