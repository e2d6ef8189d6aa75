/*
 * Base fragment that inflates the subclass layout, rescales display density to a fixed design
 * width, creates a ViewModel of the subclass's type, then runs the subclass hooks in the order
 * initView, initData, initLister. After that it observes three LiveData streams from the
 * ViewModel. Loading status shows or hides a lazily created LoadingDialog, a false login flag
 * finishes the host activity, and each error bean goes to errorData and then to a toast. One Toast
 * instance is reused across calls.
 */
package com.alvenia.ielts.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvenia.ielts.App
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.getVmClazz

/**
 *desc   : 基类Fragment
 */

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private var toast: Toast? = null
    private var mLoadingDialog: LoadingDialog? = null //加载对话框
    /**
     * Design width in dp; density becomes widthPixels divided by this, so a 1080 px wide screen
     * gets density 2.88 and densityDpi 460.
     */
    private val targetWidthDp = 375f // 设计图的宽度
    lateinit var mViewModel: VM

    /**
     * desc   : 绑定布局
     */
    abstract fun layoutId(): Int

    /**
     * desc   : 初始化View
     */
    abstract fun initView(rootView: View)

    /**
     * desc   : 初始化数据
     */

    protected open fun initData() {

    }

    /**
     * desc   : 初始化监听器
     */

    protected open fun initLister() {

    }

    /**
     * desc   : 创建View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    /**
     * desc   : View创建完成，初始化ViewModel并注册观察者
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomDensity()
        Logger.e("Enter fragment", javaClass.name)
        // Assigned before the hooks run so subclasses can use mViewModel inside them; reading the
        // lateinit field earlier throws.
        mViewModel = createViewModel()
        initView(view)
        initData()
        initLister()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than the fragment.
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it)
                showLoadingDialog()
            else
                dismissLoadingDialog()
        }
        mViewModel.loginEd.observe(viewLifecycleOwner) {
            if (!it) {
                activity?.finish()
            }
        }
        mViewModel.errorData.observe(viewLifecycleOwner) {
            errorData(it)
            it.errorMsg?.let { it1 -> showToast(it1) }
        }

    }

    /**
     * Open for subclasses; shows any non-empty message, and on code 401 or 501 clears cached user
     * info and starts LoginActivity.
     */
    open fun errorData(it: ErrorResultBean) {
        if (!TextUtils.isEmpty(it?.errorMsg)) {
            showToast(it?.errorMsg!!)
        }
        if (it?.errorCode != null && it.errorCode == 401 || it?.errorCode == 501  ) {
            MyCacheUtil.clearUserInfo()
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
    private fun createViewModel(): VM{
        // The ViewModel is scoped to this fragment, so the same instance is returned across
        // configuration changes.
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    fun showToast(msg: String?) {
        // Null, empty or whitespace-only messages are ignored.
        if (msg == null || "" == msg.trim()) return
        // The first call creates the Toast, and later calls only replace its text. If creation
        // throws, for example when no activity is attached, toast stays null and nothing is shown.
        if (toast == null) {
            try {
                toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT)
            } catch (e: Exception) {
            }

        } else {
            toast!!.setText(msg)
        }
        toast?.show()
    }

    fun showToast(msg: Int) {
        try {
            // Any exception from resolving the string resource is swallowed, so nothing is shown.
            showToast(getString(msg))
        } catch (e: Exception) {
        }

    }

    /**
     * 显示加载对话框
     */
    open fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            // Created once, not cancelable by the user; stays null without an activity, in which
            // case no dialog appears.
            mLoadingDialog = activity?.let { LoadingDialog(it, false).setMessage("加载中....") }
        }
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    /**
     * 隐藏加载对话框
     */
    open fun dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    /**
     * desc   : 设置自定义屏幕密度
     */
    fun setCustomDensity() {
        // Changes the application-wide metrics as well as this fragment's, so the scaling reaches
        // everything that uses App resources.
        val displayMetrics = App.instance.resources.displayMetrics

        // 计算新的density、scaledDensity和densityDpi
        val newDensity: Float = displayMetrics.widthPixels / targetWidthDp
        displayMetrics.density = newDensity
        // Setting scaledDensity equal to density means text sizes no longer follow the user's font
        // scale.
        displayMetrics.scaledDensity = newDensity
        val newDensityDpi = (160 * newDensity).toInt()
        displayMetrics.densityDpi = newDensityDpi

        val dam = resources.displayMetrics;
        dam.density = newDensity
        dam.scaledDensity = newDensity
        dam.densityDpi = newDensityDpi
    }
}
