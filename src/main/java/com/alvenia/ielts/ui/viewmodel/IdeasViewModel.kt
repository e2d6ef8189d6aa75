/*
 * Fetches a list of ideas for an id through the inherited launch helper and exposes that list in
 * mIdeasResp.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseOralViewModel
import com.alvenia.ielts.network.resp.GetIdeasResp
import java.util.ArrayList

class IdeasViewModel : BaseOralViewModel() {


    val mIdeasResp by lazy { MutableLiveData<ArrayList<GetIdeasResp>>() }

    /**
     * When the caller leaves out type, it defaults to 1.
     */
    fun getIdeas(id: Int, type: Int = 1) {
        launch(
            block = {
                mService.getIdeas(id, type)
            },
            success = mIdeasResp,
            showLoading = false
        )
    }
}
