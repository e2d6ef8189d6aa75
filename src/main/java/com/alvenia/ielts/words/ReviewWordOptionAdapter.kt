/*
 * Binds each answer option of a review question into a row. Once the host fragment sets selted and
 * calls notifyDataSetChanged, every row is rebound: the correct option turns green, the tapped
 * wrong option turns red and the rest turn neutral.
 */
package com.alvenia.ielts.words

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.TwordOption

class ReviewWordOptionAdapter(
    private val fragment: ReviewBWordsFragment,
    @LayoutRes layoutResId: Int
) :
    BaseQuickAdapter<TwordOption, BaseViewHolder>(layoutResId) {
    /**
     * Stays false until the first answer or reveal, and the fragment never resets it, so each
     * adapter serves one question.
     */
    var selted = false
    override fun convert(holder: BaseViewHolder, item: TwordOption) {
        holder.setText(R.id.tv_pos, item.pos)
        holder.setText(R.id.tv_tranCn, item.tranCn)

        holder.setText(R.id.tv_word, item.wordHead)
        // Colours are read through the fragment, so binding requires it to be attached.
        holder.setTextColor(R.id.tv_word, fragment.requireContext().getColor(R.color.white))
        holder.setText(R.id.tv_error, item.pos + ". " + item.tranCn)
        holder.setTextColor(R.id.tv_error, fragment.requireContext().getColor(R.color.white))
        // While selted is false, no background or visibility is set, so rows keep the layout's
        // defaults.
        if (selted) {
            if (item.isTrue) {
                holder.setBackgroundResource(R.id.rl_item_root, R.drawable.beici_question_view_item_green)
                // setGone with false shows a view; setVisible with false only makes it invisible,
                // so the two panels keep their space.
                holder.setGone(R.id.iv_right, false)
                holder.setGone(R.id.iv_error, true)
                holder.setVisible(R.id.ll_defualt, false)
                holder.setVisible(R.id.ll_error, true)

            } else {



                holder.setGone(R.id.iv_right, true)
                // selectedFlag 1 marks the option the user tapped; wrong options that were not
                // tapped fall to the neutral style.
                if(item.selectedFlag==1){


                    holder.setBackgroundResource(R.id.rl_item_root, R.drawable.beici_question_view_item_red)
                    holder.setGone(R.id.iv_error, false)
                    holder.setVisible(R.id.ll_defualt, false)
                    holder.setVisible(R.id.ll_error, true)

                }else{

                    holder.setBackgroundResource(R.id.rl_item_root, R.drawable.beici_question_view_item)
                    holder.setGone(R.id.iv_error, true)
                    holder.setVisible(R.id.ll_defualt, true)
                    holder.setVisible(R.id.ll_error, false)

                }
            }
        }
    }
}
