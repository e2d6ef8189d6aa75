/*
 * Binds the model list's rows: section headers get a title, and item rows get a label, background,
 * last-visited marker and result state. convert picks label parts and status widgets by
 * fragment.modelType. It also compares each item's key against lastSeqRc, which the click-setup
 * closure loads before calling for a full redraw. For listening (type 4) it checks whether the
 * item's mp3 is on disk, to choose between the download icon and the result view.
 */
package com.alvenia.ielts.ui.fragments

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.bean.ReadTopBean
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.utils.loadDrawable
import com.alvenia.ielts.utils.MyStringUtil

/**
 * 模型信息适配器
 */
class ModelInfoFragmentMListAdapterClosure2x1(private val fragment: ModelInfoFragment, layoutResId: Int, sectionHeadResId: Int, list: ArrayList<OriginalSection>) :
    BaseSectionQuickAdapter<OriginalSection, BaseViewHolder>(layoutResId, sectionHeadResId, list) {

    /**
     * Until the record loads this is null, so every key comparison gives false and all
     * last-visited markers stay hidden.
     */
    var lastSeqRc: IndexRecord? = null
    override fun convert(holder: BaseViewHolder, item: OriginalSection) {
        // Item rows must hold a ChildrenBean; any other bean throws ClassCastException here.
        val mChildren = item.bean as ChildrenBean
        mChildren.let { civ ->
            if (3 == fragment.modelType) {
                if (TextUtils.isEmpty(civ.number)) {
                    holder.setText(R.id.tvOrderName, civ.testNumber + " " + civ.taskNumber)
                } else {
                    holder.setText(R.id.tvOrderName, civ.testNumber + " " + civ.taskNumber + " "+ civ.number)
                }
            } else {
                if (TextUtils.isEmpty(civ.number)) {
                    holder.setText(R.id.tvOrderName, civ.test + " " + civ.part)
                } else {
                    holder.setText(R.id.tvOrderName, civ.test + " " + civ.part + " " + civ.number)
                }
            }
            // Only rows flagged childrenLast get the bg_spoken_order drawable; the rest are reset
            // to white because holders are reused.
            if (item.childrenLast) {
                holder.itemView.background = loadDrawable(fragment.requireActivity(), R.drawable.bg_spoken_order)
            } else {
                holder.itemView.setBackgroundColor(fragment.resources.getColor(R.color.white))
            }

            var test = civ.test
            var part = civ.part
            // part test 为空时，使用testNumber 和 taskNumber
            if (TextUtils.isEmpty(test) || TextUtils.isEmpty(part)) {
                test = civ.testNumber!!
                part = civ.taskNumber!!
            }
            // Empty or null fields become "", so they add nothing to the key built below.
            val belong = if (TextUtils.isEmpty(civ.belong)) "" else civ.belong
            val belongName = if (TextUtils.isEmpty(civ.belongName)) "" else civ.belongName
            val number = if (TextUtils.isEmpty(civ.number)) "" else civ.number
            var b = lastSeqRc?.testpart == belong+belongName+test+part+number
            // When the id's text is non-empty, the id-prefixed key replaces the one above. For
            // example, id 12, belong "A", belongName "B", test "T1", part "P2" and no number give
            // "12_ABT1P2".
            if (!TextUtils.isEmpty(civ.id.toString())) {
                b = lastSeqRc?.testpart == civ.id.toString()+"_"+belong+belongName+test+part+number
            }

            holder.setVisible(R.id.ll_last_seq, b)

            // For listening, a row whose mp3 is missing shows only the download icon with a dark
            // label. This also hides a progress bar that the click handler showed.
            if (4 == fragment.modelType) {
                if (FileUtils.isFileExists(MyStringUtil.getLocalMp3Path(fragment.modelType, civ))) {
                    holder.setGone(R.id.ivDownload, true)
                    holder.setGone(R.id.progressbar_download, true)
                    // The last-visited row shows a grey label with no results. Other rows with
                    // problemNum above 0 show the tick and, for example, "答对 3/5" for answerNum 3
                    // of total 5. Rows with nothing answered keep the dark label.
                    if (b) {
                        holder.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
                        holder.setGone(R.id.tvAnswerCorrectly, true)
                        holder.setGone(R.id.ivFinish, true)
                    } else {
                        if (civ.problemNum > 0) {
                            holder.setGone(R.id.ivFinish, false)
                            holder.setGone(R.id.tvAnswerCorrectly, false)
                            holder.setText(R.id.tvAnswerCorrectly, "答对 ${civ.answerNum}/${civ.total}")
                            holder.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
                        } else {
                            holder.setGone(R.id.ivFinish, true)
                            holder.setGone(R.id.tvAnswerCorrectly, true)
                            holder.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
                        }

                    }
                } else {
                    holder.setGone(R.id.ivDownload, false)
                    holder.setGone(R.id.progressbar_download, true)
                    holder.setGone(R.id.ivFinish, true)
                    holder.setGone(R.id.tvAnswerCorrectly, true)
                    holder.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
                }

            } else if (2 == fragment.modelType || 3 == fragment.modelType) {
                holder.setGone(R.id.ivDownload, true)
                holder.setGone(R.id.progressbar_download, true)
                if (b) {
                    holder.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
                    holder.setGone(R.id.tvAnswerCorrectly, true)
                    holder.setGone(R.id.ivFinish, true)
                } else {
                    Log.d("mChildren.total", "convert: ------" + civ.test+" "+civ.part+" "+civ.total)
                    if (civ.problemNum > 0) {
                        holder.setGone(R.id.ivFinish, false)
                        holder.setGone(R.id.tvAnswerCorrectly, false)
                        holder.setText(R.id.tvAnswerCorrectly, "答对 ${civ.answerNum}/${civ.total}")
                        holder.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
                    } else {
                        holder.setGone(R.id.ivFinish, true)
                        holder.setGone(R.id.tvAnswerCorrectly, true)
                        holder.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
                    }

                }
            }
        }
    }

    /**
     * A String bean is used directly as the title, and a ReadTopBean gives its test. Other bean
     * types leave the text as it was.
     */
    override fun convertHeader(holder: BaseViewHolder, item: OriginalSection) {
        if (item.bean is String) {
            holder.setText(R.id.tv_spoken_head, item.bean.toString())
        } else if (item.bean is ReadTopBean) { // 阅读
            val bean = item.bean as ReadTopBean
            holder.setText(R.id.tv_spoken_head, bean.test)

        }
    }
}
