/*
 * Base activity for Compose screens. Before creation it rescales display metrics to a 375 dp-wide
 * design, then registers with MyActivityManager, draws under a transparent light-mode status bar
 * and locks portrait. Subclasses share a lazily built ApiService, one reused toast, a loading
 * dialog, login redirection in errorData, and checkVersion, which fetches the remote version off
 * the main thread and runs one of two callbacks on it.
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
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.RetrofitManager
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseComposeActivity : AppCompatActivity() {

    lateinit var mContext: Context

    /**
     * Built on first access, so screens that never call the network create no service.
     */
    val mService : ApiService by lazy {
        RetrofitManager.getInstance().create()
    }


    private var mLoadingDialog: LoadingDialog? = null
    private var toast: Toast? = null
    private val targetWidthDp = 375f

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        MyActivityManager.getInstance().addActivity(this)
        // Runs before super.onCreate so the rewritten metrics are in place when the rest of
        // creation reads them.
        setCustomDensity()
        super.onCreate(savedInstanceState)
        val window: Window = window

        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        ) //清除透明状态栏

        //设置系统UI可见性
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        //设置activity方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        //设置状态栏文字颜色 第二个参数决定是否变色 如果为false 状态栏文字为灰色白色
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * The message is shown only when non-null and non-empty; codes 401 and 501 both open
     * LoginActivity and finish this screen, and any other code or a null bean does nothing more.
     */
    open fun errorData(errorBean: ErrorResultBean?) {
        if (!TextUtils.isEmpty(errorBean?.errorMsg)) {
            showToast(errorBean?.errorMsg!!)
        }
        val code = errorBean?.errorCode
        if (code != null) {
            if (code == 401) {
                goToLoginActivity()
            }
        }
        if (code != null) {
            if (code == 501) {
                goToLoginActivity()
            }
        }
    }

    open fun goToLoginActivity() {
        startActivity(Intent(this@BaseComposeActivity, LoginActivity::class.java))
        finish()
    }


    /**
     * One Toast is kept per activity: the first call creates it and later calls only replace its
     * text. If creation throws, toast stays null and nothing shows.
     */
    fun showToast(msg: String) {
        if (toast == null) {
            try {
                toast = Toast.makeText(this@BaseComposeActivity, msg, Toast.LENGTH_SHORT)
            } catch (ignored: Exception) {
            }
        } else {
            toast!!.setText(msg)
        }
        toast?.show()
    }


    fun showToast(strId: Int) {
        try {
            showToast(getString(strId))
        } catch (ignored: Exception) {

        }

    }

    /**
     * Created once and reused; show is skipped while visible, so repeated calls do not stack
     * dialogs.
     */
    open fun showLoadingDialog() {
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

    protected open fun initLister() {}

    protected open fun initData() {}


    /**
     * Makes widthPixels span exactly targetWidthDp dp in both application and activity metrics,
     * with font scaling tied to the same value. Example: 1080 px wide gives density 1080 / 375 =
     * 2.88 and densityDpi 160 × 2.88 = 460.8, truncated to 460.
     */
    private fun setCustomDensity() {
        val appDisplayMetrics: DisplayMetrics = application.resources.displayMetrics
        val targetDensity = appDisplayMetrics.widthPixels / targetWidthDp
        val targetScaledDensity = targetDensity
        val targetDpi = (160 * targetDensity).toInt()
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDpi
        val activityDisplayMetrics: DisplayMetrics = resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDpi
    }

    fun checkVersion(method: suspend () -> Unit){
        checkVersion(method = method, successMethod = {  })
    }

    /**
     * Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled with the activity;
     * callbacks switch to Main. Non-200 codes do nothing, and any exception, including a version
     * name that fails toInt, is only logged.
     */
    fun checkVersion(method: suspend () -> Unit,successMethod:suspend () -> Unit){
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val remoteVersion = mService.getVersion()
                when(remoteVersion.code){
                    200 -> {
                        // Dots are dropped and the digits read as one integer: local 1.5.8 becomes
                        // 158, so a remote 1.6.0 (160) runs method, while a remote 1.5.7 (157)
                        // runs successMethod.
                        val remoteVersionName = remoteVersion.data.versionName.replace(".", "").toInt()
                        val localVersionName = "1.5.8".replace(".", "").toInt()
                        if (localVersionName > remoteVersionName){
                            withContext(Dispatchers.Main){
                                successMethod()
                            }
                        }else{
                            withContext(Dispatchers.Main){
                                method()
                            }
                        }
                    }
                    else -> {}
                }
            }catch (e: Exception){
                Logger.e("TAG", "checkVersion: ${e}" )
            }
        }
    }
}
