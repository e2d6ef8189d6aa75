/*
 * Shows the detail page for one word: its part-of-speech translations, its first example sentence,
 * and, for a word held in the companion's cTBean, tabs of fragments for related word data. The
 * word comes from the host activity's listData at wIndex when the host is ReviewWordsActivity or
 * ReviceBWordsActivity, and from the companion's cTBean otherwise, so every lookup goes through
 * getCBean. onCreateView reads the arguments and the cached tab order, and initView and initData
 * depend on that having run first. nextWords moves through the host's list and, at its end, hands
 * the word list to the next activity through BigPojoDataHolder.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentWordsDetailsBinding
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.singleClick
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.alvenia.ielts.words.bean.ShunXuDTO
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * mViewModel (a WordsReviewViewModel from the base class) does the per-user word database work,
 * while viewModel below is a separate activity-scoped WordsViewModel.
 */
class WordsDetailsFragment : BaseVmFragment<WordsReviewViewModel>() {
    companion object {

        /**
         * This is shared by every instance. When it is non-null, getCBean returns it outside the
         * two review hosts, the tab pager is shown, and onDestroyView stops playback.
         */
        var cTBean: BWordBean? = null
        /**
         * Clears cTBean so that a list-indexed fragment never shows a word left over from an
         * earlier standalone instance.
         */
        fun newInstance(wIndex: Int = 0, know:Boolean = true): WordsDetailsFragment {
            cTBean = null
            val args = Bundle()
            val fragment = WordsDetailsFragment()
            args.putInt("wIndex", wIndex)
            args.putBoolean("know", know)

            fragment.arguments = args
            return fragment
        }

        /**
         * The order matters here: the delegated newInstance nulls cTBean first, and only then is
         * the bean stored. Swapping the two steps would wipe the bean. The index is always 0.
         */
        fun newInstance(cTmpBean: BWordBean,know:Boolean = true ): WordsDetailsFragment {
            val fragment = newInstance(0)
            cTBean = cTmpBean
            return fragment
        }

    }

