/*
 * Binds each reference-sentence card: a title, a tip built from the title, a nested sentence list
 * and a translation toggle. The card at position 1 may be covered by an overlay that limits it to
 * item.sublist until a free use is granted or membership is opened. On each bind, vipNum and
 * showVipTips, which are set by the fragment and by VipNumCallBack, choose between the full and
 * the short list. The nested InnerSentenceAdapter reads item.hidetranslate, and the toggle flips
 * that flag before refreshing it.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.GetSentenceBean
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.VipShareActivity
import com.alvenia.ielts.widget.ScrollLinearLayoutManager

class ReferenceSentenceAdapter(
    private val fragment: ReferenceSentencePatternsFragment,
    layoutResId: Int
) : BaseQuickAdapter<GetSentenceBean, BaseViewHolder>(layoutResId) {
    /**
     * This is the count shown in the overlay; the fragment overwrites it with the findMembers
     * result before rebinding.
     */
    var vipNum = 10;
    /**
     * VipNumCallBack clears this when a free use is granted, which lets position 1 show its full
     * list.
     */
    var showVipTips = true;
    override fun convert(holder: BaseViewHolder, item: GetSentenceBean) {
        holder.setText(R.id.title, item.title)
        val llLookFy = holder.getView<LinearLayout>(R.id.ll_look_fy)
        val rvInner = holder.getView<RecyclerView>(R.id.rv_inner)
        val tvOpiton = holder.getView<TextView>(R.id.tv_opiton)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvTips = holder.getView<TextView>(R.id.tv_tips)
        // The first two characters of the title go into the tip text.
        var substring = item.title.substring(0, 2)
        var sb = "可以参考以下句子，来一个漂亮的${substring}～"
        tvTips.text = sb

        val id_overlay = holder.getView<View>(R.id.id_overlay)
        var list = item.list
        id_overlay.findViewById<TextView>(R.id.tv_residue).text = "剩余：" + vipNum + " 次"


        val ll_free = id_overlay.findViewById<View>(R.id.ll_free)
        val ll_open_vip = id_overlay.findViewById<View>(R.id.ll_open_vip)
        val id_share = id_overlay.findViewById<View>(R.id.id_share)
        id_share.setOnClickListener {
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    VipShareActivity::class.java
                )
            )
        }
        // A count of exactly 20 hides the overlay on every card and keeps the full list; any other
        // value goes through the position check below.
        if (vipNum == 20) {
            list = item.list
            id_overlay.visibility = View.GONE
        } else {
            // Only the item at position 1 can show the overlay with the shortened list
            if (holder.layoutPosition == 1) {
                if (showVipTips) {
                    id_overlay.visibility = View.VISIBLE
                    list = item.sublist
                } else {
                    list = item.list
                    id_overlay.visibility = View.GONE
                }
            } else {
                id_overlay.visibility = View.GONE
            }
            // With no uses left, the free-use button is swapped for the open-membership button.
            if (vipNum <= 0) {
                ll_free.visibility = View.GONE
                ll_open_vip.visibility = View.VISIBLE

            } else {
                ll_free.visibility = View.VISIBLE
                ll_open_vip.visibility = View.GONE
            }
        }

        ll_open_vip.setOnClickListener {
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    NewVIPActivity::class.java
                )
            )
        }

        ll_free.setOnClickListener {
            // The reply goes to VipNumCallBack, which updates showVipTips and rebinds position 1.
            fragment.mViewModel.findMembers(1, 2, VipNumCallBack(this, fragment))

        }

        rvInner.layoutManager = ScrollLinearLayoutManager(fragment.activity)
        rvInner.adapter = InnerSentenceAdapter(
            list,
            item,
            R.layout.item_in_answering
        )
        llLookFy.setOnClickListener {
            if (item.hidetranslate) {
                tvOpiton.text = "隐藏翻译"
                ivIcon.setImageResource(R.mipmap.icon_yincang)
                item.hidetranslate = false
            } else {
                tvOpiton.text = "查看翻译"
                ivIcon.setImageResource(R.mipmap.icon_fanyi)
                item.hidetranslate = true
            }
            // The nested adapter reads hidetranslate on each bind, so a full refresh applies the
            // new state to every sentence row.
            rvInner.adapter!!.notifyDataSetChanged()
        }
    }
}
