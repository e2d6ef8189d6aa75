/*
 * Second grammar-and-vocabulary page with five sentence blanks. initView splits the second
 * question's content into lines and gives one line to each view. Submit becomes enabled only when
 * the soft keyboard closes and every view reports getFullFlag. Tapping it clears focus, records
 * answers numbered 3 to 7, then moves to the next page.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.bean.eval.EvalAnserBean
import com.alvenia.ielts.databinding.FragmentEvalGrammaTwoBinding
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.viewmodel.EvalStartViewModel
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 语法+词汇第 2 页：五道句子填空（第 3～7 题）。题目取测评数据中第二道语法词汇题的内容（一行一句，"____" 处填写），
 * 答案对照其答案（逗号分隔，一句一个）
 */
class GrammarAndVocabularyTwoQuestionFragment : BaseFragment() {

    private val viewBinding by lazy { FragmentEvalGrammaTwoBinding.inflate(layoutInflater) }
    private val mModel: EvalStartViewModel by lazy { (activity as EvalStartActivity).mViewModel }
    private val views by lazy {
        listOf(viewBinding.myvOne, viewBinding.myvTwo, viewBinding.myvThree, viewBinding.myvFour, viewBinding.myvFive)
    }

    override fun layoutId(): Int {
        return 0
    }

    companion object {
        fun newInstance(): GrammarAndVocabularyTwoQuestionFragment {
            val args = Bundle()
            val fragment = GrammarAndVocabularyTwoQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.tvCommit.isEnabled = false
        // Example: "A ____.<br/><br/>B ____." becomes two lines once "<br/>" turns into a newline
        // and blank lines are dropped; the last three views then get empty text.
        val lines = (activity as EvalStartActivity).grammarAndVocabularyQuestins.getOrNull(1)?.content
            ?.replace("<br/>", "\n")?.split("\n")?.filter { it.isNotBlank() } ?: emptyList()
        views.forEachIndexed { index, view -> view.setText(lines.getOrElse(index) { "" }) }
    }

    override fun initLister() {
        // The check runs only when the keyboard height is 0, so edits made while the keyboard is
        // open don't enable submit until it closes.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height == 0) {
                viewBinding.tvCommit.isEnabled = views.all { it.getFullFlag() }
            }
        }
        viewBinding.tvCommit.setOnClickListener {
            views.forEach { it.clearFocusFillBlankEditText() }
            commitAnswer()
            (activity as EvalStartActivity).nextPage()
        }
    }

    private fun commitAnswer() {
        val rights = (activity as EvalStartActivity).grammarAndVocabularyQuestins.getOrNull(1)
            ?.rightAnswer?.split(",")?.map { it.trim() } ?: emptyList()
        views.forEachIndexed { index, view ->
            val answer = view.getUserAnswers().joinToString(" ")
            mModel.addEvalAnsers(
                EvalAnserBean(answer, answer.equals(rights.getOrNull(index), true), "${index + 3}", 3)
            )
        }
    }

    override fun initData() {
    }
}
