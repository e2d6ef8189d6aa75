/*
 * Loads a listening question set into LiveData, turns the response into display beans, and sends
 * answer submissions and record lookups, each result going into its own lazy LiveData through the
 * base launch helper. conVertQuestionBeans first flattens every listenVo group's list into one
 * list. It then groups the items by number and builds beans from each group's first item type.
 * Types 17, 18, 20 and 21 give one bean per number, type 19 gives one bean per item, and any other
 * type gives none.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.CompletionQuestionBean
import com.alvenia.ielts.bean.ListenVoBean
import com.alvenia.ielts.bean.MapQuestionBean
import com.alvenia.ielts.bean.MultipleChoiceQuestionBean
import com.alvenia.ielts.bean.PairQuestionBean
import com.alvenia.ielts.bean.QuestionBean
import com.alvenia.ielts.bean.SingleQuestionChoiceBean
import com.alvenia.ielts.network.req.CommitReadAnswerBean
import com.alvenia.ielts.network.req.ListenFindQuestionReq
import com.alvenia.ielts.network.resp.AnswerRecordInfoResp
import com.alvenia.ielts.network.resp.ListenQuestionResp
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.network.resp.analysisQuestion.TreadingQuestion
import com.alvenia.ielts.utils.delHtml
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ListenQuestionViewModel : BaseViewModel() {


    /**
     * Filled by listenFindQuestion; the response it holds is the input conVertQuestionBeans
     * expects.
     */
    val mListenQuestionResp: MutableLiveData<ListenQuestionResp> by lazy { MutableLiveData<ListenQuestionResp>() }

    /**
     * 请求题目
     */
    fun listenFindQuestion(req: ListenFindQuestionReq) {
        launch({ mService.listenFindQuestion(req) }, mListenQuestionResp, true)
    }

    /**
     * Returns a new list each call but mutates the response's items: it sets matchOptions, option
     * questionsId and option content.
     */
    fun conVertQuestionBeans(data: ListenQuestionResp): java.util.ArrayList<QuestionBean> {
        val arrayListOf = arrayListOf<QuestionBean>()

        val mutableListOf = mutableListOf<ListenVoBean>()

        data.listenVo.forEach { item ->
            item.list.forEach {
                // Each item takes its parent group's matchOptions so the pair and map branches,
                // which read only questionList[0], still see the group's match options.
                it.matchOptions = item.matchOptions
                mutableListOf.add(it)
            }
        }
        // groupBy keeps keys in first-seen order, so items numbered 1, 2, 1 give groups 1:[first,
        // third] and 2:[second], and beans come out in that order.
        val groupBy = mutableListOf.groupBy {
            it.number
        }

        groupBy.forEach { (number, questionList) ->
            when (questionList[0].questionType) {
                17 -> {
                    val singleQuestionChoiceBean = SingleQuestionChoiceBean()
                    val questionListen = questionList[0].questionListen
                    // When questionListen is null the bean is still added, carrying only its
                    // title, with describe and questionList left unset.
                    if (questionListen != null) {
                        // Joins test, part and number with spaces, then a <br/> and the tips, e.g.
                        // test "T1", part "P2", number 5 gives "T1 P2 5<br/>" followed by the
                        // tips.
                        singleQuestionChoiceBean.describe =
                            questionList[0].test + " " + questionList[0].part + " " + questionList[0].number + "<br/>" + questionListen.tips
                        val arrayListOf: java.util.ArrayList<Question> = arrayListOf()

                        questionList.forEach { questionVOBeanX ->
                            questionVOBeanX.options.forEach {
                                // Each option carries its question id so a picked option can be
                                // matched back to its question.
                                it.questionsId = questionVOBeanX.questionListen.id
                            }
                            // The first Question argument is -1 here, while the pair branch passes
                            // the question id in that slot; the text is passed through delHtml.
                            arrayListOf.add(
                                Question(
                                    -1,
                                    questionVOBeanX.questionListen.id,
                                    questionVOBeanX.options,
                                    delHtml(questionVOBeanX.questionListen.question)
                                )
                            )

                        }

                        singleQuestionChoiceBean.questionList = arrayListOf


                    }
                    singleQuestionChoiceBean.title = questionList[0].title

                    arrayListOf.add(singleQuestionChoiceBean)
                }

                // Builds the multiple-choice bean the same way as type 17: one bean per number,
                // options tagged with their question id, question text passed through delHtml.
                18 -> {
                    val moreQuestionChoiceBean = MultipleChoiceQuestionBean()
                    val questionListen = questionList[0].questionListen
                    moreQuestionChoiceBean.describe =
                        questionList[0].test + " " + questionList[0].part + " " + questionList[0].number + "<br/>" + questionListen.tips

                    val arrayListOf1: java.util.ArrayList<Question> = arrayListOf()
                    questionList.forEach { questionVOBeanX ->
                        questionVOBeanX.options.forEach {
                            it.questionsId = questionVOBeanX.questionListen.id
                        }

                        arrayListOf1.add(
                            Question(
                                -1,
                                questionVOBeanX.questionListen.id,
                                questionVOBeanX.options,
                                delHtml(questionVOBeanX.questionListen.question)
                            )
                        )

                    }
                    moreQuestionChoiceBean.questionList = arrayListOf1
                    moreQuestionChoiceBean.title = questionList[0].title
                    arrayListOf.add(moreQuestionChoiceBean)
                }

                // Each item becomes its own CompletionQuestionBean with typeClass 1, a one-element
                // question list and a describe built from that item's own test, part and number.
                19 -> {
                    questionList.forEach {
                        val arrayListOf1: java.util.ArrayList<Question> = arrayListOf()
                        val bean = CompletionQuestionBean()
                        val questionListen = it.questionListen

                        bean.typeClass = 1
                        bean.describe =
                            it.test + " " + it.part + " " + it.number + "<br/>" + questionListen.tips

                        it.options.forEach {
                            // Copies loption into content for every option of this item.
                            it.content = it.loption
                        }
                        arrayListOf1.add(
                            Question(
                                -1,
                                it.questionListen.id,
                                it.options,
                                delHtml(it.questionListen.question)
                            )
                        )

                        bean.question = arrayListOf1
                        // questionContent keeps the raw question text with its HTML, while the
                        // Question above holds the delHtml version.
                        bean.questionContent = it.questionListen.question
                        arrayListOf.add(bean)
                    }


                }

                // Pair questions keep the question text unstripped and pass the question id as
                // both of the first two Question arguments.
                20 -> {
                    val pairQuestionBean = PairQuestionBean()
                    val questionListen = questionList[0].questionListen
                    pairQuestionBean.describe =
                        questionList[0].test + " " + questionList[0].part + " " + questionList[0].number + "<br/>" + questionListen.tips

                    val arrayListOf1: java.util.ArrayList<Question> = arrayListOf()

                    questionList.forEach { questionVOBeanX ->

                        arrayListOf1.add(
                            Question(
                                questionVOBeanX.questionListen.id,
                                questionVOBeanX.questionListen.id,
                                questionVOBeanX.options,
                                questionVOBeanX.questionListen.question

                            )
                        )

                    }

                    pairQuestionBean.questionList = arrayListOf1
                    pairQuestionBean.pairType = 0

                    // Uses the first item's matchOptions, or a new empty list when they are null
                    // or empty, so answerList is never null.
                    pairQuestionBean.answerList =
                        if (questionList[0].matchOptions != null && questionList[0].matchOptions!!.isNotEmpty()) questionList[0].matchOptions!! else arrayListOf()
                    pairQuestionBean.title = questionList[0].title
                    arrayListOf.add(pairQuestionBean)
                }

                // Map beans set title before filling the question list and have no pairType; the
                // question text is left unstripped.
                21 -> {
                    val mapQuestionBean = MapQuestionBean()

                    val questionListen = questionList[0].questionListen

                    mapQuestionBean.describe =
                        questionList[0].test + " " + questionList[0].part + " " + questionList[0].number + "<br/>" + questionListen.tips


                    val arrayListOf1: java.util.ArrayList<Question> = arrayListOf()

                    mapQuestionBean.title = questionList[0].title
                    questionList.forEach { questionVOBeanX ->

                        arrayListOf1.add(
                            Question(
                                -1,
                                questionVOBeanX.questionListen.id,
                                questionVOBeanX.options,
                                questionVOBeanX.questionListen.question
                            )
                        )
                        // Reassigned on every pass to the first item's img, so the result is the
                        // same as setting it once.
                        mapQuestionBean.imgUrl = questionList[0].questionListen.img
                    }


                    mapQuestionBean.answerList =
                        if (questionList[0].matchOptions != null && questionList[0].matchOptions!!.isNotEmpty()) questionList[0].matchOptions!! else arrayListOf()

                    mapQuestionBean.question = arrayListOf1
                    arrayListOf.add(mapQuestionBean)
                }

            }
        }


        return arrayListOf

    }


    /**
     * Holds whatever commitReadAnswer returns; launch is called without a third argument here.
     */
    val mCommitReadAnswer: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /**
     * 提交答案
     */
    fun commitReadAnswer(commitReadAnswerBean: CommitReadAnswerBean) {
        launch({ mService.commitReadAnswer(commitReadAnswerBean) }, mCommitReadAnswer)
    }

    /**
     * Holds the reading answer results for the given id and rId.
     */
    val mReadQuestionBean: MutableLiveData<java.util.ArrayList<TreadingQuestion>> by lazy { MutableLiveData<java.util.ArrayList<TreadingQuestion>>() }

    /**
     * 获取阅读作答结果
     */
    fun getReadQuestionRecordList(id: Int, rId: Int) {
        launch({ mService.getReadQuestionRecordList(id, rId ) }, mReadQuestionBean )
    }


    val mAnswerRecordInfoResp by lazy { MutableLiveData<AnswerRecordInfoResp>() }

    fun listenRecord(title: String) {
        // Builds a JSON body of the form {"title": title}; JSONObject escapes the title's quotes
        // and control characters.
        val jsonString = JSONObject().put("title", title).toString()
        val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        launch({ mService.listenRecord(requestBody) }, mAnswerRecordInfoResp, false)
    }

    fun allRecord(articleId: Int?) {
        // articleId may be null and is handed to the service as is. listenRecord and allRecord
        // both post into mAnswerRecordInfoResp, so an observer cannot tell which call produced a
        // value.
        launch({ mService.allRecord(articleId) }, mAnswerRecordInfoResp, false)
    }


}
