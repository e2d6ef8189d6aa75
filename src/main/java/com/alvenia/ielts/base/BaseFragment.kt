/*
 * Base fragment that inflates layoutId() and, once the view exists, logs entry and calls initView,
 * initData and initLister in that order. It keeps one reused toast and a loading dialog bound to
 * its host activity.
 */
package com.alvenia.ielts.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alvenia.ielts.utils.Logger

abstract class BaseFragment : Fragment() {

    private var mLoadingDialog: LoadingDialog? = null
    private var toast: Toast? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //进入fragment
        Logger.e("Enter fragment", javaClass.name)

        initView(view)
        initData()
        initLister()
    }

    /**
     * Null messages are ignored; otherwise the Toast is created once and only its text changes
     * afterwards.
     */
    fun showToast(msg: String?) {
        if (msg != null) {

            if (toast == null) {
                try {
                    toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT)
                } catch (ignored: Exception) {

                }
            } else {
                toast!!.setText(msg)
            }
            toast?.show()
        }
    }

    fun showToast(msg: Int) {
        try {
            // getString fails when the fragment is detached or the id is unknown; that failure is
            // swallowed.
            showToast(getString(msg))
        } catch (ignored: Exception) {

        }

    }


    open fun showLoadingDialog() {

        if (mLoadingDialog == null) {
            // Without a host activity the dialog stays null, nothing shows, and creation is
            // retried next call.
            mLoadingDialog =
                if (activity != null) LoadingDialog(requireActivity(), false).apply { setMessage("加载中....") } else null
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

    abstract fun layoutId(): Int

    abstract fun initView(rootView: View)
    protected open fun initLister() {}

    open fun initData() {

    }

    open fun errorData(errorBean: ErrorResultBean?) {}
}
