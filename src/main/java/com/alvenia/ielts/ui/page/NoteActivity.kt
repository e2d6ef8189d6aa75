/*
 * Builds its layout in code: the toolbar, a TabLayout with two tabs, and a RecyclerView taking the
 * remaining height. The tab position plus one is the part number passed to getNoteList (Part1
 * gives 1, Part2&3 gives 2). initData loads part 1 up front, and every noteList emission is bound
 * into the single adapter, so the list shows whichever response arrived last.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.IncludeToolbarBinding
import com.alvenia.ielts.ui.adpater.NoteViewItemAdapter
import com.alvenia.ielts.ui.viewmodel.NoteViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayout

/**
 * 口语笔记：按 Part1 / Part2&3 分页列出我的笔记
 */
class NoteActivity : BaseVmActivity<NoteViewModel>() {
    private val toolbar by lazy { IncludeToolbarBinding.inflate(layoutInflater) }
    private val tabs by lazy { TabLayout(this) }
    private val adapter = NoteViewItemAdapter()

    override fun layoutView(): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(toolbar.root)
        addView(tabs)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@NoteActivity.adapter
        }, LinearLayout.LayoutParams(-1, 0, 1f))
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.toolbar.initCustomBar { onBackPressed() }.initRightTitle("").initCenterTitle("口语笔记")
        // The first tab added to an empty TabLayout becomes selected before the listener exists,
        // so no callback fires for it; initData loads part 1 instead.
        tabs.addTab(tabs.newTab().setText("Part1"))
        tabs.addTab(tabs.newTab().setText("Part2&3"))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the current tab does nothing, so it does not reload.
            override fun onTabSelected(tab: TabLayout.Tab) = mViewModel.getNoteList(tab.position + 1)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initData() {
        mViewModel.getNoteList(1)
    }

    override fun initLister() {
        // A null list is bound as empty.
        mViewModel.noteList.observe(this) { adapter.bindData(it.orEmpty()) }
    }
}
