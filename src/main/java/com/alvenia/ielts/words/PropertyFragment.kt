/*
 * Shows a word's related-word groups in a RecyclerView. Each group has a header and a nested list
 * that expands or collapses when the header is tapped. getCBean picks the word: it takes
 * listData[wIndex] when the host is ReviceBWordsActivity or ReviewWordsActivity. Otherwise it
 * takes the bean set on this instance, then the companion's shared copy. onCreateView reads wIndex
 * from the arguments, and initData binds the adapter only when a word is found.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentPropertyBinding
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.TwordRel
import com.alvenia.ielts.words.bean.TwordRelWord

class PropertyFragment : BaseFragment() {
    var wIndex: Int = 0

    /**
     * Only the bean overload of newInstance sets this. When it is null, getCBean falls back to
     * cTBean.
     */
    private var tBean: BWordBean? = null

    private val viewBinding by lazy { FragmentPropertyBinding.inflate(layoutInflater) }

    private val mAdapter by lazy {
        // Each outer row makes a new inner adapter over item.twordRelWords, so binding a row again
        // rebuilds its nested list.
        object : BaseQuickAdapter<TwordRel, BaseViewHolder>(R.layout.item_cigen, null) {
            override fun convert(holder: BaseViewHolder, item: TwordRel) {
                holder.setText(R.id.tv_pos, item.pos)
                val mRecyclerView = holder.getView<RecyclerView>(R.id.rv_twordRelWords)
                mRecyclerView.adapter = object : BaseQuickAdapter<TwordRelWord, BaseViewHolder>(
                    R.layout.item_cigen_in_item, item.twordRelWords
                ) {
                    override fun convert(
                        mHolder: BaseViewHolder, mTwordRelWord: TwordRelWord
                    ) {
                        mHolder.setText(R.id.tv_hwd, mTwordRelWord.hwd)
                        mHolder.setText(R.id.tv_inner_tran, mTwordRelWord.tran.trim())
                    }
                }
                if (item.hideFlag == 0) {//展开
                    mRecyclerView.visibility = View.VISIBLE
                    holder.setImageResource(R.id.iv_jiantou, R.mipmap.icon_beici_open)
                } else {
                    mRecyclerView.visibility = View.GONE
                    holder.setImageResource(R.id.iv_jiantou, R.mipmap.icon_beici_close)
                }
                holder.getView<LinearLayout>(R.id.ll_hide).setOnClickListener {
                    // Flips 0 and 1, then refreshes every row, which also rebuilds every inner
                    // adapter.
                    item.hideFlag = 1 - item.hideFlag
                    notifyDataSetChanged()
                }
            }
        }
    }


    companion object {
        /**
         * Shared by all instances. Each call to the bean overload replaces it, so the last bean
         * passed is the fallback for any fragment whose tBean is null.
         */
        var cTBean: BWordBean? = null

        fun newInstance(wIndex: Int): PropertyFragment {
            val fragment = PropertyFragment()
            val args = Bundle()
            args.putInt("wIndex", wIndex)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the bean both on the instance and in the companion, and sets wIndex to 0.
         */
        fun newInstance(cTmpBean: BWordBean, know: Boolean = true): PropertyFragment {
            cTBean = cTmpBean
            val fragment = newInstance(0)
            fragment.tBean = cTmpBean
            return fragment
        }

    }

    override fun layoutId() = R.layout.fragment_property

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the fragment was built without arguments. Both factories set them.
        wIndex = arguments!!.getInt("wIndex", 0)
        return viewBinding.root
    }

    override fun initData() {
        // With no bean, the list stays empty and no adapter is attached.
        val cBean = getCBean() ?: return
        mAdapter.setNewInstance(cBean.twordRels)
        viewBinding.tvTwordRels.adapter = mAdapter
    }

    override fun initLister() {

    }

    override fun initView(rootView: View) {

    }

    fun getCBean(): BWordBean? {
        // In the activity branches, wIndex must be a valid index into that activity's listData. An
        // index outside it throws.
        when (activity) {
            is ReviceBWordsActivity -> {
                return (activity as ReviceBWordsActivity).listData[wIndex]
            }
            is ReviewWordsActivity -> {
                return (activity as ReviewWordsActivity).listData[wIndex]
            }
            else -> {
                return tBean ?: cTBean
            }
        }
    }
}
