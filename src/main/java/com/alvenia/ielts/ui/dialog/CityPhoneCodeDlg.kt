/*
 * Shows a bottom popup that lists CityPhoneBean entries in a RecyclerView. Each row shows the
 * internationalName and the internationalCode with a "+" prefix. Tapping a row passes the clicked
 * view and the bean at that position to mBottomItemClick. tvClose dismisses the popup, and the
 * height is capped at half the screen.
 */
package com.alvenia.ielts.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.CityPhoneBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class CityPhoneCodeDlg(mContext: Context, val beans: ArrayList<CityPhoneBean>): BottomPopupView(mContext) {
     var mBottomItemClick:BottomItemClick?=null
    private lateinit var tvClose:TextView
    private lateinit var rvCity:RecyclerView
     /**
      * The adapter is backed by the beans list from the constructor. That is why the click handler
      * can index beans with the adapter position.
      */
     private val mCityAdapter:BaseQuickAdapter<CityPhoneBean,BaseViewHolder> by lazy {
        object : BaseQuickAdapter<CityPhoneBean,BaseViewHolder>(R.layout.item_city_phone,beans){
            override fun convert(holder: BaseViewHolder, item: CityPhoneBean) {
              // For example, an internationalCode of 44 is displayed as "+44".
              holder.setText(R.id.tvName,item.internationalName)
                  .setText(R.id.tvCode,"+"+item.internationalCode)
            }

        }
    }

    override fun getImplLayoutId(): Int {
       return R.layout.dlg_cityphonecode
    }

    override fun onCreate() {
       rvCity=findViewById(R.id.rvCity)
       tvClose=findViewById(R.id.tvClose)
       // i is the clicked adapter position. The listener is registered before the adapter is
       // attached, so no early tap is missed.
       mCityAdapter.setOnItemClickListener { adapter, view, i ->
            mBottomItemClick?.onBottomItemClick(view,beans.get(i));
       }
        rvCity.adapter=mCityAdapter
        tvClose.setOnClickListener {
            dismiss()
        }
    }
    @SuppressLint("ObsoleteSdkInt")
    override fun getMaxHeight(): Int {
        // For example, a screen 2000 px tall gives a max height of 1000 px.
        return (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()
    }

    interface BottomItemClick{
        fun onBottomItemClick(v: View,bean: CityPhoneBean);
    }
}
