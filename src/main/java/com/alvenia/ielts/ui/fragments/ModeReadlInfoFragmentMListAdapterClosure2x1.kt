/*
 * Binds the sectioned list. Header rows show either a plain String title or a ReadTopBean's test
 * and tips. Item rows show the item's name, a group-end background, its answer progress and a
 * marker for the last-visited item. The marker compares lastSeqRc, which is set from outside
 * before binding, with a key built from the item's fields.
 */
package com.alvenia.ielts.ui.fragments

import android.text.TextUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.bean.ReadTopBean
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.utils.loadDrawable

class ModeReadlInfoFragmentMListAdapterClosure2x1(
    private val fragment: ModeReadlInfoFragment,
    sectionHeadResId: Int, layoutResId: Int, list: ArrayList<OriginalSection>
) : BaseSectionQuickAdapter<OriginalSection, BaseViewHolder>(
    sectionHeadResId,
    layoutResId,
    list
) {
    /**
     * Stays null until the record has been loaded; while it is null, no row shows the marker.
     */
    var lastSeqRc: IndexRecord? = null

    override fun convert(holder: BaseViewHolder, item: OriginalSection) {
        // Every non-header row must hold a ChildrenBean; any other bean throws ClassCastException.
        val originalSection = item.bean as ChildrenBean
        if (TextUtils.isEmpty(originalSection.number)) {
            holder.setText(
                R.id.tvOrderName,
                originalSection.test + " " + originalSection.part
            )
        } else {
            holder.setText(
                R.id.tvOrderName,
                originalSection.test + " " + originalSection.part + " " + originalSection.number
            )
        }
        // The last item of a group gets the bg_spoken_order background and hides last_line; the
        // other items get white and show it.
        if (item.childrenLast) {
            holder.itemView.background = loadDrawable(fragment.requireActivity(), R.drawable.bg_spoken_order)
            holder.setGone(R.id.last_line, true)
        } else {
            holder.itemView.setBackgroundColor(fragment.resources.getColor(R.color.white))
            holder.setGone(R.id.last_line, false)
        }
        var test = originalSection.test
        var part = originalSection.part
        // If test or part is empty, both fall back to testNumber and taskNumber, which must then
        // be non-null or `!!` throws.
        if (TextUtils.isEmpty(test) || TextUtils.isEmpty(part)) {
            test = originalSection.testNumber!!
            part = originalSection.taskNumber!!
        }
        var belong = originalSection.belong
        // Empty values become "" so that a null never enters the key as the text "null".
        if (TextUtils.isEmpty(belong)) {
            belong = ""
        }
        var belongName = originalSection.belongName
        if (TextUtils.isEmpty(belongName)) {
            belongName = ""
        }
        var number = originalSection.number
        if (TextUtils.isEmpty(number)) {
            number = ""
        }
        // For example, belong "A", belongName "B", test "T1", part "P2" and number "" give the key
        // "ABT1P2".
        var isKeep =
            lastSeqRc != null && lastSeqRc!!.testpart == belong + belongName + test + part + number
        // When questionIds is non-empty, the id-prefixed comparison replaces the plain one; with
        // id 7 the key above becomes "7_ABT1P2".
        val questionIds = originalSection.id.toString()
        // Records keyed by id are stored as "<id>_<belong><belongName><test><part><number>"
        if (!TextUtils.isEmpty(questionIds)) {
            isKeep =
                lastSeqRc != null && lastSeqRc!!.testpart == "${questionIds}_" + belong + belongName + test + part + number
        }
        // Exactly one of ll_last_seq and ll_last_seq2 is visible: the first on a match, the second
        // otherwise.
        holder.setGone(
            R.id.ll_last_seq,
            !isKeep
        )
        holder.setGone(R.id.ll_last_seq2, isKeep)
        // Items with problems show correct answers over total; items with none show the
        // not-started label.
        if (originalSection.problemNum > 0) {
            holder.setText(
                R.id.tvAnswerCorrectly,
                "答对: " + originalSection.answerNum + "/" + originalSection.total
            )
        } else {
            holder.setText(R.id.tvAnswerCorrectly, "未开始")
        }
    }

    /**
     * A header whose bean is neither a String nor a ReadTopBean leaves its views unchanged.
     */
    override fun convertHeader(holder: BaseViewHolder, item: OriginalSection) {
        if (item.bean is String) {
            holder.setText(R.id.tv_spoken_head, item.bean.toString())
        } else if (item.bean is ReadTopBean) {
            val topBean = item.bean as ReadTopBean
            holder.setText(R.id.tv_spoken_head, topBean.test)
            holder.setText(R.id.tv_defen, topBean.createTips())
        }
    }
}
