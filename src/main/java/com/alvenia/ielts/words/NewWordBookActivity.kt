/*
 * Shows the user's new-word list grouped under header rows, and lets them reveal meanings, play
 * pronunciation, and select and delete words through the view model. Each mwordNewList result
 * refills mdatas and mOriginalSectionData. The adapter renders mOriginalSectionData directly, so
 * every change to a row is followed by notifyDataSetChanged. Edit mode is switched on from the
 * toolbar and switched off by back. Deletion saves the checked rows in checkBean before calling
 * delWordNew, and the mdelWordNew observer later removes those rows and lowers allSize.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.databinding.ActivityNewWordBookBinding
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.playAudio
import com.alvenia.ielts.words.bean.NewWordBean
import com.alvenia.ielts.words.bean.NewWordListBean

class NewWordBookActivity : BaseVmActivity<NewWordViewModel>() {

    lateinit var bookId: String
    var editMode = false
    /**
     * Set to 0 or 1 only by the toolbarRightFy button; it records whether the last bulk action
     * showed (1) or hid (0) meanings, regardless of later per-row taps.
     */
    var showInfo = 0

    /**
     * Rows sent for deletion; the mdelWordNew observer reads it, so it must stay unchanged between
     * delNew and that callback.
     */
    var checkBean = ArrayList<OriginalSection>()
    val mdatas = ArrayList<NewWordListBean>()
    private val viewBinding by lazy { ActivityNewWordBookBinding.inflate(layoutInflater) }

    /**
     * Total word count from getDataSize, lowered by each successful deletion so the footer updates
     * without a reload.
     */
    var allSize = 0
    private val mDlg by lazy { ScDialog.Builder(this) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the screen is started without a "bookId" extra; the value is later
        // passed on to SuiShenTingActivity.
        bookId = intent.getStringExtra("bookId")!!
        viewBinding.newWordToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.newWordToolbar.toolbarRightFyb.visibility = View.VISIBLE
        viewBinding.newWordToolbar.llToobarBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.newWordToolbar.toolbarTitle.text = "生词本"
        viewBinding.rvNeww.adapter = mListAdapter.apply {
            this.setOnItemClickListener { adapter, view, position ->
                val s = mOriginalSectionData[position]
                if (s.isHeader) {
                    return@setOnItemClickListener
                } else {
                    if (!editMode) {
                        // showDetailInfo flips between 0 and 1, and audio plays only on the flip
                        // to 1: a tap on a hidden word shows its meaning and plays usAudio, and a
                        // second tap hides it silently.
                        s.showDetailInfo = 1 - s.showDetailInfo
                        if (1 == s.showDetailInfo) {
                            // 生词播放发音
                            playAudio((s.bean as NewWordBean).usAudio)
                        }
                    } else {
                        // In edit mode a tap toggles checked between 0 and 1 instead; header rows
                        // return earlier, so they are never checked.
                        s.checked = 1 - s.checked
                    }
                    // The adapter shares this list, so a full refresh is what redraws the changed
                    // row.
                    mListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        mViewModel.wordNewList()
    }

    override fun initLister() {

        mViewModel.mwordNewList.observe(this) {
            mdatas.clear()
            mdatas.addAll(it)
            // 统计数据
            allSize = mViewModel.getDataSize(it)
            // 底部
            viewBinding.tvAllw.text = "全部 $allSize 词"
            // Cleared before refilling so rows from an earlier load do not remain alongside the
            // new ones.
            mOriginalSectionData.clear()
            mOriginalSectionData.addAll(mViewModel.convertBeans(it))
            mListAdapter.notifyDataSetChanged()
        }

        // 随身听
        viewBinding.llSsting.setOnClickListener {
            startActivity(Intent(mContext, SuiShenTingActivity::class.java).apply {
                putExtra("bookId", bookId)
                putExtra("mtype", 3)
            })
        }
        // 默写
        viewBinding.llPell.setOnClickListener {
            startActivity(Intent(mContext, PinXieActivity::class.java).apply {
                putExtra("type", 4)
            })
        }
        // 速刷
        viewBinding.llSs.setOnClickListener {
            startActivity(Intent(mContext, SuShuaActivity::class.java).apply {
                putExtra("type", "4")
            })
        }
        // 删除操作
        viewBinding.newWordToolbar.llDel.setOnClickListener {
            val selected = mOriginalSectionData.filter {
                it.checked == 1
            }
            // An empty selection stops here with a toast, so delNew never sends an empty id list.
            if (selected.isEmpty()) {
                showToast("请选择单词")
                return@setOnClickListener
            }
            // 提示操作
            if ("1" == MyCacheUtil.getStringValue("noDelScDlg")) {
                // 直接删除掉
                delNew()
            } else {
                // On confirm, the dialog's checkbox stores "noDelScDlg" as "1" (skip the dialog
                // next time) or "0"; deletion runs in both cases.
                mDlg.setokListener {
                    val o = mDlg.checked
                    if (o) {
                        // 不在提示
                        MyCacheUtil.saveStringValue("noDelScDlg", "1")
                    } else {
                        MyCacheUtil.saveStringValue("noDelScDlg", "0")
                    }
                    delNew()
                }.setContinueTo {
                }.setNoTipListener {}.create().show()
            }
        }
        // 编辑模式
        viewBinding.newWordToolbar.toolbarRightFyb.setOnClickListener {
            viewBinding.newWordToolbar.toolbarTitle.text = "编辑"
            editMode = true
            viewBinding.newWordToolbar.llDel.visibility = View.VISIBLE
            viewBinding.newWordToolbar.llComm.visibility = View.GONE
            changeMode(editMode)
        }
        // 全部显示或隐藏释义
        viewBinding.newWordToolbar.toolbarRightFy.setOnClickListener {
            // Starting from 0, every word row gets showDetailInfo 1, and the next press sets them
            // all to 0; header rows are left untouched.
            if (showInfo == 0) {
                mOriginalSectionData.forEach {
                    if (!it.isHeader) {
                        it.showDetailInfo = 1
                    }
                }
                showInfo = 1
            } else {
                mOriginalSectionData.forEach {
                    if (!it.isHeader) {
                        it.showDetailInfo = 0
                    }
                }
                showInfo = 0
            }
            mListAdapter.notifyDataSetChanged()
        }

        mViewModel.mdelWordNew.observe(this) {
            // 删除成功
            for (o in checkBean) {
                // Removes each submitted row from the adapter's data.
                mListAdapter.remove(o)
            }
            // For example, allSize 20 with 3 rows deleted makes the footer read "全部 17 词".
            this@NewWordBookActivity.allSize -= checkBean.size
            viewBinding.tvAllw.text = "全部 ${this@NewWordBookActivity.allSize} 词"
            mDlg.dismissDlg()
            this@NewWordBookActivity.showToast("操作成功")
        }
    }

    override fun onBackPressed() {
        // In edit mode, back only leaves edit mode and restores the toolbar; a second back closes
        // the screen.
        if (editMode) {
            editMode = false
            viewBinding.newWordToolbar.toolbarTitle.text = "生词本"
            viewBinding.newWordToolbar.llDel.visibility = View.GONE
            viewBinding.newWordToolbar.llComm.visibility = View.VISIBLE
            changeMode(editMode)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets the flag on every row so the adapter picks the edit or default layout, and hides the
     * bottom action bar while editing.
     */
    private fun changeMode(eMode: Boolean) {
        mOriginalSectionData.forEach {
            it.editMode = eMode
        }
        viewBinding.llScBottom.visibility = if (eMode == true) View.GONE else View.VISIBLE
        mListAdapter.notifyDataSetChanged()
    }

    /**
     * Gathers the ids of checked rows and saves those rows in checkBean before the request, so the
     * success observer removes exactly what was sent.
     */
    private fun delNew() {
        val list = ArrayList<Int>()
        val selectedIds = mOriginalSectionData.filter {
            it.checked == 1
        }
        checkBean.clear()
        checkBean.addAll(selectedIds)
        selectedIds.forEach {
            // Safe to cast because only word rows can be checked.
            val bean = it.bean as NewWordBean
            list.add(bean.id)
        }

        mViewModel.delWordNew(list)
    }


    /**
     * Bound to mOriginalSectionData itself; this initializer first runs in initView, after all
     * field initializers, so the list already exists.
     */
    private val mListAdapter by lazy {
        NewWordListAdapter(
            this,
            R.layout.item_sc_book_head,
            R.layout.item_sc_book_info,
            mOriginalSectionData
        )
    }
    private val mOriginalSectionData = ArrayList<OriginalSection>()

}
