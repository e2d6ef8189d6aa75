/*
 * Lists study cards from the same design data the view model loads, and links the user to WeChat
 * through WXUtil. Each response group's inner list is flattened into one list for a quick adapter.
 * Each row loads three images and three texts. Tapping a row's get button shows a toast, records
 * the item's id through saveNum and passes jump2WX to checkVersion as its first callback. An item
 * decoration puts 16 dp between cards and no gap under the last one.
 */
package com.alvenia.ielts.ui.page

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.alvenia.ielts.utils.getDp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityAllStudyDataBinding
import com.alvenia.ielts.network.resp.DesignDataBean
import com.alvenia.ielts.ui.viewmodel.AllDesignDataViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.loadImg

import androidx.recyclerview.widget.RecyclerView

class AllStudyDataActivity : BaseVmActivity<AllDesignDataViewModel>() {

    private val viewBinding by lazy {
        ActivityAllStudyDataBinding.inflate(layoutInflater)
    }
    /**
     * Lazy, so mContext is read on first use rather than when the activity is constructed.
     */
    val wxUtil: WXUtil by lazy {
        WXUtil(mContext)
    }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<DesignDataBean, BaseViewHolder>(R.layout.item_study) {
            override fun convert(holder: BaseViewHolder, item: DesignDataBean) {
                // The listener is set again on each bind, so it captures the id of the item
                // currently shown in this recycled holder.
                holder.getView<LinearLayout>(R.id.ll_get).setOnClickListener {
                        Toast.makeText(mContext, getString(R.string.add_friends_wechat), Toast.LENGTH_LONG).show()
                        mViewModel.saveNum(item.id)
                        // The first lambda opens WeChat; the second one does nothing.
                        checkVersion({
                            wxUtil.jump2WX()
                        }, {
                        })
                }
                holder.getView<ImageView>(R.id.iv_study_a).loadImg(mContext, item.imgOne)
                holder.getView<ImageView>(R.id.iv_study_b).loadImg(mContext, item.imgTwo)
                holder.getView<ImageView>(R.id.iv_study_c).loadImg(mContext, item.imgThree)
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_content, item.content)
            }
        }
    }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvStudy.adapter = mAdapter
        viewBinding.rvStudy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parentInner: RecyclerView
            ) {
                // The adapter was set before this decoration was added, so it is present here.
                // With 5 items, position 4 gets 0 and positions 0 to 3 get 16 dp.
                val itemCount = parentInner.adapter!!.itemCount
                if (itemPosition == itemCount - 1) {
                    outRect.bottom = getDp(0)
                } else {
                    outRect.bottom = getDp(16)
                }
            }
        })
    }

    override fun initLister() {
        viewBinding.ivBack.setOnClickListener {
            this.onBackPressed()
        }
        // This top-level button opens WeChat directly, with no toast, saveNum or checkVersion.
        viewBinding.vGet.setOnClickListener {
            wxUtil.jump2WX()
        }
        mViewModel.mDesignDataResp.observe(this) {
            val list = ArrayList<DesignDataBean>()
            // Two groups holding 3 and 2 items become one list of 5, in group order.
            it.forEach { list.addAll(it.list) }
            // Replaces the adapter's data, so each emission shows only the latest response.
            mAdapter.setNewInstance(list)
        }
        mViewModel.saveNumData.observe(this) {
        }
    }

    override fun initData() {

        mViewModel.getDesignData()
    }
}
