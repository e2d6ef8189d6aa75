/*
 * A word lookup screen. Typing in the search box asks the view model for matches, and the observed
 * results fill a list. Tapping a result puts its word in the box, hides the list, shows the word's
 * details and plays its pronunciation through a lazily built ExoPlayer. The setText flag links the
 * item click to the text watcher, so filling the box from a picked result does not start another
 * search. The player is released in onDestroy only if it was ever created.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityChaCiBinding
import com.alvenia.ielts.room.entity.Word
import com.alvenia.ielts.ui.viewmodel.ChaCiViewModel
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.widget.DefaultTextWatcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ChaCiActivityBak : BaseVmActivity<ChaCiViewModel>() {
    /**
     * The word whose details are shown; playWord reads its pron_url, so it must be set before
     * playback.
     */
    private var curBean: Word? = null
    private val viewBinding by lazy { ActivityChaCiBinding.inflate(layoutInflater) }
    /**
     * Keeping the Lazy delegate lets onDestroy check isInitialized, so a player is never built
     * just to be released.
     */
    private val exoPlayDelegate = lazy { ExoPlayer.Builder(mContext).build() }
    private val exoPlay: ExoPlayer by exoPlayDelegate
    private val datas = ArrayList<Word>()
    /**
     * The adapter holds the same datas list, so the observer changes datas in place and then
     * notifies the adapter.
     */
    private val mResultAdapter by lazy { WordResultAdapter(R.layout.item_word_search, datas) }
    // True while the search box is filled from a picked result, so the watcher skips the search
    private var setText = false


    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.showSoftInput(viewBinding.edSearch)
        viewBinding.rvResult.adapter = mResultAdapter.apply {
            setOnItemClickListener { _, _, position ->
                setText = true
                // setText runs the watcher right away, and the watcher hides llInfo, so the flag
                // is set first and llInfo is shown again after the box is filled.
                val curText = datas[position].word
                viewBinding.edSearch.setText(curText)
                // Puts the cursor after the last character of the filled word.
                curText?.let { viewBinding.edSearch.setSelection(it.length) }
                viewBinding.llInfo.visibility = View.VISIBLE
                viewBinding.tvNoData.visibility = View.GONE
                viewBinding.rvResult.visibility = View.GONE
                setWordInfo(datas[position])
            }
        }
    }

    private fun setWordInfo(w: Word) {
        curBean = w
        // A sound that is already playing is not restarted when another word is picked.
        if (!exoPlay.isPlaying) {
            playWord()
        }
        viewBinding.tvWordName.text = w.word
        viewBinding.tvPron.text = w.pron
        viewBinding.tvBrefCn.text = w.bref_cn
        if (TextUtils.isEmpty(w.bref_en)) {
            // Placeholder text shown when the word has no English example.
            viewBinding.tvBrefEn.text = "暂无例句，教研补充中"
        } else {
            viewBinding.tvBrefEn.text = w.bref_en
        }
    }


    private fun playWord() {
        // Does nothing unless a word is set and it has a non-empty pron_url.
        if (curBean != null && !TextUtils.isEmpty(curBean?.pron_url)) {
            val item = MediaItem.fromUri(curBean!!.pron_url!!)
            exoPlay.apply {
                setMediaItem(item)
                prepare()
                play()
            }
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
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString();
                if (!TextUtils.isEmpty(text)) {
                    viewBinding.ivSeach.visibility = View.GONE
                    viewBinding.ivClose.visibility = View.VISIBLE
                    viewBinding.tvSearch.visibility = View.VISIBLE
                    // Searches as the user types unless the change came from picking a result; the
                    // search button passes true here instead of false.
                    if (!setText) mViewModel.getWordSearchBean(text!!, false)
                } else {
                    viewBinding.ivSeach.visibility = View.VISIBLE
                    viewBinding.ivClose.visibility = View.GONE
                    viewBinding.tvSearch.visibility = View.GONE
                    viewBinding.tvNoData.visibility = View.GONE
                    viewBinding.rvResult.visibility = View.GONE
                }
                // Runs on every edit, including a pick, so details are hidden until a result is
                // chosen again.
                viewBinding.llInfo.visibility = View.GONE
                // Cleared after one change, so only the edit made by a pick is skipped.
                setText = false
            }
        })

        viewBinding.ivClose.click {
            // The watcher's empty branch then restores the search icon and hides the results.
            viewBinding.edSearch.setText("")
        }

        viewBinding.tvSearch.click {
            val keyword = viewBinding.edSearch.text.toString()
            mViewModel.getWordSearchBean(keyword, true)
            viewBinding.llInfo.visibility = View.GONE
        }

        mViewModel.wordSearchBeanData.observe(this) {
            // On null or empty results datas is left unchanged, but the list is hidden behind the
            // no-data label.
            if (it.isNullOrEmpty()) {
                viewBinding.tvNoData.visibility = View.VISIBLE
                viewBinding.rvResult.visibility = View.GONE
            } else {
                viewBinding.tvNoData.visibility = View.GONE
                viewBinding.rvResult.visibility = View.VISIBLE
                datas.run {
                    clear()
                    addAll(it)
                }
                mResultAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        if (exoPlayDelegate.isInitialized()) exoPlay.release()
        super.onDestroy()
    }
}
