/*
 * Offers four mutually exclusive options in a partial-shadow popup. Choosing one highlights its
 * button and publishes matching state through LiveData. Each option sets cnIsSelect, enIsSelect
 * and iconRes together: option 0 sets both flags true, option 1 only en, option 2 only cn, and
 * option 3 neither. The initial LiveData values match option 1. The button list is filled in
 * onCreate, so updateButton works only after the popup has been created.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp
import com.lxj.xpopup.impl.PartShadowPopupView

class BottomSheetContentSettingDlg(private val mContext : Context) :  PartShadowPopupView(mContext){


    private lateinit var textView1: TextView
    private lateinit var textView2: TextView
    private lateinit var textView3: TextView
    private lateinit var textView4: TextView

    private val list = ArrayList<TextView>()

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_bottomsheetplay
    }

    override fun onCreate() {

        textView1 = findViewById(R.id.textView1)
        textView2 = findViewById(R.id.textView2)
        textView3 = findViewById(R.id.textView3)
        textView4 = findViewById(R.id.textView4)
        // Clearing first keeps the list at exactly four entries if onCreate runs again.
        list.clear()
        list.add(textView1)
        list.add(textView2)
        list.add(textView3)
        list.add(textView4)

        textView1.setOnClickListener {
            updateButton(0)
        }

        textView2.setOnClickListener {
            updateButton(1)
        }

        textView3.setOnClickListener {
            updateButton(2)
        }

        textView4.setOnClickListener {
            updateButton(3)
        }

    }

    val cnIsSelect = MutableLiveData<Boolean>(false)

    val enIsSelect = MutableLiveData<Boolean>(true)


    /**
     * The icon arrives through postValue, so it is delivered on the main thread later rather than
     * being present at construction.
     */
    val iconRes = MutableLiveData<Int>().apply {
        postValue(R.mipmap.ic_jingting_fy1)
    }


    /**
     * index must be between 0 and 3, since it indexes list directly. Every button is first reset
     * to the gray style, then only the chosen one gets the highlight.
     */
    fun updateButton(index : Int){
        list.forEach {
            it.setBackgroundResource(R.drawable.bg_gray_round)
            it.setTextColor(mContext.getColor(R.color.text_gray))
        }
        val buttonSelect = list[index]
        buttonSelect.setBackgroundResource(R.drawable.button_bg_home_color)
        buttonSelect.setTextColor(mContext.getColor(R.color.white))
        when(index){
            0 -> {
                // postValue delivers on the main thread, so observers see the three values after
                // this method returns, not during it.
                cnIsSelect.postValue(true)
                enIsSelect.postValue(true)
                iconRes.postValue(R.mipmap.ic_jingting_fy4)
            }
            1 -> {
                cnIsSelect.postValue(false)
                enIsSelect.postValue(true)
                iconRes.postValue(R.mipmap.ic_jingting_fy1)
            }

            2 -> {
                cnIsSelect.postValue(true)
                enIsSelect.postValue(false)
                iconRes.postValue(R.mipmap.ic_jingting_fy2)
            }

            3 -> {
                cnIsSelect.postValue(false)
                enIsSelect.postValue(false)
                iconRes.postValue(R.mipmap.ic_jingting_fy3)
            }

        }
    }

    override fun getMaxHeight(): Int = getDp(168)
}
