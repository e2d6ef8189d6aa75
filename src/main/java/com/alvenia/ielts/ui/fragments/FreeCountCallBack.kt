/*
 * Handles the result of the overlay's free-use query and updates the fragment's overlay directly
 * through its public viewBinding; a failure is ignored.
 */
package com.alvenia.ielts.ui.fragments

import android.view.View
import com.alvenia.ielts.network.MyHttpCallBack

class FreeCountCallBack(private val fragment: ForeignDemonstrationFragment): MyHttpCallBack<Int> {
    override fun onSuccess(data: Int, msg: String) {

        // 20 hides the overlay. 0 or less shows a toast and the open-VIP option. A positive count
        // hides the overlay and shows the free option. Every result other than 20 also writes the
        // remaining-count text.
        if (data == 20){
            fragment.viewBinding.idOverlay.root.visibility = View.GONE

        }else{

            if (data<=0){
                fragment.showToast("暂无免费次数")
                fragment.viewBinding.idOverlay.llOpenVip.visibility = View.VISIBLE
                fragment.viewBinding.idOverlay.llFree.visibility = View.GONE
            }else{
                fragment.viewBinding.idOverlay.root.visibility = View.GONE
                fragment.viewBinding.idOverlay.llOpenVip.visibility = View.GONE
                fragment.viewBinding.idOverlay.llFree.visibility = View.VISIBLE
            }

            fragment.viewBinding.idOverlay.tvResidue.text = "剩余：$data 次"

        }

    }

    override fun onFail(msg: String) {

    }

}
