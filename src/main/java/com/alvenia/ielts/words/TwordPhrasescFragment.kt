/*
 * Lists the phrases of one BWordBean in tvTwordRels. In ReviceBWordsActivity or
 * ReviewWordsActivity, the bean is that activity's listData entry at wIndex. Any other host uses
 * the bean given to newInstance, falling back to the companion's cTBean.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentPropertyBinding
import com.alvenia.ielts.words.bean.BWordBean

class TwordPhrasescFragment : BaseFragment() {
    private val viewBinding by lazy {
        FragmentPropertyBinding.inflate(layoutInflater)
    }
    var wIndex = 0

    private var tBean: BWordBean? = null

    companion object {
        /**
         * This is shared by every instance and keeps the last bean passed in. It still answers
         * after tBean is lost, because the system rebuilds the fragment without it.
         */
        var cTBean: BWordBean? = null

        fun newInstance(wIndex: Int): TwordPhrasescFragment {
            val args = Bundle()
            args.putInt("wIndex", wIndex)
            val fragment = TwordPhrasescFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            cTmpBean: BWordBean, know: Boolean = true
        ): TwordPhrasescFragment {
            cTBean = cTmpBean
            // The bean variant stores index 0 in the arguments, so onCreateView still finds a
            // wIndex.
            val fragment = newInstance(0)
            fragment.tBean = cTmpBean
            return fragment
        }

    }

    override fun layoutId() = 0

    override fun initView(rootView: View) {
    }

    override fun initLister() {
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The arguments must exist, as newInstance sets them. A missing key gives 0.
        wIndex = arguments!!.getInt("wIndex", 0)
        return viewBinding.root;
    }


    private val mAdapter by lazy {
        TwordPhrasesAdapter(R.layout.item_twordphrases)
    }

    override fun initData() {
        // With no bean found, the list gets no adapter and stays empty.
        val cBean = getCBean() ?: return
        mAdapter.setNewInstance(cBean.twordPhrases);
        viewBinding.tvTwordRels.adapter = mAdapter
    }

    fun getCBean(): BWordBean? {
        var cmBean: BWordBean? = null
        if (activity is ReviceBWordsActivity) {
            // wIndex must be a valid index into listData. For example, a wIndex of 2 picks the
            // third entry.
            cmBean = (activity as ReviceBWordsActivity).listData.get(wIndex) as BWordBean
        } else if (activity is ReviewWordsActivity) {
            cmBean = (activity as ReviewWordsActivity).listData.get(wIndex) as BWordBean
        } else {
            cmBean = tBean ?: cTBean
        }
        return cmBean
    }

}
