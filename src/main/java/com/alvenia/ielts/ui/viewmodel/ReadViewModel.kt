/*
 * Loads reading-test data through mService and publishes each result in its own LiveData field.
 * getQuestion turns server question groups into typed QuestionBean subclasses, and
 * getReadOriginalText publishes the passage text. Both run their own coroutines and turn request
 * exceptions into null. commitAnswer and allRecord hand their calls to BaseViewModel's launch
 * helper, which receives the target LiveData and a flag. Views observe these fields; no call
 * depends on another having run first.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.CompletionQuestionBean
import com.alvenia.ielts.bean.MultipleChoiceQuestionBean
import com.alvenia.ielts.bean.PairQuestionBean
import com.alvenia.ielts.bean.QuestionBean
import com.alvenia.ielts.bean.SingleQuestionChoiceBean
import com.alvenia.ielts.network.req.CommitReadAnswerBean
import com.alvenia.ielts.network.resp.AnswerRecordInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadViewModel : BaseViewModel() {

    /**
     * Always receives a list after each getQuestion call, even an empty one when the request
     * throws or returns a code other than 200.
     */
    val question = MutableLiveData<ArrayList<QuestionBean>>()
    /**
     * Set only on a successful fetch; a failed one posts nothing, so observers keep the previous
     * text.
     */
    val readOriginalText = MutableLiveData<String>()

    /**
     * Target for the answer submission result, passed to the base launch helper.
     */
    var finishCommit = MutableLiveData<Any>()

    /**
     * Created on first access, so nothing is allocated until allRecord or an observer touches it.
     */
    val mAnswerRecordInfoResp by lazy { MutableLiveData<AnswerRecordInfoResp>() }

    fun getQuestion(id: Int) {
        viewModelScope.launch {
            val list = arrayListOf<QuestionBean>()
            // Exceptions become null here, so the code falls through to post the empty list
            // instead of leaving observers waiting.
            val questionData = try {
                mService.getReadQuestionList(id)
            } catch (e: Exception) {
                null
            }
            if (questionData != null && questionData.code == 200) {
                for (data in questionData.data) {
                    // The group's type string picks the bean class; a group whose type matches no
                    // branch is skipped, because the when has no else branch.
                    when (data.typeStr) {
                        "多选题" -> {
                            list.add(
                                MultipleChoiceQuestionBean().apply {
                                    this.describe = data.description
                                    this.questionList = data.questions
                                }
                            )
                        }

                        "填空题" -> {
                            list.add(
                                CompletionQuestionBean().apply {
                                    this.describe = data.description
                                    this.question = data.questions
                                    this.questionContent = data.content
                                }
                            )
                        }

                        "匹配题" -> {
                            list.add(
                                PairQuestionBean().apply {
                                    this.describe = data.description
                                    // Every matching group built here gets pairType 0.
                                    this.pairType = 0
                                    this.questionList = data.questions
                                    this.answerList = data.matchOptions
                                    this.questionContent = data.content
                                }
                            )
                        }

                        "单选题" -> {
                            list.add(
                                SingleQuestionChoiceBean().apply {
                                    this.describe = data.description
                                    this.questionList = data.questions
                                }
                            )
                        }

                        // True/false questions are shown as single-choice questions
                        "判断题" -> {
                            list.add(
                                SingleQuestionChoiceBean().apply {
                                    this.describe = data.description
                                    this.questionList = data.questions
                                }
                            )
                        }
                    }
                }
            }
            // Posted once after the loop, so observers receive the whole converted list in one
            // update.
            question.postValue(list)
        }
    }

    fun commitAnswer(commitReadAnswerBean: CommitReadAnswerBean) {
        launch({
            mService.commitReadAnswer(commitReadAnswerBean)
        }, finishCommit, true)
    }

    fun getReadOriginalText(id: Int) {
        // The body runs on Dispatchers.IO, which is why the result is delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val data = try {
                mService.getReadOriginalText(id)
            } catch (e: Exception) {
                null
            }
            if (data != null && data.code == 200) {
                // Only the enContent field of the response reaches observers.
                readOriginalText.postValue(data.data.enContent)
            }
        }
    }

    /**
     * The nullable id is passed unchanged to the service.
     */
    fun allRecord(articleId: Int?) {
        launch({
            mService.allRecord(articleId)
        }, mAnswerRecordInfoResp, false)
    }


}
