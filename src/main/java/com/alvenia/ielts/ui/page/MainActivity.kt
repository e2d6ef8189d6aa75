/*
 * Hosts the app's four main tabs in a ViewPager2 that only a bottom radio group switches, and
 * reacts to two LiveData streams from MainViewModel. initData asks the view model for version
 * info. The verBean observer compares it with the fixed current version and shows either a forced
 * or an optional update dialog, and it remembers recommended versions already shown in SPUtils.
 * The popList observer rotates through pop-up ads using an index kept in MyCacheUtil. Exiting with
 * Back needs a second press within two seconds, and touching down hides the keyboard of a focused
 * EditText.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.App
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.PopListBean
import com.alvenia.ielts.bean.VerBean
import com.alvenia.ielts.databinding.ActivityMainBinding
import com.alvenia.ielts.network.QiNiuService
import com.alvenia.ielts.network.QiNiuWrapper
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.AdvertisingDialog
import com.alvenia.ielts.ui.dialog.TcBottomDlg
import com.alvenia.ielts.ui.fragments.CurriculumFragment
import com.alvenia.ielts.ui.fragments.HomeFragment
import com.alvenia.ielts.ui.fragments.MineFragment
import com.alvenia.ielts.ui.fragments.QuestionBankFragment
import com.alvenia.ielts.ui.viewmodel.MainViewModel
import com.alvenia.ielts.utils.AppStoreUtils
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.SharedPreferencesHelper
import com.alvenia.ielts.utils.WXUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.SpeechUtility
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseVmActivity<MainViewModel>() {
    /**
     * Pages in tab order; the index checkTab passes to the pager is the position in this list.
     */
    private val fragments = arrayListOf<Fragment>()
    private lateinit var mMyViewPagerAdapter: MyViewPagerAdapter
    /**
     * Shared between the popList observer, which fills and shows it, and finish(), which dismisses
     * it.
     */
    val advertisingDialog: AdvertisingDialog by lazy { AdvertisingDialog(this) }
    /**
     * Inflated lazily on first access, which happens when layoutView returns its root.
     */
    private val viewBinding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Preference file that layoutView reads to decide whether SDK setup runs.
     */
    internal val sharedPreferencesHelper: SharedPreferencesHelper by lazy {
        SharedPreferencesHelper(this, "umeng")
    }
    /**
     * Before returning the content view, setup runs only if the stored "uminit" flag is "1". It
     * initializes the speech utility and, when App has no OAID yet, fetches the OAID and creates
     * the shared QiNiuService on App. Any other value, including the default, skips all of this.
     */
    override fun layoutView(): View {
        val uminit = sharedPreferencesHelper.getSharedPreference("uminit", "")
        if (uminit == "1") {
            SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID")
            if (TextUtils.isEmpty(App.Companion.instance.mOaid)) {
                App.Companion.instance.initOAID()
                App.mQiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
            }
        }
        return viewBinding.root
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is built with the list before the fragments are added. The add order fixes
        // the page positions: 0 home, 1 question bank, 2 curriculum, 3 mine.
        mMyViewPagerAdapter = MyViewPagerAdapter(this, fragments)
        fragments.add(HomeFragment.Companion.newInstance())
        fragments.add(QuestionBankFragment.Companion.newInstance())
        fragments.add(CurriculumFragment.Companion.newInstance())
        fragments.add(MineFragment.Companion.newInstance())
        viewBinding.vpMain.apply {
            adapter = mMyViewPagerAdapter
            // Keeps one neighbouring page alive; with swiping off, pages change only through the
            // bottom tabs.
            offscreenPageLimit = 1
            isUserInputEnabled = false//禁止滑动
        }
        viewBinding.rgBottom.check(R.id.tabHome)
    }
    override fun initData() {
        // The result does not come back here; it arrives through the verBean observer set up in
        // initLister.
        lifecycleScope.launch {
            mViewModel.getVer()
        }
    }
    override fun initLister() {
        // One manager instance serves every click on fourthButton, and each click runs pcmOnline
        // on the IO dispatcher to stay off the main thread.
        val manager = unnamed.WebSocketManager()
        viewBinding.fourthButton.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                manager.pcmOnline()
            }
        }

        viewBinding.secondButton.setOnClickListener {

        }

        viewBinding.thirdButton.setOnClickListener {

            // Starts the microphone permission request; see testWeb.
            testWeb()

        }
        // Maps each tab id to its page index; an id not listed leaves the page unchanged.
        viewBinding.rgBottom.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.tabHome) {
                checkTab(0)//首页
            } else if (checkedId == R.id.tabQuestionbank) {
                checkTab(1)//题库
            } else if (checkedId == R.id.tabCurriculum) {
                checkTab(2)//课程
            } else if (checkedId == R.id.tabMe) {
                checkTab(3)
            }
        }
        mViewModel.verBean.observe(this, MainActivitySamAndroidxLifecycleObserverClosure0 { ver: VerBean ->
            //版本更新
            val enforcementVersion = ver.enforcementVersion
            // Versions are compared as integers made by dropping the dots. For example, "1.6.0"
            // becomes 160 and the current "1.5.8" becomes 158, so 158 < 160 forces an update. An
            // empty value falls back to the current version, which gives equal numbers and no
            // forced update.
            val enforcementVersionFilter =
                (if (enforcementVersion.isEmpty()) "1.5.8" else enforcementVersion).filter { i -> i != '.' }
                    .toString().toInt()
            val versionFilter = "1.5.8".filter { i -> i != '.' }.toString().toInt()
            if (versionFilter < enforcementVersionFilter) {
                //强制更新
                val content = "发现新版本\n V${ver.versionName}"
                // The forced dialog cannot be closed by touching outside, dragging or Back, so the
                // user must pick an item.
                val xPopupCustom =
                    XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(false)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                            }
                        })
                val tcBottomDlg = TcBottomDlg(mContext, "退出App", "立即更新", content, ver.enforcementCopywriter)
                tcBottomDlg.mBottomItemClick = object : TcBottomDlg.BottomItemClick {
                    override fun onBottomItemClick(v: View, p: Int) {
                        // Item 0 finishes this activity. Item 1 opens a store intent when
                        // AppStoreUtils returns one; otherwise it views the download URL with
                        // whatever handles ACTION_VIEW. The dialog is dismissed after either item.
                        when (p) {
                            0 -> finish()
                            1 -> {
                                val appStoreIntent = AppStoreUtils.getAppStoreIntent()
                                if (appStoreIntent != null) {
                                    startActivity(appStoreIntent)
                                } else {
                                    //未跳转应用宝等第三方市场
                                    val downloadUrl = ver.download
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val contentUrl = Uri.parse(downloadUrl)
                                    intent.data = contentUrl
                                    startActivity(intent)
                                }
                            }
                        }
                        tcBottomDlg.dismiss()
                    }
                }
                xPopupCustom.asCustom(tcBottomDlg).show()
            } else {
                val recVersion = ver.recommendVersion
                val versionFilterRec =
                    (if (recVersion.isEmpty()) "1.5.8" else recVersion).filter { i -> i != '.' }.toString().toInt()
                // The bar is the higher of the current version and the stored "recommendVersion".
                // For example, current 158 and stored 161 give 161, so a recommended "1.6.1" (161)
                // is not prompted again.
                val recommendVersion = versionFilter.coerceAtLeast(SPUtils.getInstance().getInt("recommendVersion"))//历史跳过版本
                if (recommendVersion >= versionFilterRec) {
                    // No prompt is needed, so this block is launched in lifecycleScope instead of
                    // showing a dialog.
                    lifecycleScope.launch(block = MainActivityInitListerClosure5x3(this@MainActivity))
                } else {
                    //主动更新
                    val content = "发现新版本\n V${ver.versionName}"
                    val xPopupCustom =
                        XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false)
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .setPopupCallback(MainActivityInitListerClosure5x4())
                    // The optional dialog offers a cancel item where the forced one offers
                    // quitting.
                    val tcBottomDlg = TcBottomDlg(mContext, "取消", "立即更新", content, ver.enforcementCopywriter)
                    tcBottomDlg.mBottomItemClick = MainActivityInitListerClosure5x5x1(this@MainActivity, ver, tcBottomDlg)
                    xPopupCustom.asCustom(tcBottomDlg).show()
                    // Saved right after showing, so this recommended version prompts once and
                    // passes the check above on later calls.
                    SPUtils.getInstance().put("recommendVersion", versionFilterRec)
                }
            }
        })
        mViewModel.popList.observe(this, MainActivitySamAndroidxLifecycleObserverClosure0 { list: List<PopListBean> ->
            if (list.isNotEmpty()) {
                // Rotates through the list across calls. With three items and a stored index of 2,
                // item 2 is shown and 3 is saved. Next time 3 is out of range, so item 0 is shown
                // and the index goes back to 0.
                var dialogIndex = MyCacheUtil.dialogIndex
                var bean: PopListBean = if (dialogIndex >= list.size) {
                    list[0]
                } else {
                    list[dialogIndex]
                }
                val wxUtil = WXUtil(this)
                // Loads the ad image straight into the dialog's image view; the listener receives
                // Glide's load result.
                Glide.with(this)
                    .load(bean.imageUrl)
                    .listener(MainActivityInitListerClosure6x1(this@MainActivity))
                    .into(advertisingDialog.view.imageView)
                // A non-empty url makes a tap open the web page with the bean's fields as extras
                // and report the click through sendClickBanner(id, 1). Otherwise the tap goes to
                // WXUtil with the card id.
                if (!TextUtils.isEmpty(bean.url)) {
                    advertisingDialog.view.setOnClickListener(View.OnClickListener {
                        val intent = Intent(this, BaseWebActivity::class.java)
                        intent.putExtra("title", bean.title)
                        intent.putExtra("url", bean.url)
                        intent.putExtra("id", bean.id)
                        intent.putExtra("ButtonText", bean.buttonCopywriting)
                        intent.putExtra("cardId", bean.cardId)
                        startActivity(intent)
                        mViewModel.sendClickBanner(bean.id, 1)
                    })
                } else {
                    advertisingDialog.view.setOnClickListener(View.OnClickListener {
                        wxUtil.jump2WX(bean.cardId)
                    })
                }
                // Shown at once, possibly before the image load has finished.
                advertisingDialog.show()
                if (dialogIndex >= list.size) {//下标置零
                    MyCacheUtil.dialogIndex = 0
                } else {
                    MyCacheUtil.dialogIndex = ++dialogIndex
                }
            }
        })
    }
    /**
     * 切换tab
     *
     * @param tabIndex tab索引
     */
    private fun checkTab(tabIndex: Int) {
        // Passing false jumps straight to the page without the scroll animation.
        viewBinding.vpMain.setCurrentItem(tabIndex, false)
    }
    /**
     * Time of the last Back press that showed the toast. Starting at 0 means the first press only
     * shows the toast.
     */
    private var pressTime: Long = 0
    override fun onBackPressed() {
        val timeMillis = System.currentTimeMillis()
        // A second press within 2000 ms of the previous one exits. A later press shows the toast
        // again and restarts the window.
        if (timeMillis - pressTime > (2 * 1000)) {
            showToast(R.string.str_login_exit)
            pressTime = timeMillis
        } else {
            super.onBackPressed()//2秒内双击，退出应用程序
        }
    }
    override fun finish() {
        super.finish()
        // Closes the ad dialog whenever the activity finishes, including through the forced-update
        // quit item.
        advertisingDialog.dismiss()
        Log.e("onDestroy", "onDestroy finish")
    }
    override fun onDestroy() {
        Log.e("onDestroy", "onDestroy onDestroy")
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // On each finger down, a focused EditText loses focus and its keyboard is hidden. The
            // event is still passed on below, so views keep receiving touches.
            MotionEvent.ACTION_DOWN -> {
                currentFocus?.let { view ->
                    if (view is EditText) {
                        view.clearFocus()
                        val imm =
                            baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        /*(
         *必不可少，否则所有的组件都不会有TouchEvent了
         */
        return super.dispatchTouchEvent(ev)
    }
    //权限
    fun testWeb() {
        // Requests RECORD_AUDIO. When it is denied with never-ask-again, the app's permission
        // settings page opens so the user can grant it there.
        XXPermissions.with(mContext)
            .permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {

                }
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    if (doNotAskAgain) XXPermissions.startPermissionActivity(
                        mContext,
                        permissions
                    )
                }
            })
    }
}
