/*
 * Shows a summary screen for one day of word study or review, depending on the "type" intent
 * extra. initView stores that type and sets the labels, and initData asks the view model's
 * wordhome for the day's figures and fills the main count and four detail cards. The same type
 * decides what the bottom button does. The success callback reads mType, so it relies on initView
 * having stored it first.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.words.bean.WordsMainResp
import com.lxj.xpopup.util.KeyboardUtils
import java.util.concurrent.TimeUnit

class ZongJieActivity : BaseVmActivity<WordsReviewViewModel>() {
    /**
     * A value of 1 selects learning mode. Any other value, including the default 0 when the extra
     * is missing, selects review mode.
     */
    private var mType = 0

    /**
     * Built on first access, which is normally layoutView. Every other method reaches its widgets
     * through this one instance.
     */
    val mRootView: SummarizeView by lazy {
        SummarizeView(this)
    }

    override fun layoutView(): View {
        return mRootView
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(window)
        mType = intent.getIntExtra("type", 0)
        if (1 == mType) {
            mRootView.bottomText.text =  "今日学习单词"
            mRootView.button.text = "去打卡"
        } else {
            mRootView.bottomText.text =  "今日复习单词"
            mRootView.button.text = "完成"
        }
    }


    override fun initData() {
        mViewModel.wordhome(object : MyHttpCallBack<WordsMainResp> {
            override fun onSuccess(data: WordsMainResp, msg: String) {

                // Card1 always shows toDayLearned. Only the large count switches between
                // toDayLearned and reviewNum by mode.
                val count = data.toDayLearned

                if (1 == mType) {
                    mRootView.wordsCount.text = data.toDayLearned.toString()
                } else {
                    mRootView.wordsCount.text = data.reviewNum.toString()
                }

                mRootView.learnDetailView.card1.numberText.text = "个"
                mRootView.learnDetailView.card1.number.text = count.toString()

                //复习单词数
                val reviewCount = data.reviewedSum
                mRootView.learnDetailView.card2.numberText.text = "个"
                mRootView.learnDetailView.card2.number.text = reviewCount.toString()

                //学习时长
                val timeMss  = data.toDayLearnedDuration
                // When the duration is null, card3 keeps whatever text it already had. toMinutes
                // truncates, so 119999 ms shows as 1.
                if(timeMss != null){
                    //毫秒转分钟
                    val timeMinutes= TimeUnit.MILLISECONDS.toMinutes(timeMss)
                    mRootView.learnDetailView.card3.number.text = timeMinutes.toString()
                }


                //打卡天数
                val clockInDays = data.clockInDays
                if(clockInDays != null){
                    mRootView.learnDetailView.card4.number.text = clockInDays.toString()
                }else{
                    mRootView.learnDetailView.card4.number.text = "0"
                }

                mRootView.learnDetailView.card4.numberText.text = "天"
            }

            // A failed request leaves every field as the layout set it.
            override fun onFail(msg: String) {
            }
        })
    }

    override fun initLister() {
        mRootView.back.setOnClickListener {
            onBackPressed()
        }
        // In mode 1 the button opens the clock-in screen and then closes this one. In any other
        // mode it only closes this one.
        mRootView.button.setOnClickListener {
            if (1 == mType) {
                startActivity(Intent(mContext,ClockTodayActivity::class.java))
            }
            finish()
        }
    }


}
