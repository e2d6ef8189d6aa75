/*
 * Word-by-word browse built around index and list, shared by the observer, the next handler and
 * showWord. showWord binds the word into WordInfoNewView and puts a new CommDetailsFragment in
 * fragmentLayout. next reports the word to the view model and moves on, and after the last word
 * the list goes to BigPojoDataHolder under "WordReviewData" before WordReviewActivity starts.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.words.bean.BWordBean
import com.lzx.starrysky.StarrySky

/**
 * 速刷：逐个过单词，刷完进入单词回顾
 */
class SuShuaActivity : BaseVmActivity<SuShuaViewModel>() {

    private val view by lazy { WordInfoNewView(this) }
    private val next by lazy {
        TextView(this).apply {
            text = "下一个"
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(getColor(R.color.white))
            setBackgroundResource(R.drawable.button_bg_home_color_round_12)
        }
    }
    private val list = ArrayList<BWordBean>()
    private var index = 0

    override fun layoutView(): View {
        // Sizes are given in dp and multiplied by density; at density 3 the 146 by 44 button is
        // 438 by 132 pixels, 48 pixels above the bottom.
        val density = resources.displayMetrics.density
        return FrameLayout(this).apply {
            // The word view fills the frame; next is added after it, so it is drawn on top.
            addView(view, -1, -1)
            addView(next, FrameLayout.LayoutParams((146 * density).toInt(), (44 * density).toInt()).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = (16 * density).toInt()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StarrySky.with().setRepeatMode(100, false)
    }

    override fun initData() {
        // type is read as a string here, "1" when absent.
        mViewModel.getList(intent.getStringExtra("type") ?: "1")
    }

    override fun initLister() {
        mViewModel.suShuaList.observe(this) {
            list.clear()
            list.addAll(it ?: ArrayList())
            index = 0
            // A null or empty list closes the screen, so showWord only runs with at least one
            // word.
            if (list.isEmpty()) {
                showToast("暂无单词")
                finish()
            } else {
                showWord()
            }
        }
        view.word.audioUrl.observe(this) { StarrySky.with().playMusicByUrl(it) }
        view.back.setOnClickListener { finish() }
        view.add.setOnClickListener { if (index < list.size) mViewModel.addWordToNoteBook(list[index].wordId) }
        next.setOnClickListener {
            if (index >= list.size) return@setOnClickListener
            // The word is reported before index moves, so the last word is reported too before the
            // review opens.
            mViewModel.suShuaXiaYiTi(list[index].wordId.toString())
            index++
            if (index < list.size) {
                showWord()
            } else {
                BigPojoDataHolder.getInstance().saveData("WordReviewData", list)
                startActivity(Intent(mContext, WordReviewActivity::class.java))
                finish()
            }
        }
    }

    private fun showWord() {
        val bean = list[index]
        view.word.bindData(bean.wordDTO)
        FragmentUtils.replace(supportFragmentManager, CommDetailsFragment.newInstance(bean, flagSuShua = true), view.fragmentLayout.id)
    }
}
