/*
 * Handles the outcome of a permission request before a spoken session starts. When every requested
 * permission is granted, it shows the recorder, resets the countdown and connects through the view
 * model. When a permission is permanently refused, it opens the system permission page instead.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alvenia.ielts.ui.viewmodel.AISpokenViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class AISpokenWidgetAIBottomBarClosure7x1x2x2x2 internal constructor(
    private val viewModel: AISpokenViewModel,
    private val totalSeconds: Int,
    private val showRecord: MutableState<Boolean>,
    private val remainingSeconds: MutableState<Int>,
    private val context: Context,
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant does nothing, so the session starts only when all permissions are
        // granted.
        if (all) {
            if (viewModel.canSpeed) {
                // The flag is cleared before connect, so a second grant callback cannot connect
                // again until something else sets canSpeed back to true.
                viewModel.canSpeed = false
                showRecord.value = true
                remainingSeconds.value = totalSeconds
                viewModel.connect()
            }
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // A denial the user can still retry is ignored here.
        if (never) {
            XXPermissions.startPermissionActivity(context, permissions)
        }
    }
}
