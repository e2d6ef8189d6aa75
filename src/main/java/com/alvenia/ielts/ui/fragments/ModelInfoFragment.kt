/*
 * Shows the practice items of one theme in one tab, for one of three kinds selected by modelType
 * (4, 2 or 3). onCreateView reads the theme, tab and kind from the arguments. initView builds the
 * adapter, with an optional header and an empty view, and starts an IO coroutine that runs
 * ModelInfoFragmentInitViewClosure2x1 on it. onResume fires one request per view through the view
 * model, and the LiveData observers set in initLister replace the adapter's rows with the
 * converted response. downloadFile and saveIndex work on single items: one writes a question file
 * to disk, the other stores the last opened item in the Room DAO and hands it to the adapter.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.bean.TabItemBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.databinding.FragmentModelInfoBinding
import com.alvenia.ielts.network.HttpRequest
import com.alvenia.ielts.room.dao.IndexRecordDao
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.ui.page.ExerciseSummaryActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.ModelDetailActivity
import com.alvenia.ielts.ui.viewmodel.ModelInfoViewModel
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModelInfoFragment : BaseVmFragment<ModelInfoViewModel>() {

    /**
     * Makes doLoadData run once per view lifecycle; onDestroyView clears it so a recreated view
     * loads again.
     */
    private var isLoaded = false
    internal lateinit var mThemeBean: ThemeBean
    internal lateinit var topBean: TabItemBean

    internal val mOriginalSectionData = ArrayList<OriginalSection>()
    /**
     * Only 4, 2 and 3 lead to a request and an observer; any other value loads nothing and the
     * list stays empty.
     */
    internal var modelType: Int = 4
    override fun layoutId() = R.layout.fragment_model_info

    /**
     * Inflated without a parent. It is added to the list only for kinds 4 and 2 inside
     * ModelDetailActivity, but initLister may still write the score into it.
     */
    private val headViewLayout: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.model_info_top, null)
    }
    private val emptyView: View by lazy {
        val emptyView: View = LayoutInflater.from(activity).inflate(R.layout.empty_layout, null)
        val contentStr = emptyView.findViewById<TextView>(R.id.content)
        contentStr.text = "暂无数据"
        emptyView
    }

    private val viewBinding: FragmentModelInfoBinding by lazy {
        FragmentModelInfoBinding.inflate(layoutInflater)
    }

    /**
     * The adapter's rows live in mOriginalSectionData, so clearing adapter data empties that list
     * too.
     */
    private val mListAdapter: ModelInfoFragmentMListAdapterClosure2x1 by lazy {
        ModelInfoFragmentMListAdapterClosure2x1(
            this,
            R.layout.item_spoken_head,
            R.layout.item_spoken_order,
            mOriginalSectionData
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The !! calls throw if the fragment was created without arguments; newInstance always
        // supplies all three keys.
        modelType = arguments?.getInt("modelType")!!
        mThemeBean = arguments?.getParcelable("mThemeBean")!!
        topBean = arguments?.getParcelable("topBean")!!
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.rvPractice.setAnimation(null)

        // The header opens the summary screen, so it is shown only for kinds 4 and 2 and only when
        // hosted by ModelDetailActivity.
        if ((modelType == 4 || modelType == 2) && activity is ModelDetailActivity) {
            mListAdapter.addHeaderView(headViewLayout)
            headViewLayout.setOnClickListener {
                // A logged-in user gets the summary for this modelType; anyone else is sent to the
                // login screen instead.
                if (MyCacheUtil.alreadyLogin()) {
                    val intent = Intent(requireContext(), ExerciseSummaryActivity::class.java)
                    intent.putExtra("modelType", modelType)
                    startActivity(intent)
                } else {
                    startActivity(
                        Intent(
                            requireContext(), LoginActivity::class.java
                        )
                    )
                }
            }
        }


        val rvPractice = viewBinding.rvPractice
        mListAdapter.setEmptyView(emptyView)
        // The launched block gets this coroutine scope as its argument and runs on the IO
        // dispatcher, so it must not touch views directly.
        lifecycleScope.launch(Dispatchers.IO) {
            ModelInfoFragmentInitViewClosure2x1(mListAdapter, this@ModelInfoFragment)(this)
        }
        rvPractice.adapter = mListAdapter

    }

    /**
     * Picks the request from modelType and the tab index. For example, kind 4 on tab 2 with theme
     * id -1 and practiceFlag true calls findLList(null, null, null, 2).
     */
    private fun doLoadData() {
        val mainTopIndex = topBean.tabIndex
        Logger.e("mainTopIndex->$mainTopIndex")

        if (4 == modelType) {
            // Tab 1 passes the theme id as the first argument, tab 2 as the third together with
            // the practice flag, and every other tab as the second.
            when (mainTopIndex) {
                1 -> {
                    mViewModel.findLList(mThemeBean.id.toString(), null, null)
                }

                2 -> {
                    mViewModel.findLList(
                        null,
                        null,
                        if (mThemeBean.id == -1) null else mThemeBean.id.toString(),
                        if (topBean.practiceFlag == true) 2 else 1

                    )
                }

                else -> {
                    mViewModel.findLList(
                        null, mThemeBean.id.toString(), null
                    )
                }
            }


        } else if (2 == modelType) {
            // The tab index goes through unchanged. A theme id of -1 becomes null, and a
            // practiceFlag that is null or false maps to 1.
            mViewModel.redList(
                mainTopIndex,
                if (mThemeBean.id == -1) null else mThemeBean.id,
                if (topBean.practiceFlag == true) 2 else 1

            )

        } else if (3 == modelType) {
            // Same tab mapping as the kind 4 branch, but through findWList.
            when (mainTopIndex) {
                1 -> {
                    mViewModel.findWList(mThemeBean.id.toString(), null, null)
                }
                2 -> {
                    mViewModel.findWList(
                        null,
                        null,
                        if (mThemeBean.id == -1) null else mThemeBean.id.toString(),
                        if (topBean.practiceFlag == true) 2 else 1

                    )
                }
                else -> {
                    mViewModel.findWList(
                        null, mThemeBean.id.toString(), null
                    )
                }
            }
        }
    }


    override fun initLister() {
        if (activity is ModelDetailActivity) {
            (activity as ModelDetailActivity).mViewModel.mPracticeBean.observe(this) {
                val rateStr = MyStringUtil.getAccuracyRateStr(it.accuracy.toString())
                val textStr = "平均得分 <font color='#00CCCF'> ${it.fraction}分</font>，正确率 <font color='#00CCCF'>${rateStr}，${it.total}</font>/${it.num} 已作答"
                val contentStr = headViewLayout.findViewById<TextView>(R.id.tv_score)
                contentStr.text = Html.fromHtml(
                    textStr
                )
            }
        }


        // Each response replaces the whole list: clear, add the converted rows, then refresh.
        // Kinds 4 and 3 share convertModelBeans; kind 2 uses convertReadModelBeans.
        if (4 == modelType) {
            mViewModel.mModelBeanResp.observe(viewLifecycleOwner) {
                mListAdapter.data.clear()
                mListAdapter.addData(
                    mViewModel.convertModelBeans(
                        modelType, it, if (topBean.practiceFlag == true) 2 else 1
                    )
                )
                mListAdapter.notifyDataSetChanged()
            }
        } else if (2 == modelType) {
            mViewModel.mModelReadBeanResp.observe(viewLifecycleOwner) {
                mListAdapter.data.clear()
                mListAdapter.addData(
                    mViewModel.convertReadModelBeans(
                        modelType, it, if (topBean.practiceFlag == true) 2 else 1
                    )
                )
                mListAdapter.notifyDataSetChanged()
            }
        } else if (3 == modelType) {
            mViewModel.mModelWriteBeanResp.observe(viewLifecycleOwner) {
                mListAdapter.data.clear()
                mListAdapter.addData(
                    mViewModel.convertModelBeans(
                        modelType, it, if (topBean.practiceFlag == true) 2 else 1
                    )
                )
                mListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading waits until the fragment is resumed and visible, so hidden tabs send no request
        // until they are shown.
        if (!isLoaded && !isHidden) {
            doLoadData()
            isLoaded = true
        }
    }


    /**
     * An empty URL only shows a toast. If the folder cannot be created, the failure is logged and
     * the list is refreshed. Otherwise DownloadFileRequest, which gets this fragment and the row
     * index, runs through HttpRequest.executeAsync.
     */
    internal fun downloadFile(clickBean: ChildrenBean, index: Int) {
        val descDir = MyStringUtil.buildQuestionSavePath(modelType, clickBean)
        val createOrExistsDir = FileUtils.createOrExistsDir(descDir)
        val fileUrl: String? = clickBean.fileUrl
        if (TextUtils.isEmpty(fileUrl)) {
            showToast("下载地址为空")
        } else if (createOrExistsDir) {
            val downloadFileRequest =
                DownloadFileRequest(clickBean, descDir!!, fileUrl!!, this, index)
            HttpRequest.executeAsync(downloadFileRequest)
        } else {
            Logger.e("文件创建失败")
            notifyDowloadStatue(clickBean, index)
        }
    }

    internal fun notifyDowloadStatue(clickBean: ChildrenBean, index: Int) {

        // Posts the refresh to the main thread so it may be called from a worker thread; once the
        // fragment is detached, activity is null and nothing happens.
        activity?.runOnUiThread {
            mListAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }


    companion object {
        /**
         * The argument keys must match the ones read back in onCreateView.
         */
        fun newInstance(mThemeBean: ThemeBean, topBean: TabItemBean, modelType: Int) =
            ModelInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("mThemeBean", mThemeBean)
                    putParcelable("topBean", topBean)
                    putInt("modelType", modelType)
                }
            }

    }


    // Records the last opened item for the current tab and theme.
    internal fun saveIndex(taskBean: ChildrenBean) {
        // The record is looked up by kind, user id, tab index and theme id, so each tab and theme
        // pair keeps one entry per user. The lookup runs on IO because it queries the database.
        lifecycleScope.launch(Dispatchers.IO) {
            val record: IndexRecord? = mIndexRecordDaoImpl.findIndexRecord(
                modelType, MyCacheUtil.getUserId(), topBean.tabIndex, mThemeBean.id
            )
            // Null or empty fields become "" so they add nothing to the concatenated key.
            val belong: String? =
                if (TextUtils.isEmpty(taskBean.belong)) "" else taskBean.belong
            val belongName: String? =
                if (TextUtils.isEmpty(taskBean.belongName)) "" else taskBean.belongName
            val number: String? = if (TextUtils.isEmpty(taskBean.number)) "" else taskBean.number
            if (record != null) {
                var test = taskBean.test
                var part = taskBean.part
                // When test is empty, testNumber and taskNumber are used instead; the !! calls
                // throw if either is null.
                if (TextUtils.isEmpty(test)) {
                    test = taskBean.testNumber!!
                    part = taskBean.taskNumber!!
                }

                val id = taskBean.id.toString()
                if (TextUtils.isEmpty(id)) {
                    record.testpart = "$belong$belongName$test$part$number"
                } else {
                    // With id 12, belong "A", belongName "B", test "T1", part "P2" and an empty
                    // number, the key is "12_ABT1P2".
                    record.testpart = "${id}_$belong$belongName$test$part$number"
                }

                // The same insertOne call writes the modified record back.
                mIndexRecordDaoImpl.insertOne(record)
                // Gives the adapter the current record so it can mark the last opened item.
                mListAdapter.lastSeqRc = record
            } else {
                val newIndexRecord = IndexRecord()
                newIndexRecord.type = modelType
                newIndexRecord.mainIndex = topBean.tabIndex
                newIndexRecord.userId = MyCacheUtil.getUserId()
                newIndexRecord.subIndex = mThemeBean.id
                var test = taskBean.test
                var part = taskBean.part
                if (TextUtils.isEmpty(test)) {
                    test = taskBean.testNumber!!
                    part = taskBean.taskNumber!!
                }
                // New records get the key without the id prefix, for example "ABT1P2".
                newIndexRecord.testpart = "$belong$belongName$test$part$number"
                mIndexRecordDaoImpl.insertOne(((newIndexRecord)))
                mListAdapter.lastSeqRc = newIndexRecord
            }
            Logger.e(
                "addOrUpdateIndexRecord setVisible:",
                taskBean.id.toString()
            )
        }
        // Runs on the calling thread right after the launch and does not wait for the IO block to
        // finish.
        mListAdapter.notifyDataSetChanged()
    }


    /**
     * Created on first use, which in saveIndex happens on the IO thread.
     */
    internal val mIndexRecordDaoImpl: IndexRecordDao by lazy {
        ModelInfoFragmentMIndexRecordDaoImplClosure2()
    }

    /**
     * Nothing to do here, because loading starts from onResume.
     */
    override fun initData() {}

}
