/*
 * Presents a bottom popup for choosing one of three play modes and the options that belong to
 * each, keeping every choice in MyCacheUtil under string keys. onCreate reads the saved mode,
 * binds all views, and registers listeners that write each switch, radio or option change to the
 * cache as soon as it happens. It then calls initSView, which stores the mode, shows that mode's
 * bottom panel and marker, and restores the panel's controls from the cache. initText restyles one
 * group of four option labels, marking one as selected and greying the other three.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.SwitchButton
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.TwordSentence
import com.lxj.xpopup.core.BottomPopupView

/**
 * Every lateinit view field below is assigned only inside onCreate, so initSView and initText must
 * not run before onCreate has bound them, or reading an unassigned field throws.
 */
class ModeSwitchingDlg(val mContext: Context) : BottomPopupView(mContext) {
    lateinit var ll_m_1: View
    lateinit var ll_m_2: View
    lateinit var ll_m_3: View
    lateinit var sb_m_0_0: SwitchButton
    lateinit var sb_m_0_1: SwitchButton
    lateinit var sb_m_1_0: SwitchButton
    lateinit var sb_m_2_0: SwitchButton
    lateinit var rg_m_2: RadioGroup
    lateinit var ll_bottom_1: LinearLayout
    lateinit var ll_bottom_2: LinearLayout
    lateinit var ll_bottom_3: ConstraintLayout
    lateinit var iv_a: ImageView
    lateinit var iv_b: ImageView
    lateinit var iv_c: ImageView
    /**
     * Index of the selected mode tile, 0 to 2, kept in step with the cached "play_mode" string so
     * the tile click handlers can ignore a repeat tap.
     */
    var selIndex:Int = 0

    lateinit var tv_m2_1:TextView
    lateinit var tv_m2_2:TextView
    lateinit var tv_m2_3:TextView
    lateinit var tv_m2_4:TextView
    lateinit var tv_m2_5:TextView
    lateinit var tv_m2_6:TextView
    lateinit var tv_m2_7:TextView
    lateinit var tv_m2_8:TextView

