/*
 * Runs one reading test inside a ReadActivity, which supplies readId, practiceId, childrenBean,
 * the elapsed time and the title. The question for readId is loaded and drawn into
 * ReadQuestionFragmentView. Submitting sends the collected answers and stops the host's timer.
 * Once finishCommit fires, all records for readId are requested. When they arrive,
 * AnswerParsingActivity opens with the first record, and the host activity closes.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alvenia.ielts.ui.dialog.ExitDialog
import com.alvenia.ielts.ui.page.AnswerParsingActivity
import com.alvenia.ielts.ui.page.ReadActivity
import com.alvenia.ielts.ui.view.ReadQuestionFragmentView
import com.alvenia.ielts.ui.viewmodel.ReadViewModel

class ReadQuestionFragment : Fragment() {

    val viewModel: ReadViewModel by viewModels()

    /**
     * Lazy, because requireContext() throws until the fragment is attached.
     */
    val readView by lazy { ReadQuestionFragmentView(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.question.observe(this) { examInfo ->

            readView.setTest(examInfo!!)
        }

        // Submission done: fetch records for the same readId, which feeds the observer below.
        viewModel.finishCommit.observe(this) {
            viewModel.allRecord((requireActivity() as ReadActivity).readId)
        }

        viewModel.mAnswerRecordInfoResp.observe(this) {

            it.treadingRecord?.let {

            }

            startActivity(Intent(requireContext(), AnswerParsingActivity::class.java).apply {

                putExtra("mChildrenBean", (requireActivity() as ReadActivity).childrenBean)

                // Only the first record of the list is passed on.
                putExtra("mTreadingRecord", it.treadingRecord!![0])


            })

            // Finishing the host takes the test activity off the back stack.
            activity?.finish()

        }

        (requireActivity() as ReadActivity).let { viewModel.getQuestion(it.readId) }

        readView.commit.setOnClickListener {

            // Pair result: first is the payload to submit, second is true when every question is
            // answered.
            val answer = readView.getAnswer(
                2,
                (requireActivity() as ReadActivity).readId,
                (requireActivity() as ReadActivity).practiceId
            )

            // Duration and title are written into the record before either submit path uses it.
            answer.first.record.duration = (requireActivity() as ReadActivity).durationTime
            answer.first.record.title = (requireActivity() as ReadActivity).recordTitle

            if (answer.second) {
                //全部已作答
                viewModel.commitAnswer(answer.first)

                (requireActivity() as ReadActivity).stopTime()

            } else {

                // Unanswered questions: cancelling does nothing, while confirming submits and
                // stops the timer like the branch above.
                ExitDialog.Builder(requireContext())
                    .setQXClick { }
                    .setMessage("是否提交")
                    .setContent("还有未作答的题目，确定提交？")
                    .setLeftTxt("取消")
                    .setRightTxt("提交").setQdClickListener {
                        viewModel.commitAnswer(answer.first)
                        (requireActivity() as ReadActivity).stopTime()
                    } .create().show()


            }

        }
        return readView
    }

}
