/*
 * Feeds a two-column grid that mixes section headers with item cards, choosing each row's kind
 * from its type field. TITLE rows get view type 0, an IntensiveTitleView and span 2; VIEW rows get
 * type 1, an AdapterItemView and span 1. getSpan is therefore meant to feed a grid span lookup
 * with two columns. Tapping a card's image opens login when not signed in; otherwise it opens one
 * of two screens, picked by the item's name. getIndex and getTagIndex convert between adapter
 * positions and each entry's own index field.
 */
package com.alvenia.ielts.ui.adpater

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvenia.ielts.bean.Children
import com.alvenia.ielts.bean.Children.ViewType
import com.alvenia.ielts.ui.page.JingTingInfoActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.NewIntensiveListeningInsideListActivity
import com.alvenia.ielts.ui.view.IntensiveTitleView
import com.alvenia.ielts.utils.MyCacheUtil

class IntensiveListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val list = ArrayList<Children>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 is what getItemViewType returns for TITLE; every other value builds a card.
        if (viewType == 0) {
            return ViewHolder1(IntensiveTitleView(parent.context))
        }
        return ViewHolder2(AdapterItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(list[position].type) {
            // The casts match because onCreateViewHolder built each holder from the type that
            // getItemViewType derived from this same entry.
            ViewType.TITLE -> bindHolder1(holder as ViewHolder1, list[position])
            ViewType.VIEW -> bindHolder2(holder as ViewHolder2, list[position])
        }
    }

    private fun bindHolder1(holder: ViewHolder1, children: Children) {
        holder.view.title.text = children.name
    }

    private fun bindHolder2(holder: ViewHolder2, bean: Children) {
        Glide.with(holder.view)
            .load(bean.imageUrl)
            .into(holder.view.image)
        holder.view.title.text = bean.name
        holder.view.image.setOnClickListener {
            if (!MyCacheUtil.alreadyLogin()) {
                holder.itemView.context.startActivity(Intent(holder.itemView.context, LoginActivity::class.java))
            } else {
                // Items whose name contains "官方套题" open JingTingInfoActivity with only the bean.
                // Every other item opens the inside-list screen with both its id and the bean.
                // Putting the bean in the Intent requires Children to be Serializable or
                // Parcelable.
                if (bean.name.contains("官方套题")) {
                    holder.itemView.context.startActivity(Intent(holder.itemView.context, JingTingInfoActivity::class.java).also {
                        it.putExtra("info", bean)
                    })
                } else {
                    holder.itemView.context.startActivity(Intent(holder.itemView.context, NewIntensiveListeningInsideListActivity::class.java).also {
                        it.putExtra("id", bean.id)
                        it.putExtra("info", bean)
                    })
                }
            }
        }
    }

    /**
     * Elements are copied into the adapter's own ArrayList, so the caller's list object is not
     * kept.
     */
    fun setData(list: List<Children>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    class ViewHolder1(itemView: IntensiveTitleView): RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    class ViewHolder2(itemView: AdapterItemView): RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    override fun getItemViewType(position: Int) =  when(list[position].type) {
        ViewType.TITLE -> 0
        ViewType.VIEW -> 1
    }

    fun getSpan(position: Int) = when(list[position].type) {
        ViewType.TITLE -> 2
        ViewType.VIEW -> 1
    }

    /**
     * Scans in order and returns the first adapter position whose entry's index equals the
     * argument, or null if none does. For example, if the entry at position 3 is the first with
     * index 1, getIndex(1) returns 3.
     */
    fun getIndex(position: Int): Int? {
        list.forEachIndexed { index, children ->
            if (children.index == position) {
                return index
            }
        }

        return null
    }

    fun getTagIndex(position: Int): Int? {
        // An index of -1 marks an entry with no tag and maps to null. A position outside the list
        // throws.
        return if (list[position].index != -1) list[position].index else null
    }
}
