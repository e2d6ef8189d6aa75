/*
 * Shows a practice question-bank screen with three subject tabs, each tracked by the `modelType`
 * code (4 listening, 2 reading, 3 writing), plus entry rows that open detail, summary, collection
 * and login screens. Selecting a tab restyles the tab row, relabels the three practice rows, shows
 * or hides rows, and calls `doLoadData` with the new code. `doLoadData` asks `PracticeViewModel`
 * for the score summary and the update counts. Two LiveData observers write those results into the
 * views. Both the summary observer and `errorData` clear the pull-to-refresh spinner, so it stops
 * whether a load succeeds or fails.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.base.ErrorResultBean
import com.alvenia.ielts.databinding.FragmentQuestionBankBinding
import com.alvenia.ielts.ui.page.AllStudyDataActivity
import com.alvenia.ielts.ui.page.ExerciseSummaryActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.MachineClassicsActivity
import com.alvenia.ielts.ui.page.ModelDetailActivity
import com.alvenia.ielts.ui.page.MyCollectionActivity
import com.alvenia.ielts.ui.page.OralModelDetailActivityNew
import com.alvenia.ielts.ui.page.ReadModeDetailNetActivity
import com.alvenia.ielts.ui.page.WriteMachineClassicsActivity
import com.alvenia.ielts.ui.viewmodel.PracticeViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.loadColor
import com.hjq.shape.drawable.ShapeDrawable
import com.umeng.analytics.MobclickAgent

class QuestionBankFragment : BaseVmFragment<PracticeViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Attaches an empty argument Bundle, so the fragment takes no parameters and always starts
         * on the listening tab.
         */
        fun newInstance(): QuestionBankFragment {
            val fragment = QuestionBankFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Current tab code, sent as the "modelType" extra to detail and summary screens. It starts at
     * 4, so the listening tab's click handler returns early until another tab has been chosen.
     */
    private var modelType = 4
    override fun layoutId(): Int = R.layout.fragment_question_bank


    /**
     * Created once per fragment instance from the fragment's own inflater, so every `onCreateView`
     * returns this same root view.
     */
    private val viewBinding: FragmentQuestionBankBinding by lazy {
        FragmentQuestionBankBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
//      初始化刷新动画
        viewBinding.refreshlayout.setColorSchemeColors(
            loadColor(requireContext(), R.color.c_00cccf),
            loadColor(requireContext(), R.color.c_00cccf),
            loadColor(requireContext(), R.color.c_00cccf)
        )
        viewBinding.refreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        viewBinding.refreshlayout.setSize(SwipeRefreshLayout.DEFAULT)
        viewBinding.refreshlayout.setDistanceToTriggerSync(100)// 设置手指在屏幕下拉多少距离会触发下拉刷新
    }

    /**
     * Reloads data for one tab. `getPracticeBean` takes the tab code, while `readPractice` takes
     * none, so the update badges are fetched on every load whatever the tab.
     */
    private fun doLoadData(tagType: Int) {
        mViewModel.getPracticeBean(tagType)
        mViewModel.readPractice()
    }

    override fun initData() {

    }

    /**
     * Wires every click target and the two ViewModel observers. The four "Jj" rows, `llZj` and the
     * practice rows send a logged-out user to `LoginActivity`, while the wrong-answer and
     * collection rows open without a login check.
     */
    override fun initLister() {
        viewBinding.refreshlayout.setOnRefreshListener(this)
        // `cacheClick` is given 1, 4, 2 or 3 depending on the row, and runs only when the user is
        // logged in, just before the screen opens.
        viewBinding.rlKyJj.click {
            if (MyCacheUtil.alreadyLogin()) {
                mViewModel.cacheClick(1)
                startActivity(Intent(requireContext(), OralModelDetailActivityNew::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        // Listening (4) and reading (2) both open `MachineClassicsActivity`, which tells them
        // apart by the "typeMachineClassics" extra. Speaking and writing open their own
        // activities.
        viewBinding.rlTlJj.click {
            if (MyCacheUtil.alreadyLogin()) {
                mViewModel.cacheClick(4)
                val intentNew = Intent(requireContext(), MachineClassicsActivity::class.java)
                intentNew.apply {
                    putExtra("typeMachineClassics", 4)
                    startActivity(this)
                }
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        viewBinding.rlYdJj.click {
            if (MyCacheUtil.alreadyLogin()) {
                mViewModel.cacheClick(2)
                val intentNew = Intent(requireContext(), MachineClassicsActivity::class.java)
                intentNew.apply {
                    putExtra("typeMachineClassics", 2)
                    startActivity(this)
                }
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        viewBinding.rlXzJj.click {
            if (MyCacheUtil.alreadyLogin()) {
                mViewModel.cacheClick(3)
                startActivity(Intent(requireContext(), WriteMachineClassicsActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        // Opens the same collection screen as `llMyColloction`, differing only by the "wrongFlag"
        // extra.
        viewBinding.llWrong.click {
            val intent = Intent(requireContext(), MyCollectionActivity::class.java)
            intent.putExtra("wrongFlag", "sss")
            startActivity(intent)
        }
        viewBinding.llMyColloction.click { startActivity(Intent(requireContext(), MyCollectionActivity::class.java)) }
        viewBinding.llZl.click { startActivity(Intent(requireContext(), AllStudyDataActivity::class.java)) }
        // The analytics event is sent before the already-selected check, so a repeat tap on the
        // active tab is still logged but does not reload or restyle anything.
        viewBinding.sllListen.click {
            MobclickAgent.onEvent(getActivity(), "14", "题库_剑雅题库_听力")
            if (modelType == 4) {
                return@click
            }
            doLoadData(4)
            viewBinding.tvSx.text = "听力-顺序练习"
            viewBinding.tvTx.text = "听力-题型练习"
            viewBinding.tvHt.text = "听力-话题练习"
            viewBinding.llHt.visibility = View.VISIBLE
            viewBinding.vBLine.visibility = View.VISIBLE
            (viewBinding.sllListen.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.c_00cccf))
            viewBinding.ivPractiseListening.visibility = View.VISIBLE
            viewBinding.tvListen.setTextColor(resources.getColor(R.color.white))
            (viewBinding.sllRead.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.white))
            viewBinding.ivPractiseRead.visibility = View.GONE
            viewBinding.tvRead.setTextColor(resources.getColor(R.color.text_gray))
            (viewBinding.sllWrite.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.white))
            viewBinding.ivPractiseWrite.visibility = View.GONE
            viewBinding.tvWrite.setTextColor(resources.getColor(R.color.text_gray))
            // Listening is the only tab that shows all of `llHt`, `llZj` and `vBLine`.
            viewBinding.llZj.visibility = View.VISIBLE
            viewBinding.vBLine.visibility = View.VISIBLE
            modelType = 4
        }
        viewBinding.sllRead.click {
            MobclickAgent.onEvent(getActivity(), "15", "题库_剑雅题库_阅读")
            if (modelType == 2) {
                return@click
            }
            doLoadData(2)
            viewBinding.tvSx.text = "阅读-顺序练习"
            viewBinding.tvTx.text = "阅读-题型练习"
            viewBinding.tvHt.text = "阅读-话题练习"
            // Reading hides the topic-practice row and the divider but keeps the summary row
            // `llZj`.
            viewBinding.llHt.visibility = View.GONE
            (viewBinding.sllListen.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.white))
            viewBinding.ivPractiseListening.visibility = View.GONE
            viewBinding.tvListen.setTextColor(resources.getColor(R.color.text_gray))
            (viewBinding.sllRead.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.c_00cccf))
            viewBinding.ivPractiseRead.visibility = View.VISIBLE
            viewBinding.tvRead.setTextColor(resources.getColor(R.color.white))
            (viewBinding.sllWrite.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.white))
            viewBinding.ivPractiseWrite.visibility = View.GONE
            viewBinding.tvWrite.setTextColor(resources.getColor(R.color.text_gray))
            viewBinding.llZj.visibility = View.VISIBLE
            viewBinding.vBLine.visibility = View.GONE
            modelType = 2
        }
        viewBinding.sllWrite.click {
            MobclickAgent.onEvent(getActivity(), "16", "题库_剑雅题库_写作")
            if (modelType == 3) {
                return@click
            }
            doLoadData(3)
            viewBinding.tvSx.text = "写作-顺序练习"
            viewBinding.tvTx.text = "写作-题型练习"
            viewBinding.tvHt.text = "写作-话题练习"
            // Writing shows the topic-practice row but hides the summary row `llZj` and the
            // divider.
            viewBinding.llHt.visibility = View.VISIBLE
            (viewBinding.sllListen.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.white))
            viewBinding.ivPractiseListening.visibility = View.GONE
            viewBinding.tvListen.setTextColor(resources.getColor(R.color.text_gray))
            (viewBinding.sllRead.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.white))
            viewBinding.ivPractiseRead.visibility = View.GONE
            viewBinding.tvRead.setTextColor(resources.getColor(R.color.text_gray))
            (viewBinding.sllWrite.background as ShapeDrawable).setSolidColor(resources.getColor(R.color.c_00cccf))
            viewBinding.ivPractiseWrite.visibility = View.VISIBLE
            viewBinding.tvWrite.setTextColor(resources.getColor(R.color.white))
            viewBinding.llZj.visibility = View.GONE
            viewBinding.vBLine.visibility = View.GONE
            modelType = 3
        }
        // Each practice row passes its tab index (0 order, 1 type, 2 topic) to `go2ModelDetail`,
        // which pairs it with the current `modelType`.
        viewBinding.llSx.click {
            go2ModelDetail(0)
        }

        viewBinding.llLx.click {
            go2ModelDetail(1)
        }
        viewBinding.llHt.click {
            go2ModelDetail(2)
        }
        viewBinding.llZj.click {
            if (MyCacheUtil.alreadyLogin()) {
                val intent = Intent(activity, ExerciseSummaryActivity::class.java)
                intent.putExtra("modelType", modelType)
                startActivity(intent)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        // Fires after `getPracticeBean` finishes. It fills in the score and the formatted
        // accuracy, then ends any pull-to-refresh spinner.
        mViewModel.mPracticeBean.observe(
            this,
            {
                viewBinding.tvFraction.text = it.fraction.toString()
                viewBinding.tvAccuracy.text = MyStringUtil.getAccuracyRateStr(it.accuracy.toString())
                viewBinding.refreshlayout.isRefreshing = false
            })
        // Matches each item's string type against "1" to "4" and ignores other values. When
        // `updateNum` is zero the count label is not written, so it keeps whatever text it had
        // before. The "new" marker is shown only when `isNew` is exactly true, and a null value
        // hides it.
        mViewModel.mReadPracticeBean.observe(this,
            { list ->
                for (item in list) {
                    when (item.type) {
                        "1" -> {
                            if (item.updateNum != 0)
                                viewBinding.tvUpdateNumA.text = "更新" + item.updateNum + "题"
                            viewBinding.tvA.visibility = if (true == item.isNew) View.VISIBLE else View.GONE
                        }
                        "2" -> {
                            if (item.updateNum != 0)
                                viewBinding.tvUpdateNumC.text = "更新" + item.updateNum + "题"
                            viewBinding.tvC.visibility = if (true == item.isNew) View.VISIBLE else View.GONE
                        }
                        "3" -> {
                            if (item.updateNum != 0)
                                viewBinding.tvUpdateNumC.text = "更新" + item.updateNum + "题"
                            viewBinding.tvD.visibility = if (true == item.isNew) View.VISIBLE else View.GONE
                        }
                        "4" -> {
                            if (item.updateNum != 0)
                                viewBinding.tvUpdateNumB.text = "更新" + item.updateNum + "题"
                            viewBinding.tvB.visibility = if (true == item.isNew) View.VISIBLE else View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Reading (2) opens `ReadModeDetailNetActivity`, and the other tabs open
     * `ModelDetailActivity`. For example, tapping `llLx` on the writing tab starts
     * `ModelDetailActivity` with modelType 3 and tabIndex 1. The analytics event is logged before
     * the login check, so logged-out taps are counted as well.
     */
    private fun go2ModelDetail(index: Int) {
        MobclickAgent.onEvent(getActivity(), "17", "题库_机经题库")
        if (MyCacheUtil.alreadyLogin()) {
            val clazz =
                if (modelType == 2) ReadModeDetailNetActivity::class.java else ModelDetailActivity::class.java
            val intent = Intent(activity, clazz)
            intent.putExtra("modelType", modelType)
            intent.putExtra("tabIndex", index)
            startActivity(intent)
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Guards the first load so it runs once per view. A fragment that is hidden when it resumes
     * skips the load and leaves the flag false.
     */
    private var isLoaded = false
    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            doLoadData(modelType)
            isLoaded = true
        }
    }

    /**
     * Clearing the flag makes the next resume after the view is recreated load data again for the
     * current `modelType`.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    /**
     * Pull-to-refresh reloads the selected tab. The spinner is cleared by the summary observer or
     * by `errorData`.
     */
    override fun onRefresh() {
        doLoadData(modelType)
    }

    /**
     * Stops the spinner before the base class handles the error, so a failed refresh does not
     * leave it spinning.
     */
    override fun errorData(it: ErrorResultBean) {
        viewBinding.refreshlayout.isRefreshing = false
        super.errorData(it)
    }

}
