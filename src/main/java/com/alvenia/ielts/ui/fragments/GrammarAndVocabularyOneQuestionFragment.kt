/*
 * First grammar-and-vocabulary evaluation page with two blanks. Submitting records both answers in
 * the shared EvalStartViewModel and only then asks EvalStartActivity for the next page. The host
 * must be that activity, since the view model and the questions are read through that cast.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.bean.eval.EvalAnserBean
import com.alvenia.ielts.databinding.FragmentEvalGrammaOneBinding
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.viewmodel.EvalStartViewModel
import com.alvenia.ielts.widget.DefaultTextWatcher

/**
 * 语法+词汇第 1 页：两道填空（第 1、2 题），答案对照测评数据中第一道语法词汇题的答案（逗号分隔，一空一个）
 */
class GrammarAndVocabularyOneQuestionFragment : BaseFragment() {

    private val viewBinding by lazy { FragmentEvalGrammaOneBinding.inflate(layoutInflater) }
    private val mModel: EvalStartViewModel by lazy { (activity as EvalStartActivity).mViewModel }

    override fun layoutId(): Int {
        return 0
    }

    companion object {
        fun newInstance(): GrammarAndVocabularyOneQuestionFragment {
            val args = Bundle()
            val fragment = GrammarAndVocabularyOneQuestionFragment()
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
    }

    override fun initLister() {
        // One watcher serves both fields and checks both on every change, so clearing either field
        // disables the button again.
        val watcher = object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvCommit.isEnabled =
                    !TextUtils.isEmpty(viewBinding.eA.text) && !TextUtils.isEmpty(viewBinding.eB.text)
            }
        }
        viewBinding.eA.addTextChangedListener(watcher)
        viewBinding.eB.addTextChangedListener(watcher)
        viewBinding.tvCommit.setOnClickListener {
            commitAnswer()
            (activity as EvalStartActivity).nextPage()
        }
    }

    private fun commitAnswer() {
        // Right answers come from the first question's rightAnswer, split on commas and trimmed,
        // e.g. "went, gone" gives ["went", "gone"]; a missing question gives an empty list.
        val rights = (activity as EvalStartActivity).grammarAndVocabularyQuestins.getOrNull(0)
            ?.rightAnswer?.split(",")?.map { it.trim() } ?: emptyList()
        listOf(viewBinding.eA, viewBinding.eB).forEachIndexed { index, edit ->
            val answer = edit.text.toString().trim()
            // Matching ignores case, so "Went" scores for "went"; a blank with no right answer is
            // compared against null and marked wrong. The two blanks are stored as questions "1"
            // and "2".
            mModel.addEvalAnsers(
                EvalAnserBean(answer, answer.equals(rights.getOrNull(index), true), "${index + 1}", 3)
            )
        }
    }

    override fun initData() {
    }
}
