/*
 * Drives a sentence-by-sentence listening screen. It loads timed sentence items from the service,
 * starts their audio through MusicServiceConnection, and turns player state into LiveData for the
 * view. Three observers, registered forever in init, copy playback state, now-playing metadata and
 * connection status into this model, and updateState derives the title, duration and play-button
 * icon from them. A self-rescheduling 300 ms tick on the main thread estimates the play position
 * and highlights the sentence that contains it. Depending on playMode, the tick also stops at,
 * repeats or loops the current sentence. onCleared must detach the observers and stop the tick,
 * since neither is tied to a lifecycle.
 */
package com.alvenia.ielts.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.alvenia.ielts.App
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseOralViewModel
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.IntensiveDetailsBean
import com.alvenia.ielts.bean.IntensiveListenBean
import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.bean.IntensiveListeningBean
import com.alvenia.ielts.bean.xmlbean.XmlResultBean
import com.alvenia.ielts.network.req.ListenFindQuestionReq
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.ext.MusicServiceConnection
import com.alvenia.ielts.utils.ext.NOTHING_PLAYING
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Initial value of playbackState until the first report arrives: STATE_NONE at position 0 and
 * speed 0, so the tick reports position 0 and updateState chooses the play icon.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

private const val POSITION_UPDATE_INTERVAL_MILLIS = 300L

/**
 * Takes the Application for formatting strings and the shared MusicServiceConnection, so it must
 * be created through Factory below.
 */
