/*
 * datas is the one list behind the rows, the cache value and dataStr. init swaps the three default
 * names for a cached ShunXuDTO when one is stored, and each drag step swaps two entries, moves the
 * rows to match and writes the whole list back as JSON.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.ShunXuDTO
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import java.util.Collections

/**
 * 助记顺序设置：拖动条目调整“词根/短语/同近词”的顺序，存入 mnemonic_order
 */
class ShunXuSettingDlg(mContext: Context) : BottomPopupView(mContext) {

    private val datas = arrayListOf("词根", "短语", "同近词")

    private val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sx, datas) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_name, item)
        }
    }

    // 当前顺序，用“-”连接
    val dataStr: String
        get() = datas.joinToString("-")

    /**
     * datas is refilled in place rather than replaced, because mAdapter was already built with it
     * by the time this block runs; an empty or missing value keeps the default order.
     */
    init {
        val sx = MyCacheUtil.getStringValue("mnemonic_order")
        if (!TextUtils.isEmpty(sx)) {
            datas.clear()
            datas.addAll(GsonUtils.fromJson(sx, ShunXuDTO::class.java).datas)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_sx_setting
    }

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val rvList = findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = mAdapter
        // Drag is allowed up and down only; the swipe flags are 0, so onSwiped is never called.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // Each call swaps the two rows it is given and saves at once, so the stored order
                // follows every step of a drag, not only where it ends.
                Collections.swap(datas, from.bindingAdapterPosition, to.bindingAdapterPosition)
                mAdapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                MyCacheUtil.saveStringValue("mnemonic_order", GsonUtils.toJson(ShunXuDTO(datas)))
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(rvList)
    }
}
