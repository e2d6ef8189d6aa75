/*
 * Shows one listening exercise inside a ReadQuestionFragmentView added to the binding root, built
 * from the ChildrenBean passed through newInstance. initData requests the questions, and the
 * observer in initLister converts the response and hands it to the view. commitAnswer collects the
 * answers, stamps duration and title, then submits, asking first when some answers are missing. A
 * successful submit triggers a record fetch chosen by modelType, and the first returned record
 * opens AnswerParsingActivity. mChildrenBean is shared by all of these and is only set in
 * onCreateView.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.databinding.FragmentListenQuestionBinding
import com.alvenia.ielts.network.req.ListenFindQuestionReq
import com.alvenia.ielts.ui.dialog.ExitDialog
import com.alvenia.ielts.ui.page.AnswerParsingActivity
import com.alvenia.ielts.ui.view.ReadQuestionFragmentView
import com.alvenia.ielts.ui.viewmodel.ListenQuestionViewModel

/**
 * description: 听力题型
 */
class ListenQuestionFragment : BaseVmFragment<ListenQuestionViewModel>() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mChildrenBean: ChildrenBean

    companion object {
        fun newInstance(
            mChildrenBean: ChildrenBean
        ): ListenQuestionFragment {
            val fragment = ListenQuestionFragment()
            val bundle = Bundle()
            // The key must match the one read back in onCreateView.
            bundle.putParcelable("mChildrenBean", mChildrenBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_listen_question

    private val viewBinding by lazy { FragmentListenQuestionBinding.inflate(layoutInflater) }

    val viewFg by lazy { ReadQuestionFragmentView(requireContext()) }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // viewBinding and viewFg are lazy, so both outlive a recreated view; adding a child that
        // already has a parent throws, hence the check.
        if (viewFg.parent == null) {
            viewBinding.root.addView(viewFg)
        }
        // Throws if the fragment was created without newInstance, because the argument is then
        // missing.
        mChildrenBean = arguments?.getParcelable("mChildrenBean")!!
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        //听力不需要提交按钮
        viewFg.commit.visibility = View.GONE
    }

    override fun initData() {
        //根据 请求接口 查询出对应的题目内容
        mViewModel.listenFindQuestion(
            ListenFindQuestionReq(
                mChildrenBean.belong!!,
                mChildrenBean.test!!,
                mChildrenBean.part!!,
                mChildrenBean.number
            )
        )
    }

    override fun initLister() {
        //查询到对应的题目，通过接口返回的数据，将其解析成每一道题目，并设置测试
        mViewModel.mListenQuestionResp.observe(this) {
            val conVertQuestionBeans = mViewModel.conVertQuestionBeans(it)
            viewFg.setTest(conVertQuestionBeans)
        }

        //答案提交成功，如果是预习作答，获取该篇章对应的答题记录，通过调用vm中的接口，然后将请求后的数据进行转换，返回所有题目及对应的答案
        //如果是听力，这根据篇章测试的标题，获取答题记录
        mViewModel.mCommitReadAnswer.observe(this) {
            // Only modelType 2 (record by id) and 4 (record by title) fetch a record; any other
            // value does nothing after submitting.
            when (mChildrenBean.modelType) {
                2 -> {
                    mViewModel.allRecord(mChildrenBean.id)
                }

                4 -> {
                    mViewModel.listenRecord(
                        mChildrenBean.belong + mChildrenBean.test + mChildrenBean.part + mChildrenBean.number
                    )
                }
            }
        }

        mViewModel.mAnswerRecordInfoResp.observe(this) {
            if (it.treadingRecord.isNullOrEmpty()) {
                //不应该会进这个方法
                return@observe
            }
            val intent = Intent(requireContext(), AnswerParsingActivity::class.java)
            intent.putExtra("mChildrenBean", mChildrenBean)
            // Only the first record is used; the empty check above keeps this index valid.
            intent.putExtra("mTreadingRecord", it.treadingRecord!![0])
            startActivity(intent)
        }
    }

    fun commitAnswer(pDuration: Int, particleId: Int) {
        val commitAnswerReq =
            viewFg.getAnswer(4, particleId, mChildrenBean.practiceId)
        //在这里把时长放进去。。。。。
        commitAnswerReq.first.record.duration = pDuration.toLong()
        commitAnswerReq.first.record.title =
            mChildrenBean.belong + mChildrenBean.test + mChildrenBean.part + mChildrenBean.number
        // When second is true the request is sent at once; otherwise it is sent only if the user
        // presses the right button, and the cancel handler does nothing.
        if (commitAnswerReq.second) {
            mViewModel.commitReadAnswer(commitAnswerReq.first)
        } else {
            val mDialog = ExitDialog.Builder(requireContext()).setQXClick {

            }.setMessage("是否提交")
                .setContent("还有未作答的题目，确定提交？").setLeftTxt("取消").setRightTxt("提交")
                .setQdClickListener {

                    mViewModel.commitReadAnswer(commitAnswerReq.first)
                }.create()
            mDialog.show()
        }
    }
}
