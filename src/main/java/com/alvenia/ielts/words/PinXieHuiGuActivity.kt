/*
 * Shows a word review list: initView reads an ArrayList<BWordBean> from BigPojoDataHolder under
 * "WordReviewData", stores it again under the same key, fills a WordReviewAdapter with it and
 * attaches that adapter to the lazily built PinXieHuiGuView.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.words.bean.BWordBean

class PinXieHuiGuActivity : BaseActivity() {
    override fun layoutView(): View {
        return view;
    }

    val view: PinXieHuiGuView by lazy {
        PinXieHuiGuView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = WordReviewAdapter()
        val list = BigPojoDataHolder.getInstance()
            .getData("WordReviewData") as ArrayList<BWordBean>
        BigPojoDataHolder.getInstance().saveData("WordReviewData", list)
        adapter.addData(list)
        view.recycler.adapter = adapter
        view.button.setOnClickListener { finish() }
        // The icon passes each tap on to the adapter's showHideTextAll, while the button only
        // finishes the activity.
        view.icon.setOnClickListener {
            adapter.showHideTextAll()
        }

    }

}
