/*
 * Schedules vocabulary words for a review session by keeping them in three FIFO queues keyed by
 * how many times each was recorded: 0, 1 or 2. setData fills the queues. getWord hands out the
 * next word according to the cycle held in Step. setRecord must then be called to put the word
 * just shown back into the queue that matches its new count, because getWord has already removed
 * it. A word leaves rotation once its count passes 2. When every queue is empty, getWord posts
 * true to finish and returns null.
 */
package com.alvenia.ielts.words

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.words.bean.BWordBean
import java.util.LinkedList
import java.util.Queue

class WordsQueue {
    val TAG = "WordsQueue"
    private val queue1: Queue<BWordBean> = LinkedList<BWordBean>()
    private val queue2: Queue<BWordBean> = LinkedList<BWordBean>()
    private val queue3: Queue<BWordBean> = LinkedList<BWordBean>()
    /**
     * The last word handed out, which setRecord, rememberWord and addErrorId act on. They throw
     * UninitializedPropertyAccessException if called before getWord has ever returned a word.
     */
    private lateinit var currentBean: BWordBean
    val finish = MutableLiveData<Boolean>()
    fun setData(list: ArrayList<BWordBean>) {
        Log.d(TAG, "setData: -------init------ dataSize:" + list.size)
        Step.reset()
        queue1.clear()
        queue2.clear()
        queue3.clear()

        for (bean in list) {
            // Counts other than 0, 1 or 2 match no branch, so such words are never queued or
            // shown.
            when (bean.recordCount) {
                0 -> queue1.add(bean)
                1 -> queue2.add(bean)
                2 -> queue3.add(bean)
            }
        }
        logSize()
    }
    fun getWord(): BWordBean? {
        when (Step.currentStep) {
            Step.STEP_1 -> {
                when {
                    queue1.isNotEmpty() -> {
                        currentBean = queue1.poll()!!
                        Step.nextStep(true)
                        return currentBean
                    }
                    queue2.isNotEmpty() -> {
                        currentBean = queue2.poll()!!
                        Step.nextStep(true)
                        return currentBean
                    }
                    queue3.isNotEmpty() -> {
                        currentBean = queue3.poll()!!
                        Step.nextStep(true)
                        return currentBean
                    }
                    else -> {
                        finish.postValue(true)
                    }
                }
            }
            Step.STEP_2_1 -> {
                // Reached after three STEP_1 words. It takes a once-recorded word other than the
                // one just shown, or else moves on to STEP_2_2 through the recursive call.
                val wordInFilter = getWordInFilter(queue2)
                if (wordInFilter != null) {
                    Step.nextStep(true)
                    return wordInFilter
                }
                Step.nextStep(false)
                // The recursion is bounded: an empty STEP_2_2 goes back to STEP_1, which either
                // returns a word or posts finish.
                return getWord()
            }
            Step.STEP_2_2 -> {
                val wordInFilter = getWordInFilter(queue3)
                if (wordInFilter != null) {
                    Step.nextStep(true)
                    return wordInFilter
                }
                Step.nextStep(false)
                return getWord()
            }
        }
        return null
    }

    private fun getWordInFilter(queue: Queue<BWordBean>): BWordBean? {
        // Skips the word just shown so it is not repeated back to back, comparing with BWordBean's
        // equals.
        val toMutableList = queue.filter {
            it != currentBean
        }.toMutableList()
        if (toMutableList.isNotEmpty()) {
            currentBean = toMutableList[0]
            queue.remove(currentBean)
            return currentBean
        }
        return null
    }

    enum class Step {
        STEP_1,
        STEP_2_1,
        STEP_2_2;
        /**
         * This state lives in the companion, so every WordsQueue instance shares it.
         */
        companion object {
            private var stepOneIndex = 0
            private var stepTwoIndex = 0
            var currentStep = STEP_1

            @SuppressLint("LongLogTag")
            fun nextStep(addCount: Boolean) {
                Log.d("WordsQueue", "nextStep: $currentStep   $stepOneIndex  $stepTwoIndex  ")
                when (currentStep) {
                    STEP_1 -> {
                        // The check runs before the increment. Starting from 0, two calls stay in
                        // STEP_1 (index becomes 1, then 2), and the third sees 2 and moves to
                        // STEP_2_1, so each round starts with three STEP_1 words.
                        currentStep =
                            if (stepOneIndex < 2) {
                                STEP_1
                            } else {
                                STEP_2_1
                            }
                        if (addCount) {
                            stepOneIndex++
                        }
                    }
                    STEP_2_1 -> {
                        currentStep = STEP_2_2
                        if (addCount) {
                            stepTwoIndex++
                        }
                    }
                    STEP_2_2 -> {
                        // If STEP_2_1 gave no word, stepTwoIndex is still 0, so STEP_2_2 may serve
                        // two queue3 words; otherwise it serves one before the cycle restarts at
                        // STEP_1.
                        if (stepTwoIndex == 0 && addCount) {
                            currentStep = STEP_2_2
                            stepTwoIndex++
                        } else {
                            currentStep = STEP_1
                            stepOneIndex = 0
                            stepTwoIndex = 0
                        }
                    }
                }
            }

            fun reset() {
                stepOneIndex = 0
                stepTwoIndex = 0
                currentStep = STEP_1
            }
        }
    }

    fun setRecord(i: Int) {
        Log.d(TAG, "setRecord: $i  ${currentBean.wordHead}  recordCount:${currentBean.recordCount}")

        // Example: a count of 1 plus 1 gives 2, so the word goes to queue3; a count of 2 plus 1
        // gives 3, which matches neither branch, so the word is not re-queued.
        if (i > 0) {
            currentBean.recordCount = currentBean.recordCount + i


            if (currentBean.recordCount == 1) {
                queue2.add(currentBean)
            } else if (currentBean.recordCount == 2) {
                queue3.add(currentBean)
            }
        } else {
            // A value of zero or less resets the word to queue1, which getWord drains first.
            currentBean.recordCount = 0
            queue1.add(currentBean)
        }

        logSize()
    }

    fun rememberWord() {
        // Only changes the count. A following setRecord with a positive value lifts it past 2, so
        // the word leaves rotation.
        currentBean.recordCount = 2
    }

    fun addErrorId(): Long {
        return currentBean.wordId
    }

    fun getSize(): Int {
        return queue1.size + queue2.size + queue3.size
    }

    @SuppressLint("LongLogTag")
    private fun logSize() {
        Log.d(TAG, "setData: queue1Size: ${queue1.size}")
        Log.d(TAG, "setData: queue2Size: ${queue2.size}")
        Log.d(TAG, "setData: queue3Size: ${queue3.size}")
    }

}
