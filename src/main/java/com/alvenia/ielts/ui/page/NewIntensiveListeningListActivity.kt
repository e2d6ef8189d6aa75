/*
 * Shows a guide column of group names beside a two-column grid of the groups' items, and keeps the
 * two in step in both directions. The view model's list is flattened into one grid list with a
 * title entry before each group's children, while the guide gets one entry per group. Clicking a
 * guide entry smooth-scrolls the grid to the position the grid adapter maps it to. Scrolling the
 * grid by hand selects the guide entry for the first fully visible item, and the isItemSelect flag
 * stops the two directions from fighting.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.Children
import com.alvenia.ielts.bean.GuideItemBean
import com.alvenia.ielts.databinding.IntensiveListeningListLayoutBinding
import com.alvenia.ielts.ui.adpater.GuideAdapter
import com.alvenia.ielts.ui.adpater.IntensiveListAdapter
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningListViewModel

class NewIntensiveListeningListActivity:BaseActivity() {
    private val binding by lazy {
        IntensiveListeningListLayoutBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<IntensiveListeningListViewModel>()
    private val guideAdapter=GuideAdapter()
    private val intensiveListAdapter=IntensiveListAdapter()
    // Set after a guide click so the scroll it starts does not re-select the guide item
    var isItemSelect:Boolean=false
    override fun layoutView(): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.guideRecycler.adapter=guideAdapter
        binding.guideRecycler.layoutManager=LinearLayoutManager(this)
        binding.recycler.adapter=intensiveListAdapter
        // Span size comes per position from the grid adapter, so an entry can take one or both of
        // the two columns.
        val gridLayoutManager=GridLayoutManager(this,2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return intensiveListAdapter.getSpan(position)
            }
        }
        binding.recycler.layoutManager=gridLayoutManager
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun initLister() {
        viewModel.listeningList.observe(this){
            // Example: groups with 3 and 2 children give 7 entries, with titles at 0 and 4;
            // parentIndex links each title back to its group's index.
            val dataList=ArrayList<Children>()
            guideAdapter.setData(it.map {
                GuideItemBean(it.name,it.isRecommended)
            })
            it.forEachIndexed { index, jtingIntensiveListeningBean ->
                dataList.add(
                    Children(
                        name = jtingIntensiveListeningBean.name,
                        viewType = Children.ViewType.TITLE,
                        parentIndex = index))
                dataList.addAll(jtingIntensiveListeningBean.children)
            }
            intensiveListAdapter.setData(dataList)
        }

        // The cast works because GridLayoutManager extends LinearLayoutManager, but it needs the
        // manager set in initView to be in place already.
        val scrollManager=binding.recycler.layoutManager as LinearLayoutManager
        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(binding.recycler.context) {
                // SNAP_TO_START lines the target up at the top of the grid rather than only
                // bringing it into view.
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        guideAdapter.setItemClick(object :GuideAdapter.ItemClick{
            override fun onClick(position: Int) {
                binding.root.performHapticFeedback(
                    HapticFeedbackConstants.CONTEXT_CLICK,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                );

                // A null index skips the scroll entirely, but the flag below is still set.
                val index=intensiveListAdapter.getIndex(position)
                index?.let {
                    // A target of 0 leaves the app bar as it is; any other target collapses it
                    // with animation before scrolling.
                    if (it!=0)
                    {
                        binding.appBarLayout.setExpanded(false,true)
                    }
                        smoothScroller.targetPosition=it
                    scrollManager.startSmoothScroll(smoothScroller)
                }
                isItemSelect=true
            }

        })
        binding.recycler.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isItemSelect)
                {
                    val manager=binding.recycler.layoutManager as LinearLayoutManager
                    // Returns -1 when no item is fully visible, and that value is passed to
                    // getTagIndex as is.
                    val p=manager.findFirstCompletelyVisibleItemPosition()
                    intensiveListAdapter.getTagIndex(p)?.let {
                        guideAdapter.select(it)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Both a user drag and the end of any scroll clear the flag, so scrolling by hand
                // takes over guide selection again.
                when(newState){
                    RecyclerView.SCROLL_STATE_DRAGGING->
                            isItemSelect =false
                    RecyclerView.SCROLL_STATE_IDLE->{
                        isItemSelect=false
                    }
                }
            }

        })

        // Errors from the view model are handed to the base class's errorData.
        viewModel.errorData.observe(this){
            errorData(it)
        }
        binding.head.back.setOnClickListener { finish() }

    }
}
