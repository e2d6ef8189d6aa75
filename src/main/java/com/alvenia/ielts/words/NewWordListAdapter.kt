/*
 * Binds the word rows and header rows of NewWordBookActivity's list. A word row shows the word, a
 * meaning hidden or shown by showDetailInfo, and a selection icon in edit mode driven by editMode
 * and checked. The detail icon fetches the word's details through the activity's view model,
 * stores them in BigPojoDataHolder under "cBean" and then opens WordsInfoActivity.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.NewWordBean

class NewWordListAdapter(
    private val activity: NewWordBookActivity,
    layoutResId: Int,
    sectionHeadResId: Int,
    data: ArrayList<OriginalSection>
) : BaseSectionQuickAdapter<OriginalSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convert(holder: BaseViewHolder, item: OriginalSection) {
        // Word rows only; header rows go to convertHeader, so this cast assumes non-header rows
        // always carry a NewWordBean.
        val bean = item.bean as NewWordBean
        holder.setText(R.id.tv_w_a, bean.wordHand)
        holder.setText(R.id.tv_wordb, bean.wordHand)
        holder.setText(R.id.tv_wordHead, bean.wordHand)
        holder.setText(R.id.tv_one_tran, bean.trans)
        // A value of 0 hides the meaning behind v_hide; any other value shows it.
        if (item.showDetailInfo == 0) {
            holder.setGone(R.id.tv_one_tran, true)
            holder.setGone(R.id.v_hide, false)
        } else {
            holder.setGone(R.id.v_hide, true)
            holder.setGone(R.id.tv_one_tran, false)
        }

        val srcIv = holder.getView<ImageView>(R.id.iv_w_info)
        // 查看详情
        srcIv.setOnClickListener {
            activity.mViewModel.findWordDetails(bean.wordId, object : MyHttpCallBack<BWordBean> {
                override fun onSuccess(bb: BWordBean, msg: String) {
                    BigPojoDataHolder.getInstance().saveData("cBean", bb)
                    val intent = Intent(activity.mContext, WordsInfoActivity::class.java)
                    intent.putExtra("showSc", false)
                    activity.startActivity(intent)
                }

                override fun onFail(msg: String) {

                }
            })
        }
        // Edit mode swaps ll_defualt for ll_edit, and checked 1 picks the selected icon.
        if (item.editMode) {
            holder.setGone(R.id.ll_edit, false)
            holder.setGone(R.id.ll_defualt, true)
            if (1 == item.checked) {
                // 选中
                holder.setImageResource(R.id.iv_sel, R.mipmap.icon_beici_selected)
            } else {
                holder.setImageResource(R.id.iv_sel, R.mipmap.icon_beici_unselected)
            }
        } else {
            holder.setGone(R.id.ll_edit, true)
            holder.setGone(R.id.ll_defualt, false)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: OriginalSection) {
        // header
        helper.setText(R.id.tv_top, item.bean.toString())
    }
}
