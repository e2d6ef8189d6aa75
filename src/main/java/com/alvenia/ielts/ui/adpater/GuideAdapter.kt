/*
 * Shows GuideView rows with at most one row marked selected. setData stores the items and rebuilds
 * a parallel list of Booleans that are all false. select clears every flag, sets one, and
 * refreshes only the previous and new rows. A tap calls the registered ItemClick first and then
 * selects that row. Before setData runs, the list is uninitialised and the item count is zero.
 */
package com.alvenia.ielts.ui.adpater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.bean.GuideItemBean
import com.alvenia.ielts.ui.custom.GuideView

class GuideAdapter: RecyclerView.Adapter<GuideAdapter.ViewHolder>() {
    private lateinit var list: List<GuideItemBean>
    /**
     * Holds one flag per item, at the same index as the item; its size always matches the list set
     * by setData.
     */
    private var selectlist: ArrayList<Boolean> = ArrayList()
    private var itemClick: ItemClick? = null

    fun setData(list: List<GuideItemBean>) {
        this.list = list
        selectlist = ArrayList<Boolean>().also { new ->
            list.forEach { _ ->
                new.add(false)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(GuideView(parent.context))
    }

    /**
     * Not reset by setData, so after new data arrives the first select refreshes row 0 as the
     * "previous" row.
     */
    private var oldSelect: Int = 0

    fun select(position: Int) {
        for (i in selectlist.indices) {
            selectlist[i] = false
        }
        selectlist[position] = true
        // Only the old and new rows can have changed, so two item refreshes replace a full redraw.
        notifyItemChanged(oldSelect)
        notifyItemChanged(position)
        oldSelect = position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.isSelect(selectlist[position])
        // Selection only happens when an ItemClick is registered; without one, taps do nothing.
        holder.itemView.setOnClickListener {
            itemClick?.let {
                it.onClick(position)
                select(position)
            }
        }
        list[position].let {
            holder.view.title.text = it.name
            // A null isRecommended hides the badge; any non-null value is shown as its text.
            if (it.isRecommended != null) {
                holder.view.recommend.visibility = View.VISIBLE
                holder.view.recommend.text = it.isRecommended
            } else {
                holder.view.recommend.visibility = View.GONE
            }
        }
    }

    fun setItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    class ViewHolder(itemView: GuideView): RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    interface ItemClick {
        fun onClick(position: Int)
    }

    override fun getItemCount() = if (this::list.isInitialized) list.size else 0

}
