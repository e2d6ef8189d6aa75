/*
 * Collects a correction or suggestion about one word. The word name and ids come from intent
 * extras, and the user taps category labels, writes text and may attach a gallery image. A picked
 * image is decoded, written to app-specific external storage, and its path is kept in
 * saveImgFilePath. Submit then calls one of two ViewModel upload overloads depending on whether
 * that path is empty, and any mHelpData emission closes the screen.
 */
package com.alvenia.ielts.words

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityErrorCorrectionBinding
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCenterTitleColor
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.text_
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException

class ErrorCorrectionActivity : BaseVmActivity<ErroCorrectionViewModel>() {

    private val viewBinding: ActivityErrorCorrectionBinding by lazy {
        ActivityErrorCorrectionBinding.inflate(layoutInflater)
    }
    /**
     * Set from required intent extras in initView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wName:String
    lateinit var bookId:String
    lateinit var wId:String
    /**
     * Empty means no image is attached; it also stays empty if saving fails, so the report is then
     * sent without a file.
     */
    var saveImgFilePath:String=""
    /**
     * Category string sent with the report; it starts with the first label's text, so that
     * category is always included.
     */
    var lxStr="发音与音标"
    /**
     * Selection flags; each only goes from false to true, as no listener ever clears them.
     */
    var aclick=true
    var bclick=false
    var cclick=false
    var dclick=false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher below is registered inside onCreate, which the Activity Result API requires
        // to happen before the activity is started.
        super.onCreate(savedInstanceState)
        // 1. 创建 ActivityResultLauncher
        val getContent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            // A RESULT_OK with no data Uri leaves the image and saved path unchanged.
            val data = result.data?.data
            data?.let { uri ->
                val bitmapFromUri: Bitmap = getBitmapFromUri(uri)
                // The path is stored before Glide shows the bitmap; an empty path here makes
                // submit upload text only.
                saveImgFilePath=saveBitmap(bitmapFromUri,this)
                Glide.with(mContext).load(bitmapFromUri).into(viewBinding.ivAddImg)
            }
        }

// 2. 启动相册选择图片
        viewBinding.ivAddImg.click {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            getContent.launch(intent)
        }
viewBinding.btok.click {
    val text_ = viewBinding.edRepcontent.text_()
    // text_() may return null, so null and whitespace-only input both show a prompt and send
    // nothing.
    if(text_ == null || text_.isBlank()){
        ToastUtils.showShort("请输入您的宝贵意见")
    }else if (TextUtils.isEmpty(saveImgFilePath)) {
        mViewModel.uploadErroCorrection(text_,getTypeStrTmp(),wName,wId)
    }else{
        mViewModel.uploadErroCorrection(File(saveImgFilePath),text_, getTypeStrTmp(),wName,wId)
    }
}

    }

    /**
     * Appends ",label," to lxStr for each selected option among B, C and D, then returns it.
     * Example: with B and D selected, the result is the base label followed by ",B,,D,", where B
     * and D are those views' texts.
     */
    private fun getTypeStrTmp():String{
        if(bclick){
            lxStr+=",${viewBinding.tvB.text},"
        }
         if(cclick)
        {
            lxStr+=",${viewBinding.tvC.text},"
        }
        if(dclick)
        {
            lxStr+=",${viewBinding.tvD.text},"
        }
        return lxStr
    }

    override fun initLister() {
        // Any emission counts as success: it shows a thank-you toast and leaves the screen.
        mViewModel.mHelpData.observe(this){
            showToast("感谢您的反馈，我们将在收到反馈后进行修正～")
            onBackPressed()
        }
        // Each label can only become selected (blue background, white text); tapping it again does
        // nothing.
        viewBinding.tvA.setOnClickListener {
            if(!aclick){
                viewBinding.tvA.setBackground(getDrawable(R.drawable.shape_error_blue))
                viewBinding.tvA.setTextColor(getColor(R.color.white))
                aclick=true

            }
        }
        viewBinding.tvB.setOnClickListener {
            if(!bclick){
                viewBinding.tvB.setBackground(getDrawable(R.drawable.shape_error_blue))
                viewBinding.tvB.setTextColor(getColor(R.color.white))
                bclick=true
            }
        }
        viewBinding.tvC.setOnClickListener {
            if(!cclick){
                viewBinding.tvC.setBackground(getDrawable(R.drawable.shape_error_blue))
                viewBinding.tvC.setTextColor(getColor(R.color.white))
                cclick=true
            }
        }
        viewBinding.tvD.setOnClickListener {
            if(!dclick){
                viewBinding.tvD.setBackground(getDrawable(R.drawable.shape_error_blue))
                viewBinding.tvD.setTextColor(getColor(R.color.white))
                dclick=true
            }
        }
    }

    // 3. 将 Uri 转换为 Bitmap
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        // Reads the picked image through the ContentResolver, so gallery Uris that have no file
        // path can still be decoded.
        val parcelFileDescriptor =
            contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
        val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        return bitmap
    }
    fun saveBitmap(bitmap: Bitmap, ct: Context): String {
        // The name is the current time in milliseconds, so each pick writes a new file under the
        // app-specific external directory.
        val fileName: String= getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString()+"/"+ System.currentTimeMillis()+".png"
        try {
            val file = File(fileName)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            val fileOutputStream =
                FileOutputStream(file)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                fileOutputStream
            ) ///把位图的内容写进指定文件中

            // Quality 100 is the highest setting compress accepts.
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            // On any IOException the caller gets an empty path, which submit treats as no image.
            return ""
        }
        return fileName
    }

    override fun layoutView(): View = viewBinding.root
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.helpToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initCenterTitle("纠错&建议")
            .initCenterTitleColor(R.color.black)
            .initRightTitle("")
        // All three extras are required; a missing one throws NullPointerException when the screen
        // opens.
        wName= intent.getStringExtra("wName")!!
        bookId= intent.getStringExtra("bookId")!!
        wId= intent.getStringExtra("wId")!!
        viewBinding.tvTagName.setText("对应单词："+wName)
    }
}
