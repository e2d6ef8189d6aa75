/*
 * Gives ViewPager2 one page per fragment in the supplied list, and `createFragment` returns the
 * instance already held at that position rather than a new one.
 */
package com.alvenia.ielts.ui.adpater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPagerAdapter(
    mContext: AppCompatActivity,
    val fragments: List<Fragment>
) : FragmentStateAdapter(mContext) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
