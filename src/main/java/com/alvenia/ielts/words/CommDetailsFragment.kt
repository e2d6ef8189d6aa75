/*
 * Shows one word's details: its parts of speech with translations, the first example sentence with
 * the headword highlighted, an expandable list of the other sentences, and a tabbed pager with one
 * child fragment per non-empty word list. The word comes from the JSON "cBean" argument, or from
 * the companion's cTBean when that argument is missing. onCreateView sets tabList, and initData
 * trims it and builds fgs in the same order, so tab index i always labels page i. Audio goes
 * through StarrySky. playSaudio chains the headword pronunciation to the first sentence with a
 * listener keyed by a random id.
 */
package com.alvenia.ielts.words

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentCommDetailsBinding
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.ShunXuDTO
import com.alvenia.ielts.words.bean.TwordSentence
import com.google.android.material.tabs.TabLayoutMediator
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import java.util.UUID

class CommDetailsFragment : BaseFragment() {

    /**
     * Tab titles in display order. onCreateView can replace them with a cached order, and initData
     * removes any title whose list is empty.
     */
    private val tabList = arrayListOf("词根", "短语", "同近词")
    /**
     * Child pages built in initData, one for each title that is left, in tabList order.
     */
    private val fgs = ArrayList<Fragment>()


    //全局变量的get方法
    private val mBean: BWordBean? by lazy {
        arguments?.getString("cBean")?.let { GsonUtils.fromJson(it, BWordBean::class.java) } ?: cTBean
    }
    /**
     * Reads "flagSuShua" from the arguments. If the key or the bundle is missing, it uses the
     * companion's mFlagSuShua.
     */
    private val mSuShua: Boolean by lazy {
        arguments?.getBoolean("flagSuShua", mFlagSuShua) ?: mFlagSuShua
    }

    val cBean: BWordBean?
        get() = mBean


    /**
     * Backs SentenceAdapter and holds only the sentences after the first. The tvMoreSentences
     * click fills it.
     */
    val twordSentences: ArrayList<TwordSentence> = ArrayList()
    /**
     * Shares the same list instance as twordSentences, so clear/addAll followed by
     * notifyDataSetChanged shows the new rows.
     */
    private val mCityAdapter: SentenceAdapter by lazy {
        SentenceAdapter(R.layout.item_list_twordsentences, twordSentences)
    }


    /**
     * Inflated once without a parent. onCreateView returns its root, and every later method works
     * through this same instance.
     */
    private val viewBinding: FragmentCommDetailsBinding by lazy {
        FragmentCommDetailsBinding.inflate(layoutInflater)
    }


    /**
     * Declared inner so that convert can read the enclosing fragment's cBean headword for
     * highlighting.
     */
    inner class SentenceAdapter(
        layoutResId: Int,  list: ArrayList<TwordSentence>
    ):
        BaseQuickAdapter<TwordSentence, BaseViewHolder>(layoutResId,list){

        override fun convert(holder: BaseViewHolder, item: TwordSentence) {
            val textView: TextView = holder.getView<TextView>(R.id.tv_scontent)
            TimeUtils.setTextviewColorAndBold(
                textView,
                cBean?.wordHead,
                item.scontent
            )

            holder.setText(R.id.tv_scn,item.scn)
        }

    }


