/*
 * Implements a word-lookup screen in which typing queries the view model for matching words, shown
 * in a result list, and tapping a match looks the word up in more detail. A successful detailed
 * lookup with a word head is stored in BigPojoDataHolder and opens WordsInfoActivity. Otherwise
 * the tapped Word's own fields are shown inline. The text watcher, the list observer and the item
 * click share the setText flag and the datas list. A single lazily built ExoPlayer plays
 * pronunciation audio and is released in onDestroy.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityChaCiBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.room.entity.Word
import com.alvenia.ielts.ui.viewmodel.ChaCiViewModel
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.widget.DefaultTextWatcher
import com.alvenia.ielts.words.WordsInfoActivity
import com.alvenia.ielts.words.bean.BWordBean
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ChaCiActivity : BaseVmActivity<ChaCiViewModel>() {
    private val viewBinding by lazy { ActivityChaCiBinding.inflate(layoutInflater) }
    override fun layoutView(): View = viewBinding.root
    /**
     * Backing list handed to the adapter; the observer replaces its contents in place, so item
     * positions match the list currently on screen.
     */
    private val datas: ArrayList<Word> = arrayListOf()
    private val exoPlay by lazy { ExoPlayer.Builder(mContext).build() }

    /**
     * Set just before the item click writes into the search box, so the watcher skips the dropdown
     * query that this programmatic edit would otherwise trigger; the watcher clears it again.
     */
    private var setText: Boolean = false
    /**
     * Word whose pronunciation the play button replays; set only by setWordInfo.
     */
    private var curBean: Word? = null
    private val mResultAdapter: BaseQuickAdapter<Word, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Word, BaseViewHolder>(R.layout.item_word_search, datas) {
            override fun convert(holder: BaseViewHolder, item: Word) {
                holder.setText(R.id.tv_word, item.word)
                holder.setText(R.id.tv_brefCn, item.bref_cn)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.showSoftInput(viewBinding.edSearch)
        viewBinding.rvResult.adapter = mResultAdapter
        mResultAdapter.setOnItemClickListener { adapter, view, position ->
            setText = true
            val word = datas[position].word
            viewBinding.edSearch.setText(word)
            word?.let { viewBinding.edSearch.setSelection(it.length) }
            viewBinding.tvNoData.visibility = View.GONE
            viewBinding.rvResult.visibility = View.GONE
            val word1 = datas[position]
            // Fills and plays the tapped word before any network result, so audio starts at once
            // whichever branch follows.
            setWordInfo(word1)
            val str = word1.word
            if (TextUtils.isEmpty(str)) {
                viewBinding.llInfo.visibility = View.VISIBLE
                setWordInfo(word1)
            } else {
                mViewModel.findByWord(str!!, object : MyHttpCallBack<BWordBean> {
                    override fun onSuccess(dataResp: BWordBean, msg: String) {
                        // Only a response with a non-empty wordHead opens the detail screen; an
                        // empty one falls back to the inline panel, the same as a failure.
                        if (TextUtils.isEmpty(dataResp.wordHead)) {
                            viewBinding.llInfo.visibility = View.VISIBLE
                            setWordInfo(word1)
                        } else {
                            // The response is handed to the next screen under the key "cBean"
                            // instead of through the Intent.
                            BigPojoDataHolder.getInstance().saveData("cBean", dataResp)
                            startActivity(Intent(mContext, WordsInfoActivity::class.java))
                            KeyboardUtils.hideSoftInput(this@ChaCiActivity)
                        }
                    }

                    override fun onFail(msg: String) {
                        viewBinding.llInfo.visibility = View.VISIBLE
                        setWordInfo(word1)
                    }
                })
            }
        }
    }

    fun setWordInfo(w: Word) {
        curBean = w
        // Playback starts only when the player is idle, so choosing another word while audio runs
        // does not cut it off.
        if (!exoPlay.isPlaying) {
            playWord()
        }
        viewBinding.tvWordName.text = w.word
        viewBinding.tvPron.text = w.pron
        viewBinding.tvBrefCn.text = w.bref_cn
        // An empty English field gets a fixed placeholder text instead of a blank view.
        if (TextUtils.isEmpty(w.bref_en))
            viewBinding.tvBrefEn.text = "暂无例句，教研补充中"
        else
            viewBinding.tvBrefEn.text = w.bref_en


    }

    private fun playWord() {
        val pron_url = curBean?.pron_url
        // With a null or empty pron_url nothing plays and the player is left unchanged.
        if (!TextUtils.isEmpty(pron_url)) {
            val item = MediaItem.fromUri(pron_url!!)
            exoPlay.setMediaItem(item)
            exoPlay.prepare()
            exoPlay.play()
        }
    }


    override fun initLister() {
        viewBinding.ivPlayA.click {
            playWord()
        }
        viewBinding.llToobarBack.click {
            onBackPressed()
        }
        viewBinding.edSearch.addTextChangedListener(object : DefaultTextWatcher() {

            // Runs on every edit, typed or programmatic. Non-empty text swaps the search icon for
            // the clear and search buttons, and empty text hides the list and the no-data view.
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString()
                if (!TextUtils.isEmpty(input)) {
                    viewBinding.ivSeach.visibility = View.GONE
                    viewBinding.ivClose.visibility = View.VISIBLE
                    viewBinding.tvSearch.visibility = View.VISIBLE
                    if (!setText)//拉框
                        mViewModel.getWordSearchBean(input!!, false)
                } else {
                    viewBinding.ivSeach.visibility = View.VISIBLE
                    viewBinding.ivClose.visibility = View.GONE
                    viewBinding.tvSearch.visibility = View.GONE
                    viewBinding.tvNoData.visibility = View.GONE
                    viewBinding.rvResult.visibility = View.GONE
                }
                // Any edit hides the inline word panel and resets setText, so only the single edit
                // made by an item click skips the query.
                viewBinding.llInfo.visibility = View.GONE
                setText = false
            }
        })
        viewBinding.ivClose.click {
            // Clearing the box goes through the watcher, which restores the empty-state views.
            viewBinding.edSearch.setText("")
        }
        viewBinding.tvSearch.click {
            val input = viewBinding.edSearch.text.toString()
            // Explicit search passes true where typing passes false, and it runs even when the box
            // is empty.
            mViewModel.getWordSearchBean(input, true)
            viewBinding.llInfo.visibility = View.GONE
        }
        // A non-empty result replaces the list contents and shows it.
        mViewModel.wordSearchBeanData.observe(this) {
            if (!it.isNullOrEmpty()) {
                viewBinding.tvNoData.visibility = View.GONE
                viewBinding.rvResult.visibility = View.VISIBLE
                datas.clear()
                datas.addAll(it)
                mResultAdapter.notifyDataSetChanged()
            } else {
                // A null or empty result shows the no-data view but leaves the old datas
                // untouched, only hidden.
                viewBinding.tvNoData.visibility = View.VISIBLE
                viewBinding.rvResult.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // The player is released before the superclass teardown, so it does not outlive the
        // screen.
        exoPlay.release()
        super.onDestroy()
    }
}
