/*
 * Shows words in SuiShenTingListView rows, each with its head word and first Chinese translation,
 * and colours the selected word. The list can be replaced, or grown at either end for paging, and
 * range inserts keep the rows already shown. A row click reports its current position to the Click
 * set by setPlayClickListener. changeItemStatues moves the single selection and redraws.
 */
package com.alvenia.ielts.words

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.BWordBean

class PagingAdapter : RecyclerView.Adapter<PagingAdapter.ItemViewHolder> () {

    var mList = ArrayList<BWordBean>()
    lateinit var mClick: Click

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(SuiShenTingListView(parent.context))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun bindData(list: List<BWordBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Every existing item shifts down by list.size, so positions held by callers change: with 10
     * items, prepending 5 moves old item 0 to 5.
     */
    fun preData(list: List<BWordBean>){
        mList.addAll(0,list)
        notifyItemRangeInserted(0,list.size)
    }

    fun nextData(list: List<BWordBean>){
        // Read before addAll so the insert starts at the old end: 10 items plus 5 notifies
        // positions 10 to 14.
        val size = mList.size
        mList.addAll(list)
        notifyItemRangeInserted(size,list.size)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bean = mList[position]

        if(bean.isSelect) {
            holder.view.word.setTextColor(holder.itemView.context.getColor(R.color.main_home_text_color))
        }else {
            holder.view.word.setTextColor(holder.itemView.context.getColor(R.color.black))
        }

        holder.view.word.text = bean.wordHead
        if (!bean.trans.isNullOrEmpty())
            holder.view.wordTranslation.text = bean.trans!![0].tranCn
        // The position is read at click time rather than captured at bind, so it stays right after
        // inserts. Clicks do nothing if no listener is set or the holder is detached.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (this::mClick.isInitialized && pos != RecyclerView.NO_POSITION)
                mClick.onPlayClick(pos)
        }
    }


    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload falls back to the full bind. Any payload only recolours the word and
        // leaves the text as bound.
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else {
            if(mList[position].isSelect) {
                holder.view.word.setTextColor(holder.itemView.context.getColor(R.color.main_home_text_color))
            }else {
                holder.view.word.setTextColor(holder.itemView.context.getColor(R.color.black))
            }
        }
    }


    class ItemViewHolder(val view: SuiShenTingListView) : RecyclerView.ViewHolder(view)

    public interface Click {
        fun onPlayClick(position: Int)
    }

    public fun setPlayClickListener(mClick: Click) {
        this.mClick = mClick
    }


    /**
     * Clears every flag, then selects one. An out-of-range position is swallowed, leaving nothing
     * selected. The redraw carries no payload, so every row is fully rebound.
     */
    fun changeItemStatues(position: Int){
        for(item in mList) {
            item.isSelect = false
        }
        try {
            mList[position].isSelect = true
        }catch (e:Exception){

        }

        notifyDataSetChanged()
    }
}
