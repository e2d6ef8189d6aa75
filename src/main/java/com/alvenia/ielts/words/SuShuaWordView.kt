/*
 * Shows one word above a tappable accent badge, with the phonetic transcription beside the badge.
 * bindData fills in the word and its US phonetic, and each tap on the badge flips between UK and
 * US. A tap also sets audioUrl to the matching audio for an observer. The view's height is fixed
 * from the word and badge heights plus fixed spacing, and onLayout places every child relative to
 * those two.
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
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.words.bean.WordDTO

class SuShuaWordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    private lateinit var wordDTO: WordDTO
    /**
     * Set only by badge taps, so nothing is emitted until the first tap after binding.
     */
    var audioUrl = MutableLiveData<String>()
    /**
     * 0 while the US phonetic is shown and 1 while the UK one is; togglePhonetic flips it.
     */
    private var current = 0
    private val word: TextView
    private val voiceView: View
    private val switchView: ImageView
    private val voiceText: TextView
    private val phoneticText: TextView
    init {
        word = TextView(context).apply {
            setTextSize(36f)
            if (isInEditMode) setText("ticket")
            typeface = resources.getFont(R.font.misans_heavy)
            setTextColor(getColor(R.color.main_home_text_color))
            addView(this, -2, -2)
        }
        voiceView = View(context).apply {
            setBackgroundResource(R.drawable.beici_voice_bg_gray)
            setOnClickListener {
                // Ignore taps until a word has been bound
                if (::wordDTO.isInitialized) {
                    togglePhonetic()
                }
            }
            addView(this, getDp(44), getDp(22))
        }
        switchView = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_switch)
            addView(this, getDp(16), getDp(16))
        }
        voiceText = TextView(context).apply {
            setText("美")
            setTextSize(12f)
            setTextColor(getColor(R.color.text_gray))
            addView(this, -2, -2)
        }
        phoneticText = TextView(context).apply {
            // Placeholder text until bindData replaces it with the US phonetic.
            setText("/ˈtɪkɪt/")
            setTextSize(14f)
            setTextColor(getColor(R.color.text_gray))
            addView(this, -2, -2)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The 56dp is the 40dp top offset plus the 16dp gap under the word used in onLayout. For
        // example, a 50dp word and the 22dp badge give 128dp, so the badge's bottom meets the
        // view's bottom.
        val childrenSize = word.measuredHeight + voiceView.measuredHeight + getDp(56)
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(childrenSize, MeasureSpec.EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(word, getDp(20), getDp(40))
        // The children are placed in order because each position reads bounds set by an earlier
        // call: word.bottom here, then the badge's left and right edges, then voiceText.right.
        layout(voiceView, getDp(20), word.bottom + getDp(16))
        // The label sits 8dp inside the badge's left edge, the switch icon follows directly after
        // it, and the phonetic sits 8dp past the badge. All three are centred vertically against
        // the badge.
        layout(voiceText, voiceView.left + getDp(8), inControlsVerticalCenter(voiceText, voiceView))
        layout(switchView, voiceText.right, inControlsVerticalCenter(switchView, voiceView))
        layout(phoneticText, voiceView.right + getDp(8), inControlsVerticalCenter(phoneticText, voiceView))
    }

    /**
     * Must run before badge taps have any effect, because the click listener checks that wordDTO
     * is initialised.
     */
    fun bindData(wordDTO: WordDTO) {
        this.wordDTO = wordDTO
        word.text = wordDTO.word
        phoneticText.text = wordDTO.usphone
    }

    private fun togglePhonetic() {
        // Trace: from 0 (US), a tap shows ukphone, emits ukAudio and changes the label. A second
        // tap restores usphone and usAudio and returns current to 0.
        when(current) {
            0 -> {
                current = 1
                phoneticText.text = wordDTO.ukphone
                audioUrl.value = wordDTO.ukAudio
                voiceText.text = "英"
            }
            1 -> {
                current = 0
                phoneticText.text = wordDTO.usphone
                audioUrl.value = wordDTO.usAudio
                voiceText.text = "美"
            }
        }
    }
}
