/*
 * No-op tab listener, so subclasses override only the callbacks they need.
 */
package com.alvenia.ielts.widget

import com.google.android.material.tabs.TabLayout

open class BaseTabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
