/*
 * Hosts a three-page writing screen for one question, built from the ChildrenBean passed under the
 * intent key "data", with question, model-essay and record fragments on a ViewPager linked to a
 * tab strip. The header title depends on practiceId: 2 shows the bean's own title, any other value
 * shows belongName, testNumber and taskNumber. A sticky "CommitWrite" DataBus event carrying 1
 * jumps to the record page. The collect icon starts from isLike and then follows
 * viewModel.collectResult after each toggle. The getters at the end read the lateinit bean, so
 * they work only after initView has run.
 */
package com.alvenia.ielts.ui.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.WriteEssayFragment
import com.alvenia.ielts.ui.fragments.WriteQuestionFragment
import com.alvenia.ielts.ui.fragments.WriteRecordFragment
import com.alvenia.ielts.ui.view.WriteActivityView
import com.alvenia.ielts.ui.viewmodel.WriteQuestionViewModel
import com.alvenia.ielts.utils.DataBus
import com.alvenia.ielts.utils.click
import com.google.android.material.tabs.TabLayoutMediator

@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class WriteActivity : BaseActivity() {

    val view : WriteActivityView by lazy { WriteActivityView(this) }
    override fun layoutView(): View {
        return view
    }

    lateinit var bean: ChildrenBean
    override fun initView(savedInstanceState: Bundle?) {
        // The `!!` throws a NullPointerException if the activity is started without a "data"
        // extra.
        bean = intent.getParcelableExtra<ChildrenBean>("data")!!

        val listFrag :ArrayList<Fragment> = ArrayList()
        listFrag.add(WriteQuestionFragment())
        listFrag.add(WriteEssayFragment())
        // The record fragment receives "1" only when practiceId is 2; a null or any other id gives
        // "0".
        listFrag.add(WriteRecordFragment.newInstance(if (bean.practiceId == 2) "1" else "0"))
        view.viewPager.adapter = MyViewPagerAdapter(this,listFrag)
        // With three pages, a limit of 2 keeps every page alive from whichever tab is shown.
        view.viewPager.offscreenPageLimit = 2

        // Tab labels are taken by position from tabList, so its order must match listFrag.
        TabLayoutMediator(view.tabLayout,view.viewPager){ tab, position ->
            tab.text = tabList[position]
        }.attach()

        view.back.click {
            onBackPressed()
        }

        val belongName = bean.belongName
        if (bean.practiceId == 2){
            view.title.text =  bean.title
        } else {
            // For example, belongName "B", testNumber "T1" and taskNumber "K2" give "B T1 K2"; an
            // empty or null belongName drops the prefix and its trailing space.
            view.title.text = (if (TextUtils.isEmpty(belongName)) "" else "$belongName ") + bean.testNumber + " " +bean.taskNumber
        }

        // The cast throws if anything other than an Int is posted; only the value 1 switches tabs.
        DataBus.with<Any>("CommitWrite").observerSticky(this,true){
            if (it as Int == 1){
                setCurrentTab()
            }
        }
        if (bean.isLike == 1){
            view.collection.setImageResource(R.mipmap.icon_spaeking_collect_selectde)
        } else {
            view.collection.setImageResource(R.mipmap.icon_spaeking_collect)
        }
        view.chronometer.visibility = View.GONE
        view.collection.visibility = View.VISIBLE
        // After a toggle, the icon follows this result rather than the initial isLike value.
        viewModel.collectResult.observe(this) {
            if (it) {
                view.collection.setImageResource(R.mipmap.icon_spaeking_collect_selectde)
            } else {
                view.collection.setImageResource(R.mipmap.icon_spaeking_collect)
            }
        }
    }

    override fun initLister() {
        view.collection.setOnClickListener { viewModel.collectQuestion(bean.id ,3) }
    }


    private val tabList = arrayListOf("题目","范文","记录")
    val viewModel: WriteQuestionViewModel by viewModels()

    fun setCurrentTab(){
        // Index 2 is the record fragment, the third one added in initView.
        view.viewPager.currentItem = 2
    }
    val titleId: Int get() {
        return bean.id
    }
    val data: ChildrenBean get() {
        return bean
    }
    val titleName: String get() {
        // Unlike the header title, this leaves out belongName.
        return bean.testNumber + " " +bean.taskNumber
    }
    val practiceId: Int? get() {
        return bean.practiceId
    }
}
