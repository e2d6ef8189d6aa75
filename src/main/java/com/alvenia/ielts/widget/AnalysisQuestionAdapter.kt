/*
 * Binds AnalysisQuestionBean rows into QuestionItemView items, each labelled with a letter and
 * given a background drawable from its ItemColor. Coloured rows get white text and a white
 * divider, while default rows get back the colours captured when their holder was created.
 */
package com.alvenia.ielts.widget

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnalysisQuestionBean

class AnalysisQuestionAdapter : RecyclerView.Adapter<AnalysisQuestionAdapter.ViewHolder>() {
    private var list = ArrayList<AnalysisQuestionBean>()

    class ViewHolder(val view: QuestionItemView) : RecyclerView.ViewHolder(view) {
        val optionColors = view.option.textColors
        val questionColors = view.question.textColors
        // These are captured once per holder so that a recycled view last shown in colour can be
        // reset. The line view's background must be a ColorDrawable, or this cast throws.
        val lineColor = (view.line.background as ColorDrawable).color
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalysisQuestionAdapter.ViewHolder {
        return ViewHolder(QuestionItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 becomes 'A', position 1 becomes 'B', and so on by character code.
        holder.view.option.text = (position + 65).toChar().toString()
        holder.view.question.text = list[position].question
        if (list[position].itemColor != ItemColor.DEFAULT){
            holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.white))
            holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.white))
            holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.white))
        } else {
            holder.view.option.setTextColor(holder.optionColors)
            holder.view.line.setBackgroundColor(holder.lineColor)
            holder.view.question.setTextColor(holder.questionColors)
        }
        holder.view.background = AppCompatResources.getDrawable(holder.itemView.context,list[position].itemColor.color)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    fun setData(list : ArrayList<AnalysisQuestionBean>){
        this.list.clear()
        this.list.addAll(list)
    }

    enum class ItemColor(val color:Int){
        RED(R.drawable.question_view_item_red),
        GREEN(R.drawable.question_view_item_green),
        DEFAULT(R.drawable.question_view_item)
    }
}
