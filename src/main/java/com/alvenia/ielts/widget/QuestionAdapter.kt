/*
 * Binds a single-choice list of lettered rows and restyles them when the selection changes. A tap
 * clears the flag on the previously selected item, sets it on the tapped one and notifies both
 * rows with a payload. The payload bind restyles the row and reports through completeListener
 * whether anything is selected. getAnswer turns the selected item back into its letter.
 */
package com.alvenia.ielts.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.bean.SingleQuestionBean

class QuestionAdapter : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {
    private var list = ArrayList<SingleQuestionBean>()
    /**
     * Starts at 0, so the first tap clears item 0's flag before setting the tapped one.
     */
    var oldSelectPosition = 0

    class ViewHolder (val view: QuestionItemView):RecyclerView.ViewHolder(view)

    var completeListener: MultipleChoiceQuestionAdapter.CompleteListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(QuestionItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The letter is 'A' plus the position, for example position 2 gives 67, which is 'C'.
        holder.view.option.text = (position+65).toChar().toString()
        holder.view.question.text = list[position].question
        holder.view.setOnClickListener {
            // When the tapped row is already selected, both positions are equal. The flag is
            // cleared and then set again, so the row stays selected.
            list[oldSelectPosition].isSelect = false
            list[position].isSelect = true
            notifyItemChanged(position,1)
            notifyItemChanged(oldSelectPosition,1)
            oldSelectPosition = position
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()){
            // With no payload, the default super call runs the two-argument bind, which sets the
            // letter, text and click listener. The styling below runs in both cases.
            super.onBindViewHolder(holder, position, payloads)
        }
        run {
            if (list[position].isSelect){
                holder.view.background = holder.view.context.getDrawable(R.drawable.question_view_item_select)
                holder.view.option.setTextColor(holder.view.context.getColor(R.color.white))
                holder.view.line.setBackgroundColor(holder.view.context.getColor(R.color.white))
                holder.view.question.setTextColor(holder.view.context.getColor(R.color.white))
            }else{
                holder.view.background = holder.view.context.getDrawable(R.drawable.question_view_item)
                holder.view.option.setTextColor(holder.view.context.getColor(R.color.text_black))
                holder.view.line.setBackgroundColor(holder.view.context.getColor(R.color.c_CCCDD6))
                holder.view.question.setTextColor(holder.view.context.getColor(R.color.text_gray))
            }
        }
        // Runs on every bind, so isFull is reported again each time any row is bound, including
        // while scrolling.
        val isList = list.filter {
            it.isSelect
        }
        if (isList.isNotEmpty())
            completeListener?.isFull(true)
        else
            completeListener?.isFull(false)


    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(list:ArrayList<SingleQuestionBean>) {
        this.list.clear()
        // Copies the items into the adapter's own list. No notify call is made here.
        this.list.addAll(list)
    }
    fun getAnswer(articleId: Int):AnswerBean{
        list.forEachIndexed { index, singleQuestionBean ->
            if (singleQuestionBean.isSelect){
                // The letter is rebuilt from the index with the same 65 offset used for display.
                return AnswerBean(articleId, (index + 65).toChar().toString(),singleQuestionBean.isTrue,singleQuestionBean.questionsId)
            }
        }
        // When nothing is selected, the answer is empty and false. This path reads list[0], so the
        // list must not be empty.
        return AnswerBean(articleId, "",false,list[0].questionsId)
    }

}
