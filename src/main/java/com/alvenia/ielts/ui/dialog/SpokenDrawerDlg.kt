/*
 * Partial-shadow dropdown that lays the ThemeBean list out in a three-column grid and highlights
 * the entry at subTabIndex. A tap reports the bean, its position and whether that position differs
 * from subTabIndex; the popup does not close itself or move the highlight.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ThemeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 分类下拉抽屉：列出全部分类，当前分类高亮；点击回调所选分类，refresh 表示是否换了分类
 */
class SpokenDrawerDlg(
    mContext: Context,
    private val subTabIndex: Int,
    private val themeBeans: ArrayList<ThemeBean>
) : PartShadowPopupView(mContext) {

    private var mSpokenDlgItemClick: SpokenDlgItemClick? = null

    fun setMSpokenDlgItemClick(click: SpokenDlgItemClick) {
        mSpokenDlgItemClick = click
    }

    override fun getImplLayoutId(): Int = R.layout.dlg_spoken_drawer

    override fun onCreate() {
        val rvSpokenType = findViewById<RecyclerView>(R.id.rvSpokenType)
        val adapter = object : BaseQuickAdapter<ThemeBean, BaseViewHolder>(R.layout.item_dlg_spoken_drawer, themeBeans) {
            override fun convert(holder: BaseViewHolder, item: ThemeBean) {
                // Colour depends on layoutPosition against subTabIndex; with subTabIndex 2 only
                // the third cell is tinted.
                holder.setText(R.id.tvSpokenTypeName, item.name)
                    .setTextColorRes(
                        R.id.tvSpokenTypeName,
                        if (holder.layoutPosition == subTabIndex) R.color.c_00cccf else R.color.text_black
                    )
            }
        }
        // Example: with subTabIndex 0, tapping position 2 passes refresh = true and tapping
        // position 0 passes false. With no listener set, taps do nothing.
        adapter.setOnItemClickListener { _, v, position ->
            mSpokenDlgItemClick?.onSpokenDlgItemClick(v, themeBeans[position], position, position != subTabIndex)
        }
        rvSpokenType.layoutManager = GridLayoutManager(context, 3)
        rvSpokenType.adapter = adapter
    }

    interface SpokenDlgItemClick {
        fun onSpokenDlgItemClick(v: View, clickBean: ThemeBean, position: Int, refresh: Boolean)
    }
}
