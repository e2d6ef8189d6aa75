/*
 * Shows one listening set and its grouped exercises. The set's name, cover, description, learner
 * count and avatars come from the `Children` extra "info". `initData` asks `SpokenViewModel` for
 * the list of groups, and `initLister` observes the result. Each group is flattened into a header
 * section followed by its child sections, written into `mOriginalSectionData` in place, and the
 * adapter is refreshed. Tapping a child row opens `IntensiveListeningActivity` with that child's
 * id.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.Children
import com.alvenia.ielts.bean.JingTingHeadBean
import com.alvenia.ielts.bean.JtingChildrenBean
import com.alvenia.ielts.bean.JtingOriginalListBean
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.databinding.ActivityJingTingInfoBinding
import com.alvenia.ielts.network.req.OriginalListReq
import com.alvenia.ielts.room.AppDatabase
import com.alvenia.ielts.room.dao.IndexRecordDao
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.ui.viewmodel.SpokenViewModel
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.loadDrawable
import com.alvenia.ielts.utils.loadImg
import com.hjq.shape.drawable.ShapeDrawable
import com.hjq.shape.view.ShapeTextView

class JingTingInfoActivity : BaseVmActivity<SpokenViewModel>() {
    var lastIndexRecord: IndexRecord? = null

    private val mIndexRecordDaoImpl: IndexRecordDao by lazy {
        AppDatabase.mAppDatabase.mIndexRecordDao()
    }


    /**
     * The adapter is built on this same list instance, so updates must clear and refill it rather
     * than assign a new list.
     */
    private val mOriginalSectionData: ArrayList<OriginalSection> = ArrayList()
    /**
     * Sections built with `true` as the first `OriginalSection` argument are bound through
     * `convertHeader` with the head layout. All other sections go through `convert` with the order
     * layout.
     */
    private val mListAdapter: BaseSectionQuickAdapter<OriginalSection, BaseViewHolder> by lazy {
        object :
            BaseSectionQuickAdapter<OriginalSection, BaseViewHolder>( R.layout.item_spoken_jingting_head,
                R.layout.item_spoken_jingting_order,
                mOriginalSectionData
            ), LoadMoreModule {

            override fun convert(holder: BaseViewHolder, item: OriginalSection) {
                // The cast relies on `initLister` putting only `JtingChildrenBean` into non-header
                // sections.
                val itemData = item.bean as JtingChildrenBean
                // The last child of a group gets the `bg_spoken_order` drawable and the others get
                // plain white. Both branches set a background because row views are recycled.
                if (item.childrenLast) {
                    holder.itemView.background = loadDrawable(mContext, R.drawable.bg_spoken_order)
                } else {
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.white))
                }
                holder.setText(R.id.tvOrderName, itemData.type + "." + itemData.name)
                val sentenceTotal = itemData.sentenceTotal
                val answerCorrectly = itemData.userPracticeSentenceTotal

                // The finish icon shows only when `total` equals `userPracticeSentenceTotal`. For
                // example, total 10 with 10 practised shows it, and 7 practised hides it.
                holder.setGone(R.id.ivFinish, itemData.total != answerCorrectly)
                // With 3 of 12 sentences practised, the counter reads "3/12" and the name turns
                // gray. With 0 practised, the counter is hidden and the name uses the dark color.
                if (answerCorrectly > 0) {
                    holder.setVisible(R.id.tvAnswerCorrectly, true)
                    holder.setText(R.id.tvAnswerCorrectly, "$answerCorrectly/$sentenceTotal")
                    holder.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
                } else {
                    holder.setVisible(R.id.tvAnswerCorrectly, false)
                    holder.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
                    lastIndexRecord?.let {
                    }
                }

                val tvDifficulty = holder.getView<ShapeTextView>(R.id.tvDifficulty)
                val difficulty = itemData.difficulty

                // A difficulty of "1", "2" or "3" picks the easy, ordinary or difficult label with
                // matching text and fill colors. Any other non-empty value shows the view without
                // touching its text or colors.
                if (TextUtils.isEmpty(difficulty)) {
                    tvDifficulty.visibility = View.GONE
                } else {
                    tvDifficulty.visibility = View.VISIBLE
                    // The cast assumes the `ShapeTextView` background is a `ShapeDrawable`.
                    // Setting `solidColor` recolors that view's own drawable.
                    val shapeDrawableBuilder: ShapeDrawable = tvDifficulty.getBackground() as ShapeDrawable
                    when (difficulty) {
                        "1" -> {
                            tvDifficulty.text = getString(R.string.easy)
                            tvDifficulty.setTextColor(resources.getColor(R.color.c_46FFA5))
                            shapeDrawableBuilder.solidColor = resources.getColor(R.color.c_E0FFE9)
                        }

                        "2" -> {
                            tvDifficulty.text = getString(R.string.ordinary)
                            tvDifficulty.setTextColor(resources.getColor(R.color.c_FFA346))
                            shapeDrawableBuilder.solidColor = resources.getColor(R.color.c_FFDCC2)

                        }

                        "3" -> {
                            tvDifficulty.text = getString(R.string.difficultstr)
                            tvDifficulty.setTextColor(resources.getColor(R.color.c_FF4646))
                            shapeDrawableBuilder.solidColor = resources.getColor(R.color.c_FFC2C2)
                        }
                    }
                }
            }

            override fun convertHeader(helper: BaseViewHolder, item: OriginalSection) {
                // The name and the ready-made "学习进度: x/y" string are both built in `initLister`.
                val mMyInfoBean = item.bean as JingTingHeadBean
                helper.setText(R.id.tv_spoken_head, mMyInfoBean.name)
                helper.setText(R.id.tvLeanProgress, mMyInfoBean.proStr)
            }
        }
    }

    private val viewBinding: ActivityJingTingInfoBinding by lazy {
        ActivityJingTingInfoBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View = viewBinding.root

    private var infoBean: Children? = null

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.jintingTopicinfoToolbar.toolbar.initCustomBar { onBackPressed() }.initRightTitle("").initCenterTitle(
            "官方套题"
        )
        // The extra may be absent, in which case the header views below keep their layout
        // defaults.
        infoBean = intent.getParcelableExtra<Children>("info")

        viewBinding.rvTopic.also {
            it.adapter = mListAdapter.also { adapter ->
                adapter.setOnItemClickListener { adapter, view, position ->
                    val item = mOriginalSectionData[position]
                    val data = item.bean
                    if (data is JtingChildrenBean) {
                        startActivity(Intent(mContext, IntensiveListeningActivity::class.java).also {
                            it.putExtra("SequenceId", data.id)
                            // `Type` 2 goes with the `"2"` request type used in `initData`.
                            it.putExtra("Type", 2)
                        })
                    }
                }
            }
        }

        infoBean?.let {
            viewBinding.tvTopicName.text = it.name
            viewBinding.tvCover.loadImg(mContext, it.imageUrl)
            // An empty or null description falls back to a fixed text.
            viewBinding.tvDesc.text = if (TextUtils.isEmpty(it.describe)) "共54套·包含Official 54-1" else it.describe
            viewBinding.tvPeopleLearn.text = MyStringUtil.getLearningNumStr(it.learningNum, "学习")

            it.avatar?.let {
                if (it.isNotEmpty()) {
                    // At most three avatar URLs are loaded, into A, B and C in order. Further URLs
                    // are ignored, and with fewer URLs the remaining image views stay as they are.
                    for ((i, url) in it.withIndex()) {
                        when (i) {
                            0 -> {
                                viewBinding.ivImageA.loadImg(mContext, url)
                            }

                            1 -> {
                                viewBinding.ivImageB.loadImg(mContext, url)
                            }

                            2 -> {
                                viewBinding.ivImageC.loadImg(mContext, url)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // Only one page of up to 69 groups is requested, and nothing in this class asks for
        // further pages.
        mViewModel.getOriginalList(OriginalListReq().apply {
            this.type = "2"
            this.pageNum = 1
            this.pageSize = 69
        })
    }

    override fun initLister() {
        mViewModel.mOriginalListBeanData.observe(this) {
            //构建数据
            val temp = mutableListOf<OriginalSection>()
            // A group with children X, Y and Z becomes four entries: a header, then X (index 1), Y
            // (index 2) and Z (index 3, marked `childrenLast`). `childIndex` restarts at 0 for
            // each group.
            for (i in 0 until it.size) {
                val queryRecord: JtingOriginalListBean = it[i]
                temp.add(OriginalSection(true, JingTingHeadBean(queryRecord.name, "学习进度: ${queryRecord.myTotal}/${queryRecord.total}")))
                var childIndex = 0
                val leng = queryRecord.children.size
                for (childrenBean: JtingChildrenBean in queryRecord.children) {
                    // Each child receives its parent group's id before it is wrapped.
                    childrenBean.officalId=queryRecord.id
                    val os = OriginalSection(false, childrenBean)
                    os.indexChildren = ++childIndex
                    os.childrenLast = childIndex == leng
                    temp.add(os)
                }
            }
            // The new list is built completely first, then swapped into the shared list and fully
            // redrawn with `notifyDataSetChanged`.
            mOriginalSectionData.clear()
            mOriginalSectionData.addAll(temp)
            mListAdapter.notifyDataSetChanged()
        }
    }

}
