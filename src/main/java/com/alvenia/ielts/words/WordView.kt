/*
 * Custom card that shows one vocabulary word with a column of three progress dots, a tappable
 * US/UK pronunciation pill, the phonetic text, an audio icon and a result image. bindData must run
 * first: it stores the WordDTO, switches to the US pronunciation and paints the dots from
 * recordCount. After that, checkAnswer reveals the image and repaints the dots, and each tap on
 * the pill swaps the phonetic text, label and audio URL between US and UK. The height comes from
 * the word and pill heights, and onLayout places every child relative to the ones already placed.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.words.bean.WordDTO

class WordView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : CustomLayout(context, attributeSet, defStyle) {

    private val word: TextView
    private val point1: View
    private val point2: View
    private val point3: View
    private val voiceView: View
    private val switchView: ImageView
    val voiceIcon: ImageView
    private val voiceText: TextView
    val img: ImageView
    val phoneticText: TextView // 口语 音标
    /**
     * URL of the pronunciation now shown; bindData sets it to the US audio and every toggle
     * updates it.
     */
    var currentUrl = ""
    /**
     * Gets a value only when the pronunciation is toggled, not on bindData, so observers see
     * nothing until the first tap; setValue needs the main thread, which the click listener runs
     * on.
     */
    var audioUrl = MutableLiveData<String>()

    init {
        word = TextView(context).apply {
            textSize = 36f
            // Sample text only for the layout editor preview.
            if (isInEditMode){
                text = "ticket"
            }
            typeface = resources.getFont(R.font.misans_heavy)
        }
        addView(word, -2, -2)
        point1 = View(context).apply { setBackgroundResource(R.drawable.beici_point_gray) }
        addView(point1, 4.dp, 4.dp)
        point2 = View(context).apply { setBackgroundResource(R.drawable.beici_point_gray) }
        addView(point2, 4.dp, 4.dp)
        point3 = View(context).apply { setBackgroundResource(R.drawable.beici_point_gray) }
        addView(point3, 4.dp, 4.dp)
        voiceView = View(context).apply {
            setBackgroundResource(R.drawable.beici_voice_bg_gray)
            setOnClickListener {
                // Taps before bindData are ignored, since togglePhonetic would read the
                // uninitialized lateinit wordDTO and throw.
                if (this@WordView::wordDTO.isInitialized) {
                    togglePhonetic()
                }
            }
        }
        addView(voiceView, 44.dp, 22.dp)
        switchView = ImageView(context).apply { setImageResource(R.mipmap.icon_beici_switch) }
        addView(switchView, 16.dp, 16.dp)
        voiceIcon = ImageView(context).apply { setImageResource(R.mipmap.icon_beici_video) }
        addView(voiceIcon, 16.dp, 16.dp)
        voiceText = TextView(context).apply {
            text = "美"
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
        }
        addView(voiceText, -2, -2)
        img = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_like22)
            visibility = INVISIBLE
        }
        addView(img, 44.dp, 22.dp)
        phoneticText = TextView(context).apply {
            text = "/ˈtɪkɪt/"
            textSize = 14f
            setTextColor(getColor(R.color.text_gray))
        }
        addView(phoneticText, -2, -2)
    }

    /**
     * 重写此函数，所有自定义的view都需要此步骤
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that word and voiceView have measured heights to read;
        // before any measure pass they are 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 56dp is the 40dp top offset of word plus the 16dp gap above the pill in onLayout, so a
        // 48dp word and a 22dp pill give 126dp.
        val heightSize = word.measuredHeight + 56.dp + voiceView.measuredHeight

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are placed in dependency order: each later call reads edges of views already
        // placed, so moving a line above the one it reads from uses stale positions.
        word.layout(20.dp, 40.dp)
        point1.layout(word.right + 8.dp, point1.onTextBaseLine(word))
        // The dots stack upward from point1 with 4dp gaps, so point3 ends up highest.
        point2.layout(point1.left, point1.top - 4.dp - point2.measuredHeight)
        point3.layout(point1.left, point2.top - 4.dp - point3.measuredHeight)
        voiceView.layout(20.dp, word.bottom + 16.dp)
        voiceText.layout(voiceView.left + 8.dp, voiceText.inControlsVerticalCenter(voiceView))
        switchView.layout(voiceText.right, switchView.inControlsVerticalCenter(voiceView))
        phoneticText.layout(voiceView.right + 8.dp, phoneticText.inControlsVerticalCenter(voiceView))
        // img starts 28dp after the word, which is 16dp past the 4dp-wide dot column that begins
        // 8dp after it.
        img.layout(word.right + 28.dp, img.onTextBaseLine(word))
        voiceIcon.layout(phoneticText.right + 4.dp, voiceText.inControlsVerticalCenter(phoneticText))
    }

    /**
     * 0 means the US pronunciation is shown and 1 the UK one; togglePhonetic flips it and bindData
     * resets it to 0.
     */
    private var current = 1
    private lateinit var wordDTO: WordDTO
    /**
     * Resets the view for a new word with the US phonetic and label, a hidden result image and
     * dots from recordCount; audioUrl is left unchanged.
     */
    fun bindData(wordDTO: WordDTO) {
        this.wordDTO = wordDTO
        word.text = wordDTO.word
        phoneticText.text = wordDTO.usphone
        voiceText.text = "美"
        current = 0
        setPoint(wordDTO.recordCount)
        img.visibility = INVISIBLE
        currentUrl = wordDTO.usAudio
    }

    /**
     * result is added to recordCount without being stored, so repeated calls do not build up:
     * recordCount 2 with result 1 paints three green dots, and result -1 on recordCount 0 paints
     * none. Needs bindData first.
     */
    fun checkAnswer(result: Int) {
        if (result == 1){
            img.visibility = VISIBLE
        }
        setPoint(wordDTO.recordCount + result)
    }

    /**
     * Paints as many green dots as point, clamped to 0..3: negative values light none and anything
     * above 3 lights all three.
     */
    private fun setPoint(point: Int) {
        when (point) {
            0 -> {
                point1.setBackgroundResource(R.drawable.beici_point_gray)
                point2.setBackgroundResource(R.drawable.beici_point_gray)
                point3.setBackgroundResource(R.drawable.beici_point_gray)
            }
            1 -> {
                point1.setBackgroundResource(R.drawable.beici_point_green)
                point2.setBackgroundResource(R.drawable.beici_point_gray)
                point3.setBackgroundResource(R.drawable.beici_point_gray)
            }
            2 -> {
                point1.setBackgroundResource(R.drawable.beici_point_green)
                point2.setBackgroundResource(R.drawable.beici_point_green)
                point3.setBackgroundResource(R.drawable.beici_point_gray)
            }
            3 -> {
                point1.setBackgroundResource(R.drawable.beici_point_green)
                point2.setBackgroundResource(R.drawable.beici_point_green)
                point3.setBackgroundResource(R.drawable.beici_point_green)
            }
            in Int.MIN_VALUE..-1 -> {
                point1.setBackgroundResource(R.drawable.beici_point_gray)
                point2.setBackgroundResource(R.drawable.beici_point_gray)
                point3.setBackgroundResource(R.drawable.beici_point_gray)
            }
            else -> {
                point1.setBackgroundResource(R.drawable.beici_point_green)
                point2.setBackgroundResource(R.drawable.beici_point_green)
                point3.setBackgroundResource(R.drawable.beici_point_green)
            }
        }
    }

    /**
     * Only the values 0 and 1 are handled, and the URLs come from the wordDTO of the latest
     * bindData.
     */
    private fun togglePhonetic() {
        when (current) {
            0 -> {
                current = 1
                wordDTO.apply {
                    phoneticText.text = this.ukphone
                    audioUrl.value = this.ukAudio
                    currentUrl = this.ukAudio
                    voiceText.text = "英"
                }
            }
            1 -> {
                current = 0
                wordDTO.apply {
                    phoneticText.text = this.usphone
                    audioUrl.value = this.usAudio
                    currentUrl = this.usAudio
                    voiceText.text = "美"
                }
            }
        }
    }
}
