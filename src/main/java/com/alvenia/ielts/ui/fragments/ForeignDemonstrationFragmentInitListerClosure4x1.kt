/*
 * Handles the membership result before the foreign teacher's sample audio plays. A result of 20
 * takes the sample with selected == 1, or the first one if none is selected, passes its
 * modelEssayAudio to palyWjAudio, and switches the icon and starts the animation. Any other result
 * opens a bottom dialog whose second button leads to NewVIPActivity.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.dialog.TcBottomDlg
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.lxj.xpopup.XPopup

/**
 * 点击外教音频：会员直接播放，否则提示开通会员
 */
class ForeignDemonstrationFragmentInitListerClosure4x1(private val fragment: ForeignDemonstrationFragment) : MyHttpCallBack<Int> {
    override fun onSuccess(data: Int, msg: String) {
        if (data == 20) {
            val item = fragment.topAdapter.data.firstOrNull { it.selected == 1 } ?: fragment.topAdapter.data.firstOrNull()
            val audio = item?.modelEssayAudio
            // A missing item or an empty audio path shows a toast and stops before playback.
            if (audio.isNullOrEmpty()) {
                fragment.showToast("暂无外教音频")
                return
            }
            fragment.palyWjAudio(audio)
            fragment.viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_ju)
            fragment.viewBinding.lavWaijiao.playAnimation()
        } else {
            val dlg = TcBottomDlg(fragment.requireContext(), "取消", "开通会员", "开通会员，即刻收听外教示范", null)
            dlg.mBottomItemClick = object : TcBottomDlg.BottomItemClick {
                // Either button dismisses the dialog; only p == 1 opens the VIP page.
                override fun onBottomItemClick(v: View, p: Int) {
                    dlg.dismiss()
                    if (p == 1) fragment.startActivity(Intent(fragment.activity, NewVIPActivity::class.java))
                }
            }
            XPopup.Builder(fragment.requireContext())
                .setPopupCallback(ForeignDemonstrationFragmentInitListerOnSuccessClosure4x1x1())
                .asCustom(dlg).show()
        }
    }

    override fun onFail(msg: String) {

    }

}
