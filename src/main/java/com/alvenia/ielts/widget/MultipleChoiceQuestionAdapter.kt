/*
 * Lists the choices of one multiple-choice question, labelled A, B, C and so on, and lets the user
 * select up to maxSelectNum of them; setData sets that cap to the number of correct choices. A tap
 * toggles the item's isSelect flag, updates the running count in currentSelect, and requests a
 * payload rebind that only restyles the item. After every tap, completeListener is told whether
 * the cap is exactly reached. getAnswer turns the selected items into AnswerBeans.
 */
package com.alvenia.ielts.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.bean.SingleQuestionBean

class MultipleChoiceQuestionAdapter : RecyclerView.Adapter<MultipleChoiceQuestionAdapter.ViewHolder>() {

    var completeListener: CompleteListener? = null

    interface CompleteListener {
        fun isFull(full: Boolean)
    }

    private var list: ArrayList<SingleQuestionBean> = ArrayList()

    private var currentSelect = 0

    class ViewHolder(val view: QuestionItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = QuestionItemView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // 0 becomes 'A', 1 becomes 'B', and so on.
        holder.view.option.text = (position + 65).toChar().toString()
        holder.view.question.text = list[position].question

        holder.view.setOnClickListener {
            // Below the cap a tap toggles the item; at the cap a tap can only deselect. If no
            // choice is correct the cap is 0, so nothing can be selected and isFull(true) fires on
            // every tap.
            if (currentSelect < maxSelectNum) {
                list[position].isSelect = !list[position].isSelect
                if (list[position].isSelect) {
                    currentSelect++
                } else {
                    currentSelect--
                }
                // The non-empty payload makes the three-argument onBindViewHolder skip the full
                // bind and only restyle the item.
                notifyItemChanged(position, 1)
            } else {
                if (list[position].isSelect) {
                    list[position].isSelect = !list[position].isSelect
                    currentSelect--
                    notifyItemChanged(position, 1)
                }
            }
            completeListener?.isFull(currentSelect == maxSelectNum)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads the full bind runs first and sets the text and click listener. Styling
        // from isSelect is applied in both cases.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }
        run {
            if (list[position].isSelect){
                holder.view.background = holder.itemView.context.getDrawable(R.drawable.question_view_item_select)
                holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.white))
                holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.white))
                holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.white))
            }else{
                holder.view.background = holder.itemView.context.getDrawable(R.drawable.question_view_item)
                holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.text_black))
                holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.c_CCCDD6))
                holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.text_gray))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(list: ArrayList<SingleQuestionBean>) {
        this.list.clear()
        this.list.addAll(list)
        var num = 0
        list.forEach {
            if (it.isTrue) {
                num++
            }
        }
        setMaxSelectNum(num)
    }

    fun getAnswer(articleId: Int): Pair<ArrayList<AnswerBean>, Boolean> {

        val answerList = ArrayList<AnswerBean>()

        var num = 0
        list.forEachIndexed { index, singleQuestionBean ->
            if (singleQuestionBean.isSelect) {
                answerList.add(
                    AnswerBean(
                        articleId,
                        (index + 65).toChar().toString(),
                        singleQuestionBean.isTrue,
                        singleQuestionBean.questionsId
                    )
                )
                if (singleQuestionBean.isTrue){
                    num++
                }
            }
        }

        // Complete only when the number of selected correct choices equals the cap. Example: with
        // two correct choices, picking A (correct) and C (wrong) gives num 1, so the result is
        // false.
        val allFilled = num==maxSelectNum

        // With nothing selected, a single blank answer is still returned, tied to the first item's
        // questionsId.
        if (answerList.isEmpty()) {
            answerList.add(AnswerBean(articleId, "", false, list[0].questionsId))
        }
        return Pair(answerList, allFilled)
    }

    /**
     * The default cap, used until setData replaces it.
     */
    private var maxSelectNum = 2

    fun setMaxSelectNum(num: Int) {
        maxSelectNum = num
    }
}
