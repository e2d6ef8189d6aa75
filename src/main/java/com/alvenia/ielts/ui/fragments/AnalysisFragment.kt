/*
 * Shows the answer analysis for one practice record: onCreateView fills the two lateinit beans
 * from the fragment arguments, initData asks ListenQuestionViewModel for reading or listening data
 * according to modelType, and the observers in initLister hand the result to AnalysisFragmentView.
 * Reading data goes to the view inside the record unchanged. Listening data is flattened, grouped
 * by question number and rebuilt into QuestionX, QuestionOptionX and UserAnswer lists, with one
 * view call per group or per item depending on the question type. initData and the observers both
 * read the beans, so onCreateView must have run before either of them.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.ListenVoBean
import com.alvenia.ielts.bean.TreadingRecord
import com.alvenia.ielts.network.req.ListenFindQuestionReq
import com.alvenia.ielts.network.resp.analysisQuestion.QuestionOptionX
import com.alvenia.ielts.network.resp.analysisQuestion.QuestionX
import com.alvenia.ielts.network.resp.analysisQuestion.UserAnswer
import com.alvenia.ielts.network.resp.analysisQuestion.UserAnswerX
import com.alvenia.ielts.ui.view.AnalysisFragmentView
import com.alvenia.ielts.ui.viewmodel.ListenQuestionViewModel
import com.alvenia.ielts.utils.delHtml

class AnalysisFragment : BaseVmFragment<ListenQuestionViewModel>() {

    /**
     * Built on first access from requireActivity(), so it must not be touched before the fragment
     * is attached; onCreateView returns this same instance as the root view, and every observer
     * writes into it.
     */
    val viewFg: AnalysisFragmentView by lazy { AnalysisFragmentView(requireActivity()) }

    /**
     * Both beans are set only in onCreateView and are later mutated by the observers
     * (treadingQuestions, fileUrl, analysisStr), so the view always receives these same shared
     * objects.
     */
    private lateinit var mChildrenBean: ChildrenBean
    private lateinit var mTreadingRecord: TreadingRecord


    companion object {
        /**
         * The bundle keys must match the ones read in onCreateView; a fragment created without
         * these arguments fails there on the non-null assertion.
         */
        fun newInstance(mChildrenBean: ChildrenBean, mTreadingRecord: TreadingRecord): AnalysisFragment {
            val fragment = AnalysisFragment()
            val bundle = Bundle()
            bundle.putParcelable("mTreadingRecord", mTreadingRecord)
            bundle.putParcelable("mChildrenBean", mChildrenBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    // The content view is built in onCreateView, not inflated from this id
    override fun layoutId(): Int = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws NullPointerException if the argument is missing, for example when the fragment is
        // created through its default constructor with no bundle.
        mChildrenBean = arguments?.getParcelable("mChildrenBean")!!
        mTreadingRecord = arguments?.getParcelable("mTreadingRecord")!!
        // Returning the lazy property here is what first constructs the view.
        return viewFg
    }

    override fun initView(rootView: View) {

    }


    override fun initData() {
        // Only 2 (reading) and 4 (listening) send a request; any other modelType sends nothing, so
        // neither observer is triggered and the view stays empty.
        when (mChildrenBean.modelType) {
            2 -> {
                //阅读
                mViewModel.getReadQuestionRecordList(mChildrenBean.id, mTreadingRecord.id)
            }
            4 -> {
                //听力
                mViewModel.listenFindQuestion(ListenFindQuestionReq(
                    belong = mChildrenBean.belong!!,
                    test = mChildrenBean.test!!,
                    part = mChildrenBean.part!!,
                    number = mChildrenBean.number,
                    recordId = mTreadingRecord.id,
                ))
            }
        }
    }


    override fun initLister() {

        // The fetched reading questions replace the record's list, and the whole record then goes
        // to the view, so setData sees the record's other fields as well.
        mViewModel.mReadQuestionBean.observe(this) {
            //阅读
            mTreadingRecord.treadingQuestions = it
            viewFg.setData(mTreadingRecord)
        }

        //听力
        mViewModel.mListenQuestionResp.observe(this) {
            // fileUrl is copied onto the shared bean before any setX call below, so every view
            // call gets it.
            mChildrenBean.fileUrl = it.fileUrl
            // Flattens the nested response: each inner item is given its group's matchOptions
            // before it is added, so that data survives the flattening. Two groups holding 3 and 2
            // items give 5 entries.
            val listenVoList  = arrayListOf<ListenVoBean>()
            it.listenVo.forEach { listenVo ->
                listenVo.list.forEach {
                    it.matchOptions = listenVo.matchOptions
                    listenVoList.add(it)
                }
            }

            // mutableMapOf keeps insertion order, so groups come out in order of first appearance
            // and items keep their flattened order within a group. Numbers "1","2","1" give
            // {"1":[a,c], "2":[b]}. A null number is also a valid key.
            val map: MutableMap<String?, MutableList<ListenVoBean>> = mutableMapOf() // 创建一个空的可变的map
            listenVoList.forEach { person -> // 遍历数组中的每个元素
                map.getOrPut(person.number) { mutableListOf() } // 如果map中还没有key为number的list，创建一个
                    .add(person) // 将当前对象添加到对应的list中
            }

            // A group's type is read from its first item only, and the other items are not
            // checked. value is never empty, because getOrPut creates a list only when an item is
            // about to be added to it. Types other than 17 to 21 are skipped without any view
            // call.
            map.forEach { (key, value) ->
                when (value[0].questionType) {
                    17, 18 -> {
                        //单选， 多选
                        var headStr = value[0].run {
                            "${test} ${part} ${number}<br/>${this.questionListen.tips}"
                        }
                        val _QuestionXList = arrayListOf<QuestionX>()
                        value.forEach { mListenVoBean ->
                            val _QuestionOptionXList = ArrayList<QuestionOptionX>()
                            // answerFlag 1 becomes true and any other value false. startTime and
                            // endTime are set after construction because they are not constructor
                            // parameters.
                            mListenVoBean.options.forEach {
                                QuestionOptionX(
                                    analysis = it.analysis,
                                    content = it.content,
                                    answerFlag = (it.answerFlag == 1),
                                ).apply {
                                    startTime = it.startTime
                                    endTime = it.endTime
                                    _QuestionOptionXList.add(this)
                                }
                            }
                            val _UserAnswerList = ArrayList<UserAnswer>()
                            val _QuestionX = QuestionX(question = mListenVoBean.questionListen.question)
                                .apply {
                                // A null userAnswers list leaves the question with no answers.
                                // Each isCorrect boolean is stored as 1 or 0.
                                mListenVoBean.userAnswers?.let {
                                    it.forEach {
                                        _UserAnswerList.add(
                                            UserAnswer(
                                                it.answer,
                                                if (it.isCorrect) 1 else 0
                                            )
                                        )
                                    }
                                }
                                userAnswer.addAll(_UserAnswerList)
                                questionOption.addAll(_QuestionOptionXList)
                                _QuestionXList.add(this)
                            }
                        }
                        // One call per group, carrying one QuestionX for each item in the group.
                        viewFg.setChoiceQuestion(headStr, _QuestionXList, mChildrenBean)
                    }

                    // Unlike the choice case, each item gets its own setCompletionQuestion call
                    // with a one-element QuestionX list, and the full header is repeated for every
                    // item.
                    19 -> {
                        //填空题
                        value.forEachIndexed { index, mListenVoBean ->
                            var headStr = mListenVoBean.run {
                                "${test} ${part} ${number}<br/>${this.questionListen.tips}"
                            }

                            val _UserAnswerList = arrayListOf<UserAnswerX>()

                            val _QuestionXList = arrayListOf<QuestionX>()
                            var bodyStr = "${mListenVoBean.questionListen.question}</br>"

                            var analysisStr = ""

                            val _QuestionOptionXList = arrayListOf<QuestionOptionX>()
                            // Option analysis is passed through delHtml here, while content comes
                            // from loption rather than content.
                            mListenVoBean.options.forEach {
                                QuestionOptionX(
                                    analysis = it.analysis.delHtml(),
                                    content = it.loption,
                                    answerFlag = (it.answerFlag == 1),
                                ).apply {
                                    startTime = it.startTime
                                    endTime = it.endTime
                                    _QuestionOptionXList.add(this)
                                    // When the new option's isTrue is set, analysisStr takes the
                                    // source option's raw analysis, not the delHtml result. If
                                    // several options match, the last one wins; if none match, it
                                    // stays empty.
                                    if (isTrue) {
                                        analysisStr = it.analysis
                                    }
                                }
                            }
                            val _UserAnswerList2 = arrayListOf<UserAnswer>()
                            val _QuestionX = QuestionX(question = mListenVoBean.questionListen.question)
                                .apply {
                                    mListenVoBean.userAnswers?.let {
                                        it.forEach {
                                            // The original UserAnswerX objects go to the view
                                            // unchanged, while the QuestionX receives UserAnswer
                                            // copies with isCorrect stored as 1 or 0.
                                            _UserAnswerList.add(
                                                it
                                            )
                                            _UserAnswerList2.add(UserAnswer(
                                                it.answer,
                                                if (it.isCorrect) 1 else 0
                                            ))
                                        }
                                    }
                                    userAnswer.addAll(_UserAnswerList2)
                                    questionOption.addAll(_QuestionOptionXList)

                                }
                            _QuestionXList.add(_QuestionX)
                            // The shared bean is overwritten just before each view call, so each
                            // call sees the analysis of its own item, and after the loop the bean
                            // holds the last item's value.
                            mChildrenBean.analysisStr = analysisStr
                            viewFg.setCompletionQuestion(
                                headStr,
                                bodyStr,
                                _QuestionXList,
                                _UserAnswerList,
                                mChildrenBean
                            )

                        }


                    }
                    20 -> {
                        //单词填空题
                        value.forEachIndexed { index, mListenVoBean ->
                            var headStr = mListenVoBean.run {
                                // Type 20 matches type 19 step for step, except that only the
                                // first item of a group gets the header and later items get an
                                // empty string.
                                if (index == 0) {
                                    "${test} ${part} ${number}<br/>${this.questionListen.tips}"
                                } else {
                                    ""
                                }
                            }

                            val _UserAnswerList = arrayListOf<UserAnswerX>()

                            val _QuestionXList = arrayListOf<QuestionX>()
                            var bodyStr = "${mListenVoBean.questionListen.question}</br>"

                            var analysisStr = ""

                            val _QuestionOptionXList = arrayListOf<QuestionOptionX>()
                            mListenVoBean.options.forEach {
                                QuestionOptionX(
                                    analysis = it.analysis.delHtml(),
                                    content = it.loption,
                                    answerFlag = (it.answerFlag == 1),
                                ).apply {
                                    startTime = it.startTime
                                    endTime = it.endTime
                                    _QuestionOptionXList.add(this)
                                    // Same rule as in type 19: the raw analysis of the last
                                    // matching option is kept.
                                    if (isTrue) {
                                        analysisStr = it.analysis
                                    }
                                }
                            }
                            val _UserAnswerList2 = arrayListOf<UserAnswer>()
                            val _QuestionX = QuestionX(question = mListenVoBean.questionListen.question)
                                .apply {
                                    mListenVoBean.userAnswers?.let {
                                        it.forEach {
                                            _UserAnswerList.add(
                                                it
                                            )
                                            _UserAnswerList2.add(UserAnswer(
                                                it.answer,
                                                if (it.isCorrect) 1 else 0
                                            ))
                                        }
                                    }
                                    userAnswer.addAll(_UserAnswerList2)
                                    questionOption.addAll(_QuestionOptionXList)

                                }
                            _QuestionXList.add(_QuestionX)
                            mChildrenBean.analysisStr = analysisStr
                            viewFg.setCompletionQuestion(
                                headStr,
                                bodyStr,
                                _QuestionXList,
                                _UserAnswerList,
                                mChildrenBean
                            )

                        }


                    }
                    // A map group is sent as a single view call. Questions, QuestionX objects and
                    // UserAnswerX objects are collected across every item in the group.
                    21 -> {
                        //地图题
                        var headStr = value[0].run {
                            "${test} ${part} ${number}<br/>${this.questionListen.tips}"
                        }

                        var analysisStr = ""
                        val _QuestionXList = arrayListOf<QuestionX>()
                        var bodyStr = ""
                        val _UserAnswerList = arrayListOf<UserAnswerX>()
                        value.forEach { mListenVoBean ->
                            bodyStr += "${mListenVoBean.questionListen.question}</br>"
                            val _QuestionOptionXList = arrayListOf<QuestionOptionX>()
                            mListenVoBean.options.forEach {
                                QuestionOptionX(
                                    analysis = it.analysis.delHtml(),
                                    content = it.loption,
                                    answerFlag = (it.answerFlag == 1),
                                ).apply {
                                    startTime = it.startTime
                                    endTime = it.endTime
                                    _QuestionOptionXList.add(this)
                                    if (isTrue) {
                                        // Inside apply, analysis refers to the built option, so
                                        // here the delHtml result is kept, unlike types 19 and 20.
                                        // The last matching option across the whole group wins.
                                        analysisStr = analysis
                                    }
                                }
                            }

                            val _UserAnswerList2 = arrayListOf<UserAnswer>()
                            val _QuestionX = QuestionX(question = mListenVoBean.questionListen.question)
                                .apply {
                                    mListenVoBean.userAnswers?.let {
                                        it.forEach {
                                            // Answers from all items are collected in one shared
                                            // list, in item order.
                                            _UserAnswerList.add(
                                                it
                                            )
                                            _UserAnswerList2.add(UserAnswer(
                                                it.answer,
                                                if (it.isCorrect) 1 else 0
                                            ))
                                        }
                                    }
                                    userAnswer.addAll(_UserAnswerList2)
                                    questionOption.addAll(_QuestionOptionXList)

                                }
                            _QuestionXList.add(_QuestionX)
                        }


                        // Set once, after all items have been processed, so the view gets the
                        // single analysis chosen across the whole group.
                        mChildrenBean.analysisStr = analysisStr
                        // Only the first item's image is used for the whole group.
                        val mapImg = value[0].run {
                            this.questionListen.img
                        }
                        viewFg.setMapQuestion(
                            headStr,
                            bodyStr,
                            _QuestionXList,
                            _UserAnswerList,
                            mapImg,
                            mChildrenBean,
                        )


                    }
                }


            }

        }

    }

}
