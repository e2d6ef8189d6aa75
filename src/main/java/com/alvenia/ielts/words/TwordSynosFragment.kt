/*
 * Lists the synonym groups of one word. Inside either review activity the word is that activity's
 * listData entry at wIndex; otherwise it is the bean given to newInstance. onCreateView reads
 * wIndex from the arguments before initData fills the adapter and then attaches it to the
 * RecyclerView.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentTwordsynosBinding
import com.alvenia.ielts.words.bean.BWordBean
import com.lzx.starrysky.StarrySky

class TwordSynosFragment : BaseFragment() {

    private val viewBinding by lazy { FragmentTwordsynosBinding.inflate(layoutInflater) }

    override fun layoutId() = R.layout.fragment_twordsynos

    private val mAdapter by lazy { TwordSynosAdapter(R.layout.item_twordsynos) }

    var wIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        StarrySky.with().setRepeatMode(100, false)
        // The arguments must be present here; both factory methods set them, and the bean variant
        // always passes index 0.
        wIndex = arguments!!.getInt("wIndex", 0);
        return viewBinding.root
    }

    override fun initView(rootView: View) {

    }

    override fun initLister() {
    }

    override fun initData() {


        getCBean()?.let {
            mAdapter.setNewInstance(it?.twordSynos)

        }
        viewBinding.rvTwordSynos.adapter = mAdapter
    }


    private var tBean: BWordBean? = null

    companion object {
        /**
         * Shared by all instances and read only when an instance's own tBean is null, so the bean
         * most recently passed to newInstance is the fallback.
         */
        var cTBean: BWordBean? = null

        fun newInstance(wIndex: Int): TwordSynosFragment {
            val fragment = TwordSynosFragment()
            val mBundle = Bundle()
            mBundle.putInt("wIndex", wIndex)
            fragment.setArguments(mBundle)
            return fragment
        }


        fun newInstance(cTmpBean: BWordBean, know: Boolean = true): TwordSynosFragment {
            cTBean = cTmpBean
            val fragment = newInstance(0)
            fragment.tBean = cTmpBean
            return fragment
        }

    }

    /**
     * Example: in ReviewWordsActivity with wIndex 2 this returns listData[2], cast to BWordBean.
     */
    fun getCBean(): BWordBean? {
        if (activity is ReviceBWordsActivity) {
            return (activity as ReviceBWordsActivity).listData.get(wIndex) as BWordBean
        } else if (activity is ReviewWordsActivity) {
            return (activity as ReviewWordsActivity).listData.get(wIndex) as BWordBean
        } else
            return tBean ?: cTBean

    }
}
