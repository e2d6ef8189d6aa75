/*
 * Runs a three-item matching question in the evaluation flow. Each slot or its row opens a
 * PairDialog of three fixed sentences, and the text of the picked option is written into that
 * slot. The commit button is re-checked after each pick. On commit, the three answers are scored
 * against fixed keys, added to the host activity's shared view model and sent. When sendEvalData
 * reports back, the result screen opens with the returned id.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.bean.eval.EvalAnserBean
import com.alvenia.ielts.bean.eval.EvalTestBean
import com.alvenia.ielts.databinding.FragmentEvalGrammaThreeBinding
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.ui.dialog.PairDialog
import com.alvenia.ielts.ui.page.EvalResultActivity
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.view.PairDialogView
import com.alvenia.ielts.ui.viewmodel.EvalStartViewModel

class GrammarThreeQuestionFragment : BaseFragment() {

    private val viewBinding by lazy { FragmentEvalGrammaThreeBinding.inflate(layoutInflater) }
    /**
     * The host must be an EvalStartActivity, or the cast throws on first access; answers collected
     * by earlier questions live in this shared model.
     */
    private val mModel:EvalStartViewModel by lazy {  (activity as EvalStartActivity).mViewModel }
    /**
     * The view is built in onCreateView from viewBinding, not from a layout id.
     */
    override fun layoutId(): Int {
        return 0
    }

    companion object {
        fun newInstance(): GrammarThreeQuestionFragment {
            val args = Bundle()
            val fragment = GrammarThreeQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return  viewBinding.root
    }
    override fun initLister() {
        viewBinding.tvCommit.setOnClickListener {
            commitAnswer()
        }
        viewBinding.ea.setOnClickListener {
            showDlg(1)
        }
        viewBinding.lla.setOnClickListener {
            showDlg(1)
        }
        viewBinding.llb.setOnClickListener {
            showDlg(2)
        }
        viewBinding.eb.setOnClickListener {
            showDlg(2)
        }
        viewBinding.llc.setOnClickListener {
            showDlg(3)
        }
        viewBinding.ec.setOnClickListener {
            showDlg(3)
        }
        // Using the fragment as lifecycle owner stops delivery once it is destroyed; finishing the
        // activity keeps the user from returning to the submitted test.
        mModel.sendEvalData.observe(this) { bean: EvalTestBean ->
            val intent=Intent(requireContext(), EvalResultActivity::class.java)
            intent.putExtra("rId",bean.id)
            startActivity(intent)
            activity?.finish()
            showToast("提交成功")
        }
    }
    /**
     * Answer keys for slots a, b and c, compared as exact strings in commitAnswer.
     */
    val rA="B"
    val rB="A"
    val rC="C"

    /**
     * p picks the target slot: 1, 2 or 3; any other value closes the dialog without writing
     * anything.
     */
    fun showDlg(p:Int){
        val dialog=PairDialog(requireContext())
        dialog.setOption(arrayListOf(
            MatchOptions("Appearance can be deceiving.",1,1,"A"),
            MatchOptions("I was very relaxed.",2,1,"B"),
            MatchOptions("I found it difficult not to laugh.",3,1,"C")
        ))
        dialog.setOnClick(object :PairDialogView.PairAdapter.OnclickListener{
            override fun onClick(option: String, position: Int) {
                when(p){
                    1-> {
                        viewBinding.ea.setText("$option")
                    }
                    2-> {
                        viewBinding.eb.setText("$option")
                    }
                    3-> {
                        viewBinding.ec.setText("$option")
                    }
                }

                dialog.dismiss()
                // Runs after every pick, so the button turns on only once all three slots hold
                // text.
                checkCommitStatues()
            }
        })
        dialog.show()
    }
    fun checkCommitStatues(){
        val answer1=viewBinding.ea.text
        val answer2=viewBinding.eb.text
        val answer3=viewBinding.ec.text
        if(TextUtils.isEmpty(answer1)||TextUtils.isEmpty(answer2)||TextUtils.isEmpty(answer3)){
            viewBinding.tvCommit.isEnabled=false
        }else{
            viewBinding.tvCommit.isEnabled=true
        }
    }

    fun commitAnswer(){
        val answer1=viewBinding.ea.text.toString()
        val answer2=viewBinding.eb.text.toString()
        val answer3=viewBinding.ec.text.toString()
        // A slot holding "B" gives true for the first bean; any other text, including empty, gives
        // false.
        var bean=EvalAnserBean(answer1,answer1==rA,"8",3)
        mModel.addEvalAnsers(bean)
        var bean1=EvalAnserBean(answer2,answer2==rB,"9",3)
        mModel.addEvalAnsers(bean1)
        var bean2=EvalAnserBean(answer3,answer3==rC,"10",3)
        mModel.addEvalAnsers(bean2)
        // The full list is sent, including answers added earlier to the shared model, not just
        // these three.
        val evalAnsers = mModel.evalAnsers
        mModel.sendEvalData(evalAnsers)
    }
    override fun initView(rootView: View) {

    }

    override fun initData() {

    }


}