    /**
     * Inflated lazily from the fragment's own layoutInflater, and its root is what onCreateView
     * returns.
     */
    private val viewBinding by lazy {
        FragmentWordsDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The position in the host activity's listData. nextWords increments it, and it can end up
     * equal to the list size (see getCBean).
     */
    var wIndex = 0
    /**
     * Scoped to the activity, so it is shared with the host. It is only used to fetch the next
     * word when the host is neither review activity.
     */
    val viewModel:WordsViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The default tab labels and their order. onCreateView may replace them with a cached order,
     * and initData removes labels whose data is empty.
     */
    private val tabList: ArrayList<String> = arrayListOf("词根", "短语", "同近词")



    override fun layoutId(): Int {
        return R.layout.fragment_words_details
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a ShunXuDTO JSON is cached under "mnemonic_order", its datas list replaces the
        // defaults wholesale. For example, a cached list of two labels yields at most those two
        // tabs, in that order.
        val stringValue = MyCacheUtil.getStringValue("mnemonic_order")
        if (!TextUtils.isEmpty(stringValue)) {
            val shunXuDTO = GsonUtils.fromJson(stringValue, ShunXuDTO::class.java)
            tabList.clear()
            tabList.addAll(shunXuDTO.datas)
        }
        // Uses !!, so a fragment created without the newInstance arguments throws here.
        wIndex = arguments!!.getInt("wIndex", 0)
        know = arguments!!.getBoolean("know", true)
        StarrySky.with().setRepeatMode(100, false)
        return viewBinding.root
    }
    /**
     * Picks which of the two bottom bars is visible from know. initData can override this choice
     * when the word has example sentences.
     */
    override fun initView(rootView: View) {
        if (know) {
            viewBinding.llKnow.visibility = View.VISIBLE
            viewBinding.llUnknowBlur.visibility = View.GONE
        }else {
            viewBinding.llKnow.visibility = View.GONE
            viewBinding.llUnknowBlur.visibility = View.VISIBLE
        }
    }

    /**
     * Comes from the "know" argument and defaults to true.
     */
    var know = true
    /**
     * Uses getCBean()!!, so it throws if no word is available. The translations are added one
     * TextView per entry into llCixing.
     */
    override fun initData() {
        val cBean = getCBean()!!
        cBean.trans?.forEachIndexed { index, tran ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.cixing_layout,null, false) as TextView
            view.text = tran.pos+ ". " +tran.tranCn
            // The first row keeps its inflated layout. Each later row gets new params with a 16dp
            // top margin, so with three translations only rows two and three are spaced.
            if (index != 0) {
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(0, 16.dp, 0, 0)
                view.layoutParams = lp
            }
            viewBinding.llCixing.addView(view)

        }
        val twordSentences = cBean.twordSentences
        // Only the first sentence is shown. The overrides below are inside this check, so a word
        // with no sentences keeps the bar that initView chose.
        if (!twordSentences.isNullOrEmpty()) {
            val twordSentencesBean = twordSentences[0]
            viewBinding.tvScn.text = twordSentencesBean.scn
            if (cTBean != null) {
                viewBinding.llUnknowBlur.visibility = View.VISIBLE
                viewBinding.llKnow.visibility = View.GONE
            }
            // Inside either review host, the know bar is forced on and the word's audio starts
            // automatically.
            if (activity is ReviewWordsActivity) {
                playSaudio()
                viewBinding.llUnknowBlur.visibility = View.GONE
                viewBinding.llKnow.visibility = View.VISIBLE

            }
            if (activity is ReviceBWordsActivity) {
                playSaudio()
                viewBinding.llUnknowBlur.visibility = View.GONE
                viewBinding.llKnow.visibility = View.VISIBLE
            }
            // Renders the sentence with the word head marked inside it.
            TimeUtils.setTextviewColorAndBold(viewBinding.tvScontent, cBean.wordHead, twordSentencesBean.scontent)
        }

        // Cleared so that running initData again does not append duplicate pages.
        fragments.clear()
        // The tab pager exists only in standalone mode, meaning cTBean is set.
        if (cTBean == null) {
            viewBinding.detailTablayout.visibility = View.GONE
            viewBinding.vpDetail.visibility= View.GONE
        }else {
            viewBinding.detailTablayout.visibility = View.VISIBLE
            viewBinding.vpDetail.visibility= View.VISIBLE


            // Labels are removed by value, so pruning works whatever order the cached list had.
            if (cBean.twordRels.isNullOrEmpty()) {
                tabList.remove("词根")
            }
            if (cBean.twordPhrases.isNullOrEmpty()) {
                tabList.remove("短语")
            }
            if (cBean.twordSynos.isNullOrEmpty()) {
                tabList.remove("同近词")
            }
            // Fragments are appended in tabList order, so pager position i lines up with
            // tabList[i], which the mediator uses for the tab title.
            if (tabList.size > 0) {
                tabList.forEach {
                    if (it == "词根") {
                        if (cTBean != null) {
                            fragments.add(PropertyFragment.newInstance(cTBean!!, true))
                        } else {
                            fragments.add(PropertyFragment.newInstance(wIndex))
                        }
                    }
                    if (it == "短语") {
                        if (cTBean != null) {
                            fragments.add(TwordPhrasescFragment.newInstance(cTBean!!, true))
                        } else {
                            fragments.add(TwordPhrasescFragment.newInstance(wIndex))
                        }
                    }
                    if (it == "同近词") {
                        if (cTBean != null) {
                            fragments.add(TwordSynosFragment.newInstance(cTBean!!, true))
                        } else {
                            fragments.add(TwordSynosFragment.newInstance(wIndex))
                        }
                    }

                }

                val adapter = MyFragmentAdapter(childFragmentManager, lifecycle, fragments)
                viewBinding.vpDetail.adapter = adapter
                // Keeps every page alive beside the current one. For example, three pages give a
                // limit of 2, while one page uses 1, the minimum allowed.
                if (fragments.size <= 1) {
                    viewBinding.vpDetail.offscreenPageLimit = 1
                } else {
                    viewBinding.vpDetail.offscreenPageLimit = fragments.size - 1
                }
                // Auto-refresh and smooth scroll are both on. Each tab's long click is consumed
                // and its tooltip cleared, so a long press shows nothing.
                TabLayoutMediator(
                    viewBinding.detailTablayout, viewBinding.vpDetail, true, true

                ) { tab, position ->
                    tab.text = tabList[position]
                    tab.view.setOnLongClickListener {
                        return@setOnLongClickListener true
                    }
                    tab.view.tooltipText = null
                }.attach()
            }
        }




    }

