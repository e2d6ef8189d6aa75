/*
 * Shows the intro screen for one evaluation section, choosing the section label and test name from
 * the int type passed in its arguments. Tapping start asks the hosting EvalStartActivity to
 * advance to its next page.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentEvalStartBinding
import com.alvenia.ielts.ui.page.EvalStartActivity

class EvalStartFragment:BaseFragment() {

    private var type =4
    override fun layoutId(): Int {
        return R.layout.fragment_eval_start
    }
    private val viewBinding by lazy {
        FragmentEvalStartBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to 4, the listening section, when the key is absent. Fragments built by
        // newInstance always carry the key.
        type = arguments?.getInt("type",4)!!
        return viewBinding.root
    }
    override fun initView(rootView: View) {
        // Any type other than 4, 2 or 6 leaves both texts as the layout defines them.
        when (type) {
            4 ->{
                viewBinding.tvPartTip.text ="第一部分"
                viewBinding.tvTestType.text ="听力测试"
            }
            2 ->{
                viewBinding.tvPartTip.text ="第二部分"
                viewBinding.tvTestType.text ="阅读测试"
            }
            6 ->{
                viewBinding.tvPartTip.text ="第三部分"
                viewBinding.tvTestType.text ="语法+词汇测试"
            }
        }
    }

    override fun initLister() {
        // The cast only succeeds when this fragment is hosted by EvalStartActivity.
        viewBinding.tvStart.setOnClickListener {
            (activity as EvalStartActivity).nextPage()
        }
    }

    override fun initData() {


    }

    companion object {
        fun newInstance(type: Int): EvalStartFragment {
            val fragment = EvalStartFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
