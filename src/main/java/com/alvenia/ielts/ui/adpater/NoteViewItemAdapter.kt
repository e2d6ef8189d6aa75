/*
 * Shows a list of notes. `bindData` replaces the backing list and redraws. Each row is a
 * `NoteItem` whose four text fields are filled from a `NoteBean`.
 */
package com.alvenia.ielts.ui.adpater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.bean.NoteBean
import com.alvenia.ielts.ui.custom.NoteItem

class NoteViewItemAdapter() :
    RecyclerView.Adapter<NoteViewItemAdapter.ViewHolder>() {
    val list = arrayListOf<NoteBean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = NoteItem(parent.context)
        return ViewHolder(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Content, module, title and creation time are copied as they are, with no formatting.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = list[position]
        holder.view.apply {
            content.text = entity.content
            part.text = entity.module
            title.text = entity.title
            time.text = entity.createTime

        }
    }

    /**
     * Clears and then copies, so the adapter keeps its own list and later changes to the caller's
     * list are not shown.
     */
    public fun bindData(list: List<NoteBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: NoteItem) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }
}
