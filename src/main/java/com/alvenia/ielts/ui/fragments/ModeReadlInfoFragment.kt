/*
 * Shows the practice items for one theme and tab, loads them through ModelInfoViewModel and
 * records the last item opened. newInstance packs the theme, the tab and modelType into arguments,
 * and onCreateView unpacks them before initView builds the list and initLister subscribes to the
 * live data that matches modelType. The first onResume after each view creation calls doLoadData,
 * and the query it picks fills that live data. Each emission then replaces the adapter's contents.
 * downloadFile and saveIndex are public, and both end by refreshing the list.
 */
package com.alvenia.ielts.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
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
import com.alvenia.ielts.room.AppDatabase
import com.alvenia.ielts.room.dao.IndexRecordDao
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.ui.page.ExerciseSummaryActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.ModelDetailActivity
import com.alvenia.ielts.ui.page.ReadModeDetailNetActivity
import com.alvenia.ielts.ui.viewmodel.ModelInfoViewModel
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModeReadlInfoFragment : BaseVmFragment<ModelInfoViewModel>() {

    /**
     * Guards onResume so the list loads once per view; onDestroyView clears it so that a recreated
     * view loads again.
     */
    private var isLoaded = false


    lateinit var mThemeBean: ThemeBean

    lateinit var topBean: TabItemBean

    val mOriginalSectionData = ArrayList<OriginalSection>()

   /**
    * The default 4 is replaced from the arguments in onCreateView; the value picks both the query
    * in doLoadData and the live data observed in initLister, and only 4, 2 and 3 have branches.
    */
   internal var modelType = 4

    companion object {
        /**
         * Sets all three argument keys that onCreateView reads; a fragment created without them
         * fails the !! reads there with a NullPointerException.
         */
        fun newInstance(
            mThemeBean: ThemeBean,
            topBean: TabItemBean,
            modelType: Int
        ): ModeReadlInfoFragment {
            val fragment = ModeReadlInfoFragment()
            val args = Bundle()
            args.putParcelable("mThemeBean", mThemeBean)
            args.putParcelable("topBean", topBean)
            args.putInt("modelType", modelType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated without a parent; initView adds it as a list header only in one case, but
     * initLister writes the score into it regardless.
     */
    private val headViewLayout: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.model_info_top, null)
    }

    private val emptyView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.empty_layout, null).apply {
            this.findViewById<TextView>(R.id.content).setText("暂无数据")
        }
    }
    private val viewBinding: FragmentModelInfoBinding by lazy {
        FragmentModelInfoBinding.inflate(layoutInflater)
    }

    internal val mIndexRecordDaoImpl: IndexRecordDao by lazy {
        ModeReadlInfoFragmentMIndexRecordDaoImplClosure2()
    }


    override fun layoutId(): Int = R.layout.fragment_model_info

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The !! throws when arguments are null; a missing Int key makes getInt return 0, which
        // matches no branch in doLoadData or initLister.
        modelType = arguments?.getInt("modelType")!!

        mThemeBean = arguments?.getParcelable("mThemeBean")!!

        topBean = arguments?.getParcelable("topBean")!!

        return viewBinding.root
    }

    override fun initView(rootView: View) {

        viewBinding.rvPractice.setAnimation(null)

        // The header appears only for modelType 4 or 2 hosted in one of the two detail activities,
        // so modelType 3 never gets the score header.
        if ((modelType == 4 || modelType == 2) && (activity is ModelDetailActivity || activity is ReadModeDetailNetActivity)
        ) {
            mListAdapter.addHeaderView(headViewLayout)

            headViewLayout.setOnClickListener {

                // A user who is not logged in is sent to the login screen instead of the summary,
                // and the summary gets the same modelType.
                if (MyCacheUtil.alreadyLogin()) {
                    val intent = Intent(requireContext(), ExerciseSummaryActivity::class.java).apply {
                        putExtra("modelType", modelType)
                    }
                    startActivity(intent)
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }


            }
        }


        val mAdapterList = viewBinding.rvPractice
        val mAdapter = mListAdapter
        mAdapter.setEmptyView(emptyView)
        // Runs the closure on the IO dispatcher with the adapter and this fragment, inside the
        // fragment lifecycle scope, so it is cancelled when that lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            ModeReadlInfoFragmentInitViewClosure2x1(mAdapter, this@ModeReadlInfoFragment)(this)
        }


        mAdapterList.adapter = mAdapter
    }


     /**
      * This is the only request code handled below; RESULT_OK together with result_key "1" causes
      * a reload.
      */
     val REQUEST_CODE = 1

     override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = data?.getStringExtra("result_key")
                    if (result == "1") {


                        // Reloads even though isLoaded is already true, so the list reflects the
                        // returned result.
                        doLoadData()
                    }
                }
            }
        }
    }

    /**
     * Results arrive through the live data observed in initLister. The last argument is 2 when
     * practiceFlag is true and 1 when it is false or null. A theme id of -1 is sent as null, so
     * for modelType 2 with id -1 redList gets (tabIndex, null, flag).
     */
    private fun doLoadData() {
        Logger.e("mainTopIndex->" + topBean.tabIndex)
        when (modelType) {
            4 -> {

                // Tab 2 puts the theme id in the third slot, tab 1 puts it in the first, and any
                // other tab puts it in the second; only tab 2 passes the practice flag.
                when (topBean.tabIndex) {
                    2 -> {
                        mViewModel.findLList(
                            null,
                            null,
                            if (mThemeBean.id == -1) null else mThemeBean.id.toString(),
                             if (true == topBean.practiceFlag) 2 else 1)
                    }

                    1 -> {
                        mViewModel.findLList(
                            mThemeBean.id.toString(),
                            null,
                            null)
                    }

                    else -> {
                        mViewModel.findLList(
                            null,
                            mThemeBean.id.toString()
                            , null)
                    }

                }
            }

            2 -> {
                if (mThemeBean.id == -1) {
                mViewModel.redList(
                    topBean.tabIndex,
                    null,  if (true == topBean.practiceFlag) 2 else 1
                )

                } else {
                mViewModel.redList(
                    topBean.tabIndex,
                    mThemeBean.id, if (true == topBean.practiceFlag) 2 else 1)
                }

            }

            // Uses the same tab-to-argument mapping as modelType 4, but calls findWList.
            3 -> {
                when (topBean.tabIndex) {
                    2 -> {
                        mViewModel.findWList(
                            null,
                            null,
                            if (mThemeBean.id == -1) null else mThemeBean.id.toString()
                            , if (true == topBean.practiceFlag) 2 else 1
                        )
                    }

                    1 -> {
                        mViewModel.findWList(
                            mThemeBean.id.toString(),
                            null,
                            null)
                    }

                    else -> {
                        mViewModel.findWList(
                            null,
                            mThemeBean.id.toString(),
                            null
                        )
                    }

                }
            }
        }

    }


    /**
     * Created lazily on first use, with the two item layouts and the backing list that the
     * observers later refill.
     */
    private val mListAdapter by lazy {
        ModeReadlInfoFragmentMListAdapterClosure2x1(
            this, R.layout.item_read_head, R.layout.item_read_order,
            mOriginalSectionData
        )
    }

    override fun initData() {

    }


    override fun initLister() {
        // The score line is filled only inside ReadModeDetailNetActivity, from that activity's
        // practice live data.
        if (activity is ReadModeDetailNetActivity) {
            (activity as ReadModeDetailNetActivity).mViewModel.mPracticeBean.observe(this) {

                val accuracyRateStr = MyStringUtil.getAccuracyRateStr(it.accuracy.toString())
                val text =
                    "平均得分 <font color='#00CCCF'> " + it.fraction + "分</font>，正确率 <font color='#00CCCF'>" + accuracyRateStr + "，" + it.total +
                            "</font>/" + it.num + " 已作答"
                headViewLayout.findViewById<TextView>(R.id.tv_score).text = Html.fromHtml(text)
            }
        }

        when (modelType) {
            4 -> {

                mViewModel.mModelBeanResp.observe(this, Observer {
                    // Each emission replaces the whole list instead of appending, and the
                    // conversion gets the same practice flag of 2 or 1 that was used in the query.
                    mListAdapter.data.clear()
                    mListAdapter.addData(mViewModel.convertModelBeans(modelType, it, if (true == topBean.practiceFlag) 2 else 1))

                    mListAdapter.notifyDataSetChanged()
                })

            }

            2 -> {

                // The same replace-and-refresh step, for the read live data and its own converter.
                mViewModel.mModelReadBeanResp.observe(this, Observer {
                    mListAdapter.data.clear()
                    mListAdapter.addData(mViewModel.convertReadModelBeans(modelType, it,if (true == topBean.practiceFlag) 2 else 1))
                    mListAdapter.notifyDataSetChanged()
                })
            }

            3 -> {
                // Uses the same converter as modelType 4, applied to the write live data.
                mViewModel.mModelWriteBeanResp.observe(this, Observer {
                    mListAdapter.data.clear()
                    mListAdapter.addData( mViewModel.convertModelBeans(modelType, it, if (true == topBean.practiceFlag) 2 else 1))
                    mListAdapter.notifyDataSetChanged()
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is hidden when resumed skips loading until a later onResume while it is
        // shown.
        if (!isLoaded && !isHidden) {
            doLoadData()
            isLoaded = true
        }
    }


     fun downloadFile(
        clickBean: ChildrenBean,
        index: Int
    ) {
       // The save path depends on modelType and the item, and the directory is created before the
       // URL is checked.
       val saveFilePath = MyStringUtil.buildQuestionSavePath(modelType, clickBean)
        val createOrExistsDir = FileUtils.createOrExistsDir(saveFilePath)
        val fileUrl = clickBean.fileUrl
        // A null or empty URL stops here with a toast and sends no request.
        if (TextUtils.isEmpty(fileUrl)) {
            showToast("下载地址为空")
            return
        }
        // A failed directory creation only logs and refreshes the list so that the item is
        // redrawn.
        if (!createOrExistsDir) {
            Logger.e("文件创建失败")
            notifyDowloadStatue(clickBean, index)
            return
        }
        // The download runs asynchronously, and the request gets this fragment and the index along
        // with the item, path and URL.
        HttpRequest.executeAsync(
            DownloadFileRequest(
                clickBean,
                saveFilePath,
                fileUrl,
                this,
                index
            )
        )
    }


   /**
    * Callable from a background thread: it posts the refresh to the UI thread, and it does nothing
    * when the fragment has no activity.
    */
   fun notifyDowloadStatue(clickBean: ChildrenBean, index: Int) {
        activity?.runOnUiThread {
            mListAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }


    fun saveIndex(taskBean: ChildrenBean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The lookup runs off the main thread, keyed by modelType, user id, tab index and
            // theme id, so there is one record per combination.
            val findIndexRecord = mIndexRecordDaoImpl.findIndexRecord(modelType, MyCacheUtil.getUserId(), topBean.tabIndex,mThemeBean.id  )


            // Null or empty fields become empty strings, which keeps the literal text "null" out
            // of the concatenated value.
            val belong = if (TextUtils.isEmpty(taskBean.belong)) "" else taskBean.belong
            val belongName = if (TextUtils.isEmpty(taskBean.belongName)) "" else taskBean.belongName
            val number = if (TextUtils.isEmpty(taskBean.number)) "" else taskBean.number
            if (null != findIndexRecord) {
                var test = taskBean.test
                var part = taskBean.part
                // When test is empty, both test and part switch to testNumber and taskNumber
                // together.
                if (TextUtils.isEmpty(test)) {
                    test = taskBean.testNumber
                    part = taskBean.taskNumber
                }
                var returnTestPart = taskBean.id.toString()
                if (TextUtils.isEmpty(returnTestPart)) {
                    findIndexRecord.testpart =
                        belong + belongName + test + part + number
                } else {
                    // For example, id 12, belong "A", belongName "B", test "3", part "1" and
                    // number "2" give 12_AB312.
                    findIndexRecord.testpart = returnTestPart + "_" +
                            belong + belongName + test + part + number
                }
                // The found record goes back through insertOne with its new testpart, and the
                // adapter gets it as lastSeqRc.
                mIndexRecordDaoImpl.insertOne(findIndexRecord)
                mListAdapter.lastSeqRc = findIndexRecord
            } else {
                // A new record has no id prefix, unlike the update path; the values above give
                // AB312.
                val insertIndexRecord = IndexRecord().apply {
                    type = modelType
                    mainIndex = topBean.tabIndex
                    userId =  MyCacheUtil.getUserId()
                    subIndex = mThemeBean.id

                    var test = taskBean.test
                    var part = taskBean.part
                    if (TextUtils.isEmpty(test)) {
                        test = taskBean.testNumber
                        part = taskBean.taskNumber
                    }
                    testpart =
                        belong + belongName + test + part + number
                }
                mIndexRecordDaoImpl.insertOne(insertIndexRecord)
                mListAdapter.lastSeqRc = insertIndexRecord
             }
            Logger.e(
                "addOrUpdateIndexRecord setVisible:", taskBean.id.toString())
        }
        // Refreshes the list so that items compare against the current lastSeqRc.
        mListAdapter.notifyDataSetChanged()
    }

}
