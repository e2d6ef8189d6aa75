/*
 * Builds one follow-read card as a hand-positioned custom layout: an English sentence with an
 * optional translation line, a score panel, and a bottom row of three icon-and-label controls.
 * Every child is created in a field initializer through addView, so the measure and layout
 * overrides can reach each one by field. onMeasureChildren sizes cardView from the text heights
 * and the onlyShowText flag, and onMeasure then takes the whole item's height from cardView.
 * onlyShowText and isRecording switch groups of children between VISIBLE and GONE, and the nested
 * ScoreView and WaveView supply the score bars and the recording animation.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.viewmodel.Score
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.widget.VoiceWaveView
import com.alvenia.ielts.widget.WaveMode
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.hjq.shape.layout.ShapeLinearLayout

/**
 * Fields are created in declaration order, so each child is added in the order listed here, and
 * cardView comes first.
 */
class FollowReadItem(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {


    /**
     * The rounded, shadowed white background behind all the other children; its final size is set
     * only in onMeasureChildren.
     */
    val cardView = addView(ShapeLinearLayout(context)) {
        shapeDrawableBuilder.setRadius(getDp(12)).setShadowSize(getDp(7)).setShadowColor(getColor(R.color.c_D8D8D8_)).setSolidColor(
            getColor(R.color.white)
        ).setShape(0).intoBackground()
        // This 100 by 100 pair is not the final size, because onMeasureChildren later measures
        // cardView with EXACTLY specs.
        return@addView 100 to 100
    }

    /**
     * Fixed at 326dp wide with wrap-content height, so its measured height grows with the number
     * of wrapped lines, and the card height in onMeasureChildren grows with it.
     */
    val enText = addView(ListenTextView(context)) {
        text =
            "Narrator: Listen to a conversation between a student and an employee in the university's historical library."
        textSize = 16.toFloat()
        setTextColor(getColor(R.color.text_black))
        return@addView getDp(326) to wrapContent
    }

    val cnText = addView(ListenTextView(context)) {
        text = "叙述者。请听一个学生和一个员工在大学历史图书馆的对话。"
        textSize = 14.toFloat()
        setTextColor(getColor(R.color.text_gray))
        return@addView getDp(326) to wrapContent
    }

    /**
     * -2 is the value of Android's WRAP_CONTENT constant, used here and on the other -2 pairs in
     * place of the wrapContent name.
     */
    val scoreView = addView(ScoreView(context)) {
        return@addView -2 to -2
    }
    val imageMine = addView(ShapeableImageView(context)) {
        scaleType = ImageView.ScaleType.CENTER_CROP
        shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(RelativeCornerSize(0.5f)).build()
        setImageResource(R.drawable.avatar_test)
        return@addView getDp(32) to getDp(32)
    }
    val playState = addView(ImageView(context)) {
        setImageResource(R.mipmap.ic_gengduheitou)
        return@addView getDp(32) to getDp(32)
    }
    val record = addView(ImageView(context)) {
        setImageResource(R.mipmap.icon_gendu_recording)
        return@addView getDp(44) to getDp(44)
    }
    val imageOriginal = addView(ImageView(context)) {
        setImageResource(R.mipmap.icon_gendu_play)
        return@addView getDp(32) to getDp(32)
    }
    val mineText = addView(TextView(context)) {
        text = context.getString(R.string.my)
        textSize = 12.toFloat()
        setTextColor(getColor(R.color.text_gray))
        return@addView -2 to -2
    }
    val startText = addView(TextView(context)) {
        text = context.getString(R.string.start_evaluation)
        textSize = 12.toFloat()
        setTextColor(getColor(R.color.text_gray))
        return@addView -2 to -2
    }
    val originalText = addView(TextView(context)) {
        text = context.getString(R.string.original_text)
        textSize = 12.toFloat()
        setTextColor(getColor(R.color.text_gray))
        return@addView -2 to -2
    }

    /**
     * start() runs at construction while the view is GONE, so the wave is already started when
     * isRecording later makes it visible.
     */
    val waveView = addView(WaveView(context)) {
       this.start()
        visibility = View.GONE
        return@addView -2 to -2
    }

    /**
     * Small score badge shown only in text-only mode; its text "90" is parsed as a number by
     * checkScoreColor.
     */
    val scoreText = addView(TextView(context)) {
        background = getDrawable(R.drawable.score_green)
        text = "90"
        textSize = 9.toFloat()
        gravity = Gravity.CENTER
        setTextColor(getColor(R.color.white))
        visibility = View.GONE
        return@addView getDp(16) to getDp(13)
    }

    /**
     * Read by onMeasureChildren to pick the shorter card height; only the onlyShowText function
     * below assigns it.
     */
    var onlyShowText = false

    /**
     * Text-only mode hides the card, score panel and the whole control row, and shows only the
     * score badge; passing false reverses every one of these switches.
     */
    fun onlyShowText(value: Boolean) {
        cardView.visibility = if(value) View.GONE else View.VISIBLE
        scoreView.visibility = if(value) View.GONE else View.VISIBLE
        mineText.visibility = if(value) View.GONE else View.VISIBLE
        startText.visibility = if(value) View.GONE else View.VISIBLE
        originalText.visibility = if(value) View.GONE else View.VISIBLE
        imageMine.visibility = if(value) View.GONE else View.VISIBLE
        record.visibility = if(value) View.GONE else View.VISIBLE
        playState.visibility = if(value) View.GONE else View.VISIBLE
        imageOriginal.visibility = if(value) View.GONE else View.VISIBLE
        scoreText.visibility = if(value) View.VISIBLE else View.GONE
        // Runs after the badge is made visible, because a score of zero or less hides it again
        // inside checkScoreColor.
        checkScoreColor()
        // The flag is set in the same call as the visibility changes, so it already holds the new
        // value when the layout pass triggered by those changes runs onMeasureChildren.
        onlyShowText = value
    }

    /**
     * Picks the badge background from the score bands in Score; if the value falls in none of the
     * HIGH, MID or LOW ranges, the background is left unchanged.
     */
    private fun checkScoreColor() {

        // A score of 0 or below hides the badge, so the no-score case shows nothing rather than a
        // colored zero.
        if (scoreText.text.toString().toDouble() > 0) {
            when (scoreText.text.toString().toDouble()) {
                in Score.HIGH.scoreRange -> {
                    scoreText.background = getDrawable(R.drawable.score_green)
                }
                in Score.MID.scoreRange -> {
                    scoreText.background = getDrawable(R.drawable.score_yellow)
                }
                in Score.LOW.scoreRange -> {
                    scoreText.background = getDrawable(R.drawable.score_red)
                }
            }
        } else {
            scoreText.visibility = View.GONE
        }
    }

    /**
     * The card height is text height plus fixed space for the controls; for example, with enText
     * at 40dp and cnText at 20dp it is 40 + 20 + 186 = 246dp, and in text-only mode it is 246 -
     * 140 = 106dp.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        //原文没有小标题的情况
        val height = if (cnText.visibility == View.VISIBLE) {
            // The translation adds its own height and 6dp more spacing than the 180dp used when it
            // is hidden.
            enText.measuredHeight + cnText.measuredHeight + getDp(186)
        } else {
            enText.measuredHeight + getDp(180)
        }
        // Width is always 355dp, whatever widthMeasureSpec the parent passed.
        cardView.measure(
            MeasureSpec.makeMeasureSpec(getDp(355), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(if (onlyShowText) height - getDp(140) else height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Height comes from cardView, so this relies on cardView having been measured during the super
     * call, while the width takes whatever size the parent offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cardView.measuredHeight)
    }

    /**
     * Vertical positions of the lower controls are measured up from the item's bottom, so they
     * follow the card height when the text wraps to more lines.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        cardView.layout(cardView.horizontalCenterX(), 0)
        enText.layout(enText.horizontalCenterX(), getDp(17))
        cnText.layout(cnText.horizontalCenterX(), enText.bottom + getDp(6))
        scoreView.layout(scoreView.horizontalCenterX(), measuredHeight - getDp(95) - scoreView.measuredHeight)
        mineText.layout(getDp(50), measuredHeight - mineText.measuredHeight - getDp(12))
        startText.layout(startText.horizontalCenterX(), measuredHeight - startText.measuredHeight - getDp(12))
        originalText.layout(getDp(50), measuredHeight - originalText.measuredHeight - getDp(12), true)
        // The 40dp offset for this 32dp icon and the 34dp offset for the 44dp record button put
        // both centers 56dp above the bottom (40 + 16 and 34 + 22), so the three icons line up.
        imageMine.layout(imageMine.inControlsCenter(mineText), measuredHeight - imageMine.measuredHeight - getDp(40))
        playState.layout(playState.inControlsCenter(imageMine), playState.inControlsVerticalCenter(imageMine))
        // Placed over startText, so the record button sits in the middle column between the "mine"
        // and "original" controls.
        record.layout(record.inControlsCenter(startText), measuredHeight - record.measuredHeight - getDp(34))
        imageOriginal.layout(imageOriginal.inControlsCenter(originalText), measuredHeight - imageOriginal.measuredHeight - getDp(40))
        waveView.layout(waveView.horizontalCenterX(), waveView.inControlsVerticalCenter(record))
        // Puts the badge at the same top as the English sentence, with the true flag on an x of 0.
        scoreText.layout(0, enText.top, true)
    }

    /**
     * Recording shows the wave in place of the left and right controls, while the record button
     * and startText stay visible so the recording can still be stopped.
     */
    fun isRecording(boolean: Boolean){
        waveView.visibility = if(boolean) View.VISIBLE else View.GONE
        mineText.visibility = if(boolean) View.GONE else View.VISIBLE
        imageMine.visibility = if(boolean) View.GONE else View.VISIBLE
        playState.visibility = if(boolean) View.GONE else View.VISIBLE
        originalText.visibility = if(boolean) View.GONE else View.VISIBLE
        imageOriginal.visibility = if(boolean) View.GONE else View.VISIBLE
    }



    /**
     * Gray panel with three labeled progress bars, all created at progress 0 with dash labels
     * until a score is set.
     */
    class ScoreView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

        init {
            background = getDrawable(R.drawable.bg_gray)
        }

        /**
         * Each label is placed above its progress bar in onLayout, using inControlsCenter against
         * that bar.
         */
        val fluencyScoreTextView = addView(TextView(context)) {
            text = "流利度-"
            textSize = 12.toFloat()
            setTextColor(getColor(R.color.text_gray))
            return@addView -2 to -2
        }
        val standardScoreTextView = addView(TextView(context)) {
            text = "标准度-"
            textSize = 12.toFloat()
            setTextColor(getColor(R.color.text_gray))
            return@addView -2 to -2
        }
        val accuracyScoreTextView = addView(TextView(context)) {
            text = "准确度-"
            textSize = 12.toFloat()
            setTextColor(getColor(R.color.text_gray))
            return@addView -2 to -2
        }
        /**
         * Bars are 48dp by 3dp; the setters below write the raw score straight into progress.
         */
        val fluencyScoreProgressBar = addView(CustomizeProgressBar(context)) {
            progress = 0
            return@addView 48.dp to 3.dp
        }
        val standardScoreProgressBar = addView(CustomizeProgressBar(context)) {
            progress = 0
            return@addView 48.dp to 3.dp
        }
        val accuracyScoreProgressBar = addView(CustomizeProgressBar(context)) {
            progress = 0
            return@addView 48.dp to 3.dp
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Always 319 by 52dp, ignoring both measure specs.
            setMeasuredDimension(319.dp, 52.dp)
        }

        /**
         * The label is rebuilt each time, with the score digits colored by getColorText and the
         * bar set to the same value.
         */
        fun setFluencyScore(fluencyScore: Int) {
            fluencyScoreTextView.text = "综合分${fluencyScore}".getColorText(fluencyScore)
            fluencyScoreProgressBar.progress = fluencyScore
        }

        fun setStandardScore(standardScore: Int) {
            standardScoreTextView.text = "标准度${standardScore}".getColorText(standardScore)
            standardScoreProgressBar.progress = standardScore
        }

        fun setAccuracyScore(accuracyScore: Int) {
            accuracyScoreTextView.text = "准确度${accuracyScore}".getColorText(accuracyScore)
            accuracyScoreProgressBar.progress = accuracyScore
        }

        /**
         * Returns the labels to the dash text and the bars to 0.
         */
        fun reset(){
            fluencyScoreTextView.text = "综合分-"
            standardScoreTextView.text = "标准度-"
            accuracyScoreTextView.text = "准确度-"
            fluencyScoreProgressBar.progress = 0
            standardScoreProgressBar.progress = 0
            accuracyScoreProgressBar.progress = 0
        }


        /**
         * Colors only the score's digits; for "标准度85" with score 85, the index is 3 and the span
         * covers characters 3 to 5.
         */
        private fun String.getColorText(score: Int): SpannableStringBuilder {
            val index = indexOf(score.toString())
            val spannableStringBuilder = SpannableStringBuilder(this)
            // A score outside all three Score ranges gets no span and keeps the label's default
            // gray.
            when (score.toDouble()) {
                in Score.HIGH.scoreRange -> {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(getColor(Score.HIGH.color)), index, index + score.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                in Score.MID.scoreRange -> {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(getColor(Score.MID.color)), index, index + score.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                in Score.LOW.scoreRange -> {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(getColor(Score.LOW.color)), index, index + score.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannableStringBuilder
        }

        /**
         * The first and third bars use the same 20dp offset, the third with the true flag, and the
         * middle bar is centered; all sit at 36dp, below labels at 12dp.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            fluencyScoreProgressBar.layout(20.dp, 36.dp)
            standardScoreProgressBar.layout(standardScoreProgressBar.horizontalCenterX(), 36.dp)
            accuracyScoreProgressBar.layout(20.dp, 36.dp, true)
            fluencyScoreTextView.layout(fluencyScoreTextView.inControlsCenter(fluencyScoreProgressBar), 12.dp)
            standardScoreTextView.layout(standardScoreTextView.inControlsCenter(standardScoreProgressBar), 12.dp)
            accuracyScoreTextView.layout(accuracyScoreTextView.inControlsCenter(accuracyScoreProgressBar), 12.dp)
        }


    }

    /**
     * Recording animation made of two identical VoiceWaveView bars, set up by start() and stop().
     */
    class WaveView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
        val voiceWaveViewLeft = addView(VoiceWaveView(context)) {
            setLineColor(getColor(R.color.main_home_text_color))
            setLineWidth(3.dp)
            waveMode = WaveMode.LEFT_RIGHT
            showGravity = Gravity.CENTER
            setLineSpace(8.dp)
            // These eight values are the bars each wave view draws, added in this order on both
            // sides.
            addBody(70)
            addBody(50)
            addBody(100)
            addBody(50)
            addBody(80)
            addBody(50)
            addBody(30)
            addBody(50)
            return@addView 100.dp to 10.dp
        }
        val voiceWaveViewRight = addView(VoiceWaveView(context)) {
            setLineColor(getColor(R.color.main_home_text_color))
            setLineWidth(3.dp)
            waveMode = WaveMode.LEFT_RIGHT
            showGravity = Gravity.CENTER
            setLineSpace(8.dp)
            addBody(70)
            addBody(50)
            addBody(100)
            addBody(50)
            addBody(80)
            addBody(50)
            addBody(30)
            addBody(50)
            return@addView 100.dp to 10.dp
        }


        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // A fixed 355dp width, the same as the card width in FollowReadItem, so the two sides
            // line up against the card.
            setMeasuredDimension(355.dp, 10.dp)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Both halves use the 50dp offset, the right one with the true flag, and each is
            // vertically centered in the 10dp height.
            voiceWaveViewLeft.layout(50.dp, voiceWaveViewLeft.verticalCenterTop())
            voiceWaveViewRight.layout(50.dp, voiceWaveViewRight.verticalCenterTop(), true)
        }

        /**
         * Starts both halves together; stop() likewise stops both.
         */
        fun start(){
            voiceWaveViewLeft.start()
            voiceWaveViewRight.start()
        }

        fun stop(){
            voiceWaveViewLeft.stop()
            voiceWaveViewRight.stop()
        }

    }

}
