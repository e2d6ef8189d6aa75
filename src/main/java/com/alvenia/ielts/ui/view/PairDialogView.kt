/*
 * Builds the bottom-sheet content for picking a match answer: a bold title above a RecyclerView
 * fed by the nested PairAdapter. The host fills the list with setAdapterData, tells the adapter
 * which blank is being answered with setPosition, and registers an OnclickListener with
 * setOnClick. Each tap then reports the chosen option together with that stored blank index. The
 * sheet's height is capped at 480dp, so a long option list scrolls inside the recycler instead of
 * making the sheet taller.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.MatchOptions

/**
 * 配对题选项弹窗的内容: 标题和选项列表, 点击一项把它的标号(无标号时为内容)报给 PairAdapter 的监听
 */
class PairDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val title: TextView

    val pairAdapter = PairAdapter()

    val recycler: RecyclerView

    init {
        background = getDrawable(R.drawable.bottom_sheet_dialog_bg)
        title = TextView(context).apply {
            text = "选择答案"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.fifty_tone_home_text))
        }
        addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pairAdapter
        }
        // The list always gets a fixed 343dp width, whatever width the sheet itself is given.
        addView(recycler, 343.dp, LayoutParams.WRAP_CONTENT)
    }

    fun setAdapterData(list: ArrayList<MatchOptions>) {
        pairAdapter.setData(list)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The 36dp covers 12dp above the title, 12dp between title and list, and 12dp left below
        // the list. The total is capped at 480dp; for example, a 30dp title and a 600dp list give
        // 666dp, so the sheet stops at 480dp.
        setMeasuredDimension(measuredWidth, minOf(title.measuredHeight + recycler.measuredHeight + 36.dp, 480.dp))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(title.horizontalCenterX(), 12.dp)
        recycler.layout(recycler.horizontalCenterX(), title.bottom + 12.dp)
    }

    class PairAdapter : RecyclerView.Adapter<PairAdapter.ViewHolder>() {
        private val list = ArrayList<MatchOptions>()
        private var listener: OnclickListener? = null
        // the blank the chosen option goes to
        private var position = 0

        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        fun setOnClick(listener: OnclickListener) {
            this.listener = listener
        }

        /**
         * The value is read when a row is tapped, not when it is bound, so setting it after the
         * rows are shown still affects the next tap.
         */
        fun setPosition(position: Int) {
            this.position = position
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list are
         * not seen until setData runs again; notifyDataSetChanged then redraws every row.
         */
        fun setData(list: List<MatchOptions>) {
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Padding is converted from dp by hand with the screen density; at density 3, 16dp and
            // 12dp become 48px and 36px.
            val density = parent.resources.displayMetrics.density
            val text = TextView(parent.context).apply {
                textSize = 14f
                setTextColor(context.getColor(R.color.text_black))
                setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return ViewHolder(text)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = list[position]
            // A labelled option reads as the label, two spaces, then the content; when loption is
            // empty, the row shows only the content.
            holder.text.text = if (option.loption.isEmpty()) option.content else "${option.loption}  ${option.content}"
            holder.text.setOnClickListener {
                // Here this is the adapter, so the second argument is the blank index set by
                // setPosition, not the row index this method received; the reported option falls
                // back to content when there is no label.
                listener?.onClick(option.loption.ifEmpty { option.content }, this.position)
            }
        }

        override fun getItemCount() = list.size

        interface OnclickListener {
            fun onClick(option: String, position: Int)
        }
    }
}