    /**
     * tvNextWords ignores repeat taps within 3000 ms, while tvNextWordsb advances on every tap.
     */
    override fun initLister() {
        // 3秒内防止重复点击
        singleClick(viewBinding.tvNextWords,{
            nextWords()
        },3000)
        viewBinding.tvNextWordsb.setOnClickListener {
            nextWords()
        }

        viewBinding.rlWordsInfo.setOnClickListener {
            // The current word is passed to WordsInfoActivity through BigPojoDataHolder under
            // "cBean" rather than through intent extras.
            BigPojoDataHolder.getInstance().saveData("cBean",getCBean())
            val intent = Intent(requireContext(), WordsInfoActivity::class.java)
            startActivity(intent)

        }
        viewBinding.tvRememberWrong.setOnClickListener {
            if(activity is ReviewWordsActivity) {
                val cntFgActivity = activity as ReviewWordsActivity
                // Reads listData[wIndex] directly. This is valid because nextWords has not yet
                // advanced the index.
                val cBean = cntFgActivity.listData[wIndex]
                val unkonwOrBlur = cntFgActivity.unkonwOrBlur
                // Deduplicates by wordHead, so a word marked wrong twice is queued only once for
                // the second pass.
                val has = unkonwOrBlur.any {
                    it.wordHead == cBean.wordHead
                }
                if (!has) {
                    unkonwOrBlur.add(cBean)
                }
            }


            // updateBWordKownFlag reads the current word before nextWords increments wIndex, so
            // the flag lands on this word and not on the next one.
            updateBWordKownFlag()
            nextWords()
        }

        viewBinding.ivSaudio.setOnClickListener {
            val gottwordSentencesAudio = gettwordSentencesAudio()
            // An empty string means there is no bean or no sentence, so nothing plays.
            if (gottwordSentencesAudio.isNotEmpty()){
                StarrySky.with().playMusicByUrl(gottwordSentencesAudio)
            }
        }

        // Shows every example sentence of the current word in a popup, with callback objects
        // supplied by the listed closure classes.
        viewBinding.tvMoreSentences.setOnClickListener {
            val cBean = getCBean()
            XPopup.Builder(requireContext()).enableDrag(false).hasShadowBg(true).setPopupCallback(
                WordsDetailsFragmentInitListerClosure6x1()
            ).asCustom(
                TwordSentencesDlg(
                    requireContext(),
                    cBean!!.wordHead,
                    beans = cBean.twordSentences
                ).apply {
                    mBottomItemClick = WordsDetailsFragmentInitListerClosure6x2x1()
                }
            ).show()
        }

    }

    /**
     * Behaviour depends on the host. Each review host advances wIndex and either swaps in the next
     * fragment or, past the last word, starts the next activity. Any other host asks the shared
     * viewModel for another word.
     */
    fun nextWords() {
        if (activity is ReviewWordsActivity) {
            val cntFgActivity = activity as ReviewWordsActivity
            wIndex++
            Logger.e("wIndex:->"+wIndex)
            // With five words, going from index 4 to 5 reaches the end. If no word was marked
            // wrong, the full list goes to WordsSummaryActivity along with the first word's key.
            // Otherwise only the wrong words are stored under "dolistData" for a
            // ReviceBWordsActivity pass.
            if (wIndex >= cntFgActivity.listData.size) {//到了尾部
                Logger.e("doBacklist:->"+cntFgActivity.unkonwOrBlur)
                if (cntFgActivity.unkonwOrBlur.isEmpty()) {
                    // 总结
                    BigPojoDataHolder.getInstance().saveData("dolistData",cntFgActivity.listData)

                    startActivity(
                        Intent(activity, WordsSummaryActivity::class.java).apply {
                            putExtra("keyTime",cntFgActivity.listData[0].key)
                        })
                    activity?.finish()
                } else {

                    BigPojoDataHolder.getInstance().saveData("dolistData",cntFgActivity.unkonwOrBlur)
                    startActivity(
                        Intent(
                            activity, ReviceBWordsActivity::class.java
                        )
                    )
                    activity?.finish()
                }
            } else {
                // Not yet at the end, so the host updates its header for the new index and
                // replaces this fragment with a ReviewKnowFragment.
                cntFgActivity.setTopData(wIndex)
                cntFgActivity.replaceFg(
                    ReviewKnowFragment.newInstance(wIndex)
                )

            }
        } else if (activity is ReviceBWordsActivity) {
            val reciteWords = activity as ReviceBWordsActivity
            wIndex++
            Logger.e("要复习的单词数量："+reciteWords.listData.size+"当前："+wIndex)
            if (wIndex >= reciteWords.listData.size) {//到了尾部
                lifecycleScope.launch {
                    // Here wIndex equals the list size, so getCBean returns the last word. Its key
                    // and serverKey identify the batch.
                    val cBean = getCBean()!!
                    val doNBWordEntityList =
                        mViewModel.getDoNBWordEntityList(cBean.key, MyCacheUtil.getUserId(), 1)
                    if (doNBWordEntityList.isNullOrEmpty().not()) {
                        // Every stored entity is parsed back from wJson and given the current
                        // word's key. canDo holds only the entries with rightFlag 1.
                        val canDo =
                            doNBWordEntityList!!.filter { wordEntity -> wordEntity.rightFlag == 1 }
                        val colletBWordsBean = ArrayList<BWordBean>()
                        doNBWordEntityList.forEachIndexed { index, wordEntity ->
                            val cBean =
                                GsonUtils.fromJson(wordEntity.wJson, BWordBean::class.java).apply {
                                    this.key = cBean.key
                                }
                            colletBWordsBean.add(cBean)
                        }
                        // If any entry has rightFlag 1, all parsed words are packed into a
                        // ReviewWordsResp under "reviewWords" and ReviewWordsActivity starts.
                        // Otherwise they go under "dolistData" for another ReviceBWordsActivity
                        // round.
                        if (canDo.isNotEmpty()) {
                            val reviewWordsResp =
                                ReviewWordsResp(cBean.key, colletBWordsBean, cBean.serverKey)
                            BigPojoDataHolder.getInstance()
                                .saveData("reviewWords", reviewWordsResp)
                            startActivity(
                                Intent(
                                    getActivity(),
                                    ReviewWordsActivity::class.java
                                )
                            )
                            activity?.finish()
                        } else {
                            BigPojoDataHolder.getInstance()
                                .saveData("dolistData", colletBWordsBean)
                            startActivity(
                                Intent(
                                    getActivity(),
                                    ReviceBWordsActivity::class.java
                                )
                            )
                        }
                    } else {
                        lifecycleScope.launch(block = WordsDetailsFragmentNextWordsClosure3x2(this@WordsDetailsFragment))
                    }
                }

            } else {
                // Not yet at the end, so the host updates its header and swaps in a
                // ReviewBWordsFragment for the new index.
                reciteWords.setTopData(wIndex)
                reciteWords.replaceFg(
                    ReviewBWordsFragment.newInstance(
                        wIndex
                    )
                )
            }

        } else {
            viewModel.getWord()
        }
    }

