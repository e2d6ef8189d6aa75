/*
 * Shows the answer ideas for one question as a list, where each row holds a nested list of
 * sentences with a translation toggle, and the second row can be covered by a membership overlay.
 * newInstance stores the question id and mode in the arguments, and initView reads them back and
 * attaches outAdapter. initData asks the view model for ideas, and initLister feeds the observed
 * result into the adapter. onResume fetches a remaining count into the adapter's vipNum. That
 * count and the adapter-wide showVipTips flag decide how row 1 is drawn.
 */
package com.alvenia.ielts.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentAnsweringIdeasBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.GetIdeasResp
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.VipShareActivity
import com.alvenia.ielts.ui.viewmodel.IdeasViewModel
import com.alvenia.ielts.widget.ScrollLinearLayoutManager
import com.qiniu.android.utils.LogUtil

class AnsweringIdeasFragment : BaseVmFragment<IdeasViewModel>() {

    /**
     * Created once per fragment instance from the fragment's own layoutInflater, and onCreateView
     * hands back its root.
     */
    private val viewBinding by lazy {
        FragmentAnsweringIdeasBinding.inflate(layoutInflater)
    }

    /**
     * Inflated without a parent and used as the adapter's empty view until data arrives.
     */
    private val emptyView: View by lazy {
        LayoutInflater.from(this.activity).inflate(R.layout.no_data_layout, null)
    }

