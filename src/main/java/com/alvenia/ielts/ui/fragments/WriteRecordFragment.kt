/*
 * Lists the answers already submitted for the current writing question. The question id comes from
 * the hosting activity, which has to be a WriteActivity because onResume casts to it. The list is
 * requested on every resume, and its LiveData observer passes the list together with aiType to
 * WriteAnswerCardAdapter. Tapping a card opens PiGaJieGuoActivity with the answer's titleId and
 * id, and the guide view opens AiWritePiGaiActivity carrying aiType.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvenia.ielts.network.resp.WriteRecordList
import com.alvenia.ielts.ui.adpater.WriteAnswerCardAdapter
import com.alvenia.ielts.ui.page.AiWritePiGaiActivity
import com.alvenia.ielts.ui.page.PiGaJieGuoActivity
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.ui.view.WriteRecordFragmentView
import com.alvenia.ielts.ui.viewmodel.WriteQuestionViewModel

/**
 * 写作题的“记录”页：本题提交过的作文，批改过的进批改结果，没批改的可去写作批改；aiType 随批改请求带上
 */
class WriteRecordFragment : Fragment() {

    /**
     * Created lazily on first access in onCreateView, using the fragment's context, and returned
     * as the fragment's view.
     */
    val recordView by lazy { WriteRecordFragmentView(requireContext()) }
    private val viewModel: WriteQuestionViewModel by viewModels()
    private val adapter = WriteAnswerCardAdapter()
    /**
     * Defaults to "0" when no argument was given; it is resolved on first use.
     */
    private val aiType by lazy { arguments?.getString("aiType") ?: "0" }

    companion object {
        fun newInstance(aiType: String) = WriteRecordFragment().apply {
            arguments = Bundle().apply { putString("aiType", aiType) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        recordView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recordView.recyclerView.adapter = adapter
        adapter.mOnClickInfo = object : WriteAnswerCardAdapter.OnClickInfo {
            override fun onClick(bean: WriteRecordList?) {
                // A null bean is ignored, so nothing is opened.
                bean ?: return
                startActivity(Intent(requireContext(), PiGaJieGuoActivity::class.java).apply {
                    putExtra("questionId", bean.titleId)
                    putExtra("answerId", bean.id)
                })
            }
        }
        recordView.guide.setOnClickListener {
            startActivity(Intent(requireContext(), AiWritePiGaiActivity::class.java).putExtra("aiType", aiType))
        }
        // Tied to viewLifecycleOwner, so the observer is removed together with the view.
        viewModel.writeRecordList.observe(viewLifecycleOwner) {
            adapter.setData(it.list, aiType)
        }
        return recordView
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // WriteActivity.
        viewModel.getWriteRecordList((requireActivity() as WriteActivity).titleId)
    }
}
