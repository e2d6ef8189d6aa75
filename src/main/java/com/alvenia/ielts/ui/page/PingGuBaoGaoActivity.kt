/*
 * Shows an evaluation report for one record. initView reads the record id from the intent and sets
 * up the toolbar. initData then asks the view model for that record, and on success fills in the
 * total score, the four sub-scores and a coloured bar row for each sub-score. It also groups the
 * rating list by question module, in Part1 to Part3 order, into one tab and one PartPinguFragment
 * per group. The shared fragments list is filled inside that callback before it is handed to the
 * pager adapter.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean
import com.alvenia.ielts.databinding.ActivityPingguBaogaoBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.PartPinguFragment
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.AppPlayer
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PingGuBaoGaoActivity : BaseVmActivity<ModelDetailViewModel>() {
    /**
     * Created in initView, so it must exist before the click listener can fire.
     */
    lateinit var wxUtil: WXUtil
    private val viewBinding by lazy { ActivityPingguBaogaoBinding.inflate(layoutInflater) }
    var id: String = "-1"
    var qId = -1

    override fun initLister() {
        viewBinding.getPromote.setOnClickListener {
            checkVersion(
                method = {
                    wxUtil.jump2WX()
                },
                successMethod = {
                    showToast(getString(R.string.add_friends_wechat))
                }
            )
        }
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        wxUtil = WXUtil(this)
        // Replaces the -1 default; the !! throws if the launching intent has no "id" extra.
        id = intent.getStringExtra("id")!!

        viewBinding.mtoolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initRightTitle("").initCenterTitle("评估报告")
        // INVISIBLE hides the guide view but still reserves its space in the toolbar.
        viewBinding.mtoolbar.toolbar.findViewById<View>(R.id.ll_zhinan).visibility = View.INVISIBLE
    }

    override fun initData() {
        // The request is skipped only when qId is positive; with the default -1 it always runs.
        if (qId > 0) {
            return
        }
        mViewModel.getRecordInfo(id, object : MyHttpCallBack<GetRecordInfoBean> {
            override fun onSuccess(data: GetRecordInfoBean?, msg: String) {
                if (null != data) {
                    // Clears any existing tabs so a repeated success callback does not stack them.
                    viewBinding.subtitleTablayout.removeAllTabs()
                    viewBinding.totalScore.text = data.totalScore.toString()
                    viewBinding.createTime.text = data.createTime
                    data.totalFluency.also {
                        viewBinding.totalFluency.text = it.toString()
                        // The second argument picks the bar row: "0" fluency, "1" diversity, "2"
                        // grammar, "3" pronunciation.
                        updateViewsBasedOnScore(it, "0", viewBinding.root)
                    }
                    data.diversityScore.also {
                        viewBinding.diversityScore.text = it.toString()
                        updateViewsBasedOnScore(it, "1", viewBinding.root)
                    }
                    data.grammarScore.also {
                        viewBinding.grammarScore.text = it.toString()
                        updateViewsBasedOnScore(it, "2", viewBinding.root)
                    }
                    data.pronunciationScore.also {
                        viewBinding.pronunciationScore.text = it.toString()
                        updateViewsBasedOnScore(it, "3", viewBinding.root)
                    }
                    val aiHistoricalRatingVoList = data.aiHistoricalRatingVoList
                    val sortBy = listOf<String>("Part1", "Part2", "Part3")
                    //根据questionModule 对数据分类
                    val groupBy =
                        aiHistoricalRatingVoList.groupBy { it.questionModule }
                            .toList().sortedBy {
                                // Orders groups by position in sortBy, so Part3 and Part1 become
                                // Part1 (0), Part3 (2); a module not in the list gets -1 and sorts
                                // first.
                                sortBy.indexOf(it.first)
                            }.toMap()
                    // A single tab scrolls rather than stretching, while several tabs share the
                    // width in fixed mode.
                    if (groupBy.keys.size == 1) {
                        viewBinding.subtitleTablayout.tabMode = TabLayout.MODE_SCROLLABLE
                    } else {
                        viewBinding.subtitleTablayout.tabMode = TabLayout.MODE_FIXED
                    }
                    groupBy.onEachIndexed { i, (a, b) ->
                        viewBinding.subtitleTablayout.newTab().setText(a).let {
                            // Only the first group's tab is selected on add.
                            viewBinding.subtitleTablayout.addTab(it, i == 0)
                        }
                        fragments.add(PartPinguFragment.newInstance(GsonUtils.toJson(b)))
                    }
                    val size = fragments.size
                    viewBinding.vpPart.adapter = MyViewPagerAdapter(this@PingGuBaoGaoActivity, fragments)
                    // Keeps every part page alive; with no pages it falls back to 1, because
                    // ViewPager2 rejects zero.
                    viewBinding.vpPart.offscreenPageLimit = if (size > 0) size else 1

                    // autoRefresh and smoothScroll are true; titles come from the same ordered
                    // keys as the fragments, so tab and page positions match.
                    TabLayoutMediator(viewBinding.subtitleTablayout, viewBinding.vpPart, true, true) { tab, position ->
                        tab.text = groupBy.keys.toList()[position]
                    }.attach()
                } else {
                    showToast("报告生成中")
                }
            }

            override fun onFail(msg: String?) {
            }

        })


    }

    val fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Colours the first score.toInt() children of the chosen row by score band and greys the rest.
     * For example, 6.5 fills 6 bars with the orange-band drawable and sets the hint to 良好水平. A
     * score below 1 fills no bars and leaves the hint text unchanged.
     */
    fun updateViewsBasedOnScore(score: Double, c: String, rootView: View) {
        val mlist: List<View>
        val findViewById = if(c.equals("1")){
            rootView.findViewById<LinearLayout>(R.id.ll1)
        }else if(c.equals("2")){
            rootView.findViewById<LinearLayout>(R.id.ll2)
        }else if(c.equals("3")){
            rootView.findViewById<LinearLayout>(R.id.ll3)
        }else{
            rootView.findViewById<LinearLayout>(R.id.ll0)
        }
        // The !! throws if the selected row is not in the layout.
        mlist =findViewById!!.children.toList()
        mlist.forEachIndexed { index, view ->
            if (index < score.toInt()) {
                if("0".equals(c)){
                    view.setBackgroundResource(getScoreBg(score))
                    findViewById<TextView>(R.id.str0).text = getScoreHint(score)
                }else if("1".equals(c)){
                    view.setBackgroundResource(getScoreBg(score))
                    findViewById<TextView>(R.id.str1).text = getScoreHint(score)
                }else if("2".equals(c)){
                    view.setBackgroundResource(getScoreBg(score))
                    findViewById<TextView>(R.id.str2).text = getScoreHint(score)
                }else{
                    view.setBackgroundResource(getScoreBg(score))
                    findViewById<TextView>(R.id.str3).text = getScoreHint(score)
                }

            } else {
                view.setBackgroundResource(R.drawable.pinggu_line_huise)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the shared AppPlayer singleton whenever this screen stops being visible.
        AppPlayer.instance().stop()
    }

    /**
     * Returns red for 1 to 4.5, orange for 5.5 to 7 and green for 7.5 to 9. Values in the gaps,
     * such as 5.0 or 7.2, and values outside 1 to 9 fall through to red.
     */
    @DrawableRes
    fun getScoreBg(score: Double): Int {
        if (1 <= score && score <= 4.5) {
            return R.drawable.pinggu_line_red
        } else if (5.5 <= score && score <= 7) {
            return R.drawable.pinggu_line_jusebg
        } else if (7.5 <= score && score <= 9) {
            return R.drawable.pinggu_line_green
        }
        return R.drawable.pinggu_line_red
    }

    /**
     * Uses the same bands as getScoreBg, so a bar's colour and its hint always agree; gap values
     * such as 5.0 get 不及格.
     */
    fun getScoreHint(score: Double): String {
        if (1 <= score && score <= 4.5) {
            return "不及格"
        } else if (5.5 <= score && score <= 7) {
            return "良好水平"
        } else if (7.5 <= score && score <= 9) {
            return "优秀水平"
        }
        return "不及格"
    }

}
