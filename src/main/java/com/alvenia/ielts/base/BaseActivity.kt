/*
 * Gives the app's screens a shared base. onCreate registers the activity, rescales display density
 * to a 375 dp wide design and sets a transparent, portrait window. It then calls layoutView,
 * initView, initData and initLister in that order, so views exist before data loading and
 * listeners run. Each activity keeps one reused toast and one loading dialog. Error results go to
 * a toast and, for some codes, to the login screen. checkVersion fetches the server version off
 * the main thread and runs one of two callbacks on the main thread, using compareVersion for the
 * numeric comparison.
 */
package com.alvenia.ielts.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.alvenia.ielts.bean.VersionBean
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.RetrofitManager
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyActivityManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity() {
    lateinit var mContext: Context
    val mService: ApiService by lazy { RetrofitManager.getInstance().create() }
    private var mLoadingDialog: LoadingDialog? = null
    private var toast: Toast? = null
    private val targetWidthDp = 375f

    /**
     * 返回布局视图
     * @return 布局 view
     */
    abstract fun layoutView(): View

    /**
     * view初始化
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 请求数据
     */
    protected open fun initData() {}

    /**
     * 加载监听事件
     */
    protected open fun initLister() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        MyActivityManager.getInstance().addActivity(this)
        // Runs before super.onCreate and setContentView so that every view inflated afterwards is
        // measured with the rescaled metrics.
        setCustomDensity()
        super.onCreate(savedInstanceState)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BarUtils.setStatusBarLightMode(this, true)

        setContentView(layoutView())
        init(savedInstanceState)
        initData()
        initLister()
    }

    private fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    open fun errorData(it: ErrorResultBean?) {
        val msg = it?.errorMsg
        // The !! cannot fail here, since isEmpty is false only for a non-null, non-empty string.
        if (!TextUtils.isEmpty(msg)) showToast(msg!!)
        if (it == null ) return
        if (it.errorCode == null) return
        when (it.errorCode) {
            // Codes 401 and 501 open LoginActivity and finish this screen; any other code only
            // shows the toast.
            401, 501 -> goToLoginActivity()
        }
    }

    open fun goToLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Toast
     */
    fun showToast(msg: String) {
        // One Toast is created and then reused through setText. If makeText throws, toast stays
        // null, nothing is shown, and the next call tries again.
        if (toast == null) {
            try {
                toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            } catch (e: Exception) {
            }
        } else {
            toast!!.setText(msg)
        }
        toast?.show()
    }

    fun showToast(strId: Int) {
        try {
            showToast(getString(strId))
        } catch (e: Exception) {
        }
    }

    open fun showLoadingDialog() {
        // The dialog is built on first use and kept. The isShowing check lets repeated calls run
        // without stacking a second show.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this, false).also { it.setMessage("加载中....") }
        }
        mLoadingDialog?.apply {
            if (!isShowing) show()
        }
    }

    open fun dismissLoadingDialog() {
        mLoadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun onDestroy() {
        MyActivityManager.getInstance().removeAct(this)
        super.onDestroy()
    }

    private fun setCustomDensity() {
        val appDisplay = application.resources.displayMetrics
        // Density is screen width in pixels over 375, so a 1080 px wide screen gets 2.88 and
        // densityDpi (160 × 2.88) truncated to 460.
        val density = appDisplay.widthPixels / targetWidthDp
        appDisplay.density = density
        appDisplay.scaledDensity = density
        appDisplay.densityDpi = (160 * density).toInt()

        // The application's metrics and this activity's metrics are set to the same values.
        val displayMetrics = resources.displayMetrics
        displayMetrics.density = density
        displayMetrics.scaledDensity = density
        displayMetrics.densityDpi = (160 * density).toInt()
    }

    fun checkVersion(method: suspend () -> Unit) {
        checkVersion(method) {  }
    }

    fun checkVersion(method: suspend () -> Unit, successMethod: suspend () -> Unit) {
            // The request runs on the IO dispatcher. A non-200 code ends silently, and a network
            // error or failed cast is only logged, so neither callback runs.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val result = mService.getVersion()
                    if (result.code != 200) return@launch
                    val leastVersion = (result.data as VersionBean).versionName

                    val curVersion = "1.5.8"

                    // 当前版本不高于服务端版本时执行 method，否则执行 successMethod
                    if (compareVersion(curVersion, leastVersion) <= 0) {
                        withContext(Dispatchers.Main) { method() }
                    } else {
                        withContext(Dispatchers.Main) { successMethod() }
                    }
                }catch (e: Exception){
                    Logger.e("TAG","checkVersion: $e")
                }
            }
    }
}

/** Compares two dotted version names part by part, as numbers, so "1.5.10" comes after "1.5.9". */
fun compareVersion(a: String, b: String): Int {
    // A part that is not a plain integer makes toInt throw NumberFormatException.
    val pa = a.trim().split('.').map { it.trim().toInt() }
    val pb = b.trim().split('.').map { it.trim().toInt() }
    for (i in 0 until maxOf(pa.size, pb.size)) {
        // Missing parts count as 0, so "1.5" and "1.5.0" compare equal and return 0.
        val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}
