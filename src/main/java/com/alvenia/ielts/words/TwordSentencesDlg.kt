/*
 * Bottom popup that lists example sentences for one word. onCreate finds the list, sends item taps
 * to mBottomItemClick with the tapped sentence, and attaches a lazily built adapter over beans.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.TwordSentence
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class TwordSentencesDlg(
    context1: Context, val word: String, val beans: ArrayList<TwordSentence>? = ArrayList()

) : BottomPopupView(context1) {
    private val mCityAdapter by lazy {
        TwordSentencesAdapter(this, R.layout.item_dlg_twordsentences, beans)
    }

    private lateinit var rvCity: RecyclerView

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_twordsentences
    }

    /**
     * When this is null, taps do nothing.
     */
    var mBottomItemClick: BottomItemClick? = null
    override fun onCreate() {
        rvCity = findViewById(R.id.rv_more_twordsentences)
        mCityAdapter.setOnItemClickListener { _, view, p ->
            if (beans.isNullOrEmpty()) return@setOnItemClickListener
            mBottomItemClick?.onBottomItemClick(
                view, beans[p]
            )
        }
        rvCity.adapter = mCityAdapter

    }

    override fun getMaxHeight(): Int {
        // Caps the popup at half the screen. For example, a 1920 px tall screen gives 960.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    interface BottomItemClick {
        fun onBottomItemClick(v: View, bean: TwordSentence)
    }


}
