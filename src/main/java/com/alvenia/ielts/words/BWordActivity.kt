/*
 * The screen for learning new words from a book, with its layout built in code: a top bar, a word
 * card, and a lower area that swaps between the know/don't-know panel and a details fragment.
 * Button taps record answers in WordsViewModel and update the card. Observers of the view model's
 * LiveData redraw each new word and show details. When the question pool finishes, they save study
 * time and the words for review. Once saving completes, the word list goes to WordReviewActivity
 * through BigPojoDataHolder and this screen closes.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.utils.BigPojoDataHolder

/**
 * 学新词：认识/不认识，看详情后进入下一个，整组学完保存到复习，进入单词回顾
 */
class BWordActivity : BaseVmActivity<WordsViewModel>() {

    /**
     * Adding 0.5 rounds to the nearest pixel. At density 1.33, 24dp is 31.92, which becomes 32
     * rather than 31.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()

    private val back by lazy { icon(R.mipmap.icon_nva_back) }
    private val sizeText by lazy { TextView(this).apply { textSize = 12f } }
    private val add by lazy { icon(R.mipmap.icon_beici_shengciben) }
    private val delete by lazy { icon(R.mipmap.icon_beici_delete) }
    private val wordView by lazy { WordView(this) }
    private val thirdView by lazy { ThirdView(this) }
    /**
     * A generated id is needed because FragmentUtils.replace places the details fragment by its
     * container id.
     */
    private val detail by lazy { FrameLayout(this).apply { id = View.generateViewId(); visibility = View.GONE } }

    private fun icon(res: Int) = ImageView(this).apply { setImageResource(res) }

    override fun layoutView(): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(getColor(R.color.white))
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(20), dp(40), dp(20), dp(10))
            addView(back, dp(24), dp(24))
            // Width 0 with weight 1 lets the size text take the space between the back icon and
            // the add icon; -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
            addView(sizeText, LinearLayout.LayoutParams(0, -2, 1f).apply { marginStart = dp(8) })
            addView(add, dp(24), dp(24))
            addView(delete, LinearLayout.LayoutParams(dp(24), dp(24)).apply { marginStart = dp(16) })
        }, -1, -2)
        addView(wordView, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(24) })
        addView(FrameLayout(context).apply {
            addView(thirdView, -1, -1)
            addView(detail, -1, -1)
        }, LinearLayout.LayoutParams(-1, 0, 1f))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing bookId extra is passed on as an empty string.
        mViewModel.getBWordList(intent.getStringExtra("bookId") ?: "") {}
    }

    override fun initLister() {
        back.setOnClickListener { finish() }
        add.setOnClickListener { mViewModel.addWords2Note() }
        delete.setOnClickListener { mViewModel.addWords() }
        thirdView.know.setOnClickListener {
            mViewModel.saveRecord("1")
            wordView.checkAnswer(1)
        }
        // Unlike know, this also asks the view model to show the answer.
        thirdView.notKnow.setOnClickListener {
            mViewModel.saveRecord("-1")
            wordView.checkAnswer(-1)
            mViewModel.showAnswer()
        }
        thirdView.voiceIcon.setOnClickListener { mViewModel.playSentence() }
        wordView.voiceIcon.setOnClickListener { mViewModel.playUrl(wordView.currentUrl) }
        wordView.audioUrl.observe(this) { mViewModel.switchPhone(it) }
        mViewModel.getSize().observe(this) { sizeText.text = it }
        // Every new word resets the lower area to the panel and hides the details. A word without
        // a sentence makes the sentence INVISIBLE, which keeps its space, and the voice icon
        // copies that visibility.
        mViewModel.getCurrentWord().observe(this) {
            wordView.bindData(it.wordDTO)
            val sentence = it.twordSentences?.firstOrNull()
            thirdView.exampleSentence.text = sentence?.scontent ?: ""
            thirdView.exampleSentence.visibility = if (sentence == null) View.INVISIBLE else View.VISIBLE
            thirdView.voiceIcon.visibility = thirdView.exampleSentence.visibility
            mViewModel.setExampleSentenceUrl(sentence?.saudio ?: "")
            thirdView.visibility = View.VISIBLE
            detail.visibility = View.GONE
        }
        mViewModel.getShowDetailsView().observe(this) {
            val bean = mViewModel.getCurrentWord().value
            // Details open only when a current word exists. The fragment is built from that word.
            if (it && bean != null) {
                thirdView.visibility = View.GONE
                detail.visibility = View.VISIBLE
                FragmentUtils.replace(supportFragmentManager, WordsDetailsFragment.newInstance(bean), detail.id)
            }
        }
        mViewModel.getQuestionPool().finish.observe(this) {
            // Empty data at the end means the list had no words. The screen then shows a "no
            // words" toast and closes without saving anything.
            if (mViewModel.getData().isEmpty()) {
                showToast("暂无单词")
                return@observe finish()
            }
            mViewModel.saveUserDuration()
            mViewModel.saveWordToReview()
        }
        mViewModel.getSaveState().observe(this) {
            showToast("本组单词已学完")
            // The data is stored under "WordReviewData" before the review screen starts, so that
            // screen can read it from the holder.
            BigPojoDataHolder.getInstance().saveData("WordReviewData", mViewModel.getData())
            startActivity(Intent(mContext, WordReviewActivity::class.java))
            finish()
        }
    }
}