    /**
     * The pager pages, rebuilt from tabList on each initData.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Returns the first sentence's saudio, or an empty string when there is no bean or no
     * sentence. The !! throws if the first sentence has no audio.
     */
    fun gettwordSentencesAudio(): String {
        val getCBean = getCBean()
        val twordSentences = getCBean?.twordSentences
        if (getCBean != null && twordSentences.isNullOrEmpty().not() && twordSentences!!.size > 0){
            return twordSentences!![0].saudio!!
        }
        return ""

    }

     /**
      * Plays the word's usAudio, not sentence audio. The playlist and all player listeners are
      * cleared first, and a fresh random id ties the new listener to this one track.
      */
     fun playSaudio() {
        val cBean = getCBean()
        StarrySky.with().clearPlayList()
        val songId = UUID.randomUUID().toString()
         StarrySky.with().playMusicByInfo(SongInfo(songId, cBean!!.usAudio))
         StarrySky.with().clearPlayerEventListener()

         StarrySky.with().addPlayerEventListener(WordsDetailsFragmentPlaySaudioMStarrySkyListenerClosure(songId,this),songId)
    }

    /**
     * A review host's index can sit one past the end after nextWords. For example, with five words
     * and wIndex 5, this returns listData[4]. The host's list must not be empty.
     */
    fun getCBean(): BWordBean? {
        return if (activity is ReviceBWordsActivity) {
            val cntFgActivity = activity as ReviceBWordsActivity
          if (wIndex >= cntFgActivity.listData.size) {
              cntFgActivity.listData[wIndex - 1]
          }else {
              cntFgActivity.listData[wIndex]
          }
        } else if (activity is ReviewWordsActivity) {
            val cntFgActivity = activity as ReviewWordsActivity

            if (wIndex >= cntFgActivity.listData.size) {
                cntFgActivity.listData[wIndex - 1]
            }else {
                cntFgActivity.listData[wIndex]
            }
        } else {
            cTBean
        }
    }

    override fun onDestroyView() {

        // Playback is stopped only in standalone mode, that is, when cTBean is set.
        if (cTBean != null) {
            StarrySky.with().stopMusic()
        }

        super.onDestroyView()

    }

    /**
     * The word is resolved before the coroutine launches, so a later wIndex change does not alter
     * which word gets flag 0 for the current user.
     */
    fun updateBWordKownFlag() {
        val cBean = getCBean()
        lifecycleScope.launch {
            mViewModel.updateBWordKownFlag(0,cBean!!.wordId,cBean.key,MyCacheUtil.getUserId())
        }

    }

}
