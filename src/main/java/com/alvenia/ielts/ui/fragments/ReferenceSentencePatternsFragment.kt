/*
 * Shows the reference sentences for the question given by qId. On first load it fetches the member
 * count into the adapter's vipNum and only then requests the sentences, while each resume fetches
 * the count again and rebinds all cards. Sentences arrive through mGetSentenceBeanResp and either
 * fill the adapter or leave the empty view.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentReferenceSentencePatternsBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.viewmodel.SentenceViewModel
import com.alvenia.ielts.widget.ScrollLinearLayoutManager

class ReferenceSentencePatternsFragment : BaseVmFragment<SentenceViewModel>() {
    companion object {
        fun newInstance(
            qId: Int
        ): ReferenceSentencePatternsFragment {
            val fragment = ReferenceSentencePatternsFragment()
            val args = Bundle()
            args.putInt("qId", qId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This stays -1 until initView reads the argument, and -1 is also the default when no argument
     * was stored.
     */
    var qId: Int = -1

    private val viewBinding: FragmentReferenceSentencePatternsBinding by lazy {
        FragmentReferenceSentencePatternsBinding.inflate(layoutInflater)
    }

    private val emptyView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.no_data_layout, null)
    }


    private val outAdapter: ReferenceSentenceAdapter by lazy {
        ReferenceSentenceAdapter(this, R.layout.item_reference_sentence_patterns)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_reference_sentence_patterns
    }

    /**
     * Unlike initData, this does not reload sentences, and a failed request still rebinds with the
     * old count.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.findMembers(1, 1, object : MyHttpCallBack<Int> {
            override fun onSuccess(data: Int, msg: String) {
                outAdapter.vipNum = data
                outAdapter.notifyDataSetChanged()
            }

            override fun onFail(msg: String?) {
                outAdapter.notifyDataSetChanged()
            }

        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        qId = arguments?.getInt("qId", -1)!!
        viewBinding.apply {
            rvSentence.layoutManager = ScrollLinearLayoutManager(activity)

            rvSentence.adapter = outAdapter.apply {
                setEmptyView(emptyView)
            }
        }
    }

    override fun initData() {
        mViewModel.findMembers(1, 1, object : MyHttpCallBack<Int> {
            override fun onSuccess(data: Int, msg: String) {
                outAdapter.vipNum = data;
                // Sentences are requested only after the count succeeds; if findMembers fails,
                // nothing is loaded.
                mViewModel.getSentence(qId!!)
            }

            override fun onFail(msg: String?) {
            }

        })
    }

    override fun initLister() {
        mViewModel.mGetSentenceBeanResp.observe(this) { data ->
            data.forEachIndexed { index, it ->
                val size = data.size - 1;
                // Every card starts with its translations hidden, so the first tap on its toggle
                // shows them.
                it.hidetranslate = true;
                // Only the final card is marked; with three cards, size is 2 and only index 2 gets
                // true.
                it.lastIndex = (index == size)
            }
            try {
                // Only the first card's list is checked. A null or empty list shows the empty
                // layout, and an empty data list throws on data[0], which the catch turns into the
                // same layout.
                if (data[0].list?.isNotEmpty() == true) {
                    outAdapter.setNewInstance(data)
                } else {
                    outAdapter.setEmptyView(R.layout.no_data_layout)
                }
            } catch (e : Exception){
                outAdapter.setEmptyView(R.layout.no_data_layout)
            }
        }
    }


}
