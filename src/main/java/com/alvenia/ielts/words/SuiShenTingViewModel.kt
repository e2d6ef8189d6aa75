/*
 * Loads pages of word entries from mService.wordWordList, tracks which pages sit before and after
 * the loaded range, and plays one entry's audio through StarrySky. getDefaultData must run first
 * because it stores pageName, TYPE and the start page that getNextPage and getPrePage reuse. Both
 * page methods share the mutex, move CURRENTPAGE through NEXTKEY or PREKEY, and add entries to
 * voiceList. playMusic turns the entry at a voiceList index into a short playlist, shaped by the
 * flags that setMode reads from MyCacheUtil. onCleared pauses playback and empties the playlist.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.BWordBean
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SuiShenTingViewModel : BaseViewModel() {
    /**
     * Receives only the first page. Later pages go to nextList or preList, so an observer can tell
     * whether to append or prepend.
     */
    val dataList = MutableLiveData<List<BWordBean>>()
    val preList = MutableLiveData<MutableList<BWordBean>>()
    val nextList = MutableLiveData<MutableList<BWordBean>>()
    /**
     * Holds every loaded entry in display order, and playMusic indexes into it. getPrePage inserts
     * at index 0, so after a 10-entry earlier page arrives, the entry that was at position 3 is at
     * position 13.
     */
    val voiceList = arrayListOf<BWordBean>()
    val currentPosition = MutableLiveData(0)
    val playIcon = MutableLiveData(R.mipmap.icon_beici_play1)

    /**
     * These fields are in the companion object, so every instance of this view model shares the
     * paging state.
     */
    companion object {
        private var TYPE = 0
        private var PAGESIZE = 10
        private var CURRENTPAGE = 1
        // NEXTKEY and PREKEY are the page numbers to request next. A null PREKEY means no earlier
        // page will be fetched.
        private var NEXTKEY: Int? = null
        private var PREKEY: Int? = null
    }

    /**
     * These flags choose which clips playMusic queues for an entry: the translation, the example
     * sentence and the word itself. setMode writes them.
     */
    private var playDanCiShiYi = true
    private var playLiJu = true
    private var shouldAddWord = true
    var autoPlay = true
    var realMode: MODE = MODE.SHENDUXUEXI

    var loopTimes = 1
    var recordLoopTimes = 1
    var jigeTimes = 1
    var cover = ""
    private var pageName = ""
    val mutex = Mutex()

    var canNext = true
    var canPre = true
    /**
     * Starting at page 3 sets NEXTKEY to 4 and PREKEY to 2. Starting at page 1 leaves PREKEY null.
     * A countNum of 7 with PAGESIZE 10 clears canNext. If the request throws or the code is not
     * 200, nothing changes.
     */
    fun getDefaultData(pageName: String, defaultPage: Int, type: Int, method: () -> Unit) {
        TYPE = type
        CURRENTPAGE = defaultPage
        this.pageName = pageName
        viewModelScope.launch {
            val temp = try { mService.wordWordList(pageName, TYPE, defaultPage, PAGESIZE) } catch (e: Exception) { return@launch }
            if (temp.code == 200) {
                val countNum = temp.data.countNum
                if (countNum != null) {
                    if (countNum < PAGESIZE) {
                        canNext = false
                    }
                    cover = temp.data.cover
                    NEXTKEY = CURRENTPAGE + 1
                    PREKEY = if (CURRENTPAGE <= 1) {
                        null
                    } else {
                        CURRENTPAGE - 1
                    }
                    val twordRecites = temp.data.twordRecites ?: arrayListOf<BWordBean>()
                    dataList.postValue(twordRecites)
                    voiceList.addAll(twordRecites)
                } else {
                    // no count in the response: hand control back to the caller on the main thread
                    withContext(Dispatchers.Main, SuiShenTingViewModelGetDefaultDataClosure1x1(method))
                }
            }
        }
    }

    fun getNextPage() {
        // When a load is already holding the mutex, the call is dropped, not queued. This stops
        // repeated calls from fetching the same page twice.
        if (!mutex.isLocked && canNext) {
            viewModelScope.launch {
                mutex.withLock {
                    NEXTKEY?.let {
                        CURRENTPAGE = it
                    }
                    val temp = try { mService.wordWordList(pageName, TYPE, CURRENTPAGE, PAGESIZE) } catch (e: Exception) { return@launch }
                    if (temp.code == 200) {
                        if (temp.data.countNum?.let { it < PAGESIZE } == true) {
                            canNext = false
                        }
                        val twordRecites = temp.data.twordRecites ?: arrayListOf<BWordBean>()
                        // NEXTKEY is only null when no page has set it yet, so PREKEY is derived
                        // here from the page just loaded.
                        if (NEXTKEY == null) {
                            PREKEY = if (CURRENTPAGE <= 1) {
                                null
                            } else {
                                CURRENTPAGE - 1
                            }
                        }
                        // After page 4 loads, NEXTKEY becomes 5.
                        NEXTKEY = CURRENTPAGE + 1
                        nextList.postValue(twordRecites)
                        voiceList.addAll(twordRecites)
                    }
                }
            }
        }
    }

    fun getPrePage() {
        if (!mutex.isLocked && canPre) {
            viewModelScope.launch {
                mutex.withLock {
                    // With PREKEY null nothing is requested. Walking back from page 3 loads page 2
                    // with PREKEY 1, then page 1 with PREKEY null, which stops further calls.
                    PREKEY?.let {
                        CURRENTPAGE = it
                        val temp = try { mService.wordWordList(pageName, TYPE, CURRENTPAGE, PAGESIZE) } catch (e: Exception) { return@launch }
                        if (temp.code == 200) {
                            if (temp.data.countNum?.let { it < PAGESIZE } == true) {
                                canPre = false
                            }
                            val twordRecites =
                                temp.data.twordRecites ?: arrayListOf<BWordBean>()
                            // Keeps the existing forward key and only fills it in when no forward
                            // page has been set.
                            NEXTKEY = NEXTKEY ?: (CURRENTPAGE + 1)
                            PREKEY = if (CURRENTPAGE <= 1) {
                                null
                            } else {
                                CURRENTPAGE - 1
                            }
                            preList.postValue(twordRecites)
                            // Prepends so voiceList stays in page order.
                            voiceList.addAll(0, twordRecites)
                        }
                    }
                }
            }
        }
    }

    fun playMusic(position: Int) {
        // Out-of-range positions and entries with an empty wordHead queue nothing. The stop icon
        // is only posted after the range check.
        if (position < voiceList.size && position >= 0) {
            playIcon.postValue(R.mipmap.icon_beici_stop1)
            val bean = voiceList[position]
            val mutableListOf: ArrayList<SongInfo> = arrayListOf()
            if (bean.wordHead.isNotEmpty()) {
                if (shouldAddWord) {
                    // Queues up to three clips, in this order: the word's usAudio, the first
                    // translation's tranAudio, and the first sentence's saudio. Each clip is added
                    // only when its flag is set and its audio string is not empty.
                    mutableListOf.add(SongInfo(bean.wordHead, bean.usAudio))
                }
                val trans = bean.trans
                if (trans != null && trans.isNotEmpty() && playDanCiShiYi) {
                    if (trans[0].tranAudio.isNotEmpty()) {
                        mutableListOf.add(
                            SongInfo(
                                "${bean.wordHead}-trans", trans[0].tranAudio
                            )
                        )
                    }
                }
                val twordSentences = bean.twordSentences
                if (twordSentences != null && twordSentences.isNotEmpty() && playLiJu) {
                    if (twordSentences.size > 0) {
                        if (twordSentences[0].saudio.isNotEmpty()) {
                            mutableListOf.add(
                                SongInfo(
                                    "${bean.wordHead}-sentences", twordSentences[0].saudio
                                )
                            )
                        }
                    }
                }

                val starrySky = StarrySky.with()
                starrySky.setRepeatMode(100, false)
                // Removing the listener by the "sky" tag before adding a new one keeps a single
                // listener. The new listener receives this playlist and this view model.
                starrySky.removePlayerEventListener("sky")
                starrySky.addPlayerEventListener(
                    SuiShenTingViewModelPlayMusicClosure1x1(
                        mutableListOf,
                        this@SuiShenTingViewModel
                    ), "sky"
                )

                // Playback starts from the first queued clip.
                StarrySky.with().playMusic(mutableListOf, 0)
            }
        }
    }


    /**
     * A mode string that matches no MODE value changes nothing. The first mode does not touch
     * shouldAddWord, so it keeps the value left by the previous mode.
     */
    fun setMode(mode: String) {
        if (mode == MODE.SHENDUXUEXI.str) { //深度学习
            playDanCiShiYi = MyCacheUtil.getStringValueByDafualStr("sb_m_0_0", "1") == "1"
            playLiJu = MyCacheUtil.getStringValueByDafualStr("sb_m_0_1", "1") == "1"
            realMode = MODE.SHENDUXUEXI
        } else if (mode == MODE.PAOBU.str) {
            realMode = MODE.PAOBU
            playDanCiShiYi = true
            shouldAddWord = true
            playLiJu = false
        } else if (mode == MODE.TINGXIE.str) { //听写模式
            playDanCiShiYi = false
            playLiJu = false
            // With the cached value "0", the word clip plays and the translation stays off. Any
            // other value drops the word clip and enables the translation clip.
            if (MyCacheUtil.getStringValueByDafualStr("sb_m_2_rg", "0") == "0") {
                shouldAddWord = true
            } else {
                shouldAddWord = false
                playDanCiShiYi = true
            }
            var xh = Integer.parseInt(MyCacheUtil.getStringValueByDafualStr("sb_m_2_xh", "1"))
            // The stored value 4 maps to Int.MAX_VALUE, so playback repeats without a practical
            // limit. For example, "2" gives loopTimes 2.
            if (xh == 4) {
                xh = Int.MAX_VALUE
            }
            loopTimes = xh
            // Maps the stored value as follows: "5" to 1, "6" to 2, "7" to 4, and anything else to
            // 8.
            jigeTimes = when (MyCacheUtil.getStringValueByDafualStr("sb_m_2_jg", "5")) {
                "5" -> {
                    1
                }

                "6" -> {
                    2
                }

                "7" -> {
                    4
                }

                else -> {
                    8
                }
            }
            autoPlay = MyCacheUtil.getStringValueByDafualStr("sb_m_2_0", "1") == "1"
            realMode = MODE.TINGXIE
        }
    }

    /**
     * setMode receives the str values, not the enum names.
     */
    enum class MODE(val str: String) {
        SHENDUXUEXI("0"), PAOBU("1"), TINGXIE("2")
    }

    override fun onCleared() {
        super.onCleared()
        // Playback belongs to the shared StarrySky player, not to this view model, so it is
        // stopped here when the view model is cleared.
        StarrySky.with().pauseMusic()
        StarrySky.with().clearPlayList()
    }
}
