/*
 * Shows the supplied paging adapter in a vertical list inside a bottom popup inflated from
 * dlg_suishenting, with the popup capped at 70% of the screen height, e.g. 1400 px on a 2000 px
 * screen.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.TwordSentence
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class SuiShenTingDlg(mContext: Context,val pagingAdapter: PagingAdapter) : BottomPopupView(mContext) {
    lateinit var rvCity: RecyclerView
    val manger= LinearLayoutManager(mContext)
    var mBottomItemClick: BottomItemClick? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_suishenting
    }
    /**
     * The list is looked up and wired here, after the popup's layout exists; reading rvCity before
     * this throws because it is lateinit.
     */
    override fun onCreate() {
        rvCity = findViewById(R.id.rv_more_twordsentences)
        rvCity.adapter = pagingAdapter
        rvCity.layoutManager = manger
    }
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }

    interface BottomItemClick{
        fun onBottomItemClick(v: View, bean: TwordSentence)
    }
}
