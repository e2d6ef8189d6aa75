/*
 * Displays the results of one evaluation record. An id from the launching Intent is handed to the
 * view model, and its `mEvalTestBean` LiveData drives all screen updates. The observer fills the
 * question counts, places a marker on each of five scales according to a five-letter typing
 * string, and loads the detailed list. That list stays hidden behind an unlock code, and the
 * unlocked state is saved through `MyCacheUtil`. The Wide/Logical/Accurate/Correct/Natural letters
 * are shared by `setNlNew` and `setNl`, and the per-scale view pairs are the same in both.
 */
package com.alvenia.ielts.ui.page

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityEvalResultBinding
import com.alvenia.ielts.ui.dialog.TipsThirtyTwoDialog
import com.alvenia.ielts.ui.dialog.UnlockDialog
import com.alvenia.ielts.ui.viewmodel.EvalTestRsultViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.getDp

class EvalResultActivity : BaseVmActivity<EvalTestRsultViewModel>() {

    /**
     * Inflated lazily on first access; `layoutView` returns its root, so every view reference
     * below goes through this one binding.
     */
    private val viewBinding: ActivityEvalResultBinding by lazy { ActivityEvalResultBinding.inflate(layoutInflater) }
    val wxUtil: WXUtil by lazy { WXUtil(this) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    /**
     * Built once on first tap and reused, so repeated question-mark taps show the same dialog
     * instance.
     */
    private val mTipsEval: TipsThirtyTwoDialog by lazy { TipsThirtyTwoDialog.Builder(this).create() }

    /**
     * -1 means no record id was passed; `initData` then skips the load, and the screen keeps its
     * layout defaults.
     */
    var rId = -1

    /**
     * Created once; each new result only swaps its data via `setNewInstance`.
     */
    private val m_a_Adapter by lazy { EvalInfoAdapter(this, R.layout.item_eval_info_list_jy) }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbarTitle.text = "雅思32分型测评结果"
        // Added here rather than in the observer, because each `addItemDecoration` call stacks
        // another decoration and would repeat the spacing on every emission.
        viewBinding.rvA.addItemDecoration(EvalResultItemDecoration())
    }

    override fun initData() {
        // Reads the same "rId" key and -1 default that the field uses as its "no record" value.
        rId = intent.getIntExtra("rId", -1)
        if (-1 != rId) {
            // The result arrives asynchronously through `mEvalTestBean`, which `initLister`
            // observes.
            mViewModel.abilityRecord(rId)
        }
    }

