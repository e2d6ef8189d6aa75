/*
 * Collects a feedback text and an optional image and submits them through HelpViewModel. Picking
 * an image copies the chosen content into a fixed cache file and shows it as a preview. Submit
 * rejects blank text, then calls the file or text-only uploadHelp overload depending on whether an
 * image was picked. When mHelpData emits, the screen shows a toast and finishes.
 */
package com.alvenia.ielts.ui.page

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityHelpBinding
import com.alvenia.ielts.ui.viewmodel.HelpViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import java.io.File

/**
 * 帮助与反馈：填写问题描述，可附一张截图，提交到服务端
 */
class MyHelpActivity : BaseVmActivity<HelpViewModel>() {
    private val viewBinding by lazy { ActivityHelpBinding.inflate(layoutInflater) }
    private var imageFile: File? = null

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts; uri
     * is null when the user backs out without choosing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // Always the same file name, so picking again overwrites the previous copy.
            val file = File(cacheDir, "help_image.jpg")
            // use closes both the input and output streams, even when the copy throws.
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            imageFile = file
            viewBinding.ivAddImg.setImageBitmap(BitmapFactory.decodeFile(file.path))
        }
    }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.helpToolbar.toolbar.initCustomBar { onBackPressed() }
            .initRightTitle("").initCenterTitle("帮助与反馈")
        viewBinding.ivAddImg.setOnClickListener { pickImage.launch("image/*") }
        viewBinding.btok.setOnClickListener {
            val text = viewBinding.edRepcontent.text.toString().trim()
            // Copied into a local val so the null check below can smart-cast it, which the mutable
            // property cannot.
            val file = imageFile
            when {
                // Text is trimmed, so input made only of whitespace counts as empty.
                text.isEmpty() -> showToast("请输入问题描述")
                file != null -> mViewModel.uploadHelp(file, text, MyCacheUtil.userId)
                else -> mViewModel.uploadHelp(text, MyCacheUtil.userId)
            }
        }
    }

    override fun initLister() {
        mViewModel.mHelpData.observe(this) {
            showToast("提交成功，感谢您的反馈")
            finish()
        }
    }
}
