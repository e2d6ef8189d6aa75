/*
 * Reacts to a play-mode value: only PlayMode.MODE_2 turns on the interval and circulateTimes radio
 * groups in the activity's settings dialog, and any other mode, null included, turns both off.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.viewmodel.PlayMode

class IntensiveListeningActivityInitListerClosure17x1(private val activity: IntensiveListeningActivity) :(PlayMode?) -> Unit{
    override fun invoke(mode: PlayMode?) {
        if (mode == PlayMode.MODE_2){
            activity.enableRadioGroup(activity.view.controller.dialogSetting.interval)
            activity.enableRadioGroup(activity.view.controller.dialogSetting.circulateTimes)
        }else {
            activity.disableRadioGroup(activity.view.controller.dialogSetting.interval)
            activity.disableRadioGroup(activity.view.controller.dialogSetting.circulateTimes)
        }
    }
}
