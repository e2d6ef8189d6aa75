/*
 * Binds each JtCollectionBean to one row of the collection list. The task name becomes the row
 * title. A difficulty badge takes its label, text colour and background fill from the difficulty
 * code. The badge is hidden when there is no code. Strings and colours come from the activity
 * passed to the constructor.
 */
package com.alvenia.ielts.ui.page

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.JtCollectionBean
import com.hjq.shape.drawable.ShapeDrawable
import com.hjq.shape.view.ShapeTextView

class JtCollectionAdapter(
    private val activity: JtCollectionActivity,
    layoutResId: Int
) : BaseQuickAdapter<JtCollectionBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder,  mChildren: JtCollectionBean) {
        holder.setText(R.id.tvOrderName, mChildren.taskName)
        val textView = holder.getView<ShapeTextView>(R.id.tvDifficulty)

        // TextUtils.isEmpty is true for both null and "", so either value hides the badge.
        if (TextUtils.isEmpty(mChildren.difficulty)) {
            textView.visibility = View.GONE
        } else {
            // Rows are recycled, so a badge hidden for an earlier item must be made visible again
            // here.
            textView.visibility = View.VISIBLE
            // The background is taken as a ShapeDrawable so that its solid fill colour can be set
            // for each row.
            val difficultyDrawable = textView.background as ShapeDrawable
            // difficulty levels: "1" easy, "2" ordinary, "3" difficult
            when (mChildren.difficulty) {
                "1" -> {
                    textView.text = activity.getString(R.string.easy)
                    textView.setTextColor(activity.resources.getColor(R.color.c_46FFA5))
                    difficultyDrawable.setSolidColor(activity.resources.getColor(R.color.c_E0FFE9))
                }
                "2" -> {
                    textView.text = activity.getString(R.string.ordinary)
                    textView.setTextColor(activity.resources.getColor(R.color.c_FFA346))
                    difficultyDrawable.setSolidColor(activity.resources.getColor(R.color.c_FFDCC2))
                }
                "3" -> {
                    textView.text = activity.getString(R.string.difficultstr)
                    textView.setTextColor(activity.resources.getColor(R.color.c_FF4646))
                    difficultyDrawable.setSolidColor(activity.resources.getColor(R.color.c_FFC2C2))
                }
            }
        }
    }
}