    /**
     * The layout must contain every id looked up in onCreate, since each result is assigned to a
     * non-null lateinit field.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_mode_switching
    }

    override fun onCreate() {

        // A missing "play_mode" falls back to "0", so the first mode is selected the first time
        // the popup opens.
        selIndex = MyCacheUtil.getStringValueByDafualStr("play_mode","0").toInt()

        sb_m_0_0 = findViewById<SwitchButton>(R.id.sb_m_0_0)
         sb_m_0_1 = findViewById<SwitchButton>(R.id.sb_m_0_1)
          sb_m_1_0 = findViewById<SwitchButton>(R.id.sb_m_1_0)
         sb_m_2_0 = findViewById<SwitchButton>(R.id.sb_m_2_0)
         rg_m_2 = findViewById<RadioGroup>(R.id.rg_m_2)

        // Each switch stores its state as "1" (on) or "0" (off)
        sb_m_0_0!!.setOnCheckedChangeListener { buttonView, checked ->
            MyCacheUtil.saveStringValue("sb_m_0_0",if (checked)"1"  else "0")
        }
        sb_m_0_1!!.setOnCheckedChangeListener { buttonView, checked ->
            MyCacheUtil.saveStringValue("sb_m_0_1",if (checked)"1"  else "0")
        }
        sb_m_1_0!!.setOnCheckedChangeListener { buttonView, checked ->
            MyCacheUtil.saveStringValue("sb_m_1_0",if (checked)"1"  else "0")
        }
        sb_m_2_0!!.setOnCheckedChangeListener { buttonView, checked ->
            MyCacheUtil.saveStringValue("sb_m_2_0",if (checked)"1"  else "0")
        }

        iv_a = findViewById<ImageView>(R.id.iv_a)
        iv_b = findViewById<ImageView>(R.id.iv_b)
        iv_c = findViewById<ImageView>(R.id.iv_c)
        ll_bottom_1 = findViewById<LinearLayout>(R.id.ll_bottom_1)
        ll_bottom_2 = findViewById<LinearLayout>(R.id.ll_bottom_2)
        ll_bottom_3 = findViewById<ConstraintLayout>(R.id.ll_bottom_3)




         // The three mode tiles; initSView gives the chosen tile the selected background and the
         // other two the plain one.
         ll_m_1 = findViewById<View>(R.id.ll_m_1)
         ll_m_2 = findViewById<View>(R.id.ll_m_2)
         ll_m_3 = findViewById<View>(R.id.ll_m_3)

        // Tapping the tile that is already selected returns early, so the mode is neither saved
        // again nor redrawn; only a change goes through initSView.
        ll_m_1!!.setOnClickListener {
            if(selIndex==0){
                return@setOnClickListener
            }
            selIndex = 0
            initSView(selIndex.toString())
        }
        ll_m_2!!.setOnClickListener {
            if(1==selIndex){
                return@setOnClickListener
            }
            selIndex = 1
            initSView(selIndex.toString())
        }
        ll_m_3!!.setOnClickListener {

            if(2==selIndex){
                return@setOnClickListener
            }
            selIndex = 2
            initSView(selIndex.toString())
        }
        tv_m2_1 = findViewById<TextView>(R.id.tv_m2_1)
        tv_m2_2 = findViewById<TextView>(R.id.tv_m2_2)
        tv_m2_3 = findViewById<TextView>(R.id.tv_m2_3)
        tv_m2_4 = findViewById<TextView>(R.id.tv_m2_4)
        tv_m2_5 = findViewById<TextView>(R.id.tv_m2_5)
        tv_m2_6 = findViewById<TextView>(R.id.tv_m2_6)
        tv_m2_7 = findViewById<TextView>(R.id.tv_m2_7)
        tv_m2_8 = findViewById<TextView>(R.id.tv_m2_8)
        // Labels 1 to 4 write their own number under "sb_m_2_xh" and labels 5 to 8 under
        // "sb_m_2_jg", so the stored value is exactly the number that initText needs when
        // initSView restores the selection later.
        tv_m2_1.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_xh","1")
            initText(1)
        }
        tv_m2_2.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_xh","2")
            initText(2)
        }
        tv_m2_3.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_xh","3")
            initText(3)
        }
        tv_m2_4.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_xh","4")
            initText(4)
        }
        tv_m2_5.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_jg","5")
            initText(5)
        }
        tv_m2_6.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_jg","6")
            initText(6)
        }
        tv_m2_7.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_jg","7")
            initText(7)
        }
        tv_m2_8.setOnClickListener {
            MyCacheUtil.saveStringValue("sb_m_2_jg","8")
            initText(8)
        }

        // Picking rb_m2_a stores "0" and rb_m2_b stores "1"; any other id writes nothing.
        // initSView reads the same key back, treating "0" as a and every other value as b.
        rg_m_2.setOnCheckedChangeListener { group, checkedId ->
           if(checkedId==R.id.rb_m2_a)
            MyCacheUtil.saveStringValue("sb_m_2_rg","0")
               if(checkedId==R.id.rb_m2_b)
            MyCacheUtil.saveStringValue("sb_m_2_rg","1")
        }
        // This call has to come after all the findViewById assignments above, because initSView
        // reads the tiles, panels, markers, switches, radio group and option labels. It also comes
        // after the listeners are registered, so restoring the radio group here passes through its
        // listener and writes the same value back.
        initSView(selIndex.toString())

    }


        // Saves the play mode and shows the matching mode panel with its stored settings
        fun initSView(modeStr:String) {
            // The mode string is saved before the branch, so a string other than "0", "1" or "2"
            // is still stored while no branch runs and the views keep their current state.
            MyCacheUtil.saveStringValue("play_mode",modeStr)
        when (modeStr) {
            "0" -> {
                // Each branch sets all three tile backgrounds, all three bottom panels and all
                // three markers, so exactly one of each is shown whatever the previous mode was.
                ll_m_1.setBackgroundResource(R.drawable.mode_view_bg_sel)
                ll_m_2.setBackgroundResource(R.drawable.mode_view_bg)
                ll_m_3.setBackgroundResource(R.drawable.mode_view_bg)
                ll_bottom_1.visibility = View.VISIBLE
                ll_bottom_2.visibility = View.GONE
                ll_bottom_3.visibility = View.GONE
                iv_a.visibility = View.VISIBLE
                iv_b.visibility = View.GONE
                iv_c.visibility = View.GONE

                // Both mode-0 switches default to "1", so a switch that has never been toggled
                // appears on.
                val sb_m_0_0Str = MyCacheUtil.getStringValueByDafualStr("sb_m_0_0","1")
                sb_m_0_0.isChecked = "1".equals(sb_m_0_0Str)
                val sb_m_0_1Str = MyCacheUtil.getStringValueByDafualStr("sb_m_0_1","1")
                sb_m_0_1.isChecked = "1".equals(sb_m_0_1Str)
            }
            "1" -> {
                ll_m_1.setBackgroundResource(R.drawable.mode_view_bg)
                ll_m_2.setBackgroundResource(R.drawable.mode_view_bg_sel)
                ll_m_3.setBackgroundResource(R.drawable.mode_view_bg)
                ll_bottom_1.visibility = View.GONE
                ll_bottom_2.visibility = View.VISIBLE
                ll_bottom_3.visibility = View.GONE
                iv_a.visibility = View.GONE
                iv_b.visibility = View.VISIBLE
                iv_c.visibility = View.GONE

                // Only mode 1's single switch is restored here; it also defaults to on when the
                // key is missing.
                val sb_m_1_0Str = MyCacheUtil.getStringValueByDafualStr("sb_m_1_0","1")
                sb_m_1_0.isChecked = "1".equals(sb_m_1_0Str)

            }
            "2" -> {
                ll_m_1.setBackgroundResource(R.drawable.mode_view_bg)
                ll_m_2.setBackgroundResource(R.drawable.mode_view_bg)
                ll_m_3.setBackgroundResource(R.drawable.mode_view_bg_sel)
                ll_bottom_1.visibility = View.GONE
                ll_bottom_2.visibility = View.GONE
                ll_bottom_3.visibility = View.VISIBLE
                iv_a.visibility = View.GONE
                iv_b.visibility = View.GONE
                iv_c.visibility = View.VISIBLE

                val sb_m_2_0Str = MyCacheUtil.getStringValueByDafualStr("sb_m_2_0","1")
                sb_m_2_0.isChecked = "1".equals(sb_m_2_0Str)
                // A missing "sb_m_2_rg" defaults to "0", which selects rb_m2_a.
                var sb_m_2_rg = MyCacheUtil.getStringValueByDafualStr("sb_m_2_rg","0")
                if("0".equals(sb_m_2_rg)){
                    rg_m_2.check(R.id.rb_m2_a)
                }else{
                    rg_m_2.check(R.id.rb_m2_b)
                }

                // The two calls style separate label groups and do not undo each other. For
                // example, with neither key saved, the defaults give initText(1), which highlights
                // tv_m2_1 and greys tv_m2_2 to tv_m2_4, and then initText(5), which highlights
                // tv_m2_5 and greys tv_m2_6 to tv_m2_8.
                initText(MyCacheUtil.getStringValueByDafualStr("sb_m_2_xh","1").toInt())
                initText(MyCacheUtil.getStringValueByDafualStr("sb_m_2_jg","5").toInt())

            }
        }
    }

    // 1-4 select among tv_m2_1..tv_m2_4, 5-8 among tv_m2_5..tv_m2_8
    private fun initText(i:Int) {
        // Each branch sets only the four labels of its own group: the chosen one turns white on
        // the round background and the other three turn gray on the gray background. A value
        // outside 1 to 8 matches no branch and changes nothing.
        when (i) {

            1 -> {
                tv_m2_1.setTextColor(mContext.getColor(R.color.white))
                tv_m2_1.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_2.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_2.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_3.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_3.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_4.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_4.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            2 -> {
                tv_m2_2.setTextColor(mContext.getColor(R.color.white))
                tv_m2_2.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_1.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_1.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_3.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_3.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_4.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_4.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            3 -> {
                tv_m2_3.setTextColor(mContext.getColor(R.color.white))
                tv_m2_3.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_1.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_1.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_2.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_2.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_4.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_4.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            4 -> {
                tv_m2_4.setTextColor(mContext.getColor(R.color.white))
                tv_m2_4.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_1.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_1.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_2.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_2.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_3.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_3.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            // The selection for labels 5 to 8 is independent of labels 1 to 4, so choosing here
            // leaves whichever of tv_m2_1 to tv_m2_4 is highlighted as it is.
            5 -> {


                tv_m2_5.setTextColor(mContext.getColor(R.color.white))
                tv_m2_5.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_6.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_6.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_7.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_7.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_8.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_8.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            6 -> {
                tv_m2_6.setTextColor(mContext.getColor(R.color.white))
                tv_m2_6.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_5.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_5.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_7.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_7.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_8.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_8.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            7 -> {
                tv_m2_7.setTextColor(mContext.getColor(R.color.white))
                tv_m2_7.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_5.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_5.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_6.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_6.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_8.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_8.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
            8 -> {
                tv_m2_8.setTextColor(mContext.getColor(R.color.white))
                tv_m2_8.setBackgroundResource(R.drawable.button_bg_home_color_round_50)

                tv_m2_5.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_5.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_6.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_6.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
                tv_m2_7.setTextColor(mContext.getColor(R.color.text_gray))
                tv_m2_7.setBackgroundResource(R.drawable.button_bg_home_color_gray_50)
            }
        }
    }

    /**
     * A callback that receives a view and a TwordSentence; both parameters are nullable, so an
     * implementation has to handle null for either one.
     */
    interface BottomItemClick {
        fun onBottomItemClick(v: View?, bean: TwordSentence?)
    }

    /**
     * Null until a caller assigns a BottomItemClick implementation.
     */
    var mBottomItemClick: BottomItemClick? = null

}
