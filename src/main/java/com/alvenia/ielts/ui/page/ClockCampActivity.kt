/*
 * Shows one day's spoken-practice entry passed in the launching intent: its title, a monthly
 * check-in count, a quarter badge and a practised count. The bean is read in layoutView and
 * rendered in initData, and if the extra is absent, initData leaves the layout untouched. Two rows
 * open DakaQuestionActivity and PersonDakaInfoActivity without passing any extras.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.TodaySpokenBean
import com.alvenia.ielts.databinding.ActivityClockCampBinding

class ClockCampActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityClockCampBinding.inflate(layoutInflater) }
    var mTodaySpokenBean: TodaySpokenBean? = null
    override fun layoutView(): View {
        // The bean stays null when the extra is missing, which the let check in initData relies
        // on.
        mTodaySpokenBean = intent.getParcelableExtra<TodaySpokenBean>("mTodaySpokenBean")
        return viewBinding.root
    }

    override fun initData() {
        mTodaySpokenBean?.let {
            viewBinding.tvTodayTitle.text = it.title
            // Both the monthly day count here and the practised count below come from exerciseNum.
            viewBinding.tvDayNum.text = HtmlCompat.fromHtml(
                "本月累计打卡 <font color='#141623'>" + it.exerciseNum + "</font> 天",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            setQuarter(it.quarter)

            viewBinding.tvRenshu.text = "${it.exerciseNum} 人已练习"
        }


    }

    /**
     * Labels the quarter and picks its style from the first range found in the text, checked in
     * the order 5-8, 9-12, then 1-4. Anything else gets the 5-8 style. For example, "9-12" takes
     * the second branch.
     */
    fun setQuarter(quarter: String){
        viewBinding.tvTiku.text = "${quarter}题库"
        if (quarter.contains("5-8")) {
            viewBinding.tvTiku.setBackgroundResource(R.drawable.shape_kouyu_green)
            viewBinding.tvTiku.setTextColor(Color.parseColor("#FF10CB7D"))
        } else if (quarter.contains("9-12")) {
            viewBinding.tvTiku.setBackgroundResource(R.drawable.shape_kouyu_qianlv)
            viewBinding.tvTiku.setTextColor(Color.parseColor("#FF00CCCF"))
        } else if (quarter.contains("1-4")) {
            viewBinding.tvTiku.setBackgroundResource(R.drawable.shape_kouyu_qianju)
            viewBinding.tvTiku.setTextColor(Color.parseColor("#FFFF7B1E"))
        } else {
            viewBinding.tvTiku.setBackgroundResource(R.drawable.shape_kouyu_green)
            viewBinding.tvTiku.setTextColor(Color.parseColor("#FF10CB7D"))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initLister() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Neither launch carries extras, so the next screens receive nothing from
        // mTodaySpokenBean.
        viewBinding.llXulianDaka.setOnClickListener {
            startActivity(
                Intent(
                    mContext, DakaQuestionActivity::class.java
                )
            )
        }
        viewBinding.llTestPerson.setOnClickListener {
            startActivity(
                Intent(
                    mContext, PersonDakaInfoActivity::class.java
                )
            )
        }
    }
}
