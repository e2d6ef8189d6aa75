/*
 * Shows an activation screen: image URLs arrive as one comma-separated "images" intent extra, and
 * the first fills the main view while the rest are stacked into the pics container. Typing a code
 * switches the jihuo button's background. Tapping jihuo sends the trimmed code to exchangeCode
 * and, on code 200, opens MainActivity and closes this screen. initData depends on images being
 * read in initView, which also creates the wxUtil used by the lingqu button.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityActivateBinding
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.loadImg
import kotlinx.coroutines.launch

class ActivateActivity : BaseActivity() {
    val shouldAllowBackPress: Boolean = false
    lateinit var wxUtil: WXUtil
    var images: String = ""
    private val viewBinding by lazy { ActivityActivateBinding.inflate(layoutInflater) }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        // The `!!` throws if the launching intent has no "images" extra; for example "a.png,b.png"
        // yields a main image plus one appended item.
        images = intent.getStringExtra("images")!!
        wxUtil = WXUtil(this)
    }

    override fun initData() {
        val list = images.split(",")
        // The first image fills the main view, the rest are appended below it
        for ((index, item) in list.withIndex()) {
            if (index == 0) {
                viewBinding.image.loadImg(mContext, list[0])
            } else {
                addImageToLayout(item)
            }
        }
    }

    override fun initLister() {
        viewBinding.shInputNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any text, even spaces alone, selects bg_jh2; clearing the field restores bg_jh.
                if (p0 != null && p0.isNotEmpty()) {
                    viewBinding.jihuo.setBackgroundResource(R.drawable.bg_jh2)
                } else {
                    viewBinding.jihuo.setBackgroundResource(R.drawable.bg_jh)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        viewBinding.lingqu.setOnClickListener {
            wxUtil.jump2WX()
        }
        viewBinding.jihuo.setOnClickListener {
            val content = viewBinding.shInputNickName.text.toString()
            // With an empty field the tap does nothing: no request and no toast.
            if (!TextUtils.isEmpty(content)) {
                // Because it runs in lifecycleScope, the request is cancelled if the activity is
                // destroyed, and the server's msg is toasted for both outcomes.
                lifecycleScope.launch {
                    val result = mService.exchangeCode(content.trim())
                    when (result.code) {
                        200 -> {
                            ToastUtils.showShort(result.msg)
                            startActivity(Intent(this@ActivateActivity, MainActivity::class.java))
                            finish()
                        }

                        else -> {
                            ToastUtils.showShort(result.msg)
                        }
                    }
                }
            }

        }
    }

    private fun addImageToLayout(imageUrl: String) {
        val inflater = LayoutInflater.from(this)
        val imageView =
            inflater.inflate(R.layout.item_pic_list, viewBinding.pics, false)
        val img = imageView.findViewById<ImageView>(R.id.iv_image)
        img.loadImg(mContext, imageUrl)
        viewBinding.pics.addView(imageView)
    }

    // Back navigation is blocked while shouldAllowBackPress is false
    override fun onBackPressed() {
        if (shouldAllowBackPress) {
            super.onBackPressed()
        }
    }

}
