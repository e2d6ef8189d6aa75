/*
 * Runs one vocabulary study session: it loads a book's words from the service, hands them to a
 * WordsQueue that serves them one at a time, and publishes the current word, answer state and
 * progress through LiveData. getBWordList must run first, because it creates the lateinit wordList
 * and list and fills the queue before showing the first word. Each answer then goes through
 * saveRecord or addWords, which report to the server and update the "done/total" progress text.
 * Error counts gathered during the session are finally sent by saveWordToReview, and StarrySky
 * plays the word and sentence audio.
 */
package com.alvenia.ielts.words

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.BaoCunFuXiDaoBean
import com.alvenia.ielts.words.bean.Word
import com.alvenia.ielts.words.bean.WordRecordBean
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class WordsViewModel : BaseViewModel() {
    private val exceptionHandler: CoroutineExceptionHandler =
        WordsViewModelSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler)

    /**
     * Source of the words to show; its remaining size is also what the progress text is computed
     * from.
     */
    private val questionPool = WordsQueue()
    private val currentWord = MutableLiveData<BWordBean>()
    private val showDetailsView = MutableLiveData<Boolean>()
    private val currentCount = MutableLiveData<Int>()
    private val duration = MutableLiveData<Any>()
    private val saveState = MutableLiveData<Any?>()
    private val size = MutableLiveData<String>()
    private val tianJiaShengCi = MutableLiveData<Any>()
    private var bookId = "CET6_2"
    /**
     * Set when a word list is requested; saveUserDuration measures elapsed milliseconds from it.
     */
    private var getTime: Long = 0//单词初始时间戳
    private lateinit var list: ArrayList<BWordBean>
    private var maxSize = 0
    private var quickMode = false
    private var exampleSentenceUrl = ""
    /**
     * Holds one Word per loaded word. Answers of "-1" raise its errorNum, and the whole object is
     * sent by saveWordToReview.
     */
    private lateinit var wordList: BaoCunFuXiDaoBean


    fun getQuestionPool() = questionPool
    fun getCurrentWord() = currentWord
    fun getShowDetailsView() = showDetailsView
    fun getCurrentCount() = currentCount
    fun getDuration() = duration
    fun getSaveState() = saveState
    fun getSize() = size
    fun getTianJiaShengCi() = tianJiaShengCi
    fun getBookId() = bookId

    fun getGetTime() = getTime
    fun setGetTime(getTime: Long) {
        this.getTime = getTime
    }

    init {
        // Repeat mode is set once at construction; each playback method below sets it to 100 again
        // before playing.
        StarrySky.with().setRepeatMode(200, false)
    }

    fun getQuickMode() = quickMode
    fun setQuickMode(quickMode: Boolean) {
        this.quickMode = quickMode
    }

    /**
     *  获取单词列表
     */
    fun getBWordList(bookId: String, method: () -> Unit) {
        // Reset before the request is launched, so error counts from a previous book are not
        // carried into this one.
        wordList = BaoCunFuXiDaoBean(bookId, ArrayList())
        getTime = System.currentTimeMillis()
        this.bookId = bookId
        viewModelScope.launch(exceptionHandler) {
            val b = mService.getBWord(bookId, "1")
            list = b.data as ArrayList<BWordBean>
            maxSize = list.size
            // Progress starts at zero done; for example, 40 loaded words give "0/40".
            size.postValue("0/" + maxSize)
            list.forEach {
                wordList.list.add(Word(0, it.wordId.toInt()))
            }
            questionPool.setData(b.data as ArrayList<BWordBean>)
            // The caller's callback runs after the queue is filled and before the first word is
            // posted.
            method()
            getWord()
        }
    }

    fun saveUserDuration() {
        // The JSON carries elapsed milliseconds as a string; for example, a start at 1000 and now
        // at 61000 send "60000".
        val body =
            ("{\"duration\":\"" + (System.currentTimeMillis() - getTime) + "\"}").toRequestBody("application/json".toMediaTypeOrNull())
        launch({ mService.saveUserDuration(body) }, duration, false)
    }

    fun getExampleSentenceUrl() = exampleSentenceUrl

    fun setExampleSentenceUrl(exampleSentenceUrl: String) {
        this.exampleSentenceUrl = exampleSentenceUrl
    }

    fun getWord() {
        // This is null once the queue has nothing to give; then it is only logged, and currentWord
        // keeps the previous word.
        val currentBean = questionPool.getWord()
        currentBean?.trans?.get(0)?.let { Log.d("WordsQueue", it.tranCn) }
        if (currentBean == null) Log.d("WordsQueue", "getWord: currentBean is null")
        else {
            // Any sound pool still held for the previous word is released before the next word's
            // audio is prepared.
            StarrySky.soundPool()?.let { it.release()}
            val urls = mutableListOf<String?>()
            // The US audio is added before the UK audio, so the prepared list is in that order.
            urls.add(currentBean.usAudio)
            urls.add(currentBean.ukAudio)
            StarrySky.soundPool()?.prepareForHttp(urls) {
                viewModelScope.launch(block = WordsViewModelGetWordClosure2x1(it))
            }
            currentWord.postValue(currentBean)
        }
    }

    fun switchPhone(url: String) {
        StarrySky.with().setRepeatMode(100, false)
        StarrySky.with().playMusicByUrl(url)
    }

    fun playUrl(url: String) {
        StarrySky.with().setRepeatMode(100, false)
        StarrySky.with().playMusicByUrl(url)
    }

    /**
     * Plays whatever setExampleSentenceUrl last stored, which is an empty string until it is set.
     */
    fun playSentence() {
        StarrySky.with().setRepeatMode(100, false)
        StarrySky.with().playMusicByUrl(exampleSentenceUrl)
    }

    fun saveRecord(count: String) {
        when (count) {
            "1" -> {
                currentCount.postValue(1)
                questionPool.setRecord(1)
                viewModelScope.launch {
                    // If the word's recordCount is already 3, details are shown at once; otherwise
                    // the IO step runs first.
                    if (currentWord.value?.recordCount == 3) {
                        showDetailsView.postValue(true)
                    } else {
                        withContext(Dispatchers.IO, WordsViewModelSaveRecordClosure1x1())
                        showDetailsView.postValue(true)
                    }
                }
            }
            "-1" -> {
                // A wrong answer opens details when recordCount is 2, or already at 1 in quick
                // mode; in every other case it is only recorded.
                if (currentWord.value?.recordCount == 2) {
                    showDetailsView.postValue(true)
                } else if (quickMode && currentWord.value?.recordCount == 1) {
                    showDetailsView.postValue(true)
                }
                questionPool.setRecord(-1)
                // Every Word whose id matches the id returned by addErrorId gets one more error.
                wordList.list.filter { it.wordId == questionPool.addErrorId().toInt() }
                    .forEach { it.errorNum += 1 }
                currentCount.postValue(-1)
            }
        }
        // This runs for any count string, including values not matched above. With no current
        // word, "null" is sent as the id.
        viewModelScope.launch(exceptionHandler) {
            val recordBean =
                WordRecordBean(currentWord.value?.wordId.toString(), "1", count, bookId)
            mService.saveRecord(recordBean)
        }
        // For example, with maxSize 40 and 30 words left in the queue, this posts "10/40".
        size.postValue((maxSize - questionPool.getSize()).toString() + "/" + maxSize)
    }


    fun showAnswer() {
        showDetailsView.postValue(true)
    }

    fun addWords() {
        viewModelScope.launch(exceptionHandler) {
            val recordBean =
                WordRecordBean(currentWord.value?.wordId.toString(), "1", "3", bookId)
            val record = mService.saveRecord(recordBean)
            // Only a 200 reply removes the word from the queue and moves on to the next one.
            if (record.code == 200) {
                questionPool.rememberWord()
                getWord()
                ToastUtils.showShort("操作成功")
            }
        }
        // This runs before the coroutine's rememberWord, so the text reflects the queue before the
        // word is removed.
        size.postValue((maxSize - questionPool.getSize()).toString() + "/" + maxSize)
    }

    fun addWords2Note() {
        viewModelScope.launch(exceptionHandler) {
            // Does nothing when no word is shown.
            val currentWord = currentWord.value ?: return@launch
            val req = AddWordNewReq(currentWord.wordId, bookId)
            val data = mService.addWordNew(req)
            if (data.code == 200) {
                ToastUtils.showShort("已添加到生词本")
            } else {
                ToastUtils.showShort("请勿重复添加")
            }
        }
    }

    /**
     * Same request, but for a word and book given by the caller instead of the current ones.
     */
    fun addWords2Note(wordId: Long, bookId: String) {
        viewModelScope.launch(exceptionHandler) {
            val req = AddWordNewReq(wordId, bookId)
            val data = mService.addWordNew(req)
            if (data.code == 200) {
                ToastUtils.showShort("已添加到生词本")
            } else {
                ToastUtils.showShort("请勿重复添加")
            }
        }
    }

    fun playVoice(list: MutableList<SongInfo>) {
        StarrySky.with().setRepeatMode(100, false)
        StarrySky.soundPool()?.pause(0)
        StarrySky.soundPool()?.pause(1)
        StarrySky.with().setRepeatMode(100, false)
        // Each call registers another listener. Details open when the song with id "next" returns
        // to the IDLE stage.
        StarrySky.with().addPlayerEventListener(object : OnPlayerEventListener {
            override fun onPlaybackStageChange(playbackStage: PlaybackStage) {
                if (playbackStage.songInfo?.songId == "next") {
                    // 事件为 回到了初始状态，
                    if (playbackStage.stage == "IDLE") {
                        showDetailsView.postValue(true)
                    }
                }
            }
        }, "")
        // Plays the given list from its first item.
        StarrySky.with().playMusic(list, 0)
    }

    /**
     * Throws if called before getBWordList's coroutine has assigned list.
     */
    fun getData(): ArrayList<BWordBean> {
        return list
    }

    fun saveWordToReview() {
        // Sends wordList with the error counts gathered by saveRecord, and saveState is passed as
        // the target LiveData.
        launch({ mService.saveWordToReview(wordList) }, saveState, false)
    }
}
