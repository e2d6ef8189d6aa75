/*
 * Shows one category's materials in a list fed by a DesignDataResp passed through the fragment
 * arguments. newInstance stores the response as a Serializable under "resp", and initView reads it
 * back and hands its list to a lazily built adapter. Tapping an item's get button shows the
 * add_friends_wechat toast, sends the item id to the view model through saveNum, then calls
 * WXUtil's jump2WX.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentDisignDataBinding
import com.alvenia.ielts.network.resp.DesignDataBean
import com.alvenia.ielts.network.resp.DesignDataResp
import com.alvenia.ielts.ui.viewmodel.AllDesignDataViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 一个分类的资料列表：点“领取”记一次热度并跳到微信助教
 */
class DesignDataFragment : BaseVmFragment<AllDesignDataViewModel>() {
    companion object {
        fun newInstance(resp: DesignDataResp): DesignDataFragment {
            val fragment = DesignDataFragment()
            fragment.arguments = Bundle().apply { putSerializable("resp", resp) }
            return fragment
        }
    }

    /**
     * The binding is inflated lazily from layoutInflater, and its root is what onCreateView
     * returns.
     */
    private val viewBinding by lazy { FragmentDisignDataBinding.inflate(layoutInflater) }
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first built on a
     * click.
     */
    private val wxUtil by lazy { WXUtil(requireContext()) }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<DesignDataBean, BaseViewHolder>(R.layout.item_designdata) {
            override fun convert(holder: BaseViewHolder, item: DesignDataBean) {
                holder.getView<ImageView>(R.id.ivItemA).loadImg(context, item.imgOne)
                holder.getView<ImageView>(R.id.ivItemB).loadImg(context, item.imgTwo)
                holder.getView<ImageView>(R.id.ivItemC).loadImg(context, item.imgThree)
                holder.setText(R.id.tvItemDesignName, item.name)
                holder.setText(R.id.tvItemDesignContent, item.content)
                holder.getView<View>(R.id.shGetData).setOnClickListener {
                    Toast.makeText(context, getString(R.string.add_friends_wechat), Toast.LENGTH_LONG).show()
                    mViewModel.saveNum(item.id)
                    wxUtil.jump2WX()
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_disign_data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBinding.root

    override fun initView(rootView: View) {
        // If the "resp" argument is missing or is not a DesignDataResp, the safe cast yields null
        // and the list stays empty.
        viewBinding.rvDesignData.adapter = mAdapter
        (arguments?.getSerializable("resp") as? DesignDataResp)?.let { mAdapter.setNewInstance(it.list) }
    }
}
