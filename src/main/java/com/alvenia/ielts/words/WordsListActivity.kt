/*
 * Shows one book's words in three tabbed pages and opens practice screens for the selected tab.
 * layoutView must run before initData, because it stores the required bookId that each
 * WordListFragment is built with. The current ViewPager2 index picks the fragment for the right
 * toolbar button and is passed on to each launched screen.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityWordsListBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class WordsListActivity : BaseVmActivity<SummaryViewModel>() {

    /**
     * Indexed by tab position, so the order must match the fragments' type arguments 0, 1 and 2.
     */
    private val titles = arrayListOf("全部", "已学", "已掌握")
    private val fgs = ArrayList<Fragment>()
    private var bookId: String = ""
    private val viewBinding by lazy { ActivityWordsListBinding.inflate(layoutInflater) }
    override fun layoutView(): View {
        // Throws if the launching intent has no bookId extra.
        bookId = intent.getStringExtra("bookId")!!
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.wordListToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.wordListToolbar.llToobarBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.wordListToolbar.toolbarTitle.text = "单词列表"
    }

    override fun initData() {
        // With three pages, a limit of 2 keeps every page's fragment around whichever tab is
        // shown.
        viewBinding.vpList.offscreenPageLimit = 2
        fgs.add(WordListFragment.newInstance(bookId, 0))
        fgs.add(WordListFragment.newInstance(bookId, 1))
        fgs.add(WordListFragment.newInstance(bookId, 2))
        viewBinding.vpList.adapter = MyViewPagerAdapter(this, fgs)
        TabLayoutMediator(
            viewBinding.wTablayout, viewBinding.vpList, true, true
        )
        { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initLister() {
        // The cast holds because every entry in fgs is a WordListFragment.
        viewBinding.wordListToolbar.toolbarRightFy.setOnClickListener {
            (fgs[viewBinding.vpList.currentItem] as WordListFragment).showTran()
        }
        //随身听
        viewBinding.llSsting.setOnClickListener {
            startActivity(Intent(mContext, SuiShenTingActivity::class.java).apply {
                this.putExtra("bookId", bookId)
                // Sent as the raw 0-based tab index.
                this.putExtra("mtype", viewBinding.vpList.currentItem)
            })
        }
        //速刷
        viewBinding.llSs.setOnClickListener {
            startActivity(Intent(mContext, SuShuaActivity::class.java).apply {
                // Sent 1-based as a String, so the third tab sends "3".
                this.putExtra("type", (viewBinding.vpList.currentItem + 1).toString())
            })
        }
        //拼写
        viewBinding.llPell.setOnClickListener {
            startActivity(Intent(mContext, PinXieActivity::class.java).apply {
                // Same 1-based value as the speed drill, but sent as an Int extra.
                this.putExtra("type", viewBinding.vpList.currentItem + 1)
            })
        }
    }
}
