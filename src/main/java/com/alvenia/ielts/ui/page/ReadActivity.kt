/*
 * Hosts a timed reading practice screen for the ChildrenBean in the starting intent, paging
 * between an original-text page, a question page and a record page under a tab strip. layoutView
 * reads the bean before initView builds the pages and title and starts the chronometer. Pages
 * reach back through the public getters and can call setTabIndex or stopTime, and every finish
 * returns RESULT_OK to the caller.
 */
package com.alvenia.ielts.ui.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.ListenRecordFragment
import com.alvenia.ielts.ui.fragments.ReadOriginalTextFragment
import com.alvenia.ielts.ui.fragments.ReadQuestionFragment
import com.alvenia.ielts.ui.view.WriteActivityView
import com.google.android.material.tabs.TabLayoutMediator

class ReadActivity : BaseActivity() {
    val view by lazy {
        WriteActivityView(this)
    }

    override fun layoutView(): View {
        // layoutView runs before initView, so the bean is set before anything reads it; the !!
        // throws if the intent has no "data" extra.
        mChildrenBean = intent.getParcelableExtra("data")!!
        return view
    }

    private lateinit var mChildrenBean: ChildrenBean
    private lateinit var mFragment: ListenRecordFragment
    private val tabList = arrayListOf("原文", "题目", "记录")
    override fun initView(savedInstanceState: Bundle?) {
        val list = ArrayList<Fragment>()
        list.add(ReadOriginalTextFragment())
        list.add(ReadQuestionFragment())
        mFragment = ListenRecordFragment.newInstance(mChildrenBean)
        list.add(mFragment)
        view.viewPager.adapter = MyViewPagerAdapter(this, list)
        // With three pages, a limit of 2 keeps all of them created whichever page is showing.
        view.viewPager.offscreenPageLimit = 2
        TabLayoutMediator(view.tabLayout, view.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        val belongName = mChildrenBean.belongName
        val practiceId = mChildrenBean.practiceId
        // Outside practiceId 2, a non-empty belongName is prefixed with a space: belongName "A",
        // test "Test 1" and part "Part 2" give "A Test 1 Part 2", while an empty belongName gives
        // "Test 1 Part 2".
        if (practiceId != 2) {
            view.title.text = "${if (TextUtils.isEmpty(belongName)) "" else {
                "$belongName "
            }}${mChildrenBean.test} ${mChildrenBean.part}"
        } else {
            view.title.text = "${mChildrenBean.test} ${mChildrenBean.part}"
        }
        view.chronometer.start()
    }

    val readId: Int get() {
        return mChildrenBean.id
    }

    val childrenBean: ChildrenBean get() {
        return mChildrenBean
    }

    val recordTitle: String get() {
        return "${mChildrenBean.belong}${mChildrenBean.test}${mChildrenBean.part}"
    }

    val practiceId: Int? get() {
        return mChildrenBean.practiceId
    }

    override fun initLister() {
        view.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Moves the pager to tabIndex with animation and reloads the record page whichever tab is
     * chosen.
     */
    fun setTabIndex(tabIndex: Int) {
        view.viewPager.setCurrentItem(tabIndex, true)
        mFragment.reLoadData()
    }

    /**
     * Milliseconds since the chronometer base, on the same elapsedRealtime clock the chronometer
     * uses.
     */
    val durationTime: Long get() {
        return SystemClock.elapsedRealtime() - view.chronometer.base
    }

    fun stopTime() {
        view.chronometer.stop()
    }

    /**
     * On each touch-down, a focused EditText loses focus and the soft keyboard is hidden; the
     * event is still passed on, so the touch reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                v.clearFocus() // 清除焦点
                val imm = baseContext
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0) // 隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Covers the back button and any other finish path, so the caller always receives RESULT_OK
     * with result_key "1".
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("result_key", "1")
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

}
