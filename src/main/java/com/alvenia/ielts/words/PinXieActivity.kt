/*
 * Spelling drill built around index and list, which the observer, the click handlers and showWord
 * share; every handler that reads a word checks index against the list size first. showWord shows
 * a word's meanings with yinBiao and the word hidden. A right answer goes through nextWord, and
 * after the last word the list, errorTimes included, is stored under "WordReviewData" before
 * PinXieHuiGuActivity starts.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.invisible
import com.alvenia.ielts.utils.visible
import com.alvenia.ielts.words.bean.BWordBean
import com.lzx.starrysky.StarrySky

/**
 * 拼写：按释义拼出单词，全部拼完后进入单词回顾
 */
class PinXieActivity : BaseVmActivity<SuShuaViewModel>() {

    private val view by lazy { PinXieActivityView(this) }
    private val list = ArrayList<BWordBean>()
    private var index = 0

    override fun layoutView(): View = view

    override fun initView(savedInstanceState: Bundle?) {
        view.numText.text = ""
    }

    override fun initData() {
        // type is read as an Int, 1 when absent, and passed on as its text.
        mViewModel.getList(intent.getIntExtra("type", 1).toString())
    }

    override fun initLister() {
        // A new list replaces the old one and the drill restarts at the first word; a null or
        // empty list closes the screen, so showWord never sees an empty list.
        mViewModel.suShuaList.observe(this) {
            list.clear()
            list.addAll(it ?: ArrayList())
            index = 0
            if (list.isEmpty()) {
                showToast("暂无单词")
                finish()
            } else {
                showWord()
            }
        }
        view.back.setOnClickListener { finish() }
        view.add.setOnClickListener { if (index < list.size) mViewModel.addWordToNoteBook(list[index].wordId) }
        // delete skips the word without an answer and leaves its errorTimes unchanged.
        view.delete.setOnClickListener { if (index < list.size) nextWord() }
        view.clear.setOnClickListener { view.inputView.setText("") }
        // tips reveals yinBiao and plays usAudio, but the word itself stays hidden.
        view.tips.setOnClickListener {
            if (index < list.size) {
                view.yinBiao.visible()
                StarrySky.with().playMusicByUrl(list[index].usAudio)
            }
        }
        view.check.setOnClickListener {
            if (index >= list.size) return@setOnClickListener
            // A wrong answer keeps index, so the same word stays up for another try, and adds one
            // to errorTimes on each miss.
            if (view.checkAnswer()) nextWord() else list[index].errorTimes++
        }
    }

    private fun showWord() {
        val bean = list[index]
        // Position counter; index 0 of 12 words shows 1/12.
        view.numText.text = "${index + 1}/${list.size}"
        // Each meaning takes its own line as pos. tranCn; null trans leaves the text empty.
        view.translation.text = bean.trans?.joinToString("\n") { "${it.pos}. ${it.tranCn}" } ?: ""
        view.yinBiao.text = "/${bean.usphone}/"
        view.yinBiao.invisible()
        view.inputView.setText("")
        view.word.text = bean.wordHead
        view.word.invisible()
    }

    private fun nextWord() {
        // With 3 words, the third right answer takes index to 3, which is no longer below the
        // size, so the drill ends.
        index++
        if (index < list.size) {
            showWord()
        } else {
            BigPojoDataHolder.getInstance().saveData("WordReviewData", list)
            startActivity(Intent(mContext, PinXieHuiGuActivity::class.java))
            finish()
        }
    }
}
