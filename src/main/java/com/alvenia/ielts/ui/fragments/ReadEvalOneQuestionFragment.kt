/*
 * Grades three fill-in-the-blank answers against fixed expected strings and passes the results to
 * the hosting EvalStartActivity. While the keyboard is hidden, the commit button is enabled only
 * when all three input views report that they are full. On commit, commitAnswer builds one
 * EvalAnserBean per view, with ids "1", "2" and "3" in that order. It adds each bean to the
 * activity's view model and then calls nextPage.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.bean.eval.EvalAnserBean
import com.alvenia.ielts.databinding.FragmentEvalReadOneBinding
import com.alvenia.ielts.ui.page.EvalStartActivity

class ReadEvalOneQuestionFragment : BaseFragment() {
    companion object {
        fun newInstance(): ReadEvalOneQuestionFragment {
            val args = Bundle()
            val fragment = ReadEvalOneQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The binding is inflated lazily from the fragment's own layoutInflater, and onCreateView
     * returns its root. Because of this, the inflater and container passed to onCreateView are
     * ignored, and the same view instance is reused.
     */
    private val viewBinding: FragmentEvalReadOneBinding by lazy {
        FragmentEvalReadOneBinding.inflate(layoutInflater)
    }
    /**
     * Casts the host activity to EvalStartActivity on first use. This throws ClassCastException
     * under any other host, and the first access must happen while the fragment is attached.
     */
    private val mModel by lazy {
        (activity as EvalStartActivity).mViewModel
    }

    /**
     * Returns 0. The view shown by this fragment is the binding root returned from onCreateView.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initData() {

    }

    override fun initView(rootView: View) {

    }

    override fun initLister() {
        // A reported height of 0 is treated as the keyboard being hidden. At that point, focus is
        // cleared from all three views before fullness is checked. The && chain short-circuits, so
        // if myvOne is not full, the other two views are not queried. Calling activity!! throws if
        // the fragment is detached.
        KeyboardUtils.registerSoftInputChangedListener(activity!!) { height ->
            if (height == 0) {
                viewBinding.myvOne.clearFocusFillBlankEditText()
                viewBinding.myvTwo.clearFocusFillBlankEditText()
                viewBinding.myvThree.clearFocusFillBlankEditText()
                val f =
                    viewBinding.myvOne.getFullFlag() &&
                            viewBinding.myvTwo.getFullFlag() &&
                            viewBinding.myvThree.getFullFlag(1)
                viewBinding.tvCommit.isEnabled = f
            }
        }
        viewBinding.tvCommit.setOnClickListener {
            commitAnswer()
        }
    }

    fun commitAnswer() {
        val userAnswer = viewBinding.myvOne.getUserAnswers()
        var s = userAnswer[0] + userAnswer[1]
        // Both orders of the two blanks are accepted, and case is ignored after joining them. For
        // example, "Bone" + "Charcoal" becomes "bonecharcoal", which matches, but "bone " with a
        // trailing space does not. The stored text is comma-joined, such as "Bone,Charcoal".
        var flag: Boolean =
            (userAnswer[0] + userAnswer[1]).lowercase() == "bonecharcoal" || (userAnswer[0] + userAnswer[1]).lowercase() == "charcoalbone"
        s = userAnswer[0] + "," + userAnswer[1]
        var answerBean: EvalAnserBean = EvalAnserBean(s, flag, "1", 2)
        mModel.addEvalAnsers(answerBean)

        var answer = viewBinding.myvTwo.getAnswer()
        s = answer[0] + answer[1]
        // Uses the same order-insensitive check as the first view. The answers "Hammerstones" +
        // "Grindstones" lowercase to "hammerstonesgrindstones", which matches.
        flag =
            (s).lowercase() == "grindstoneshammerstones" || (s).lowercase() == "hammerstonesgrindstones"
        s = answer[0] + "," + answer[1]
        answerBean = EvalAnserBean(s, flag, "2", 2)
        mModel.addEvalAnsers(answerBean)

        var answerHammerBean = viewBinding.myvThree.getAnswer()
        // The first element is cast to String, and a value of any other type throws
        // ClassCastException. Only case is ignored, so "Sign of Wear" passes, but extra spaces
        // fail.
        s = answerHammerBean[0] as String
        flag = s.lowercase() == "sign of wear"
        s = answerHammerBean[0] as String
        answerBean = EvalAnserBean(s, flag, "3", 2)
        mModel.addEvalAnsers(answerBean)
        (activity as EvalStartActivity).nextPage()
    }
}
