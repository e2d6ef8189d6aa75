/*
 * Runs as a suspend block on a coroutine scope and sets up the fragment's list. First it loads the
 * last index record for the current mode, user, tab and theme into the adapter. Then it switches
 * to the main thread and installs the item click listener. A click on a child item is routed by
 * modelType: 4 opens the listening detail page if its mp3 is stored locally and otherwise starts a
 * download; 2 opens ReadActivity for a result; 3 opens WriteActivity. Header rows and any other
 * mode do nothing.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.blankj.utilcode.util.FileUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.ui.page.ListenQuestionInfoActivity
import com.alvenia.ielts.ui.page.ReadActivity
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModeReadlInfoFragmentInitViewClosure2x1(
    private val adapter: ModeReadlInfoFragmentMListAdapterClosure2x1,
    private val fragment: ModeReadlInfoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This lookup runs before the listener exists, in the caller's context; the adapter's
        // convert reads lastSeqRc to mark the last-visited item.
        adapter.lastSeqRc = fragment.mIndexRecordDaoImpl
            .findIndexRecord(
                fragment.modelType,
                MyCacheUtil.getUserId(),
                fragment.topBean.tabIndex,
                fragment.mThemeBean.id
            )
        // The listener touches views and starts activities, so it must be set on the main thread.
        withContext(Dispatchers.Main) {
            adapter.setOnItemClickListener { _, view, position ->
                val spokenListBean = fragment.mOriginalSectionData.get(position)
                // Header rows hold a String or ReadTopBean, so only ChildrenBean rows react; the
                // run block gives the early return below a label.
                if (spokenListBean.bean is ChildrenBean) run {
                    val clickBean = (spokenListBean as OriginalSection).bean as ChildrenBean
                    if (4 == fragment.modelType) {
                        // The local mp3 path depends on modelType and the item; whether that file
                        // exists decides between opening the page and downloading.
                        if (FileUtils.isFileExists(
                                MyStringUtil.getLocalMp3Path(
                                    fragment.modelType,
                                    clickBean
                                )
                            )
                        ) {
                            // The index is saved before the activity starts, so the record points
                            // at the item just opened.
                            fragment.saveIndex(clickBean)
                            val intent =
                                Intent(fragment.activity, ListenQuestionInfoActivity::class.java)
                            // The listening page reads the item under the "mChildrenBean" key,
                            // while the read and write pages use "data".
                            intent.putExtra("mChildrenBean", clickBean as Parcelable)
                            fragment.startActivity(intent)
                        } else {
                            val ivDownload =
                                view.findViewById<ImageView>(R.id.ivDownload)
                            val progressbarDownload =
                                view.findViewById<ProgressBar>(R.id.progressbar_download)
                            // A visible progress bar means this row is already downloading, so a
                            // second tap returns without starting another request.
                            if (progressbarDownload.visibility == View.VISIBLE) {
                                return@run
                            }
                            ivDownload.visibility = View.GONE
                            progressbarDownload.visibility = View.VISIBLE
                            // The position is passed along so the finished download can be matched
                            // back to this row.
                            fragment.downloadFile(clickBean, position)
                        }
                    } else if (2 == fragment.modelType) {
                        fragment.saveIndex(clickBean)
                        val intent = Intent(fragment.activity, ReadActivity::class.java)
                        intent.putExtra("data", clickBean as Parcelable)
                        // The result comes back to the fragment's onActivityResult under
                        // fragment.REQUEST_CODE.
                        fragment.startActivityForResult(
                            intent,
                            fragment.REQUEST_CODE
                        )
                    } else if (3 == fragment.modelType) {
                        fragment.saveIndex(clickBean)
                        val intent = Intent(fragment.activity, WriteActivity::class.java)
                        intent.putExtra("data", (clickBean as Parcelable))
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
