/*
 * Shows one question card: an HTML question line, an analysis button below it and a non-scrolling
 * list of options under that. The three children are created in init, measured by
 * forEachAutoMeasure, then stacked in onLayout. setData fills the list and the question text, and
 * it rebinds the button to open a bottom sheet when mChildrenBean is set, or else a lazily created
 * AnalysisDialog.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnalysisQuestionBean
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.ui.dialog.AnalysisDialog
import com.alvenia.ielts.ui.dialog.AnalysislistenBottomDlg
import com.alvenia.ielts.ui.view.CustomLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.qiniu.android.utils.LogUtil

class AnalysisQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int= 0) : CustomLayout(context, attrs, defStyleAttr) {
    val question:TextView
    private val analysis:TextView
    val recyclerView :RecyclerView
    private val adapter =  AnalysisQuestionAdapter()
    var mChildrenBean:ChildrenBean?=null
    init {
        background = getDrawable(R.drawable.question_view_bg)
        question = TextView(context).apply {
            // This initial text, and the edit-mode sample rows below, are what the layout editor
            // shows until setData is called.
            text = "11. What did the students learn about adding supplements to chicken feed?"
            textSize = 16f
            setTextColor(getColor(R.color.text_black))
            addView(this,311.dp,-2)
        }

        analysis = TextView(context).apply {
            background = getDrawable(R.drawable.question_view_analysis)
            text = "解析"
            setTextColor(getColor(R.color.white))
            textSize = 14f
            gravity = Gravity.CENTER
            addView(this,52.dp,24.dp)
        }

        if (isInEditMode){
            val list = ArrayList<AnalysisQuestionBean>()
            list.add(AnalysisQuestionBean("These should only be given if specially needed."))
            list.add(AnalysisQuestionBean("neglecting to have enough staff during busy periods.", AnalysisQuestionAdapter.ItemColor.GREEN))
            list.add(AnalysisQuestionBean("The given at one time should be limited The given at one time.", AnalysisQuestionAdapter.ItemColor.RED))
            adapter.setData(list)
        }

        recyclerView = RecyclerView(context).apply {
            adapter = this@AnalysisQuestionView.adapter
            // Vertical scrolling is turned off so the list does not scroll on its own inside the
            // card.
            layoutManager = object :LinearLayoutManager(context){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every row, including the first, gets 8dp above it.
                    outRect.top = 8.dp
                }})
            this@AnalysisQuestionView.addView(this,-2,-2)
        }
    }
    /**
     * The dialog is built only on the first tap without mChildrenBean, then reused.
     */
    private val dialog by lazy {
        AnalysisDialog(context)
    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int)=forEachAutoMeasure()
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is the three children plus 44dp: 28dp for the 12dp, 12dp and 4dp gaps set in
        // onLayout, and 16dp left under the list.
        setMeasuredDimension(
            widthMeasureSpec,
            question.measuredHeightWithMargins + recyclerView.measuredHeight + analysis.measuredHeight+44.dp)
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The question is centred 12dp from the top, and the button sits 12dp below it, aligned to
        // its left edge. The list is centred 4dp below the button. The order matters because each
        // position reads the child laid out before it.
        question.layout(horizontalCenterX(question),12.dp)
        analysis.layout(question.left,question.bottom + 12.dp)
        recyclerView.layout(horizontalCenterX(recyclerView),analysis.bottom + 4.dp)
    }
    fun setData(list : ArrayList<AnalysisQuestionBean>,analysisStr :String,question:String,startTime :Long,endTime :Long) {
        adapter.setData(list)
        LogUtil.e("---setData$startTime--->$endTime")
        this.question.text = Html.fromHtml(question,Html.FROM_HTML_MODE_COMPACT)
        // The listener is replaced on each call and captures this call's text and times.
        // mChildrenBean is read only at tap time, so it may be set before or after setData.
        analysis.setOnClickListener {
            if (mChildrenBean != null){
                XPopup.Builder(context)
                    .enableDrag(false)
                    .hasShadowBg(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun beforeShow(popupView: BasePopupView?) {
                            super.beforeShow(popupView)

                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {
                            super.beforeDismiss(popupView)
                        }
                    })
                    .asCustom(
                        AnalysislistenBottomDlg(
                            context!!,
                            analysisStr,
                            startTime,
                            endTime,
                            mChildrenBean
                        )

                    )
                    .show()
            }else{
                dialog.showDialog(analysisStr,context)}

        }
    }
}
