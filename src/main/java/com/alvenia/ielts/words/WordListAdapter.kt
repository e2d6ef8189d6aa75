/*
 * Binds each word to a list row showing its headword and first translation, and covers the
 * translation unless the word's showTranFlag is 1. Row buttons call back into the owning
 * WordListFragment, either to add the word to the new-word book or to open its details.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.Tran

class WordListAdapter(
    private val fragment: WordListFragment,
    layoutResId: Int
) : BaseQuickAdapter<BWordBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BWordBean) {
        holder.setText(R.id.tv_wordHead, item.wordHead)
        if (!item.trans.isNullOrEmpty()) {
            // Only the first translation is shown. The cast throws if that element is not a Tran.
            val tran = item.trans!![0] as Tran
            holder.setText(R.id.tv_one_tran, tran.pos + ". " + tran.tranCn)
        } else {
            holder.setText(R.id.tv_one_tran, "--")
        }
        // Only the value 1 reveals the translation. Any other flag hides it behind v_hide, so a
        // word with flag 0 shows the cover.
        if (1 == item.showTranFlag) {
            //展示翻译
            holder.setGone(R.id.v_hide, true)
            holder.setGone(R.id.tv_one_tran, false)
        } else {
            holder.setGone(R.id.v_hide, false)
            holder.setGone(R.id.tv_one_tran, true)
        }
        //-收藏
        holder.getView<ImageView>(R.id.iv_sc).setOnClickListener {
            // The fragment observes addNewWordsResp and shows a toast when this request succeeds.
            fragment.mViewModel.addNewWord(AddWordNewReq(item.wordId, fragment.mbookId))
        }
        holder.getView<ImageView>(R.id.iv_winfo).setOnClickListener {
            // The whole bean is passed through the holder under "cBean" instead of in the Intent.
            // It is saved before the activity starts.
            BigPojoDataHolder.getInstance().saveData("cBean", item)
            fragment.startActivity(Intent(fragment.requireContext(), WordsInfoActivity::class.java))
        }
    }
}
