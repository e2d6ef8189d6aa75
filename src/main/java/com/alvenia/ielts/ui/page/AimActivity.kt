/*
 * Builds the target-settings screen entirely in code: a vertical LinearLayout holding the toolbar,
 * four tappable rows and a save button. The four values live in nullable fields seeded from the
 * "userTagBean" extra, and each row's picker writes its field and then calls showValues to redraw
 * every row. The rows are lazy properties that add themselves to root on first access, so the
 * order in which showValues reads them sets their on-screen order, and the toolbar must already
 * have been added in layoutView. Save sends the fields as an UpdateTargetReq, and when
 * updateTargetData emits the screen shows a toast and finishes.
 */
package com.alvenia.ielts.ui.page

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.DlgLearningWeaknessBinding
import com.alvenia.ielts.databinding.IncludeToolbarBinding
import com.alvenia.ielts.network.req.UpdateTargetReq
import com.alvenia.ielts.network.resp.ScoreBean
import com.alvenia.ielts.ui.viewmodel.AnimViewModel
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import java.util.Calendar

/**
 * 我的目标：目标分数、考试时间、上次成绩、薄弱项，保存后更新到服务端
 */
class AimActivity : BaseVmActivity<AnimViewModel>() {
    private var score: String? = null
    private var examinationTime: String? = null
    private var lastResult: String? = null
    private var learningWeakness: String? = null // 薄弱项 id，逗号分隔

    /**
     * Nine scores from 5.0 to 9.0 in half-band steps: halving 10..18 gives 5.0, 5.5, and so on up
     * to 9.0.
     */
    private val scores = (10..18).map { "%.1f".format(it / 2.0) }
    private val toolbar by lazy { IncludeToolbarBinding.inflate(layoutInflater) }
    /**
     * Every row and the save button are appended here, in the order they are first added.
     */
    private val root by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
    /**
     * Reading this property the first time builds the row and appends it to root; the lambda
     * becomes the row's click handler.
     */
    private val scoreText by lazy { addRow("目标分数") { pick("目标分数", scores) { score = it } } }
    private val timeText by lazy { addRow("考试时间") { pickDate() } }
    /**
     * The last-result picker puts "暂无" ahead of the scores, and choosing it stores that text as
     * lastResult.
     */
    private val lastText by lazy { addRow("上次成绩") { pick("上次成绩", listOf("暂无") + scores) { lastResult = it } } }
    /**
     * The weakness dialog itself is built on the first tap, not when the row is created.
     */
    private val weakText by lazy { addRow("薄弱项") { weaknessDialog.show() } }

    override fun layoutView(): View {
        root.addView(toolbar.root)
        return root
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.toolbar.initCustomBar { onBackPressed() }.initCenterTitle("我的目标")
        // Without the extra every field stays null, and each row shows "未设置".
        intent.getParcelableExtra<UpdateTargetReq>("userTagBean")?.let {
            score = it.score
            examinationTime = it.examinationTime
            lastResult = it.lastResult
            learningWeakness = it.learningWeakness
        }
        showValues()
        // Added after showValues has created the rows, so the button sits below them; -1 in its
        // LayoutParams is MATCH_PARENT.
        root.addView(Button(this).apply {
            text = "保存"
            setOnClickListener {
                // Sends the fields as they stand, including nulls for values never set.
                mViewModel.updateTarget(UpdateTargetReq(score, examinationTime, lastResult, learningWeakness))
            }
        }, LinearLayout.LayoutParams(-1, getDp(48)).apply { setMargins(getDp(16), getDp(32), getDp(16), 0) })
    }

    override fun initLister() {
        mViewModel.updateTargetData.observe(this) {
            showToast("保存成功")
            finish()
        }
    }

    private fun showValues() {
        // A null or empty value shows the "未设置" placeholder.
        scoreText.text = score.orEmpty().ifEmpty { "未设置" }
        timeText.text = examinationTime.orEmpty().ifEmpty { "未设置" }
        lastText.text = lastResult.orEmpty().ifEmpty { "未设置" }
        // Ids are compared as strings: a bean with id 3 is included when "3" is one of the
        // comma-split pieces. An empty value splits into a single empty piece. The names of the
        // matched beans are joined with the ideographic comma U+3001.
        val ids = learningWeakness.orEmpty().split(",")
        weakText.text = mViewModel.getScoreBeans().filter { it.id.toString() in ids }
            .joinToString("\u3001") { it.name }.ifEmpty { "未设置" }
    }

    /**
     * Builds a 56dp row with the label on the left and a right-aligned value TextView that fills
     * the remaining width. It returns that value view so the caller can set its text later.
     */
    private fun addRow(label: String, onClick: () -> Unit): TextView {
        val value = TextView(this).apply { gravity = Gravity.END }
        root.addView(LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(getDp(16), 0, getDp(16), 0)
            addView(TextView(context).apply { text = label; setTextColor(getColor(R.color.text_black)) })
            // Zero width with weight 1 makes the value take all space left after the label; -2 is
            // WRAP_CONTENT.
            addView(value, LinearLayout.LayoutParams(0, -2, 1f))
            setOnClickListener { onClick() }
        }, LinearLayout.LayoutParams(-1, getDp(56)))
        return value
    }

    /**
     * Shows a plain list dialog, passes the chosen string to onPick and then redraws all rows.
     */
    private fun pick(title: String, items: List<String>, onPick: (String) -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setItems(items.toTypedArray()) { _, which ->
            onPick(items[which])
            showValues()
        }.show()
    }

    private fun pickDate() {
        val c = Calendar.getInstance()
        // The month from the picker is zero-based, hence m + 1; %02d pads month and day so the
        // stored value is always a yyyy-MM-dd string.
        DatePickerDialog(this, { _, y, m, d ->
            examinationTime = "%d-%02d-%02d".format(y, m + 1, d)
            showValues()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).apply {
            // The picker opens on today rather than on the stored examinationTime, and minDate
            // blocks any earlier day.
            datePicker.minDate = c.timeInMillis
        }.show()
    }

    // 薄弱项多选
    private val weaknessDialog by lazy {
        // Built once, on the first tap, so selections are seeded from learningWeakness as it stood
        // then. Cancel only dismisses the dialog, so toggles made before cancelling stay on the
        // beans and show up the next time it opens.
        val beans = mViewModel.getScoreBeans()
        val ids = learningWeakness.orEmpty().split(",")
        // Only marks matches as selected; it never clears sel on the beans that do not match.
        beans.forEach { if (it.id.toString() in ids) it.sel = 1 }
        val binding = DlgLearningWeaknessBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply { setContentView(binding.root) }
        val adapter = object : BaseQuickAdapter<ScoreBean, BaseViewHolder>(R.layout.item_score, beans) {
            override fun convert(holder: BaseViewHolder, item: ScoreBean) {
                holder.setText(R.id.tv_name, item.name)
                holder.itemView.setBackgroundResource(if (item.sel == 1) R.drawable.item_score_seled else R.drawable.item_score_no)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            beans[position].sel = 1 - beans[position].sel
            adapter.notifyItemChanged(position)
        }
        // Options are laid out three per row.
        binding.rvLearnWeak.layoutManager = GridLayoutManager(this, 3)
        binding.rvLearnWeak.adapter = adapter
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvSaveChoice.setOnClickListener {
            // Stores element [1] of what getLearningWeaknessStr returns for the selected beans;
            // showValues later splits that value on commas to match ids.
            learningWeakness = mViewModel.getLearningWeaknessStr(beans.filter { it.sel == 1 })[1]
            showValues()
            dialog.dismiss()
        }
        dialog
    }
}
