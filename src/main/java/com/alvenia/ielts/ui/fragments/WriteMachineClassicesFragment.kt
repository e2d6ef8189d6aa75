/*
 * Lists writing questions from one of two sources chosen by the arguments. With a theme argument
 * it loads the questions for that theme and tag through findWPractice; otherwise it loads the
 * collected list for the int type through writeCollectList. The request is made in onResume, so
 * the list reloads each time the fragment comes back to the foreground. Results arrive on
 * mChildrenBean, whose observer replaces the adapter's data, and tapping a row opens WriteActivity
 * with that ChildrenBean as the "data" extra.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.databinding.FragmentWriteCollectBinding
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 写作题列表：newInstance(type) 是写作收藏（1 剑雅、2 机经），newInstance(theme, tag) 是写作机经某话题下的题
 * （tag "1" 大作文、"2" 小作文）；点一道题进入写作页
 */
class WriteMachineClassicesFragment : BaseVmFragment<ModelDetailViewModel>() {

    private val mAdapter = object : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(R.layout.item_collection_write) {
        override fun convert(holder: BaseViewHolder, item: ChildrenBean) {
            holder.setText(R.id.tv_type, item.taskNumber)
            // A practiceId of 2 shows the item's own title; any other value joins testNumber and
            // taskNumber with a space, so "Test 1" and "Task 2" give "Test 1 Task 2".
            holder.setText(R.id.tv_title, if (item.practiceId == 2) item.title else "${item.testNumber} ${item.taskNumber}")
            // Content is rendered as HTML; a null content becomes empty text.
            holder.setText(R.id.tv_content, Html.fromHtml(item.content ?: "", Html.FROM_HTML_MODE_LEGACY))
        }
    }

    override fun layoutId(): Int = R.layout.fragment_write_collect

    override fun initView(rootView: View) {
        FragmentWriteCollectBinding.bind(rootView).rvCollectionWrite.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // position indexes mAdapter.data directly, so the bean of the tapped row is the one passed
        // as the extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), WriteActivity::class.java).putExtra("data", mAdapter.data[position]))
        }
    }

    override fun onResume() {
        super.onResume()
        val theme = arguments?.getParcelable<ThemeBean>("theme")
        // A missing theme means the type factory was used; requireArguments throws if the fragment
        // was created with no arguments at all.
        if (theme == null) {
            mViewModel.writeCollectList(requireArguments().getInt("type"))
        } else {
            // A missing tag or theme text is sent as an empty string.
            mViewModel.findWPractice(requireArguments().getString("tag") ?: "", theme.theme ?: "")
        }
    }

    override fun initLister() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
        // setNewInstance replaces the list rather than appending.
        mViewModel.mChildrenBean.observe(viewLifecycleOwner) { mAdapter.setNewInstance(it) }
    }

    companion object {
        fun newInstance(type: Int) = WriteMachineClassicesFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }

        fun newInstance(theme: ThemeBean, tag: String) = WriteMachineClassicesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("theme", theme)
                putString("tag", tag)
            }
        }
    }
}
