/*
 * Feeds a RecyclerView from an in-memory list of word beans that callers replace, prepend to or
 * append to, each with the matching change notification. Binding fills a row with the word, its
 * first translation and its first example sentence, with the head word emphasized. One
 * adapter-wide flag controls whether sentences show.
 */
package com.alvenia.ielts.words

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.words.bean.BWordBean

class SuiShenTingPagingAdapter:RecyclerView.Adapter<SuiShenTingPagingViewHolder>(){
    val mList = arrayListOf<BWordBean>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuiShenTingPagingViewHolder {
        return SuiShenTingPagingViewHolder(SuiShenTingActivityViewModeOne(parent.context))
    }

    override fun getItemCount(): Int {
        return mList.size
    }
    fun bindData(list: List<BWordBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun preData(list: List<BWordBean>) {
        mList.addAll(0,list)
        // Inserted at index 0, so every existing item shifts down by list.size; notifying that
        // range lets the list keep its current position.
        notifyItemRangeInserted(0,list.size)
    }

    fun nextData(list: List<BWordBean>) {
        // The old size is captured before adding, e.g. 10 items plus 5 new notifies an insert of 5
        // at position 10.
        val p = mList.size
        mList.addAll(list)
        notifyItemRangeInserted(p,list.size)
    }

    /**
     * Applies to every row bound from now on, not per item.
     */
    private var showSentence = true

    override fun onBindViewHolder(holder: SuiShenTingPagingViewHolder, position: Int) {
        val bean = mList[position]
        holder.view.word.bindData(bean.wordDTO)
        if (!bean.trans.isNullOrEmpty()) {
            // Only the first translation entry is shown.
            holder.view.words.text = "${bean.trans!![0].pos}. ${bean.trans!![0].tranCn}"
        }
        bean.twordSentences?.let {
            if (it.size > 0) {
                // Highlight the head word inside the example sentence
                val replace = it[0].scontent.replace(
                    bean.wordHead,
                    "<b><font color='#000'>${bean.wordHead}</font></b>"
                )
                holder.view.translationSentence.text = it[0].scn
                holder.view.sentence.text = HtmlCompat.fromHtml(replace, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            // Runs whenever the sentence list is non-null, even when it is empty.
            holder.view.showSentence(showSentence)
        }
    }

    fun showSentence(showSentence: Boolean, pos: Int) {
        this.showSentence = showSentence
        // Only row pos is rebound immediately; other visible rows pick up the new flag when they
        // are next bound.
        notifyItemChanged(pos)
    }

    fun getData(pos: Int): BWordBean {
        return mList[pos]
    }

}
