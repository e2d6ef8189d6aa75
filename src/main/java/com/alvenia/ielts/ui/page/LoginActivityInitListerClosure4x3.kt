/*
 * Runs a countdown that ticks once per second and writes the remaining time into the view's time
 * text as hours, minutes and seconds.
 */
package com.alvenia.ielts.ui.page

import android.os.CountDownTimer
import com.alvenia.ielts.ui.custom.NewRegisterMaterialsView
import java.text.DecimalFormat

class LoginActivityInitListerClosure4x3(
    millisInFuture: Long,
    val view: NewRegisterMaterialsView
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Each part is padded to at least two digits; for example, 3,725,000 ms gives 3725 s,
        // which is 1 h, 2 min and 5 s, shown as "01:02:05". Hours are never wrapped, so 100 or
        // more hours show three digits.
        val formatter = DecimalFormat("00")
        val hour = formatter.format(millisUntilFinished / 1000 / 60 / 60)
        val minute = formatter.format(millisUntilFinished / 1000 / 60 % 60)
        val second = formatter.format(millisUntilFinished / 1000 % 60)
        view.timeText.text = "$hour:$minute:$second"
    }

    override fun onFinish() {
    }
}
