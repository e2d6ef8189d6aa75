/*
 * Lets the user edit their profile by showing the cached avatar and nickname, opening a nickname
 * editor and replacing the avatar. For a new avatar, tapping the head asks for image permission,
 * opens the gallery through an activity-result launcher, and sends the picked image to UCrop for a
 * square crop. The crop result comes back through onActivityResult, where the image is decoded,
 * written to a file, uploaded through the view model and shown as a circle. When the view model
 * reports an update, the cached user info is posted again on DataBus. onResume rereads the
 * nickname from the cache.
 */
package com.alvenia.ielts.ui.page

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.databinding.ActivityPersonalEditorBinding
import com.alvenia.ielts.ui.viewmodel.UserModifyViewModel
import com.alvenia.ielts.utils.DataBus
import com.alvenia.ielts.utils.GlideCircleWithBorder
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCenterTitleColor
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.loadCircleImg
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PersonalEditorActivity : BaseVmActivity<UserModifyViewModel>() {
    /**
     * Inflated once on first use, so layoutView and every later view lookup share the same
     * binding.
     */
    private val viewBinding: ActivityPersonalEditorBinding by lazy { ActivityPersonalEditorBinding.inflate(layoutInflater) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar's back action calls onBackPressed, and the right title is set to an empty
        // string.
        viewBinding.personalToolbar.toolbar.let {
            initCustomBar(
                it,
            ){
                onBackPressed()
            }.initCenterTitle(R.string.personaleditor)
                .initCenterTitleColor(R.color.black).initRightTitle("")

        }


        // Shows the avatar as it is at creation time; a newly cropped avatar is later drawn
        // straight from its bitmap.
        viewBinding.ivUserHead.let { loadCircleImg(it, mContext, MyCacheUtil.getUserInfo().avatar) }
    }

    override fun initLister() {
        // The emitted value is ignored: the cached user info is reread, posted sticky so later
        // subscribers to "UserInfoBean" also receive it, then stored again.
        mViewModel.mUpdateData.observe(this){
            val userInfo = MyCacheUtil.getUserInfo()
            DataBus.with<UserInfoBean>("UserInfoBean").postStickyData(userInfo)
            MyCacheUtil.setUserInfo(userInfo)
        }
        // Inside viewBinding.apply, `this` is the binding, so this reference supplies the activity
        // for cacheDir and UCrop.
        val personalEditorActivity = this@PersonalEditorActivity

        viewBinding.apply {
            llNickName.click{
                try {
                    startActivity(
                        Intent(
                            this@PersonalEditorActivity,
                            NicknameModifyActivity::class.java
                        )
                    )
                } catch (e: ActivityNotFoundException) {

                } catch (e: NullPointerException) {

                }
            }

            // Activity Result registration must happen before the activity reaches STARTED, so
            // this code has to run during creation.
            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // UCrop is started on the activity itself, so the cropped result arrives in
                    // onActivityResult with UCrop.REQUEST_CROP rather than in this launcher.
                    val data = result.data?.data

                    // Crop the picked image to a square into the cache dir.
                    UCrop.of(
                        data!!,
                        Uri.fromFile(File(personalEditorActivity.cacheDir, "SampleCropImage"))
                    )
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(512, 512)
                        .start(personalEditorActivity)

                }
            }

            llHead.click{

                XXPermissions.with(mContext)
                    .interceptor(object : IPermissionInterceptor {})
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // If only part of the permissions was granted, the picker is not
                            // opened.
                            if (!all) {

                                return
                            }
                            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            launcher.launch(intent)
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // `never` means the user blocked further prompts, so the app's
                            // permission settings page is opened instead of a toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {

                                showToast("权限被拒绝")
                            }
                        }
                    })


            }
        }

    }



    override fun onResume() {
        val userInfo = MyCacheUtil.getUserInfo()
        // Runs on every return to this screen, so a nickname saved in NicknameModifyActivity shows
        // up here.
        viewBinding.tvNickName.text = userInfo.nickName
        super.onResume()
    }
/**
 * Stays false while saveBitmap writes and uploads, so a second call in that time returns at once.
 */
var isSave = true
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only crop results are handled here, because the gallery pick goes through the launcher.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val output = UCrop.getOutput(data!!)
            val bitmap = getBitmapFromUri(output!!)
            saveBitmap(bitmap,this)
            Glide.with(viewBinding.ivUserHead)
                .load(bitmap)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transform(GlideCircleWithBorder(baseContext,2, Color.parseColor("#ffffff")))
                .into(viewBinding.ivUserHead)

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }

    private fun getBitmapFromUri(uri: Uri): Bitmap {
        val parcelFileDescriptor =
            contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        return bitmap
    }
    fun saveBitmap(bitmap: Bitmap, ct: Context) {
        if (!isSave){
            return
        }
        isSave=false
        // The file is kept in the app-specific external Music directory and overwritten on each
        // save.
        val path: String = this.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString()
        val tmp_file = "$path/avatar.png"
        val file = File(tmp_file)
        try {
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            // Written as JPEG at quality 100 into the file named avatar.png.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            // On a write failure the flag is reset and nothing is uploaded.
            isSave=true
            return
        }
        // The upload starts only after the stream is flushed and closed, so it sends the complete
        // file.
        mViewModel.uploadImage(file)
        isSave=true
    }

}
