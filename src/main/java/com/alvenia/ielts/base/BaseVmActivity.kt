/*
 * Sets up a common base for view-model-backed activities. onCreate registers the activity with
 * MyActivityManager, rescales display density, makes the status bar transparent and locks
 * portrait. It then inflates the subclass layout and runs init, initData and initLister in that
 * order. init creates the view model from the class getVmClazz resolves and observes its loading,
 * error and login LiveData, so dialogs, toasts and login redirects follow view-model state.
 * checkVersion fetches the remote version on the IO dispatcher and switches to Main before
 * invoking either callback.
 */
package com.alvenia.ielts.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.alvenia.ielts.bean.VersionBean
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.utils.MyActivityManager
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.getVmClazz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Assigned in init just before initView runs, so subclasses may use it in initView, initData
     * and initLister but not in layoutView.
     */
    lateinit var mViewModel: VM
    private var mLoadingDialog: LoadingDialog? = null

    private var toast: Toast? = null
    lateinit var mContext: Context
    /**
     * Design width in dp that setCustomDensity maps the whole screen width onto.
     */
    private val targetWidthDp = 375F
    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        MyActivityManager.getInstance().addActivity(this)
        // Runs before super.onCreate and setContentView so that layouts inflated afterwards use
        // the rescaled density.
        setCustomDensity()
        super.onCreate(savedInstanceState)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BarUtils.setStatusBarLightMode(this, true)
        // layoutView is called before init, so it must not touch mViewModel.
        setContentView(layoutView())
        init(savedInstanceState)
        initData()
        initLister()
    }


    open fun initLister() {}
    open fun initData() {}
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun layoutView(): View
    private fun init(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        initView(savedInstanceState)
        // Observers are bound to this activity's lifecycle; true shows the shared loading dialog
        // and false dismisses it.
        mViewModel.loadingStatus.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        mViewModel.errorData.observe(this) {
            errorData(it)
        }
        // A false loginEd value closes this activity.
        mViewModel.loginEd.observe(this) {
            if (!it) {
                finish()
            }
        }
    }

    open fun errorData(it: ErrorResultBean?) {
        if (!TextUtils.isEmpty(it?.errorMsg)) {
            showToast(it?.errorMsg!!)
        }
        // Only these two codes clear cached user info and start LoginActivity; this activity
        // itself is not finished here.
        if (it?.errorCode == 401 || it?.errorCode == 501) {
            MyCacheUtil.clearUserInfo()
            startActivity(Intent(this, LoginActivity::class.java))
        }

    }

    fun showToast(msg: String) {
        if ("" == msg.trim()) {
            return
        }
        // A single Toast is reused, and later messages replace its text instead of stacking new
        // toasts. If creation throws, toast stays null and nothing is shown.
        if (toast == null) {
            try {
                toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT)
            } catch (e: java.lang.Exception) {
            }

        } else {
            toast!!.setText(msg)
        }
        toast?.show()
    }

    /**
     * A failed resource lookup is swallowed and nothing is shown.
     */
    fun showToast(strId: Int) {
        try {
            showToast(getString(strId))
        } catch (e: java.lang.Exception) {
        }

    }


    private fun createViewModel(): VM {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(getVmClazz(this))
    }

    open fun showLoadingDialog() {
        // The dialog is created lazily once, with a fixed message, and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this, false)
            mLoadingDialog!!.setMessage("加载中....")
        }
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }

    }

    open fun dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        MyActivityManager.getInstance().removeAct(this)
        super.onDestroy()

    }

    private fun setCustomDensity() {
        val metrics: DisplayMetrics = application.getResources().getDisplayMetrics()

        // Example: a screen 1080 px wide gives 1080 / 375 = 2.88 density, and densityDpi = 160 ×
        // 2.88 = 460.8, truncated to 460.
        val targetDensity: Float =
            metrics.widthPixels / targetWidthDp.toFloat()

        metrics.density = targetDensity
        // Setting scaledDensity equal to density makes sp scale like dp, ignoring the system
        // font-size setting.
        metrics.scaledDensity = targetDensity
        metrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * targetDensity).toInt()

        // Activity resources get the same values, so dp and sp resolve identically in application
        // and activity contexts.
        val systemDisplayMetrics: DisplayMetrics = resources.displayMetrics
        systemDisplayMetrics.density = targetDensity
        systemDisplayMetrics.scaledDensity = targetDensity
        systemDisplayMetrics.densityDpi = metrics.densityDpi
    }

    /**
     * Rounds to the nearest pixel: with density 2.88, 10.dp = (28.8 + 0.5).toInt() = 29.
     */
    val Int.dp: Int
        get() {
            val density: Float = resources.displayMetrics.density
            return (this * density + 0.5f).toInt()
        }

    protected val Double.dp: Int
        get() {
            val density: Float = resources.displayMetrics.density
            return (this * density + 0.5f).toInt()
        }

    /**
     * Convenience overload that passes an empty successMethod.
     */
    fun checkVersion(method: suspend () -> Unit) {
        checkVersion(method,{})
    }
    /**
     * 更新版本
     *
     */
    fun checkVersion(method: suspend () -> Unit,successMethod: suspend () -> Unit) {
        val versionName = "1.5.8";
        // The coroutine is tied to lifecycleScope, so it is cancelled on destroy. Any exception,
        // including a network failure, is swallowed, and neither callback runs then or when code
        // is not 200.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val it: BaseResult<VersionBean> = mViewModel.mService.getVersion()
                if (it.code == 200) {
                    // method runs when compareVersion of the fixed local versionName against the
                    // server's returns zero or less; otherwise successMethod runs. Both are
                    // dispatched to Main, so they may touch views.
                    if (compareVersion(versionName, it.data.versionName) <= 0) {
                        withContext(Dispatchers.Main) {
                            method()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            successMethod()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


}
