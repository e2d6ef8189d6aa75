/*
 * Bottom sheet listing timer choices, with one row checked at a time. The adapter is built lazily
 * on first use in onCreate, restoring the checked row from the id cached under "timng_flag". A tap
 * moves the check, saves the new id under the same key, redraws the list and passes the row's
 * valueContent to mBottomItemClick, if one is set.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.TimingBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class TimingDlg(val mContext: Context) : BottomPopupView(mContext) {
    lateinit var rvList: RecyclerView
    interface BottomItemClick {
        fun onBottomItemClick(
            v: View,
            valueContent:Long,
        )
    }
    var mBottomItemClick: BottomItemClick? = null
    var mDatas = arrayListOf(
        TimingBean("0","不开启",0,0),
        TimingBean("1","15 分钟",15,0),
        TimingBean("2","30 分钟",30,0),
        TimingBean("3","45 分钟",45,0),
        TimingBean("4","60 分钟",60,0),
    )

    override fun getImplLayoutId(): Int = R.layout.dlg_timing
    override fun onCreate() {
        rvList = findViewById(R.id.rvList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val tempBean = mDatas[position]
            // Clearing every flag first means the toggle below always yields 1, so exactly one row
            // stays checked; e.g. tapping position 2 leaves only that row's flag at 1.
            mDatas.forEach { it.checkeFlag = 0 }
            tempBean.checkeFlag = 1- tempBean.checkeFlag
            MyCacheUtil.saveStringValue("timng_flag",tempBean.id)
            mAdapter.notifyDataSetChanged()
            mBottomItemClick?.onBottomItemClick(view, tempBean.valueContent.toLong())
        }
        rvList.adapter = mAdapter
    }

    private val mAdapter: BaseQuickAdapter<TimingBean, BaseViewHolder> by lazy {
        var flag = MyCacheUtil.getStringValue("timng_flag")
        // A missing cached value, or an id that matches no row, falls back to checking the first
        // row.
        val find = mDatas.find { it.id==flag }
        if (find==null){
            mDatas[0].checkeFlag=1
        }else {
            find.checkeFlag=1
        }
        object :
            BaseQuickAdapter<TimingBean, BaseViewHolder>(R.layout.item_timing, mDatas) {
            override fun convert(holder: BaseViewHolder, item: TimingBean) {
                // Both branches set the divider because holders are reused; only the last row
                // hides it.
                if (holder.layoutPosition==mDatas.size-1){
                    holder.setVisible(R.id.v_line, false)
                }else holder.setVisible(R.id.v_line, true)
                holder.setVisible(R.id.iv_check, item.checkeFlag==1)
                holder.setText(R.id.tv_name, item.name)
            }
        }

    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at half the screen height, e.g. 960 px on a 1920 px tall screen.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }
}