    override fun layoutId(): Int {
        return R.layout.fragment_comm_details
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // A non-empty cached JSON order replaces the default titles entirely with its datas list.
        val mnemonicOrder = MyCacheUtil.getStringValue("mnemonic_order")
        if (!TextUtils.isEmpty(mnemonicOrder)) {
            val mnemonicOrderBean = GsonUtils.fromJson(mnemonicOrder, ShunXuDTO::class.java)
            tabList.clear()
            tabList.addAll(mnemonicOrderBean.datas)
        }
        StarrySky.with().setRepeatMode(100, false)
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.rlWordsInfo.visibility = View.GONE

        viewBinding.rvMoreTwordsentences.adapter = mCityAdapter.apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The position indexes twordSentences, which starts at the word's second
                    // sentence, so row 0 plays sentence two.
                    val sentence: TwordSentence = twordSentences[position]
                    StarrySky.with().playMusicByUrl(sentence.saudio)
                }

            })
        }
        //如果是速刷过来还是单词扩展页过来
        viewBinding.rlShow.visibility = if (mSuShua) View.GONE else View.VISIBLE
        // In SuShua mode the collapsed llHide shows first. Tapping llHideInner in initLister
        // switches to rlShow.
        viewBinding.llHide.visibility = if (mSuShua) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // A word is required here. The !! throws if neither the argument nor cTBean supplied one.
        val cBean1 = cBean!!
        val trans = cBean1.trans
        if (!trans.isNullOrEmpty()) {
            for ((i, tran) in trans.withIndex()) {
                val inflate: View = LayoutInflater.from(requireContext())
                    .inflate(R.layout.cixing_layout, null, false)
                // The cast requires cixing_layout's root view to be a TextView.
                val textView = inflate as TextView
                textView.text = "${tran.pos}. ${tran.tranCn}"
                // Only the entries after the first get a 16dp top margin. For example, with three
                // translations the second and third are spaced and the first keeps the default
                // params.
                if (i != 0) {
                    val layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                        this.setMargins(0, 16.getDp(), 0, 0)
                    }
                    textView.layoutParams = layoutParams
                }
                viewBinding.llCixing.addView(textView)
            }
        }


        val twordSentences = cBean1.twordSentences
        if (!twordSentences.isNullOrEmpty()) {
            // The first sentence is shown inline. The "more" toggle appears only when there are
            // two or more sentences; with 3 sentences the list would hold 2.
            val sentence: TwordSentence = twordSentences[0]
            viewBinding.tvScn.text=sentence.scn
            if (twordSentences.size == 1) {
                viewBinding.tvMoreSentences.visibility = View.GONE
            } else {
                viewBinding.tvMoreSentences.visibility = View.VISIBLE
            }

            if (cBean == null) {
                playSaudio()
            }

            TimeUtils.setTextviewColorAndBold(
                viewBinding.tvScontent,
                cBean1.wordHead,
                sentence.scontent
            )

        } else {
            viewBinding.tvMoreSentences.visibility = View.GONE
        }

        // Cleared so that running initData again does not append duplicate pages.
        fgs.clear()
        if (cBean != null) {
            viewBinding.detailTablayout.visibility = View.VISIBLE
            viewBinding.vpDetail.visibility = View.VISIBLE

            val twordRels1 = cBean1.twordRels
            // remove works by value, so it does nothing when a cached order lacks this title.
            if (twordRels1.isNullOrEmpty()) {
                tabList.remove("词根")
            }

            val twordPhrases1 = cBean1.twordPhrases
            if (twordPhrases1.isNullOrEmpty()) {
                tabList.remove("短语")
            }

            val twordSynos = cBean1.twordSynos
            if (twordSynos.isNullOrEmpty()) {
                tabList.remove("同近词")
            }

            // Each page gets the word and true, and pages are added in tabList order so they line
            // up with the titles.
            if (tabList.size > 0) {
                for (s in tabList) {
                    if (s == "词根") {
                        val propertyFragment = PropertyFragment.newInstance(cBean!!,true)
                        fgs.add(propertyFragment)
                    }
                    if (s == "短语") {
                        val twordPhrasescFragment = TwordPhrasescFragment.newInstance(cBean!!,true)
                        fgs.add(twordPhrasescFragment)
                    }
                    if (s == "同近词") {
                        val twordSynosFragment = TwordSynosFragment.newInstance(cBean!!,true)
                        fgs.add(twordSynosFragment)
                    }
                }
                viewBinding.vpDetail.adapter =
                    MyFragmentAdapter(childFragmentManager, lifecycle, fgs)
                // Keeps every other page alive. With 3 pages the limit is 2. With a single page it
                // stays 1, because ViewPager2 rejects 0.
                if (fgs.size <= 1) {
                    viewBinding.vpDetail.offscreenPageLimit = 1
                } else {
                    viewBinding.vpDetail.offscreenPageLimit = fgs.size - 1
                }

                // autoRefresh and smoothScroll are both true. Long-clicks on a tab are consumed
                // and the tooltip is cleared, so holding a tab shows no title popup.
                TabLayoutMediator(viewBinding.detailTablayout, viewBinding.vpDetail, true, true) { tab, i ->
                    tab.text = tabList[i]
                    tab.view.setOnLongClickListener(View.OnLongClickListener { true })
                    tab.view.tooltipText = null
                }.attach()
            }
        } else {
            viewBinding.detailTablayout.visibility = View.GONE
            viewBinding.vpDetail.visibility = View.GONE
        }
    }

    override fun initLister() {
        // Expands from the collapsed SuShua layout back to the full one.
        viewBinding.llHideInner.setOnClickListener {
            viewBinding.llHide.visibility = View.GONE
            viewBinding.rlShow.visibility = View.VISIBLE
        }

        // Plays the first sentence's audio. An empty URL, meaning there are no sentences, is
        // skipped.
        viewBinding.ivSaudio.setOnClickListener {
            val gettwordSentencesAudio = gettwordSentencesAudio()
            if (!TextUtils.isEmpty(gettwordSentencesAudio)) {
                StarrySky.with().playMusicByUrl(gettwordSentencesAudio)
            }
        }

        // Each tap rebuilds the list from the second sentence onward, then toggles it. downFlag
        // starts true, so the first tap takes the hide branch with the close icon and the next tap
        // shows the list.
        viewBinding.tvMoreSentences.setOnClickListener {
            val cBean1 = cBean!!
            if (!cBean1.twordSentences.isNullOrEmpty()) {
                twordSentences.clear()
                // toMutableList makes a copy, so removeAt(0) leaves the word's own sentence list
                // intact.
                val twordSentencess = cBean1.twordSentences!!.toMutableList()
                twordSentencess.removeAt(0)
                twordSentences.addAll(twordSentencess)
            }

            mCityAdapter.notifyDataSetChanged()
            if (downFlag) {
                val drawable: Drawable =
                    requireContext().resources
                        .getDrawable(R.mipmap.icon_beici_close)
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvMoreSentences.setCompoundDrawables(null, null, drawable, null)
                viewBinding.rvMoreTwordsentences.visibility = View.GONE
                downFlag = false
            } else {
                val drawable: Drawable =
                    requireContext().resources
                        .getDrawable(R.mipmap.icon_beici_open)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvMoreSentences.setCompoundDrawables(null, null, drawable, null)
                viewBinding.rvMoreTwordsentences.visibility = View.VISIBLE
                downFlag = true
            }
        }
    }

    /**
     * Toggle state for the "more sentences" list. When true, the next tap hides the list and sets
     * it false.
     */
    var downFlag = true

    /**
     * Returns the first sentence's saudio, or an empty string when the word has no sentences.
     * Callers check for empty before playing.
     */
    fun gettwordSentencesAudio(): String {
        val cBean1 = cBean!!
        val twordSentences = cBean1.twordSentences
        var twordSentencesAudio = ""
        if (!twordSentences.isNullOrEmpty()) {
            twordSentencesAudio = twordSentences[0].saudio
        }
        return twordSentencesAudio
    }


    fun playSaudio() {
        val cBean1 = cBean!!
        // The random id tags this playback as the song id and also as the listener's tag, so the
        // listener reacts only to this pronunciation.
        val random = UUID.randomUUID().toString()

        StarrySky.with().playMusicByInfo(
            SongInfo(
                random,
                cBean1.usAudio
            )
        )
        // Removes earlier listeners so that only the newest chain can fire.
        StarrySky.with().clearPlayerEventListener()

        // 单词发音结束后接着播放第一条例句
        StarrySky.with()
            .addPlayerEventListener(object : OnPlayerEventListener {
                override fun onPlaybackStageChange(stage: PlaybackStage) {
                    val songInfo = stage.songInfo
                    if (songInfo!=null){
                        if (songInfo.songId==random ){
                            // When the word's own playback reaches IDLE, the first sentence plays
                            // next. Stage changes of other songs are ignored, so the sentence
                            // playback does not trigger the chain again.
                            if (stage.stage==PlaybackStage.IDLE){
                                val gettwordSentencesAudio = gettwordSentencesAudio()
                                if (!TextUtils.isEmpty(gettwordSentencesAudio)) {
                                    StarrySky.with().playMusicByUrl(gettwordSentencesAudio)
                                }
                            }
                        }

                    }

                }
            }, random)
    }

    override fun onDestroyView() {
        // Stops any playing audio when the view goes away, but only if a word was set.
        if (cBean!=null){
            StarrySky.with().stopMusic()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Static handoff shared by every instance. The second newInstance sets it, and mBean reads
         * it when the arguments lack "cBean", so the last call wins.
         */
        var cTBean: BWordBean?=null
        var mFlagSuShua: Boolean=false
        /**
         * Puts only wIndex and know in the bundle. With this overload mBean falls back to cTBean.
         */
        fun newInstance(wIndex: Int = 0, know: Boolean = true): CommDetailsFragment {
            val args = Bundle()
            args.putInt("wIndex", wIndex)
            args.putBoolean("know", know)
            val fragment = CommDetailsFragment()
            fragment.arguments = args
            return fragment
        }


        /**
         * Stores the word both in the companion and as JSON in the arguments. It builds the bundle
         * through the first overload and then adds the "cBean" and "flagSuShua" keys.
         */
        fun newInstance(cTmpBean: BWordBean, know: Boolean = true,flagSuShua: Boolean = false): CommDetailsFragment {
            cTBean=cTmpBean
            mFlagSuShua=flagSuShua
            val fragment = newInstance(0, true)
            fragment.arguments?.putString("cBean", GsonUtils.toJson(cTmpBean))
            fragment.arguments?.putBoolean("flagSuShua", flagSuShua)
            return fragment
        }


    }
}
