/*
 * Denial interceptor for OralQuestionInfoActivity: it toasts through that activity, pointing to
 * settings when never is true and asking for the microphone otherwise, then runs the interface's
 * default denied handling.
 */
package com.alvenia.ielts.ui.page

import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * 录音权限被拒时提示用户，再交给回调处理
 */
internal class OralQuestionInfoActivityStartRecordClosure(private val activity: OralQuestionInfoActivity) : IPermissionInterceptor {
    override fun deniedPermissionRequest(
        activity: Activity?, allPermissions: List<String>, deniedPermissions: List<String>,
        never: Boolean, callback: OnPermissionCallback?
    ) {
        this.activity.showToast(if (never) "录音权限已被禁止，请在设置中开启" else "录音需要麦克风权限")
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback)
    }
}
