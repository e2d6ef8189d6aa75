/*
 * Shows a reading passage as a list of paragraphs, each with English text and an optional Chinese
 * translation. onCreateView connects the adapter to the view's list and hooks the floating toolbar
 * so that its translation toggle and size dialog reconfigure that same adapter. It then subscribes
 * to the view model's text and asks it to load by id. Each delivered string is parsed into
 * TextBean items that replace the adapter's data.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvenia.ielts.ui.adpater.OriginalTextAdapter
import com.alvenia.ielts.ui.page.ReadActivity
import com.alvenia.ielts.ui.view.ReadOriginalTextFragmentView
import com.alvenia.ielts.ui.viewmodel.ReadViewModel
import com.alvenia.ielts.widget.FloatLayoutView
import com.lxj.xpopup.core.BasePopupView

class ReadOriginalTextFragment : Fragment() {
    /**
     * Built lazily because requireContext only works once the fragment is attached.
     */
    val originalView: ReadOriginalTextFragmentView by lazy { ReadOriginalTextFragmentView(requireContext()) }
    val viewModel: ReadViewModel by viewModels()
    val adapter = OriginalTextAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        originalView.recyclerView.adapter = adapter
        originalView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        originalView.floatLayoutView.mOnFloatLayoutViewItemClick = object : FloatLayoutView.OnFloatLayoutViewItemClick{
            override fun onFontSizeClick(v: TextView) {

            }

            override fun onTranslation(v: TextView, openFlag: Int) {
                // Only a flag of exactly 1 shows the Chinese text; any other value hides it.
                adapter.showCn(openFlag == 1)
            }

            override fun onTopDlgItemClick(pos: Int, popupView: BasePopupView) {
                // Positions map to sizes from largest to smallest: 0 gives 18, 1 gives 16, 2 gives
                // 14; any other position changes nothing.
                when (pos) {
                    0 -> {
                        adapter.setTextSize(18F)
                    }
                    1 -> {
                        adapter.setTextSize(16F)
                    }
                    2 -> {
                        adapter.setTextSize(14F)
                    }
                }
            }
        }
        viewModel.readOriginalText.observe(this) { originalText ->
            val list = arrayListOf<OriginalTextAdapter.TextBean>()
            // Paragraphs end with "#end#"; within one, the English and Chinese parts are separated by "#start#"
            originalText!!.split("#end#").forEach {
                val bean = OriginalTextAdapter.TextBean()
                // For example, "A#start#a#end#B#end#" yields "A#start#a", "B" and a trailing empty
                // chunk, so three beans: (A, a), B with cn left unset, and an empty one.
                val split = it.split("#start#")
                bean.en = split[0]
                if (split.size > 1) {
                    bean.cn = split[1]
                }
                list.add(bean)
            }
            adapter.setData(list)
        }
        // This is null when the fragment has no arguments and -1 when the key is absent; either
        // case falls back to the activity's id, which requires the host to be a ReadActivity.
        val originReadId = arguments?.getInt("readId", -1)
        if (originReadId == null || originReadId == -1) {
            // No id passed in the arguments: use the one of the hosting activity
            viewModel.getReadOriginalText((requireActivity() as ReadActivity).readId)
        }else{
            viewModel.getReadOriginalText(originReadId)
        }
        return originalView
    }

    companion object {
        /**
         * Stores the id under the key that onCreateView reads back.
         */
        fun newInstance(readId: Int): ReadOriginalTextFragment {
            return ReadOriginalTextFragment().apply {
                arguments = Bundle().apply {
                    putInt("readId", readId)
                }
            }
        }
    }
}
