/*
 * Shows a partial-shadow popup with two selectable rows. Tapping a row swaps the check images and
 * posts an icon resource id to the mode LiveData, so observers receive a drawable id, not a row
 * index. check1 and check2 are bound in onCreate, so switchMode must not run before the popup is
 * created. The imageView3 icon has an enlarged touch area and opens a separate FollowDialog.
 */
package com.alvenia.ielts.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.getDp
import com.lxj.xpopup.impl.PartShadowPopupView

class BottomSheetSwitchModeDlg(private val mContext: Context): PartShadowPopupView(mContext) {
     /**
      * The initial value is ic_jingting, which is the same id switchMode(1) posts, so observers
      * see option 1 until a row is tapped.
      */
     val mode=MutableLiveData<Int>(R.mipmap.ic_jingting)
    lateinit var check1: ImageView
    lateinit var check2: ImageView

    /**
     * This is built on the first tap of imageView3 and reused on every later tap.
     */
    val myDialog:FollowDialog by lazy {
        FollowDialog.Builder(mContext).create()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_bottomsheet_mode
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate() {
            val v1=findViewById<View>(R.id.view1)
            val v2=findViewById<View>(R.id.view2)
                    check1=findViewById(R.id.check1)
                    check2=findViewById(R.id.check2)
                    val imageView3 = findViewById<ImageView>(R.id.imageView3)
        // Widens the small icon's hit area by getDp(5) so it is easier to tap.
        expendTouchArea(imageView3, getDp(5))
                    imageView3.setOnClickListener { myDialog.show() }
                    v1.setOnClickListener { switchMode(1) }
                    v2.setOnClickListener { switchMode(2)  }
    }

    override fun getMaxHeight(): Int {
        return getDp(260)
    }

    /**
     * The parameter shadows the field, so the LiveData is reached through this.mode. Any value
     * other than 1 selects option 2. postValue delivers on the main thread later, and several
     * quick posts may reach observers only as the last one.
     */
    private fun switchMode(mode: Int){
        if (mode==1){

            check1.setImageResource(R.mipmap.intensive_gou)
            check2.setImageResource(R.mipmap.intensive_quan)
            this.mode.postValue(R.mipmap.ic_jingting)
        }
        else{
            check2.setImageResource(R.mipmap.intensive_gou)
            check1.setImageResource(R.mipmap.intensive_quan)
            this.mode.postValue(R.mipmap.ic_gendu)
        }
    }
}
