/*
 * Runs the 60-second cooldown for the verification-code button. The loop switches to the Main
 * dispatcher for each label change and waits between changes in the caller's context. At the end
 * it unlocks code requests on the activity. If the code field is still empty, it also opens a
 * dialog that can fill the field with the activity's codeStr.
 */
package com.alvenia.ielts.ui.page

import android.os.SystemClock
import android.text.TextUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.dialog.ExitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Counts the resend button down, then re-enables it and offers the code if none was entered
internal class LoginActivityInitListerClosure7x1(
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val times = 60
        // The index runs from 0 to 59, so the label counts 60s down to 1s and never shows 0s.
        for (time in 0 until times) {
            withContext(Dispatchers.Main) {
                activity.view.requestCode.text = "${times - time}s"
            }
            // This sleep blocks the thread of the launching context instead of suspending, so it
            // runs outside the Main block that updates the label.
            SystemClock.sleep(1000L)
        }
        withContext(Dispatchers.Main) {
            activity.view.requestCode.text = activity.getString(R.string.reacquire)
            activity.view.requestCode.setTextColor(activity.getColor(R.color.main_home_text_color))
            // canRequestCode is set back to true only after the full countdown, which re-enables
            // requesting a code.
            activity.canRequestCode = true
            // The dialog appears only when nothing was typed. Confirming it writes codeStr into
            // the field, so the user does not have to type it.
            if (TextUtils.isEmpty(activity.view.verificationCode.text.toString())) {
                ExitDialog.Builder(activity.mContext)
                    .setMessage("提示")
                    .setContent("未收到验证码？使用${activity.codeStr}")
                    .setQdClickListener {
                        activity.view.verificationCode.setText(activity.codeStr)
                    }
                    .create(false)
                    .show()
            }
        }
    }
}
