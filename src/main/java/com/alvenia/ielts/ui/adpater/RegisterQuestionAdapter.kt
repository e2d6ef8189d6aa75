/*
 * Shows question options as fixed-size rows and tracks which ones the user has checked, either one
 * at a time or several at once. setData replaces the options and sets the mode. Each row click
 * then flips check flags in the shared questionList and asks RecyclerView to rebind.
 * onBindViewHolder turns each bean into a QuestionItem row whose tick image follows its flag.
 * getSelect reads the same flags back for the caller as 1-based positions.
 */
package com.alvenia.ielts.ui.adpater

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class RegisterQuestionAdapter : RecyclerView.Adapter<RegisterQuestionAdapter.ViewHolder>() {
    /**
     * The adapter owns this list, but addAll stores the caller's bean references, so toggling
     * check also changes the caller's objects.
     */
    private val questionList = ArrayList<QuestionBean>()
    /**
     * Decides whether a row click goes to checkMultiple or checkSelect, and changes how getSelect
     * formats its result.
     */
    var isMultiple = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(QuestionItem(parent.context))
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is replaced on every bind and uses the position passed to this call.
        holder.itemView.setOnClickListener {
            if (isMultiple) {
                checkMultiple(position)
            } else {
                checkSelect(position)

            }
        }
        // Row labels are 1-based and padded to two digits, so position 0 shows 01 and position 11
        // shows 12.
        holder.view.number.text = String.format("%02d", position + 1)
        holder.view.question.text = questionList[position].question
        holder.view.icon.setImageResource(questionList[position].img)
        holder.view.isCheck(questionList[position].check)
    }

    fun checkMultiple(position: Int) {
        questionList[position].check = !questionList[position].check
        notifyItemChanged(position)
    }

    /**
     * Clears every flag before setting one, so at most one item stays checked. A full refresh is
     * needed because the previously checked row could be anywhere in the list.
     */
    fun checkSelect(position: Int) {
        questionList.forEach {
            it.check = false
        }
        questionList[position].check = true
        notifyDataSetChanged()
    }

    /**
     * isMultiple defaults to false, so callers that omit it get single selection.
     */
    fun setData(list: List<QuestionBean>, isMultiple: Boolean = false) {
        this.questionList.clear()
        this.questionList.addAll(list)
        this.isMultiple = isMultiple
        notifyDataSetChanged()
    }

    /**
     * Returns the 1-based positions of checked items, or an empty string when none is checked.
     */
    fun getSelect(): String {
        var select = ""
        if (isMultiple) {
            questionList.forEachIndexed { index, questionBean ->
                if (questionBean.check) {
                    select += "${index + 1},"
                }

            }
            // Drops the trailing comma. With items 1 and 3 checked, the loop builds 1,3, and this
            // step yields 1,3. An empty string stays empty because there is no comma to cut at.
            select = select.substringBeforeLast(",")
        } else {
            // In single mode the last checked item wins, which after checkSelect is the only
            // checked item.
            questionList.forEachIndexed { index, questionBean ->
                if (questionBean.check) {
                    select = "${index + 1}"
                }

            }
        }

        return select
    }

    class ViewHolder(val view: QuestionItem) : RecyclerView.ViewHolder(view)

    class QuestionItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
        CustomLayout(context, attrs, defStyleAttr) {

        val question: TextView = TextView(context).apply {
            text = "雅思分数≤5"
            textSize = 14f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))

        }
        val icon: ImageView =
            ImageView(context).apply {
                setImageResource(R.mipmap.icon_login_ielts)
            }
        val img: ImageView = ImageView(context).apply {
            setImageResource(R.mipmap.finish)
        }
        val number: TextView = TextView(context).apply {
            text = "01"
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
        }

        init {
            addView(question, WRAP_CONTENT, WRAP_CONTENT)
            addView(icon, getDp(38), getDp(38))
            addView(img, getDp(20), getDp(20))
            addView(number, WRAP_CONTENT, WRAP_CONTENT)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * Lets the base class run its measuring first, then fixes the row at 335 by 78 dp whatever
         * the parent's specs are.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(getDp(335), getDp(78))
        }

        /**
         * The number and question sit 12 dp to the right of the icon, and the question starts 4 dp
         * under the number's bottom, so number must be laid out before question.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            layout(icon, getDp(24), verticalCenterTop(icon))
            layout(number, icon.right + getDp(12), icon.top)
            layout(question, icon.right + getDp(12), number.bottom + getDp(4))
            layout(img, getDp(24), verticalCenterTop(img), true)

        }

        fun isCheck(check:Boolean){
            if (check){
              img.visibility=View.VISIBLE
            }else{
              // INVISIBLE rather than GONE keeps the tick's space reserved, so toggling the check
              // does not shift the other views.
              img.visibility=View.INVISIBLE
            }
        }
    }

    /**
     * The adapter changes check in place. img is a drawable resource id passed to
     * setImageResource.
     */
    data class QuestionBean(var question: String, var img: Int,var check:Boolean=false)
}
