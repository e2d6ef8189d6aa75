/*
 * Fragment that asks MyCollectionViewModel for the category list of its type in initData and shows
 * each category's name and count from the observed mCollectionBeans LiveData. A tap starts a
 * screen chosen by the fragment's type or the item's own type, with the tapped bean sent as the
 * collectionBean extra.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.databinding.FragmentCollectionBinding
import com.alvenia.ielts.ui.page.JtCollectionActivity
import com.alvenia.ielts.ui.page.ListenReadWrongActivity
import com.alvenia.ielts.ui.page.ListenerCollectionActivity
import com.alvenia.ielts.ui.page.SpokenCollectListActivity
import com.alvenia.ielts.ui.page.WriteCollectionActivity
import com.alvenia.ielts.ui.viewmodel.MyCollectionViewModel

/**
 * 收藏（type 1）或错题本（type 2）的类别列表，点击进入该题型的收藏 / 错题页
 */
class CollectionFragment : BaseVmFragment<MyCollectionViewModel>() {
    /**
     * Read lazily from the arguments newInstance sets; with no arguments, or no type key, it is 1.
     */
    private val type by lazy { arguments?.getInt("type", 1) ?: 1 }

    private val mAdapter = object : BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.item_collection) {
        override fun convert(holder: BaseViewHolder, item: CollectionBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_num, "${item.count}题")
        }
    }

    override fun layoutId(): Int = R.layout.fragment_collection

    override fun initView(rootView: View) {
        FragmentCollectionBinding.bind(rootView).rvCollection.adapter = mAdapter
        // Looks the bean up by position in the adapter's current data.
        mAdapter.setOnItemClickListener { _, _, position -> open(mAdapter.data[position]) }
    }

    override fun initData() {
        mViewModel.collectList(type)
    }

    override fun initLister() {
        // setNewInstance swaps the emitted list in as the adapter's data.
        mViewModel.mCollectionBeans.observe(viewLifecycleOwner) { mAdapter.setNewInstance(it) }
    }

    private fun open(bean: CollectionBean) {
        // With type 2 every category opens ListenReadWrongActivity; otherwise a bean type not in
        // COLLECTION_SCREENS, such as 2, makes open() return without starting anything.
        val intent = if (type == 2) {
            Intent(requireContext(), ListenReadWrongActivity::class.java)
        } else {
            // 口语 1、写作 3、听力 4、精听 5 各有自己的收藏页
            Intent(requireContext(), COLLECTION_SCREENS[bean.type] ?: return)
        }
        startActivity(intent.putExtra("collectionBean", bean))
    }

    companion object {
        private val COLLECTION_SCREENS = mapOf(
            1 to SpokenCollectListActivity::class.java,
            3 to WriteCollectionActivity::class.java,
            4 to ListenerCollectionActivity::class.java,
            5 to JtCollectionActivity::class.java
        )

        /**
         * Factory that stores type in arguments, so it survives the fragment being re-created.
         */
        fun newInstance(type: Int) = CollectionFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
