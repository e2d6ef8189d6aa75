/*
 * Passes each scroll-state change of its RecyclerView on to the ViewPagerAdapter's scrollListener
 * when one is set. It works the same way as the other OnBindViewHolder listener.
 */
package com.alvenia.ielts.ui.page

import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.ui.page.IntensiveListeningActivity.ViewPagerAdapter

class IntensiveListeningActivityViewPagerAdapterOnBindViewHolderClosure3(private val viewPagerAdapter: ViewPagerAdapter) :RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // A null scrollListener makes the state change a no-op.
        if (viewPagerAdapter.scrollListener != null){
            viewPagerAdapter.scrollListener!!.scrollState(newState)
        }
    }
}
