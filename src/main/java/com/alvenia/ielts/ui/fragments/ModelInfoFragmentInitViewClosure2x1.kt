/*
 * Installs the row-click behaviour for the model list, then marks the item the user last visited.
 * invoke first sets, on the main thread, a listener that branches on fragment.modelType. It then
 * reads the IndexRecord for this model type, user, tab and theme in the caller's context. Back on
 * main, it stores the record in the adapter and redraws every row.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.blankj.utilcode.util.FileUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.ui.page.ListenQuestionInfoActivity
import com.alvenia.ielts.ui.page.ReadActivity
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 最后顺序
 */
class ModelInfoFragmentInitViewClosure2x1(
    private val listAdapter: ModelInfoFragmentMListAdapterClosure2x1,
    private val fragment: ModelInfoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // position indexes fragment.mOriginalSectionData, so that list must stay in step with
            // the adapter's items.
            listAdapter.setOnItemClickListener { _, view, position ->
                val mOriginalSection = fragment.mOriginalSectionData[position]
                val mChildren = mOriginalSection.bean
                // Header rows carry other bean types, so taps on them do nothing.
                if (mChildren is ChildrenBean) {
                    // Every branch that opens a screen calls saveIndex first; model types other
                    // than 4, 2 and 3 do nothing on tap.
                    if (4 == fragment.modelType) { // 听力
                        if (FileUtils.isFileExists(MyStringUtil.getLocalMp3Path(fragment.modelType, mChildren))) {
                            fragment.saveIndex(mChildren)
                            fragment.startActivity(
                                Intent(
                                    fragment.activity,
                                    ListenQuestionInfoActivity::class.java
                                ).putExtra("mChildrenBean", mChildren)
                            )
                        } else {
                            val ivDownload = view.findViewById<ImageView>(R.id.ivDownload)
                            val progressBar = view.findViewById<ProgressBar>(R.id.progressbar_download)
                            // A visible progress bar means this row's download has started, so
                            // returning here stops repeated taps from starting it again.
                            if (progressBar.isVisible) {
                                return@setOnItemClickListener
                            }
                            // The icon is swapped for the progress bar before the download starts,
                            // so the guard above catches the next tap. A later rebind while the
                            // mp3 is still missing shows the icon again.
                            ivDownload.isVisible = false
                            progressBar.isVisible = true
                            fragment.downloadFile(mChildren, position)
                        }
                    } else if (2 == fragment.modelType) { // 阅读
                        fragment.saveIndex(mChildren)
                        fragment.startActivity(
                            Intent(
                                fragment.activity,
                                ReadActivity::class.java
                            ).putExtra("data", mChildren)
                        )

                    } else if (3 == fragment.modelType) { // WRITTEN
                        fragment.saveIndex(mChildren)
                        fragment.startActivity(
                            Intent(
                                fragment.activity,
                                WriteActivity::class.java
                            ).putExtra("data", mChildren)
                        )
                    }
                }
            }
        }
        // the list may arrive before the record: its items take the click listener only when created
        val rc = fragment.mIndexRecordDaoImpl.findIndexRecord(fragment.modelType,
            MyCacheUtil.userId, fragment.topBean.tabIndex, fragment.mThemeBean.id)
        withContext(Dispatchers.Main) {
            // lastSeqRc must be set before notifyDataSetChanged, because convert reads it as each
            // row binds.
            listAdapter.lastSeqRc = rc
            listAdapter.notifyDataSetChanged()
        }


    }
}
