/*
 * Lists a user's writing submissions as WriteAnswerCard rows and routes taps on each card. setData
 * swaps in the records and the aiType value. onCreateViewHolder picks up the host WriteActivity's
 * titleName. onBindViewHolder fills the card and wires two tap targets. One opens
 * WriteInfoActivity. The other either hands an already scored record to the mOnClickInfo callback
 * or starts AiWritePiGaiActivity with the record, title and aiType.
 */
package com.alvenia.ielts.ui.adpater

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.WriteRecordList
import com.alvenia.ielts.ui.custom.WriteAnswerCard
import com.alvenia.ielts.ui.page.AiWritePiGaiActivity
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.ui.page.WriteInfoActivity
import com.alvenia.ielts.utils.MyStringUtil

class WriteAnswerCardAdapter : RecyclerView.Adapter<WriteAnswerCardAdapter.ViewHolder>() {

    val list = ArrayList<WriteRecordList>()
    private var titleName = ""
    /**
     * Sent to AiWritePiGaiActivity as the aiType extra. Each setData call replaces it.
     */
    var aiType_ = "2"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast requires the RecyclerView to live in a WriteActivity; any other host throws
        // ClassCastException here. The title is re-read each time a holder is created.
        titleName = (parent.context as WriteActivity).titleName
        return ViewHolder(WriteAnswerCard(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.view.answerTime.text =
            "答题用时:${MyStringUtil.parseDuration(bean.answerTime.toLong())}"
        holder.view.commitTime.text = "提交时间:${bean.createTime}"
        holder.view.content.text = bean.answer
        holder.view.findViewById<View>(R.id.ll_info).setOnClickListener {
            holder.itemView.context.apply {
                startActivity(Intent(this, WriteInfoActivity::class.java).apply {
                    putExtra("WriteRecordList", bean)
                    putExtra("title", titleName)
                })
            }
        }
        val txt2=holder.view.bottomLayout.findViewById<TextView>(R.id.txt2)
        // An aiScoring of 1 marks a record that is already scored, so the top badge shows and the
        // button reads correction details. Any other value hides the badge but keeps its space,
        // and the button offers writing correction.
        if (bean.aiScoring==1){
            holder.view.rTop.visibility = View.VISIBLE
            //批改详情
            txt2.text="批改详情"

        }else{
            holder.view.rTop.visibility = View.INVISIBLE
            //写作批改
            txt2.text="写作批改"
        }

        holder.view.findViewById<View>(R.id.ll_paigai).setOnClickListener {
            // Scored records go to the host through mOnClickInfo, and nothing happens if no
            // callback is set. Unscored records open the scoring screen instead.
            if (bean.aiScoring==1){
                mOnClickInfo?.onClick(bean)
            }else {
                holder.itemView.context.apply {
                    startActivity(Intent(this, AiWritePiGaiActivity::class.java).apply {
                        putExtra("WriteRecordList", bean)
                        putExtra("title", titleName)
                        putExtra("aiType", aiType_)
                    })
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies the given records into the adapter's own list, so later additions or removals in the
     * caller's list reach the adapter only through another setData call.
     */
    fun setData(array: ArrayList<WriteRecordList>, aiType: String) {
        this.list.clear()
        this.list.addAll(array)
        aiType_=aiType
        notifyDataSetChanged()
    }

    var mOnClickInfo: OnClickInfo? = null

    interface OnClickInfo {
        fun onClick(bean: WriteRecordList?)
    }

    class ViewHolder(val view: WriteAnswerCard) : RecyclerView.ViewHolder(view)
}
