/*
 * Builds the adapter for spoken evaluation records, showing each record's score and creation time
 * in the item_class_vip_a layout; each call returns a new adapter.
 */
package com.alvenia.ielts.ui.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp

/**
 * 口语评估记录适配器工厂
 */
object AIpartInfoActivityMRecordByUserAdapterClosure2 :
    () -> BaseQuickAdapter<CreateAiSpokenRecordResp, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<CreateAiSpokenRecordResp, BaseViewHolder> =
        object : BaseQuickAdapter<CreateAiSpokenRecordResp, BaseViewHolder>(R.layout.item_class_vip_a) {
            override fun convert(holder: BaseViewHolder, item: CreateAiSpokenRecordResp) {
                // The score's text sits between the label and the unit, so a score that prints as
                // 7 shows 得分：7分.
                holder.setText(R.id.sectionName, "得分：" + item.totalScore.toString() + "分")
                holder.setText(R.id.classnum, item.createTime)
            }
        }
}
