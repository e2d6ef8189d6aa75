/*
 * Shows one grammar question from mGrammarVocabularieDto inside a ReadQuestionFragmentView and
 * enables the fragment's own tvCommit button only once the question is answered. The question view
 * reports progress through two callbacks, and closing the soft keyboard triggers a fresh check
 * through getAnswer. Clicking tvCommit calls commitAnswer and then asks the hosting
 * EvalStartActivity to move to the next page.
 */
package com.alvenia.ielts.bean.eval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentEvalGrammarQuestionBinding
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.view.ReadQuestionFragmentView
import com.alvenia.ielts.widget.MultipleChoiceQuestionAdapter
import com.alvenia.ielts.widget.PairQuestionViewOne

/**
 * 语法答案
 */
class GrammarEvalFragment:BaseFragment() {

    companion object {
        fun newInstance(): GrammarEvalFragment {
            val fragment = GrammarEvalFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    override fun layoutId(): Int = R.layout.fragment_eval_grammar_question
    /**
     * The cast runs on first access, so this fragment must be hosted by EvalStartActivity or it
     * throws.
     */
    private val mModel by lazy { (activity as EvalStartActivity).mViewModel }
    private val viewBinding by lazy { FragmentEvalGrammarQuestionBinding.inflate(layoutInflater) }

    /**
     * Created once per fragment instance; the list callback can turn tvCommit on or off, while a
     * paired selection only ever turns it on.
     */
    val viewFg by lazy {
        ReadQuestionFragmentView(requireContext()).apply {
            setListCallBack(object : MultipleChoiceQuestionAdapter.CompleteListener {
                override fun isFull(complete: Boolean) {
                    viewBinding.tvCommit.isEnabled = complete
                }

            })
            setOnSelAnserCallBack(object : PairQuestionViewOne.SelAnserCallBack {
                override fun onSelAnserEd() {
                    viewBinding.tvCommit.isEnabled = true
                }

            })

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (viewFg.parent as? ViewGroup)?.removeView(viewFg)
        // The line above detaches viewFg from any earlier parent first, since a view that already
        // has a parent cannot be added again.
        viewBinding.llQuestionContent.addView(viewFg)
        return viewBinding.root
    }

    /**
     * Must be set before initData runs; if it is still null, no question is shown.
     */
    var mGrammarVocabularieDto: GrammarVocabularieDto? = null
    override fun initView(rootView: View) {
        // Hides the question view's own commit control so that tvCommit is the only way to submit.
        viewFg.commit.visibility = View.GONE
    }

    fun commitAnswer(pDuration: Int, particleId: Int) {
    }

    override fun initData() {
        mGrammarVocabularieDto?.let {
            viewFg.setTest(arrayListOf(it.mQuestionBean))
        }

    }

    override fun initLister() {
        // A height of 0 means the keyboard has closed, so the typed answer is rechecked and the
        // second value of the result decides whether tvCommit is enabled.
        KeyboardUtils.registerSoftInputChangedListener(activity!!) { height ->
            if (height == 0) {
                val (_, model) = viewFg.getAnswer(
                    4,
                    1,
                    1
                )
                viewBinding.tvCommit.isEnabled = model
            }
        }
        viewBinding.tvCommit.setOnClickListener {
            commitAnswer(1000, 0)
            (activity as EvalStartActivity).nextPage()
        }

    }


}
