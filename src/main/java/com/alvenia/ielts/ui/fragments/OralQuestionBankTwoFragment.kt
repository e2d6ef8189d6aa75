/*
 * A fragment that only shows the question-bank-two layout. onCreateView returns the root of a
 * lazily inflated binding, and every init hook is empty, so it loads no data and sets no
 * listeners.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentQuestionBankTwoBinding

/**
 * 口语-题库-2
 */
class OralQuestionBankTwoFragment : BaseFragment() {

    /**
     * The binding is inflated once, on first access, with the fragment's own layoutInflater. The
     * container passed to onCreateView is not used as a parent.
     */
    private val viewBinding by lazy {
        FragmentQuestionBankTwoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    /**
     * Returns the same layout resource that the binding inflates.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_question_bank_two
    }

    override fun initView(rootView: View) {
    }

    override fun initData() {
    }

    override fun initLister() {
    }

    companion object {

        fun newInstance() =
            OralQuestionBankTwoFragment().apply {
                // An empty Bundle is set so that arguments is non-null from the moment the
                // fragment is created.
                arguments = Bundle()
            }
    }

}
