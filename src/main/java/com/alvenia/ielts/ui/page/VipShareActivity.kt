/*
 * Shows the ways to earn membership as a list of cards, and lets a button open a contact flow
 * through wxUtil. initView sets up the toolbar, attaches mAdapter to rvJion and adds bottom
 * spacing. initData refills datas. initLister wires the addkf button. datas and mAdapter share one
 * list instance, so initData must change that list in place and then notify the adapter.
 */
package com.alvenia.ielts.ui.page

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.VipShareBean
import com.alvenia.ielts.databinding.ActivityVipShareBinding
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.WXUtil

class VipShareActivity : BaseActivity() {

    /**
     * Public so that VipShareAdapter can call jump2WX and shareH5toWx on it. It is built lazily on
     * first use.
     */
    val wxUtil: WXUtil by lazy { WXUtil(this) }

    /**
     * The same list object is handed to mAdapter. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    var datas: ArrayList<VipShareBean> = arrayListOf()

    private val viewBinding: ActivityVipShareBinding by lazy {
        ActivityVipShareBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    /**
     * Created on first access in initView, where it takes the current datas reference.
     */
    private val mAdapter: VipShareAdapter by lazy {
        VipShareAdapter(
            this,
            R.layout.item_vip_share, datas
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.vipShareToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.vipShareToolbar.toolbar
            .initCustomBar() {
                onBackPressed()
            }
            .initRightTitle("")
            .initCenterTitle("分享得会员")
        viewBinding.rvJion.adapter = mAdapter
        // With the five rows from initData, only position 4 gets the 200dp bottom offset. Every
        // other row keeps zero offsets.
        viewBinding.rvJion.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int, parentInner: RecyclerView
            ) {
                // 设置最后一项的底部偏移
                if (parentInner.adapter != null && itemPosition == parentInner.adapter!!.itemCount - 1) {
                    outRect.bottom = 200.dp
                }
            }
        })

    }


    override fun initData() {
        // Clearing first means a second call rebuilds the five rows instead of appending
        // duplicates.
        datas.clear()

        var bean = VipShareBean(
            R.mipmap.icon_redbook,
            "小红书种草",
            "兑换7～30天会员",
            "发布一篇笔记，奖励7天会员（每1个点赞增加一天会员，最多增加30天），请先添加客服参与，一定要按照要求参与活动哦！",
            "参与"
        )
        datas.add(bean)
        // Reuses one variable for each row. Each add stores the new object, so earlier rows are
        // not overwritten.
        bean = VipShareBean(
            R.mipmap.icon_wechat,
            "微信群/QQ群种草",
            "兑换7～210天会员",
            "分享多次元雅思APP到大于30人的雅思/留学群内+配文10字，消息存活10分钟，则可奖励7天会员。最多30个群",
            "分享"
        )
        datas.add(bean)
        // The label passed last decides the click path in VipShareAdapter. Only the second row
        // uses "分享" and gets the share sheet.
        bean = VipShareBean(
            R.mipmap.icon_appstore,
            "应用市场好评",
            "兑换7天会员",
            "在应用商店上给多次元雅思五星带文字好评，即可截图给客服领取7天会员。",
            "参与"
        )
        datas.add(bean)
        bean = VipShareBean(
            R.mipmap.icon_supeople,
            "素人视频种草",
            "兑换30天～永久会员",
            "视频讲解多次元雅思APP的学习心得/方法/感受等示范的视频（无粉丝要求），要求视频时长60-120秒，必须要在小红书、B站、抖音、微信视频号这4个平台中进行发布（至少2个平台）。3天内点赞数量超过30即可获得30天会员，点赞数超过300可兑换1年会员，点赞数超过1000可兑换成永久会员。",
            "参与"
        )
        datas.add(bean)
        bean = VipShareBean(
            R.mipmap.icon_bozhu,
            "博主分享",
            "兑换90天～永久会员",
            "抖音、小红书、微信公众号、B站、视频号等平台粉丝数大于1000的博主，用心种草APP，一周内点赞数量超过100即可获得90天会员，点赞数超过300可兑换1年会员，点赞数超过1000可兑换成永久会员。",
            "参与"
        )
        datas.add(bean)

        // Needed because rows were added straight to the shared list, bypassing the adapter's own
        // add methods.
        mAdapter.notifyDataSetChanged()

    }

    override fun initLister() {
        // Same jump as the continue action of AddKfDialog in the adapter.
        viewBinding.addkf.setOnClickListener {
            wxUtil.jump2WX()
        }
    }
}
