/*
 * Shows one reading question set taken from readDto, keeps the commit button enabled only while
 * the answers are complete, and grades the answers on commit. The caller must assign readDto
 * before initData runs. On commit, up to seven answers are checked against fixed letters and added
 * to the activity view model's evalAnsers under ids "4" through "10". nextPage is then called.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.bean.eval.EvalAnserBean
import com.alvenia.ielts.bean.eval.ReadDto
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.view.ReadQuestionFragmentView
import com.alvenia.ielts.widget.MultipleChoiceQuestionAdapter
import com.alvenia.ielts.widget.PairQuestionViewOne

class ReadEvalQuestionFragment : BaseFragment() {
    /**
     * This is a public field, not an argument, so newInstance never sets it. If the system
     * recreates the fragment, readDto is null and initData shows nothing.
     */
    var readDto: ReadDto? = null
    private val mModel by lazy {
        (activity as EvalStartActivity).mViewModel
    }
    /**
     * The view is built on first access using requireContext(), so that first access must happen
     * while the fragment is attached. Both callbacks set the commit button's enabled state. The
     * adapter passes its own completeness flag, while a pair selection recomputes getAnswer and
     * uses its second value. The pair-selection callback dereferences readDto!!, so it throws if
     * readDto is unset.
     */
    val viewFg by lazy {
        val questionView = ReadQuestionFragmentView(requireContext())
        questionView.setListCallBack(object : MultipleChoiceQuestionAdapter.CompleteListener {
            override fun isFull(flag: Boolean) {
                questionView.commit.isEnabled = flag
            }
        })
        questionView.setOnSelAnserCallBack(object :
            PairQuestionViewOne.SelAnserCallBack {
            override fun onSelAnserEd() {
                val answer = questionView.getAnswer(2, readDto!!.aRead.id, readDto!!.aRead.id)
                questionView.commit.isEnabled = answer.second
            }
        })
        questionView
    }

    companion object {
        fun newInstance(): ReadEvalQuestionFragment {
            val args = Bundle()
            val fragment = ReadEvalQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return viewFg
    }

    override fun initView(rootView: View) {
        viewFg.commit.setBackground(requireContext().getDrawable(R.drawable.bg_evl_commit))
        // Commit starts disabled; only the two callbacks or the keyboard listener can enable it.
        viewFg.commit.isEnabled = false
    }

    override fun initData() {
        readDto?.let {
            // Wraps the single mQuestionBean in a one-element list. If readDto is set but
            // mQuestionBean is null, the !! throws.
            viewFg.setTest(arrayListOf(it.mQuestionBean!!))
        }
    }

    override fun initLister() {
        viewFg.commit.setOnClickListener {
           commitAnswer()
        }
        // When the keyboard hides (height 0), completeness is recomputed so that text typed into
        // inputs can enable commit.
        KeyboardUtils.registerSoftInputChangedListener(activity!!) { height ->
            if (height == 0) {
                val answer = viewFg.getAnswer(4, 1, 1)
                viewFg.commit.isEnabled = answer.second
            }
        }
    }

    fun commitAnswer() {
        // The readDto!! here throws if readDto is unset, before any grading happens.
        val answer = viewFg.getAnswer(4, readDto!!.aRead.id)
        val map: List<AnswerBean> = answer.first.answers
        if (readDto!=null) {
            // Answers are graded only when default is 2. For any other value, nothing is added,
            // but nextPage still runs.
            if (readDto?.default == 2) {
                // Each index has a fixed key: 0 is D, 1 is E, 2 is C, 3 is C, 4 is A, 5 is B, and
                // 6 is D. Question ids run from "4" to "10". The comparison is uppercased, so "d"
                // at index 0 counts as correct, but the original text is what gets stored. Indices
                // above 6 are skipped, and fewer than seven answers add only those present.
                for ((index, value) in map.withIndex()) {
                    var answer = value.answer.uppercase()
                    if (0 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "D",
                                "4",
                                readDto!!.type
                            )
                        )
                    } else if (1 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "E",
                                "5",
                                readDto!!.type
                            )
                        )
                    } else if (2 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "C",
                                "6",
                                readDto!!.type
                            )
                        )
                    } else if (3 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "C",
                                "7",
                                readDto!!.type
                            )
                        )
                    } else if (4 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "A",
                                "8",
                                readDto!!.type
                            )
                        )
                    } else if (5 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "B",
                                "9",
                                readDto!!.type
                            )
                        )
                    } else if (6 == index) {
                        mModel.evalAnsers.add(
                            EvalAnserBean(
                                value.answer,
                                answer == "D",
                                "10",
                                readDto!!.type
                            )
                        )
                    }
                }
            }
        }
        (activity as EvalStartActivity).nextPage()
    }
}
