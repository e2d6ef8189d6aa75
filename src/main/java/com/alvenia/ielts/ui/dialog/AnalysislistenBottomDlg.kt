/*
 * A bottom popup that shows HTML analysis text and plays the question's audio with ExoPlayer. A
 * play button, a seek bar and two time labels control the audio, and a window of a and b limits
 * it. While audio plays, a runnable on the main looper reads the player position once a second and
 * moves the seek bar. When the seek bar reaches b, playback pauses. A look-original row closes the
 * popup and switches the host screen's tab, and dismissing the popup releases the player.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.ui.page.AnswerParsingActivity
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.formatAudioTime
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.MyStringUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.core.BottomPopupView

class AnalysislistenBottomDlg(
    val mContext: Context,
    val analysisStr: String? = "",
    var a: Long ,
    var b:Long ,
    val mChildrenBean: ChildrenBean?
) : BottomPopupView(mContext){

    lateinit var llLookOriginal : LinearLayout

    lateinit var tv_listen_content : TextView

    lateinit var ivAudioPlayBtn: ImageView
    lateinit var sb_listening_bottom: SeekBar
    lateinit var tvCurTimeButtom: TextView
    lateinit var tvTotaltimeButtom: TextView
    private lateinit var changeSeekBarRunnable: Runnable
    private var isDragSeekBar = false
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val exoPlay: ExoPlayer by lazy { ExoPlayer.Builder(mContext).build() }
    var mClickLookOriginal: ClickLookOriginal?=null
    interface BottomItemClick{

    }


    interface ClickLookOriginal{
        fun onClickLookOriginal(view: View)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dlg_anlysis_listen
    }

    override fun onCreate() {
        // Runs startWatchProgress again, so each tick schedules the next tick and keeps the
        // one-second polling loop going.
        changeSeekBarRunnable = Runnable {
            //开始音频进度刷新
            startWatchProgress()
        }
        llLookOriginal = findViewById(R.id.ll_look_original)
        tv_listen_content= findViewById(R.id.tv_listen_content)
        tv_listen_content.text = Html.fromHtml(analysisStr)
        ivAudioPlayBtn = findViewById(R.id.ivAudioPlayBtn)
        sb_listening_bottom = findViewById(R.id.sb_listening_bottom)
        tvCurTimeButtom = findViewById(R.id.tvCurTimeButtom)
        tvTotaltimeButtom = findViewById(R.id.tvTotaltimeButtom)
        ivAudioPlayBtn.click {
            // Flips between play and pause. Whenever a is above zero, every click also seeks to a,
            // so pausing and then resuming starts again at a instead of where playback stopped.
            exoPlay.playWhenReady = !exoPlay.isPlaying
            if(a>0L){
                exoPlay.seekTo(a)
            }

        }

        llLookOriginal.click {
            // The popup closes first, and onDismiss releases the player, before the callback and
            // the tab switch run. The tab switch to index 1 happens only when the context is an
            // AnswerParsingActivity.
            dismiss()
            mClickLookOriginal?.onClickLookOriginal(it)
            val mActivity = mContext as? AnswerParsingActivity
            mActivity?.setCurTab(1)

        }

        // mChildrenBean must be non-null here, or the !! throws.
        initExoPlay(MyStringUtil.getQuestionAudioPath(mChildrenBean!!.modelType,mChildrenBean))

        sb_listening_bottom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                tvCurTimeButtom.text = formatAudioTime(progress.toLong())
                // This check also runs when polling updates the progress, so the pause lands up to
                // about a second after b. With b=30000, a tick at 30500 pauses playback.
                if(b>0L&&progress.toLong()>=b){
                    exoPlay.pause()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragSeekBar = true

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragSeekBar = false
                // The player seeks only when the thumb is released, so dragging does not seek on
                // every move.
                exoPlay.seekTo(seekBar!!.progress.toLong())
            }
        })

        exoPlay.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                if(playbackState==Player.STATE_READY){
                    val duration = exoPlay.duration
                    // The seek bar's max is the duration in milliseconds, so progress values and
                    // seekTo use the same unit.
                    sb_listening_bottom.max = duration.toInt()
                    tvTotaltimeButtom.text = formatAudioTime(duration)

                }

            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)

                if(isPlaying){
                    ivAudioPlayBtn.setImageResource(R.mipmap.icon_paly_pause)
                    startWatchProgress()
                }else{
                    // Removes the pending tick so polling stops while playback is not running.
                    endWatchProgress()
                    ivAudioPlayBtn.setImageResource(R.mipmap.icon_speak_bigplay)
                }


            }
        })

    }


    private fun initExoPlay(audioPath: String) {
        // With an empty path, no media is set and the player stays idle.
        if (TextUtils.isEmpty(audioPath)) {
            return
        }
        val mediaItem = MediaItem.fromUri(audioPath)
        exoPlay.setMediaItem(mediaItem)
        exoPlay.prepare()
    }


    override fun getMaxHeight(): Int {
        return getDp(320)
    }



    fun startWatchProgress(){
        // Checks playWhenReady instead of isPlaying. During a drag it skips the update, so polling
        // does not move the thumb under the user's finger.
        if(exoPlay.playWhenReady&&!isDragSeekBar){
            val currentPosition = exoPlay.currentPosition
            sb_listening_bottom.progress = currentPosition.toInt()

            mainHandler.postDelayed(changeSeekBarRunnable,1000)
        }
    }


    fun endWatchProgress(){
        mainHandler.removeCallbacks(changeSeekBarRunnable)
    }


    override fun onDismiss() {
        if(exoPlay.isPlaying){
            exoPlay.stop()
        }
        // After release, the player cannot be used again. This popup instance therefore cannot
        // play audio after it has been dismissed.
        exoPlay.release()
        super.onDismiss()
    }





}