    override fun initLister() {
        viewBinding.llAnInfo.setOnClickListener {
            startActivity(Intent(this, EvalAnsersInfoActivity::class.java))
        }
        viewBinding.tvMore.setOnClickListener {
            //跳转微信
            wxUtil.jump2WX()
        }

        //点击问号
        viewBinding.llEvalTips.setOnClickListener {
            mTipsEval.show()
        }
        //点击解锁
        viewBinding.tvJs.setOnClickListener {
            // A fresh dialog builder is made on each tap; the callback receives the text the user
            // entered.
            UnlockDialog.Builder(this).apply {
                setUnlockClickListener {
                    // Matches against a fixed code. On a match, the steps below reveal `rvA` and
                    // persist "1" under "unlock". The same four view changes are repeated in the
                    // observer, so edit both places together.
                    if ("dcy32fxcs" == it) {
                        viewBinding.llUnlock.visibility = View.GONE
                        viewBinding.rvA.visibility = View.VISIBLE
                        viewBinding.tvJs.visibility = View.GONE
                        showToast("解锁成功")
                        viewBinding.tvMore.text = "获取更多雅思高分技巧"
                        // Persisting the flag lets the check in the observer open the list
                        // directly on later results without asking again.
                        MyCacheUtil.saveStringValue("unlock", "1")
                    } else {
                        showToast("解锁码不正确")
                    }
                }
            }.create().show()
        }

        mViewModel.mEvalTestBean.observe(this) {
            // An empty list leaves the screen untouched; when there are several entries, only the
            // first one is shown.
            if (!it.isEmpty()) {
                val e = it[0]
                val typing = e.typing
                viewBinding.tvTyping.text = typing
                // Before layout, every `vLine*` width is 0, so `width / n` is 0 and all markers
                // would sit at margin 0; posting defers the placement.
                viewBinding.vLineA.post { setNlNew(typing, e.ci, e.luo, e.xin, e.ju, e.fa) } // the scales' widths, once laid out
                viewBinding.exceed.text = "你的雅思水平超过" + e.exceed + "用户"
                viewBinding.listenRightNum.text =
                    "听力共" + (e.listenTotalNum + 0) + "题，答对" + (e.listenRightNum + 0) + "题"
                viewBinding.readRightNum.text =
                    "阅读共" + (e.readTotalNum + 0) + "题，答对" + e.readRightNum + "题"
                viewBinding.grammarAndVocabularyRightNum.text =
                    "词汇+语法共" + (e.grammarAndVocabularyTotalNum + 0) + "题，答对" + (e.grammarAndVocabularyRightNum + 0) + "题"

                viewBinding.totalRightNum.text = e.totalRightNum.toString()
                viewBinding.totalWrongNum.text = e.totalWrongNum.toString()
                // The total is the sum of the three section totals, not `totalRightNum +
                // totalWrongNum`, so the two can differ if the server data disagree.
                viewBinding.tvTotalNum.text =
                    "共" + (e.listenTotalNum + e.grammarAndVocabularyTotalNum + e.readTotalNum) + "题"

                val typings = e.typings
                // Passes the list straight to the adapter; reassigning the adapter afterwards
                // rebinds `rvA` on each emission.
                m_a_Adapter.setNewInstance(typings)
                viewBinding.rvA.adapter = m_a_Adapter

                // Only the exact string "1" counts as unlocked; any other stored value, or none,
                // leaves the lock visible and changes the button text to the prompt.
                if ("1" == MyCacheUtil.getStringValue("unlock")) {
                    viewBinding.llUnlock.visibility = View.GONE
                    viewBinding.rvA.visibility = View.VISIBLE
                    viewBinding.tvJs.visibility = View.GONE
                    viewBinding.tvMore.text = "获取更多雅思高分技巧"
                } else {
                    viewBinding.tvMore.text = "立即去获取解锁码"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setNlNew(plumfStr: String, ci: Int, luo: Int, xin: Int, ju: Int, fa: Int) {
        // Manual counter standing in for the character index; it is incremented at the end of
        // every loop pass, including those past index 4.
        var i = 0
        for (char in plumfStr) {
            when (i) {
                0 -> {
                    // Both outcomes reuse the same icon/label pair (`ivABad`, `tvAPoor`) and hide
                    // `tvWide`/`ivAGood`. Only the image, the text and, for a good outcome, the
                    // colour differ.
                    if ('W' == char) {
                        //good
                        viewBinding.tvWide.visibility = View.GONE
                        viewBinding.ivAGood.visibility = View.GONE
                        viewBinding.ivABad.visibility = View.VISIBLE
                        viewBinding.tvAPoor.visibility = View.VISIBLE
                        viewBinding.tvAPoor.text = "Wide"
                        viewBinding.ivABad.setImageResource(R.mipmap.test_ic_good)
                        viewBinding.tvAPoor.setTextColor(getColor(R.color.c_00cccf))
                    } else {
                        //bad
                        viewBinding.tvWide.visibility = View.GONE
                        viewBinding.ivAGood.visibility = View.GONE
                        viewBinding.ivABad.visibility = View.VISIBLE
                        viewBinding.tvAPoor.visibility = View.VISIBLE
                        // No colour is set on this path, so the label keeps whatever colour it
                        // already has. That is the layout colour on a fresh screen, but teal if an
                        // earlier call took the good branch.
                        viewBinding.tvAPoor.text = "Poor"
                        viewBinding.ivABad.setImageResource(R.mipmap.test_ic_bad)
                    }
                    // These casts require the icon to sit in a RelativeLayout and the label in a
                    // LinearLayout; changing either parent would throw a ClassCastException here.
                    val lp = viewBinding.ivABad.layoutParams as RelativeLayout.LayoutParams
                    val tvLp = viewBinding.tvAPoor.layoutParams as LinearLayout.LayoutParams

                    // Integer division happens first. For example, width 700 → 700/28 = 25 px per
                    // step, and ci = 16 gives m = 400. Any remainder pixels are dropped, so a full
                    // score can stop short of the line's end.
                    val m = ci * (viewBinding.vLineA.width / 28)
                    lp.leftMargin = m
                    viewBinding.ivABad.layoutParams = lp
                    tvLp.leftMargin = m
                    // Past the midpoint, here ci of 15 or more, the label alone is pulled left by
                    // `getDp(5)` while the icon keeps margin m.
                    if (ci > 14) tvLp.leftMargin = m - getDp(5)
                    // Reassigning `layoutParams` makes the view re-layout with the new margin;
                    // editing `lp` alone would not be guaranteed to take effect.
                    viewBinding.tvAPoor.layoutParams = tvLp
                }

                1 -> {
                    if ('L' == char) {
                        //good
                        viewBinding.tvBR.visibility = View.GONE
                        viewBinding.ivBR.visibility = View.GONE
                        viewBinding.ivBL.visibility = View.VISIBLE
                        viewBinding.tvBL.visibility = View.VISIBLE
                        viewBinding.tvBL.text = "Logical"
                        viewBinding.ivBL.setImageResource(R.mipmap.test_ic_good)
                        viewBinding.tvBL.setTextColor(getColor(R.color.c_00cccf))
                    } else {
                        viewBinding.tvBR.visibility = View.GONE
                        viewBinding.ivBR.visibility = View.GONE
                        viewBinding.ivBL.visibility = View.VISIBLE
                        viewBinding.tvBL.visibility = View.VISIBLE
                        viewBinding.tvBL.text = "Illogical"
                        viewBinding.ivBL.setImageResource(R.mipmap.test_ic_bad)
                    }
                    val tvLp = viewBinding.tvBL.layoutParams as LinearLayout.LayoutParams

                    val lp = viewBinding.ivBL.layoutParams as RelativeLayout.LayoutParams
                    // Same placement with 18 steps. Width 540 → 30 px per step, and luo = 12 gives
                    // m = 360. The label shift of `getDp(20)` applies when luo > 9.
                    val m = luo * (viewBinding.vLineB.width / 18)
                    lp.leftMargin = m
                    viewBinding.ivBL.layoutParams = lp
                    tvLp.leftMargin = m
                    if (luo > 9) tvLp.leftMargin = m - getDp(20)
                    viewBinding.tvBL.layoutParams = tvLp
                }

                2 -> {
                    if ('A' == char) {
                        //good
                        viewBinding.tvCR.visibility = View.GONE
                        viewBinding.ivCR.visibility = View.GONE
                        viewBinding.ivCL.visibility = View.VISIBLE
                        viewBinding.tvCL.visibility = View.VISIBLE
                        viewBinding.ivCL.setImageResource(R.mipmap.test_ic_good)
                        viewBinding.tvCL.text = "Accurate"
                        viewBinding.tvCL.setTextColor(getColor(R.color.c_00cccf))
                    } else {
                        viewBinding.tvCR.visibility = View.GONE
                        viewBinding.ivCR.visibility = View.GONE
                        viewBinding.ivCL.visibility = View.VISIBLE
                        viewBinding.tvCL.visibility = View.VISIBLE
                        viewBinding.tvCL.text = "Unconvincing"
                        viewBinding.ivCL.setImageResource(R.mipmap.test_ic_bad)
                    }
                    val tvLp = viewBinding.tvCL.layoutParams as LinearLayout.LayoutParams

                    val lp = viewBinding.ivCL.layoutParams as RelativeLayout.LayoutParams
                    // 28 steps as on the first scale, but the label is pulled back `getDp(50)`
                    // once xin > 14.
                    val m = xin * (viewBinding.vLineC.width / 28)
                    lp.leftMargin = m
                    viewBinding.ivCL.layoutParams = lp
                    tvLp.leftMargin = m
                    if (xin > 14) tvLp.leftMargin = m - getDp(50)
                    viewBinding.tvCL.layoutParams = tvLp
                }

                3 -> {
                    if ('C' == char) {
                        //good
                        viewBinding.tvDR.visibility = View.GONE
                        viewBinding.ivDR.visibility = View.GONE
                        viewBinding.tvDL.visibility = View.VISIBLE
                        viewBinding.ivDL.visibility = View.VISIBLE
                        viewBinding.ivDL.setImageResource(R.mipmap.test_ic_good)
                        viewBinding.tvDL.text = "Correct"
                        viewBinding.tvDL.setTextColor(getColor(R.color.c_00cccf))
                    } else {
                        viewBinding.tvDR.visibility = View.GONE
                        viewBinding.ivDR.visibility = View.GONE
                        viewBinding.tvDL.visibility = View.VISIBLE
                        viewBinding.ivDL.visibility = View.VISIBLE
                        viewBinding.tvDL.text = "Misunderstanding"
                        viewBinding.ivDL.setImageResource(R.mipmap.test_ic_bad)
                    }
                    val lp = viewBinding.ivDL.layoutParams as RelativeLayout.LayoutParams
                    val tvLp = viewBinding.tvDL.layoutParams as LinearLayout.LayoutParams

                    // 22 steps. Width 660 → `eachValue` 30, and ju = 12 gives m = 360. Because 12
                    // > 11, the label sits at 360 - `getDp(60)`.
                    val eachValue = viewBinding.vLineD.width / 22
                    val m = ju * eachValue
                    lp.leftMargin = m
                    viewBinding.ivDL.layoutParams = lp
                    tvLp.leftMargin = m
                    if (ju > 11) tvLp.leftMargin = m - getDp(60)
                    viewBinding.tvDL.layoutParams = tvLp
                }

                4 -> {
                    if ('N' == char) {
                        //good
                        viewBinding.tvER.visibility = View.GONE
                        viewBinding.ivER.visibility = View.GONE
                        viewBinding.tvEL.visibility = View.VISIBLE
                        viewBinding.ivEL.visibility = View.VISIBLE
                        viewBinding.tvEL.text = "Natural"
                        viewBinding.ivEL.setImageResource(R.mipmap.test_ic_good)
                        viewBinding.tvEL.setTextColor(getColor(R.color.c_00cccf))
                    } else {
                        viewBinding.tvER.visibility = View.GONE
                        viewBinding.ivER.visibility = View.GONE
                        viewBinding.tvEL.visibility = View.VISIBLE
                        viewBinding.ivEL.visibility = View.VISIBLE
                        viewBinding.tvEL.text = "False"
                        viewBinding.ivEL.setImageResource(R.mipmap.test_ic_bad)
                    }
                    val lp = viewBinding.ivEL.layoutParams as RelativeLayout.LayoutParams
                    val tvLp = viewBinding.tvEL.layoutParams as LinearLayout.LayoutParams
                    // Only 10 steps. Width 500 → 50 px per step, and fa = 6 gives m = 300, with
                    // the label at 300 - `getDp(5)`.
                    val m = fa * (viewBinding.vLineE.width / 10)
                    lp.leftMargin = m
                    viewBinding.ivEL.layoutParams = lp
                    tvLp.leftMargin = m
                    if (fa > 5) tvLp.leftMargin = m - getDp(5)
                    viewBinding.tvEL.layoutParams = tvLp
                }
            }
            i++
        }
    }

    /**
     * Toggles visibility only, using the same letters as `setNlNew`. Unlike `setNlNew`, a good
     * letter here shows the right-hand or "good" views and hides the other pair. It sets no
     * margins, text or images, so the views keep their layout defaults.
     */
    fun setNl(plumfStr: String) {
        var i = 0
        for (char in plumfStr) {
            when (i) {
                0 -> if ('W' == char) {
                    viewBinding.tvWide.visibility = View.VISIBLE
                    viewBinding.ivAGood.visibility = View.VISIBLE
                    viewBinding.ivABad.visibility = View.GONE
                    viewBinding.tvAPoor.visibility = View.GONE
                } else {
                    viewBinding.tvWide.visibility = View.GONE
                    viewBinding.ivAGood.visibility = View.GONE
                    viewBinding.ivABad.visibility = View.VISIBLE
                    viewBinding.tvAPoor.visibility = View.VISIBLE
                }

                1 -> if ('L' == char) {
                    viewBinding.tvBR.visibility = View.VISIBLE
                    viewBinding.ivBR.visibility = View.VISIBLE
                    viewBinding.ivBL.visibility = View.GONE
                    viewBinding.tvBL.visibility = View.GONE
                } else {
                    viewBinding.tvBR.visibility = View.GONE
                    viewBinding.ivBR.visibility = View.GONE
                    viewBinding.ivBL.visibility = View.VISIBLE
                    viewBinding.tvBL.visibility = View.VISIBLE
                }

                2 -> if ('A' == char) {
                    viewBinding.tvCR.visibility = View.VISIBLE
                    viewBinding.ivCR.visibility = View.VISIBLE
                    viewBinding.ivCL.visibility = View.GONE
                    viewBinding.tvCL.visibility = View.GONE
                } else {
                    viewBinding.tvCR.visibility = View.GONE
                    viewBinding.ivCR.visibility = View.GONE
                    viewBinding.ivCL.visibility = View.VISIBLE
                    viewBinding.tvCL.visibility = View.VISIBLE
                }

                3 -> if ('C' == char) {
                    viewBinding.tvDR.visibility = View.VISIBLE
                    viewBinding.ivDR.visibility = View.VISIBLE
                    viewBinding.tvDL.visibility = View.GONE
                    viewBinding.ivDL.visibility = View.GONE
                } else {
                    viewBinding.tvDR.visibility = View.GONE
                    viewBinding.ivDR.visibility = View.GONE
                    viewBinding.tvDL.visibility = View.VISIBLE
                    viewBinding.ivDL.visibility = View.VISIBLE
                }

                4 -> if ('N' == char) {
                    viewBinding.tvER.visibility = View.VISIBLE
                    viewBinding.ivER.visibility = View.VISIBLE
                    viewBinding.tvEL.visibility = View.GONE
                    viewBinding.ivEL.visibility = View.GONE
                } else {
                    viewBinding.tvER.visibility = View.GONE
                    viewBinding.ivER.visibility = View.GONE
                    viewBinding.tvEL.visibility = View.VISIBLE
                    viewBinding.ivEL.visibility = View.VISIBLE
                }
            }
            // As in `setNlNew`, characters after the fifth fall through the `when` and change
            // nothing.
            i++
        }
    }
}
