/*
 * Shows the fragment_test_c layout through view binding and nothing else, because all three init
 * hooks are empty, so the fragment loads no data and reacts to no input.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentTestCBinding

class TestCFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_test_c
    }
    private val viewBinding by lazy {
        FragmentTestCBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {

    }

    override fun initData() {

    }

    override fun initLister() {

    }
    companion object {

        @JvmStatic
        fun newInstance() =
                TestCFragment().apply {
                    // The Bundle is empty, since this fragment reads no arguments.
                    arguments = Bundle()
                }
    }
}
