/*
 * Shows one listening collection's items as a numbered list with practice progress, and opens the
 * practice screen for a tapped item. The id extra drives mViewModel.getList, and the observer
 * hands each listeningList result to ListAdapter together with type, while the info extra fills
 * the header. ListAdapter highlights the item whose id matches the index saved in MyCacheUtil.
 * Each tap saves a new index before starting IntensiveListeningActivity, so the reload in onResume
 * repaints that highlight.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.Children
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.ListensInfoListBeanChildren
import com.alvenia.ielts.ui.dialog.IntensiveListingDialog
import com.alvenia.ielts.ui.view.IntensiveListItemView
import com.alvenia.ielts.ui.view.NewIntensiveListeningInsideListView
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningInsideListViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.expendTouchArea

class NewIntensiveListeningInsideListActivity : BaseVmActivity<IntensiveListeningInsideListViewModel>() {

    val view by lazy {
        NewIntensiveListeningInsideListView(this)
    }

    val dialog: IntensiveListingDialog by lazy {
        IntensiveListingDialog.Builder(this).create()
    }

    val adapter by lazy {
        ListAdapter()
    }

    /**
     * Set from the info extra in initView: 1 only when its parentId equals 5, otherwise it keeps
     * 2. The observer passes it to every setData call.
     */
    var type: Int = 2

    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.recycler.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
        }

        // A missing id extra falls back to 0, which is still sent to getList.
        intent.getIntExtra("id", 0).let {
            mViewModel.getList(it)
        }

        intent.getParcelableExtra<Children>("info")?.let {
            view.title.text = it.name
            it.imageUrl?.let { img ->
                Glide.with(view)
                    .load(img)
                    .centerCrop()
                    .into(view.coverImage)
            }
            type = if (it.parentId == 5) 1 else 2
            view.threeIconView.setIcon(it.avatar)
            view.threeIconView.setNumber(it.learningNum)
            view.describe.text = it.describe
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so progress counts and the last-practiced mark saved by a tap
        // show up after returning from the practice screen. On first start this repeats the
        // request made in initView.
        intent.getIntExtra("id", 0).let {
            mViewModel.getList(it)
        }
    }

    override fun initLister() {
        // Each emission replaces the whole adapter list and rewrites the progress line as
        // myTotal/total, for example 3/10.
        mViewModel.listeningList.observe(this) {
            adapter.setData(it.subtitleList, type)

            "学习进度 ${it.myTotal}/${it.total}".let { content ->
                view.progressText.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        view.back.expendTouchArea(getDp(5))
        view.back.setOnClickListener { finish() }
    }

    class ListAdapter : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

        val list = arrayListOf<ListensInfoListBeanChildren>()
        /**
         * Copied from the activity by setData, and read at click time to choose the Type extra and
         * whether a ChildrenBean is attached.
         */
        var type: Int = 2
        class ViewHolder(
            itemView: IntensiveListItemView
        ) : RecyclerView.ViewHolder(itemView) {
            val view = itemView
        }

        /**
         * Copies the given items into the adapter's own list, then redraws every row.
         */
        fun setData(list: ArrayList<ListensInfoListBeanChildren>, type: Int) {
            this.list.clear()
            this.list.addAll(list)
            this.type = type
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder = ViewHolder(
            IntensiveListItemView(parent.context)
        )

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val it = list[position]
            holder.view.title.text = it.title
            // Hidden while nothing in the item has been practiced; the cached-index branch below
            // can override this.
            holder.view.process.visibility = if (it.userPracticeSentenceTotal == 0) View.GONE else View.VISIBLE
            holder.view.process.text = "${it.userPracticeSentenceTotal}/${it.sentenceTotal}"

            // The item whose id equals the saved index shows the last-practiced label in the
            // highlight color. Both branches set the color because holders are reused across
            // positions.
            if (MyCacheUtil.getIntensiveIndex() == it.id.toString()) {
                holder.view.process.text = "上次练习"
                holder.view.process.visibility = View.VISIBLE // 显示任务进度视图
                holder.view.process.setTextColor(holder.itemView.context.getColor(R.color.main_home_text_color))
            } else {
                holder.view.process.text = "${it.userPracticeSentenceTotal}/${it.sentenceTotal}"
                holder.view.process.setTextColor(holder.itemView.context.getColor(R.color.text_gray))
            }

            // Numbers rows from 1 with two digits, so position 0 shows 01. and position 11 shows
            // 12.
            holder.view.iconText.text = "${String.format("%02d", position + 1)}."
            holder.view.time.text = "${list[position].yiXi}人已练习"
            // Equal counts, including both being 0, mark the item complete: the check icon
            // replaces the number and the title takes the highlight color.
            if (it.userPracticeSentenceTotal == it.sentenceTotal) {
                holder.view.complete.visibility = View.VISIBLE
                holder.view.icon.visibility = View.VISIBLE
                holder.view.iconText.visibility = View.GONE
                holder.view.title.setTextColor(holder.itemView.context.getColor(R.color.main_home_text_color))
            } else {
                holder.view.complete.visibility = View.GONE
                holder.view.icon.visibility = View.INVISIBLE
                holder.view.iconText.visibility = View.VISIBLE
                holder.view.title.setTextColor(holder.itemView.context.getColor(R.color.text_black))
            }

            // Saves the tapped id first, so the cached-index check marks this item on the next
            // bind.
            holder.itemView.setOnClickListener { _ ->
                MyCacheUtil.saveIntensiveIndex(it.id.toString())
                holder.itemView.context.startActivity(
                    Intent(holder.itemView.context, IntensiveListeningActivity::class.java).apply {
                        putExtra("SequenceId", it.id)
                        putExtra("Type", this@ListAdapter.type)
                        // Only type 1 sends a ChildrenBean, built from the item's belong, test,
                        // part, collect flag and file URL.
                        if (this@ListAdapter.type == 1) {
                            ChildrenBean().apply {
                                belong = it.belong.toString()
                                test = it.test
                                part = it.part
                                collect = it.isCollect == 1
                                fileUrl = it.fileUrl
                            }.let { children ->
                                putExtra("mChildrenBean", children)
                            }
                        }
                    }
                )
            }

            // Shown only when isCollect is exactly 1.
            holder.view.collect.visibility = if (it.isCollect == 1) View.VISIBLE else View.GONE
        }
    }
}
