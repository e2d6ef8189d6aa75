/*
 * Shows the self-assessment buttons for one review word, chosen by wIndex into the host
 * ReviewWordsActivity's listData. Each of the three buttons swaps the host's content area for a
 * WordsDetailsFragment of the same index. Each also records a knowledge flag of 1, 2 or 3 through
 * the view model. The second and third buttons also add the word to the host's unkonwOrBlur list.
 * wIndex is read from the arguments bundle in initView, so instances should come from newInstance.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentKonwBinding
import com.alvenia.ielts.utils.MyCacheUtil
import kotlinx.coroutines.launch

class ReviewKnowFragment : BaseVmFragment<WordsReviewViewModel>() {
    /**
     * Lazy, so the binding is inflated once per fragment instance, and onCreateView returns the
     * same root each time.
     */
    private val viewBinding by lazy { FragmentKonwBinding.inflate(layoutInflater) }
    var wIndex: Int = 0
    companion object {
        /**
         * The default of 0 selects the first word in the host's listData.
         */
        fun newInstance(wIndex: Int = 0): ReviewKnowFragment {
            return ReviewKnowFragment().apply {
                arguments = Bundle().apply {
                    putInt("wIndex", wIndex)
                }
            }
        }
    }
    override fun layoutId() = R.layout.fragment_konw
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun initView(rootView: View) {
        wIndex = arguments!!.getInt("wIndex", 0)
    }

    override fun initData() {

    }

    override fun initLister() {
        // The cast throws if the fragment is attached to any other activity type.
        val activity = (getActivity() as ReviewWordsActivity)
        viewBinding.tvknow.setOnClickListener {
            // Only this button passes true as the second argument; the other two pass false.
            activity.replaceFg(WordsDetailsFragment.newInstance(wIndex,true))
           updateBWordKownFlag(activity,1)
        }
        viewBinding.tvBlur.setOnClickListener {
            activity.replaceFg(WordsDetailsFragment.newInstance(wIndex, false))
            add2DoBackList(activity)
           updateBWordKownFlag(activity,2)
        }
        viewBinding.tvUnknow.setOnClickListener {
            activity.replaceFg(WordsDetailsFragment.newInstance(wIndex, false))
            add2DoBackList(activity)
           updateBWordKownFlag(activity,3)
        }
    }

    fun add2DoBackList(mReviewWordsActivity: ReviewWordsActivity){
        val bean = mReviewWordsActivity.listData[wIndex]
        // Words are matched by wordHead, so a word already in the list is not added a second time.
        val o = mReviewWordsActivity.unkonwOrBlur.firstOrNull { it.wordHead == bean.wordHead }
        if (null == o) {
            mReviewWordsActivity.unkonwOrBlur.add(bean)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * //1认识 2模糊 3不认识
     */
    fun updateBWordKownFlag(mReviewWordsActivity: ReviewWordsActivity,knowFlag:Int) {
        // The word is read from the host's list before the coroutine starts, so the update uses
        // the word at wIndex at click time.
        val bean = mReviewWordsActivity.listData[wIndex]
        lifecycleScope.launch {
            mViewModel.updateBWordKownFlag(knowFlag,bean.wordId ,bean.key,MyCacheUtil.userId)
        }
    }
}
