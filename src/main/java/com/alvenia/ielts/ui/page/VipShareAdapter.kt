/*
 * Binds each VipShareBean to an item_vip_share row and picks the button's action from the row's
 * rtxt label. Rows labelled "参与" open AddKfDialog, whose continue action calls the activity's
 * wxUtil.jump2WX. Any other label opens ShareBottomDlg inside an XPopup, where positions 0 and 1
 * call shareH5toWx with mode 1 or 2. The adapter reads mContext and wxUtil from the owning
 * VipShareActivity.
 */
package com.alvenia.ielts.ui.page

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.VipShareBean
import com.alvenia.ielts.ui.dialog.AddKfDialog
import com.alvenia.ielts.ui.dialog.ShareBottomDlg
import com.alvenia.ielts.utils.loadImg
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Takes VipShareActivity rather than a plain Context so that it can reach wxUtil.
 */
class VipShareAdapter(
    private val activity: VipShareActivity,
    layoutResId: Int,
    data: ArrayList<VipShareBean>?
) : BaseQuickAdapter<VipShareBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: VipShareBean) {

        holder.getView<ImageView>(R.id.iv_img)
            .loadImg(activity.mContext, item.logo)
        holder.setText(R.id.nameZc, item.nameZc)
        holder.setText(R.id.vipday, item.vipday)
        holder.setText(R.id.desc, item.desc)
        holder.setText(R.id.rtxt, item.rtxt)

        val chudaiCy = holder.getView<View>(R.id.c_cy)

        // A new listener is set on every bind, so a recycled row always acts on its current item.
        chudaiCy.setOnClickListener {
            // This is an exact string match. Any label other than "参与", not just "分享", falls into
            // the share branch.
            if (item.rtxt == "参与") {
                AddKfDialog.Builder(activity.mContext, item)
                    .setContinueTo {
                        activity.wxUtil.jump2WX()
                    }
                    .create()
                    .show()
            } else {
                //分享
                val builder = XPopup.Builder(activity.mContext)
                    .enableDrag(false)
                    .hasShadowBg(true)
                    .setPopupCallback(object : SimpleCallback() {
                        // This only calls super, so dismissing adds no behavior of its own.
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                        }
                    })
                val shareBottomDlg = ShareBottomDlg(activity.mContext)
                shareBottomDlg.mBottomItemClick = object : ShareBottomDlg.BottomItemClick {
                    override fun onBottomItemClick(v: View, p: Int) {
                        // Any other position shares nothing, but the dialog still closes below.
                        when (p) {
                            0 -> {
                                val url = "https://app.example/h5x/guide.html"
                                activity.wxUtil.shareH5toWx(url, 1)
                            }

                            1 -> {
                                val url = "https://app.example/h5x/guide.html"
                                activity.wxUtil.shareH5toWx(url, 2)
                            }

                        }
                        // Runs after either share call, so the sheet closes whichever option was
                        // tapped.
                        shareBottomDlg.dismiss()
                    }

                }
                // The builder is configured before the dialog is attached, so drag-disabled and
                // the shadow apply to this sheet.
                builder.asCustom(shareBottomDlg).show()
            }
        }

    }
}
