/*
 * Displays an HTML-formatted text passage that is handed in through the "textStr" argument.
 * newInstance stores the text in the arguments bundle, and onCreateView copies it into txt.
 * initView then renders it as styled text, so it shows the passage only if onCreateView has
 * already run; otherwise txt is still "".
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentReadEvalOragTextBinding

class ReadEvalOragTextFragment : BaseFragment() {
    companion object {
        fun newInstance(textStr: String?): ReadEvalOragTextFragment {
            val args = Bundle()
            val fragment = ReadEvalOragTextFragment()
            args.putString("textStr", textStr)
            fragment.arguments = args
            return fragment
        }
    }

    var txt: String? = ""
    private val viewBinding by lazy { FragmentReadEvalOragTextBinding.inflate(layoutInflater) }

    override fun layoutId(): Int {
        return R.layout.fragment_read_eval_orag_text
    }

    override fun initData() {

    }

    override fun initLister() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The value is null if the argument was never supplied.
        txt = arguments?.getString("textStr")
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.tvOragText.text = Html.fromHtml(txt)
    }
}