    private val outAdapter by lazy {
        object : BaseQuickAdapter<GetIdeasResp, BaseViewHolder>(R.layout.item_answering_ideas) {
            /**
             * Starts at 10 until the onResume callback overwrites it with the fetched count; the
             * value 20 is handled separately for row 1.
             */
            var vipNum = 10

            //是否显示VIP开会提示
            var showVipTips: Boolean = true

            /**
             * Binds one idea row and builds a fresh inner adapter for its sentences on every bind.
             */
            override fun convert(holder: BaseViewHolder, item: GetIdeasResp) {
                // Captures the outer adapter, because inside the MyHttpCallBack object `this`
                // would refer to the callback.
                val mAdapter = this
                val pos = holder.layoutPosition
                // The title number comes from layoutPosition, so position 0 is labelled 1.
                holder.setText(R.id.title, "答题思路${pos + 1}")
                holder.setText(R.id.ideas, item.ideas)
                holder.setText(R.id.translate, item.translate)
                val mFy = holder.getView<LinearLayout>(R.id.ll_look_fy)
                val mRvInner = holder.getView<RecyclerView>(R.id.rv_inner)
                // With nested scrolling off, the inner list moves with the outer list instead of
                // scrolling on its own.
                mRvInner.isNestedScrollingEnabled = false
                val mTvOp = holder.getView<TextView>(R.id.tv_opiton)
                val mIv = holder.getView<ImageView>(R.id.ivIcon)

                val mOverlay = holder.getView<View>(R.id.id_overlay)
                // Defaults to the full children; only row 1 may switch to getSubchildren below.
                var mItemOutData: MutableList<GetIdeasResp>? = item.children
                val mTvResidue = mOverlay.findViewById<TextView>(R.id.tv_residue)
                val mIdShare = mOverlay.findViewById<View>(R.id.id_share)
                val mLlOpenVip = mOverlay.findViewById<View>(R.id.ll_open_vip)
                val mTvMyTips = mOverlay.findViewById<TextView>(R.id.tv_mytips)
                mTvMyTips.text = "开通会员，即刻查看更多思路"
                val mLlFree = mOverlay.findViewById<View>(R.id.ll_free)
                mIdShare.setOnClickListener {
                    //跳转分享页面
                    startActivity(Intent(activity, VipShareActivity::class.java))
                }

                // Only position 1 is gated. With vipNum 20 it shows all children and no overlay.
                // With vipNum 5 and showVipTips true, the overlay is shown and getSubchildren is
                // used. After a successful free unlock sets showVipTips to false, it shows all
                // children again.
                if (holder.getLayoutPosition() == 1) {//为第二条数据时
                    if (vipNum == 20) {
                        mItemOutData = item.children
                        mOverlay.isVisible = false
                    } else {
                        if (showVipTips) {
                            mOverlay.isVisible = true
                            mItemOutData = item.getSubchildren()
                        } else {
                            mItemOutData = item.children
                            mOverlay.isVisible = false
                        }

                    }
                    mTvResidue.text = "剩余：${vipNum} 次"
                    // A count of 0 or below shows the open-membership button; any positive count
                    // shows the free button instead.
                    if (vipNum <= 0) {
                        mLlFree.visibility = View.GONE
                        mLlOpenVip.visibility = View.VISIBLE
                    } else {
                        //剩余次数 大于0，显示一键免费
                        mLlFree.visibility = View.VISIBLE
                        mLlOpenVip.visibility = View.GONE
                    }
                } else {
                    mOverlay.isVisible = false
                }

                mLlOpenVip.setOnClickListener {
                    startActivity(Intent(activity, NewVIPActivity::class.java))
                }

                // Requests findMembers(1, 2) and shows the returned count. It then sets the
                // adapter-wide showVipTips from that count, and notifyItemChanged(1) re-runs
                // convert so row 1 reapplies the overlay decision.
                mLlFree.setOnClickListener {
                    mViewModel.findMembers(1, 2, object : MyHttpCallBack<Int> {
                        override fun onSuccess(dataT: Int, msg: String) {
                            mTvResidue.text = "剩余：${dataT} 次"
                            if (dataT > 0) {
                                showVipTips = false
                                mLlFree.visibility = View.VISIBLE
                                mLlOpenVip.visibility = View.GONE
                            } else {
                                showVipTips = true
                                showToast("暂无免费次数")
                                //剩余次数 不大于0，显示开通会员
                                mLlFree.visibility = View.GONE
                                mLlOpenVip.visibility = View.VISIBLE
                            }
                            mAdapter?.notifyItemChanged(1)
                        }

                        override fun onFail(msg: String) {

                        }

                    })

                }
                // The inner list receives whichever data mItemOutData ended up with, so row 1 may
                // show only the subset.
                mRvInner.adapter = object : BaseQuickAdapter<GetIdeasResp, BaseViewHolder>(
                    R.layout.item_inner_idea,
                    mItemOutData
                ) {
                    override fun convert(holderInner: BaseViewHolder, itemInner: GetIdeasResp) {
                        holderInner.setText(R.id.tv_id, "${holderInner.layoutPosition + 1}")
                        holderInner.setText(R.id.sentence, itemInner.ideas)
                        holderInner.setText(R.id.translate, itemInner.translate)
                        // visibility of the translation follows the outer item's toggle
                        holderInner.setGone(R.id.translate, item.hidetranslate)
                    }
                }
                // In Part2 mode the translation button is made INVISIBLE, so it keeps its space in
                // the layout.
                if (!TextUtils.isEmpty(modelStr)) {
                    if (modelStr == "Part2") {
                        mFy.visibility = View.INVISIBLE
                    }
                }
                // Flips the item's hidetranslate flag and updates the label and icon.
                // notifyDataSetChanged rebinds the rows so the inner adapters read the new flag.
                mFy.setOnClickListener {
                    if (item.hidetranslate) {
                        mTvOp.text = "隐藏翻译"
                        mIv.setImageResource(R.mipmap.icon_yincang)
                        item.hidetranslate = false
                    } else {
                        mTvOp.text = "查看翻译"
                        mIv.setImageResource(R.mipmap.icon_fanyi)
                        item.hidetranslate = true
                    }
                    notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Stays -1 until initView reads the arguments.
     */
    var qId: Int = -1
    var modelStr: String = ""


    companion object {
        /**
         * Stores qId and model under the same keys that initView reads back.
         */
        fun newInstance(qId: Int, model: String): AnsweringIdeasFragment {
            val fragment = AnsweringIdeasFragment()
            val mArgs = Bundle().apply {
                putInt("qId", qId)
                putString("modelStr", model)
            }
            fragment.arguments = mArgs
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_answering_ideas
    }

    /**
     * Returns the binding root rather than inflating layoutId, so the view comes from viewBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initView(rootView: View) {
        // Reads the values that newInstance put into the arguments.
        qId = arguments?.getInt("qId", -1)!!
        modelStr = arguments?.getString("modelStr", "")!!
        viewBinding.rvIdeas.layoutManager =
            ScrollLinearLayoutManager(this.activity)
        // The empty view is attached before any data arrives, so an unloaded list shows it.
        viewBinding.rvIdeas.adapter = outAdapter.apply {
            setEmptyView(emptyView)
        }
    }

    /**
     * Results arrive asynchronously through mIdeasResp, which initLister observes.
     */
    override fun initData() {
        mViewModel.getIdeas(qId)
    }

    /**
     * Runs on every resume, for example after returning from NewVIPActivity or VipShareActivity.
     * The full redraw makes row 1 re-evaluate its overlay with the new vipNum.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.findMembers(1, 1, object : MyHttpCallBack<Int> {
            override fun onSuccess(dataT: Int, msg: String) {
                outAdapter.vipNum = dataT
                outAdapter.notifyDataSetChanged()
            }

            override fun onFail(msg: String) {

            }

        })
    }


    override fun initLister() {
        // Each emitted list first has translations hidden on all items, so every row starts with
        // the translation collapsed.
        mViewModel.mIdeasResp.observe(this){
            LogUtil.v("mIdeasResp:",it.toString())
            it.forEach {data->
                data.hidetranslate = true
            }
            // An empty list sets the no-data layout as the empty view; a non-empty list replaces
            // the adapter's data through setNewInstance.
            if(it.isEmpty()){
                outAdapter.setEmptyView(R.layout.no_data_layout)
            }else{
                outAdapter.setNewInstance(it)
            }
        }
    }


}
