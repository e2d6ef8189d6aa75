/*
 * Shows a header with a back icon and title above either a remote image scaled to screen width
 * inside a scroll view, or a URL in a WebView, plus an optional bottom button. BaseWebActivity
 * reads intent extras in initView to fill the BaseWebView it returns as its layout, and initLister
 * wires the back icon. BaseWebView builds every child in code and places each one by hand below
 * the title row. A button tap calls wxUtil.jump2WX with the card id and reports a banner click
 * through the view model when an id was passed.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.viewmodel.HomeViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.expendTouchArea

class BaseWebActivity: BaseActivity() {
    val mViewModel: HomeViewModel by viewModels()
    /**
     * Created lazily on first use, so layoutView, initView and initLister all work with this one
     * instance.
     */
    val view: BaseWebView by lazy { BaseWebView(this) }
    override  fun layoutView(): View {
        return view
    }

    override  fun initView(savedInstanceState: Bundle?) {
        // -1 means no banner id, and the click handler then skips sendClickBanner; cardId defaults
        // to 0 when absent.
        val id = intent.getIntExtra("id",-1)
        val imgUrl = intent.getStringExtra("imgUrl")
        val cardId = intent.getLongExtra("cardId",0L)
        // A non-empty imgUrl selects image mode and hides the WebView; otherwise the url extra is
        // loaded and the scroll view is hidden. If neither extra is present, both views stay
        // visible.
        if (!imgUrl.isNullOrEmpty()) {
            Glide.with(view).asBitmap().load(imgUrl).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val width = resource.width
                    val height = resource.height
                    val screenWidth = ScreenUtils.getScreenWidth()
                    // Keeps the aspect ratio at full screen width using integer math: a 750x1500
                    // bitmap on a 1080 px screen gives 1500*1080/750 = 2160 px.
                    val newHeight: Int = (height * screenWidth) / width
                    val layoutParams: ViewGroup.LayoutParams = view.imageView.layoutParams
                    layoutParams.height = newHeight
                    layoutParams.width = screenWidth
                    view.imageView.layoutParams = layoutParams
                    view.imageView.setImageBitmap(resource)
                }
            })
            view.webView.visibility = View.GONE
        }else{
            intent.getStringExtra("url")?.let {
                view.webView.loadUrl(it)
                view.scrollView.visibility = View.GONE

            }
        }

        intent.getStringExtra("title")?.let {
            view.title.text = it
        }

        // The button starts out GONE in BaseWebView, and its visibility changes only inside this
        // checkVersion callback, following the showButton extra (default true).
        checkVersion {
            view.button.visibility = View.VISIBLE
            val showButton = intent.getBooleanExtra("showButton",true)
            if (showButton) {
                view.button.visibility = View.VISIBLE
            }else {
                view.button.visibility = View.GONE
            }
        }
        intent.getStringExtra("ButtonText")?.let {
            view.button.text = it
        }

        val wxUtil = WXUtil(this)
        // Calls jump2WX with cardId, then reports the click with type 2 only when a real id was
        // given.
        view.button.setOnClickListener {
            wxUtil.jump2WX(cardId)
            if(-1 != id){
                mViewModel.sendClickBanner(id,2)
            }
        }
    }

    override  fun initLister() {
        view.back.setOnClickListener { finish() }
        view.back.expendTouchArea(8.dp)
    }


    /**
     * Children are added in the order back, title, webView, scrollView, button, so the default
     * drawing order paints the button over the page content. The sizes -1 and -2 are MATCH_PARENT
     * and WRAP_CONTENT.
     */
    class BaseWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr)
    {
        val back: ImageView
        val title: TextView
        val webView: WebView
        val scrollView: NestedScrollView
        val linear: LinearLayout
        val imageView: ImageView
        val button: TextView
        init {
            setBackgroundColor(getColor(R.color.white))
            back = ImageView(context).apply {
                setImageResource(R.mipmap.icon_nva_back)

            }.also { addView(it,14.dp, 14.dp) }

            title = TextView(context).apply {
                text = "标题"
                textSize = 16f
                setTextColor(getColor(R.color.text_black))
            }.also { addView(it,-2,-2) }

            webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                settings.domStorageEnabled = true
                webChromeClient = WebChromeClient()
                webViewClient = WebViewClient()
            }.also { addView(it,-1, -1) }

            scrollView = NestedScrollView(context).apply {
                setBackgroundColor(getColor(R.color.text_gray))
            }.also { addView(it, -1, -1) }

            // The scroll view holds a single LinearLayout that wraps the image, so an image that
            // initView has resized taller than the screen can be scrolled.
            linear = LinearLayout(context).also { scrollView.addView(it, -2, -2)}

            imageView = ImageView(context).also { linear.addView(it, -1, -2) }
            button = TextView(context).apply {
                background = getDrawable(R.drawable.button_round_bg_home_color)
                text = "按钮"
                setTextColor(getColor(R.color.white))
                textSize = 16f
                gravity = Gravity.CENTER
                visibility = View.GONE
            }.also {
                addView(it, 200.dp, 48.dp)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(measuredWidth, measuredHeight)
        }

        /**
         * Places everything at absolute positions: back at 16dp,45dp; title centred horizontally
         * and aligned vertically with back; content starting 10dp below title.bottom; the button
         * centred 40dp above the bottom edge.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            back.layout(16.dp,45.dp)
            title.layout(horizontalCenterX(title), inControlsVerticalCenter(title, back))
            webView.layout(0, title.bottom + 10.dp,r,b)
            scrollView.layout(horizontalCenterX(scrollView), title.bottom + 10.dp)
            button.layout(horizontalCenterX(button), measuredHeight - button.measuredHeight - 40.dp)

        }
    }
}