class IntensiveListeningViewModel(
    private val app: Application, internal val musicServiceConnection: MusicServiceConnection
) : BaseOralViewModel() {
    /**
     * Set by getIntensiveShanBeiList and getO. collectListen with type 2 reads its name and id, so
     * calling that before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var mBean: IntensiveListeningBean
    /**
     * Sentence items with start and end on the player's position scale. The tick, seekTo, next and
     * previous all index into it, and every loader clears and refills it in place.
     */
    val list = arrayListOf<IntensiveListenBeanItem>()
    var refreshList = MutableLiveData<Int>() //随便给个值 刷新列表
    val collected = MutableLiveData<Boolean>()
    /**
     * Main-looper handler, so every position tick runs on the main thread and may read
     * LiveData.value directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Latest state from playbackStateObserver; the tick extrapolates the position from it.
     */
    private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE
    val mediaMetadata = MutableLiveData<NowPlayingMetadata>()
    val mediaPosition = MutableLiveData<Long>()
    val isEmpty= MutableLiveData<Boolean>()
    /**
     * Plays per sentence in MODE_2. loopTimes is reset to this value on seekTo and when MODE_2
     * moves to the next sentence.
     */
    private var defaultLoopTimes = 3
    val loopTimes = MutableLiveData(defaultLoopTimes)
    /**
     * 1 for lists loaded by getIntensiveList, 2 after getIntensiveShanBeiList; collectListen picks
     * its request and endpoint by this.
     */
    private var type = 1
    /**
     * Cleared in onCleared; the tick reschedules itself only while it is true.
     */
    private var updatePosition = true
    private val mSimpleDateFormat: SimpleDateFormat by lazy(IntensiveListeningViewModelMSimpleDateFormatClosure2)
    val mediaButtonRes = MutableLiveData<Int>()
    /**
     * Keeps the latest state and pairs it with the current item, or with NOTHING_PLAYING when none
     * is known, so the icon updates even before metadata arrives.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        val metadata = musicServiceConnection.nowPlaying.value ?: NOTHING_PLAYING
        updateState(playbackState, metadata)
    }
    /**
     * Pairs new metadata with the cached playbackState.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        updateState(playbackState, it)
    }
    /**
     * Mirrors the service connection flag; the tick sets the repeat mode only while it is true.
     */
    private val isConnect = Observer<Boolean> {
        isConnected.postValue(it)
    }

    val listenList: ArrayList<XmlResultBean> by lazy(IntensiveListeningViewModelListenListClosure2)

    var playMode = MutableLiveData<PlayMode>()
    val speed = MutableLiveData<Speed>()
    val currentPosition = MutableLiveData<Int>()
    val isConnected = MutableLiveData<Boolean>()
    /**
     * Pause before each MODE_2 replay, read by the replay job; defaults to 1000 ms.
     */
    internal var playInterval = Interval.INTERVAL_2

    /**
     * Runs after all property initializers above, so the observers and their targets exist before
     * observeForever, which calls an observer at once if the source already holds a value.
     */
    init {
        mediaPosition.postValue(0)
        mediaButtonRes.postValue(R.mipmap.icon_speak_bigplay)
        currentPosition.postValue(0)
        isConnected.postValue(false)
        // Subscribe to changes in the playback state.
        musicServiceConnection.playbackState.observeForever(playbackStateObserver)
        // Subscribe to changes in the current playing item.
        musicServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
        // Subscribe to connectivity updates.
        musicServiceConnection.isConnected.observeForever(isConnect)
        // Starts the position loop, which keeps running until onCleared.
        checkPlaybackPosition()
        playMode.postValue(PlayMode.MODE_3)
        speed.postValue(Speed.SPEED_3)
    }

    /**
     * Requires belong, test and part to be non-null. A failed request returns without touching any
     * state. On success the list is replaced, the audio starts from the question path, refreshList
     * observers are notified, and initState resets mode, speed and the empty flag.
     */
    fun getIntensiveList(mChildrenBean: ChildrenBean) {
        viewModelScope.launch {
            val belong = mChildrenBean.belong!!
            val test = mChildrenBean.test!!
            val part = mChildrenBean.part!!
            val request = ListenFindQuestionReq(belong, test, part)
            val listenList = try { mService.originalFindList(request) } catch (e: Exception) { return@launch }.data as ArrayList<IntensiveListenBeanItem>
            if (mChildrenBean.isCollect) {
                collected.postValue(true)
            } else {
                collected.postValue(false)
            }
            list.clear()
            list.addAll(listenList)
            onPlayFromMediaId(
                MyStringUtil.getQuestionAudioPath(4, mChildrenBean)
            )
            refreshList.value=1//通知观察者 数据更新
            initState()
        }

    }

    /**
     * Marks the model as type 2 before loading, so collectListen uses the second endpoint. It then
     * loads the details for id and converts each entry into an IntensiveListenBeanItem.
     */
    fun getIntensiveShanBeiList(id: Int) {
        type = 2
        viewModelScope.launch {
            val mBeanShanB = try { mService.getListensDetails("$id") } catch (e: Exception) { return@launch }.data as IntensiveDetailsBean
            val tywInfoList = arrayListOf<IntensiveListenBeanItem>()
            mBeanShanB.tywInfoList.forEach {
                // Start and end are parsed with the HH:mm:ss,SSS format and shifted by the same
                // constant, so end minus start stays the sentence length. A time that does not
                // match makes parse throw outside the try.
                tywInfoList.add(
                    IntensiveListenBeanItem(
                        it.cn,
                        (mSimpleDateFormat.parse(it.endTime)!!.time) + 28800000,
                        it.en,
                        it.id,
                        null,
                        0,
                        (mSimpleDateFormat.parse(it.startTime)!!.time) + 28800000,
                        it.fluency,
                        it.accuracy,
                        it.complete,
                        it.score,
                        it.audio,
                        false,
                        false,
                        it.color, null,
                        2
                    )
                )
            }
            // Wraps the details so mBean.name and mBean.id are available to collectListen; the
            // converted items become its tywInfoList.
            mBean = IntensiveListeningBean(
                mBeanShanB.audioUrl,
                null,
                null,
                mBeanShanB.id,
                mBeanShanB.title,
                null,
                null,
                null,
                null,
                null,
                mBeanShanB.isCollect,
                tywInfoList,
                mBeanShanB.userId.toInt()
            )
            // Only isCollect 1 sets the flag; any other value clears it.
            if (mBean.isCollect == 1){
                collected.postValue(true)
            }else{
                collected.postValue(false)
            }
            list.clear()
            list.addAll(mBean.tywInfoList)
            onPlayFromMediaId(
                mBeanShanB.audioUrl
            )
            refreshList.value=1//通知观察者 数据更新
            initState()
        }
    }

    /**
     * Loads items for bean and starts url. The list and mBean change only when the response code
     * is 200, and a thrown request leaves everything as it was.
     */
    fun getO(bean: ListenFindQuestionReq, url: String, isPlay: Boolean?) {
        viewModelScope.launch {
            val mResult = try { mService.originalFindList(bean) } catch (e: Exception) { return@launch }
            if (mResult.code == 200) {
                // mBean gets empty strings and zeros apart from the item list.
                mBean = IntensiveListeningBean(
                    "", null, null, 0, "", null,
                    null, null, null, null, 0, mResult.data as ArrayList<IntensiveListenBeanItem>, 0
                )
                list.clear()
                list.addAll(mResult.data)
                onPlayFromMediaId(
                    url
                )
                // isPlay false pauses right after starting; null or true leaves playback running.
                // initState is not called on this path.
                isPlay?.let {
                    if (!it) {
                        pause()
                    }
                }
                refreshList.value=1//通知观察者 数据更新

            }
        }
    }

    /**
     * Resets only the LiveData values for mode and speed; the player's speed is not changed here.
     * isEmpty is true when the reload produced no items.
     */
    fun initState() {
        playMode.postValue(PlayMode.MODE_3)
        speed.postValue(Speed.SPEED_3)
        isEmpty.postValue(list.size==0)
    }

    /**
     * Metadata is published only once the item has a non-zero duration and a media id. The button
     * icon is posted on every call: stop while buffering or playing, play otherwise.
     */
    private fun updateState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {
        // Only update media item once we have duration available
        if (mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0L && mediaMetadata.getString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID
            ) != null
        ) {
            val id = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!
            val title = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.trim()
            val subtitle =
                mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.trim()
            val duration =
                NowPlayingMetadata.timestampToMSS(
                    app,
                    mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                )
            // Duration in whole seconds for a progress bar, e.g. 125500 ms gives 125.
            val durationProgress = (mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000).toInt()
            val nowPlayingMetadata = NowPlayingMetadata(id, title, subtitle, duration, durationProgress)
            this.mediaMetadata.postValue(nowPlayingMetadata)
        }
        mediaButtonRes.postValue(if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            R.mipmap.icon_listening_stop
        } else {
            R.mipmap.icon_speak_bigplay
        })
    }

    //循环获取播放进度
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        // While playing, the position is extrapolated from the last report: 10000 ms reported 400
        // ms ago at speed 1.5 gives 10000 + 600 = 10600. Otherwise the reported position is used
        // as is.
        val currentPosition = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            (playbackState.position + (timeDelta * playbackState.playbackSpeed)).toLong()
        } else {
            playbackState.position
        }

        if (mediaPosition.value != currentPosition) mediaPosition.postValue(currentPosition)

        // The next tick is queued before the mode logic below runs. Once onCleared clears the
        // flag, the tick already queued still runs once but does not reschedule.
        if (updatePosition) {
            checkPlaybackPosition()
        }
        // playMode must hold a value here, since !! throws on null; init posts MODE_3 for that.
        when (playMode.value!!) {
            PlayMode.MODE_3 -> {
                // Highlights the item whose open range start..end contains the position, so a
                // position exactly on a boundary changes nothing. If ranges overlap, postValue
                // delivers only the last match.
                list.forEachIndexed { index, intensiveListenBeanItem ->
                    if (currentPosition > intensiveListenBeanItem.start && currentPosition < intensiveListenBeanItem.end) {
                        this.currentPosition.postValue(index)
                    }
                }
                if (isConnected.value == true) {
                    musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                }
            }
            // Same highlighting as MODE_3, but the player is told to repeat the single item, so
            // the whole audio starts over at its end.
            PlayMode.MODE_4 -> {
                list.forEachIndexed { index, intensiveListenBeanItem ->
                    if (currentPosition > intensiveListenBeanItem.start && currentPosition < intensiveListenBeanItem.end) {
                        this.currentPosition.postValue(index)
                    }
                }
                if (isConnected.value == true) {
                    musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
                }

            }
            // Stops at the end of the highlighted sentence: once the position passes its end,
            // playback is paused and moved back to its start, waiting for the user to play again.
            PlayMode.MODE_1 -> {
                val item = list.getOrNull(this.currentPosition.value!!)
                if (item != null && currentPosition > item.end) {
                    musicServiceConnection.transportControls.pause()
                    musicServiceConnection.transportControls.seekTo(item.start)
                    musicServiceConnection.transportControls.pause()
                }
                if (isConnected.value == true) {
                    musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                }

            }
            // Loops the highlighted sentence. While loopTimes is above 1, playback pauses and a
            // job on the IO dispatcher waits playInterval, seeks to the start, plays and lowers
            // loopTimes by one. At count 1 the count resets and the highlight moves on while
            // playback continues into the next sentence; on the last sentence nothing further
            // happens.
            PlayMode.MODE_2 -> {
                val item = list.getOrNull(this.currentPosition.value!!)
                if (item != null && currentPosition > item.end) {
                    loopTimes.value?.let {
                        Log.d("TAG", "checkPlaybackPosition: $it")
                        if (it > 1) {
                            musicServiceConnection.transportControls.pause()
                            // Replays the sentence after the chosen interval
                            viewModelScope.launch(
                                Dispatchers.IO,
                                block = IntensiveListeningViewModelCheckPlaybackPositionJobClosure1x1x1(
                                    this@IntensiveListeningViewModel,
                                    item,
                                    it
                                )
                            )
                        } else if (this.currentPosition.value!! < list.size - 1) {
                            loopTimes.postValue(defaultLoopTimes)
                            this.currentPosition.postValue(this.currentPosition.value!! + 1)
                        }
                    }
                }
                if (isConnected.value == true) {
                    musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                }

            }
            else -> {

            }
        }
    }, 300) //每隔300ms获取一次


    /**
     * Toggles: pauses while playing or buffering and plays otherwise. Does nothing until the
     * service has reported a playback state.
     */
    fun play(){
        val pbState = musicServiceConnection.playbackState.value ?: return
        val transportControls = musicServiceConnection.transportControls

        when (pbState.state) {
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_BUFFERING -> transportControls.pause()
            else -> transportControls.play()
        }
    }

    /**
     * Plays without checking the current state, unlike play.
     */
    fun transportPlay(){
        val transportControls = musicServiceConnection.transportControls
        transportControls.play()
    }


    fun pause(){
        val transportControls = musicServiceConnection.transportControls
        transportControls.pause()
    }

    /**
     * True only when a state has been reported and it is buffering or playing.
     */
    fun isPlaying():Boolean{
        val nowPlaying = musicServiceConnection.playbackState.value
        return nowPlaying != null && (nowPlaying.state == PlaybackStateCompat.STATE_BUFFERING || nowPlaying.state == PlaybackStateCompat.STATE_PLAYING)
    }

    /**
     * Resets the loop count and highlights the item whose range contains currentPos, using
     * inclusive bounds unlike the tick's exclusive ones, then seeks the player.
     */
    fun seekTo(currentPos: Long) {
        loopTimes.postValue(defaultLoopTimes)
        list.forEachIndexed { index, intensiveListenBeanItem ->
            if (currentPos >= intensiveListenBeanItem.start && currentPos <= intensiveListenBeanItem.end) {
                this.currentPosition.postValue(index)
            }
        }
        musicServiceConnection.transportControls.seekTo(currentPos)
    }

    /**
     * Moves to the start of the next sentence if one exists; with 5 items and index 4, or with no
     * index yet, nothing happens. loopTimes is not reset here.
     */
    fun next() {
        if (currentPosition.value != null && currentPosition.value!! >= 0 && currentPosition.value!! < list.size - 1) {
            val nextIndex = currentPosition.value!! + 1
            musicServiceConnection.transportControls.seekTo(list[nextIndex].start)
            currentPosition.postValue(nextIndex)
        }

    }

    /**
     * Moves to the previous sentence's start; at index 0, or with an index outside the list,
     * nothing changes.
     */
    fun previous() {
        if (currentPosition.value != null && currentPosition.value!! > 0 && currentPosition.value!! < list.size) {
            val preIndex = currentPosition.value!! - 1
            musicServiceConnection.transportControls.seekTo(list[preIndex].start)
            currentPosition.postValue(preIndex)
        }

    }

    /**
     * An empty id is ignored. Otherwise the media is requested and the shown position is reset to
     * 0 until the tick reports a new one.
     */
    fun onPlayFromMediaId(string: String) {
        if (string.isNotEmpty()){
            musicServiceConnection.transportControls.playFromMediaId(string, bundleOf())
            mediaPosition.postValue(0)
        }
    }

    /**
     * Starts string and replaces the list with the items of json. Unlike the other overload, an
     * empty id is still sent and mediaPosition is left as is.
     */
    fun onPlayFromMediaId(string: String, json: IntensiveListenBean) {
        musicServiceConnection.transportControls.playFromMediaId(string, bundleOf())
        list.clear()
        list.addAll(json)
        refreshList.postValue(1)
    }

    /**
     * The tick reads the new mode on a later run and then sets the matching repeat mode.
     */
    fun changeMode(playMode: PlayMode) {
        this.playMode.postValue(playMode)
    }


    fun getSpeed() {
        val transportControls = musicServiceConnection.transportControls

    }

    /**
     * Sets the player speed first, then maps the value to a Speed by exact float equality. A value
     * that matches no entry changes the player but leaves the speed LiveData as it was.
     */
    fun changeSpeed(speedPost: Float) {
        musicServiceConnection.transportControls.setPlaybackSpeed(speedPost)
        when{
            speedPost== Speed.SPEED_1.speed -> {
                speed.postValue(Speed.SPEED_1)
            }
            speedPost == Speed.SPEED_2.speed -> {
                speed.postValue(Speed.SPEED_2)
            }
            speedPost == Speed.SPEED_3.speed -> {
                speed.postValue(Speed.SPEED_3)
            }
            speedPost == Speed.SPEED_4.speed -> {
                speed.postValue(Speed.SPEED_4)
            }
            speedPost == Speed.SPEED_5.speed -> {
                speed.postValue(Speed.SPEED_5)
            }
        }
    }


    /**
     * Takes effect on the next MODE_2 replay; a replay already waiting keeps the interval it read.
     */
    fun changeInterval(interval: Interval) {
        playInterval = interval
    }

    /**
     * Fetches an upload token, then uploads the item's local audio under a key made of today's
     * date path and the file name. For example, a file ending in /rec/s3.wav becomes
     * yyyy/MM/dd/s3.wav. A failed token request returns silently, and audio must be non-null.
     */
    fun uploadAudio(intensiveListenBeanItem: IntensiveListenBeanItem) {
        viewModelScope.launch {
            val mBeanT = try { mService.getAuth() } catch (e: Exception) { return@launch }//获取token
            val fileName = intensiveListenBeanItem.audio!!.split("/").last()
            val dateStr = TimeUtils.date2String(Date(), "yyyy/MM/dd")
            val key = "$dateStr/$fileName"
            App.mQiNiuService.upload(
                mBeanT.data as String,//upload remoteToken
                key,//key:files->date->filename
                intensiveListenBeanItem.audio,//path:localFile
                IntensiveListeningViewModelUploadAudioClosure1x1(this@IntensiveListeningViewModel, intensiveListenBeanItem, key)
            )
        }
    }

    /**
     * Type 1 sends type, belong, test and part from mChildrenBean, and a null bean puts null into
     * the JSON. Type 2 sends mBean's name and id. collected becomes true only when the reply
     * message equals that endpoint's fixed success text.
     */
    fun collectListen(mChildrenBean: ChildrenBean?) {
        if (type == 1) {
            val requestBody = "{\"type\":4,\"belong\":${mChildrenBean?.belong},\"test\":\"${mChildrenBean?.test}\",\"part\":\"${mChildrenBean?.part}\"}"
                .toRequestBody("application/json".toMediaTypeOrNull())
            viewModelScope.launch(Dispatchers.IO) {
                val collectListenResult = mService.collectListen(requestBody)
                if (collectListenResult.msg == "操作成功") {
                    collected.postValue(true)
                } else {
                    collected.postValue(false)
                }
            }
        } else {
            val requestBody = "{\"taskName\":\"${mBean.name}\",\"subtitleId\":\"${mBean.id}\"}"
                .toRequestBody("application/json".toMediaTypeOrNull())
            viewModelScope.launch(Dispatchers.IO) {
                val collectListenResult = mService.shanBCollectListen(requestBody)
                if (collectListenResult.msg == "收藏成功") {
                    collected.postValue(true)
                } else {
                    collected.postValue(false)
                }
            }
        }

    }

    /**
     * Affects only later resets; the current loopTimes value is kept.
     */
    fun setDefaultLoopTimes(times: Int) {
        defaultLoopTimes = times
    }

    /**
     * observeForever has no lifecycle, so without these removals the service connection would keep
     * this model reachable and keep calling it.
     */
    override fun onCleared() {
        super.onCleared()
        musicServiceConnection.playbackState.removeObserver(playbackStateObserver)
        musicServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
        musicServiceConnection.isConnected.removeObserver(isConnect)
        updatePosition = false
    }

    /**
     * Display data for the playing item: the formatted duration text plus the duration in whole
     * seconds.
     */
    data class NowPlayingMetadata(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val duration: String,
        val durationProgress: Int
    ) {
        companion object {
            /**
             * Splits milliseconds into minutes and seconds for the duration_format resource:
             * 125500 gives 125 s, so 2 and 5. A negative position gives the duration_unknown
             * string instead.
             */
            fun timestampToMSS(context: Context, position: Long): String {
                val totalSeconds = floor(position / 1E3).toInt()
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds - (minutes * 60)
                return if (position < 0) context.getString(R.string.duration_unknown)
                else context.getString(R.string.duration_format).format(minutes, remainingSeconds)
            }
        }
    }

    /**
     * Needed because the model has constructor arguments. It returns this model whatever class is
     * asked for, hence the unchecked cast.
     */
    class Factory(
        private val app: Application,
        private val musicServiceConnection: MusicServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            IntensiveListeningViewModel(app, musicServiceConnection) as T
    }
}
