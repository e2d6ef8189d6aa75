/*
 * Screen that shows an explanatory image and a set of tappable tip areas. Each area's click opens
 * a new TipsBottomDlg bottom sheet through showTipsDlg, with its own title and message. The tvJx
 * view and the toolbar back action both close the screen through onBackPressed.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityTipsBinding
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class TipsActivity : BaseActivity() {

    /**
     * Inflated lazily, so the first access in layoutView creates the binding that every later call
     * reuses.
     */
    private val viewBinding by lazy { ActivityTipsBinding.inflate(layoutInflater) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.xqmBar.apply {
            root.setBackgroundColor(getColor(R.color.transparent))
            toolbar.initCustomBar { onBackPressed() }
                .initRightTitle("")
                .initCenterTitle("小窍门")
        }
    }

    override fun initData() {
        // The width is fixed at 349dp, while SIZE_ORIGINAL leaves the height at the source image's
        // own size.
        Glide.with(this).load(R.drawable.icon_beici_xiaoqiaomen)
            .override(349.dp, SIZE_ORIGINAL)
            .into(viewBinding.ivAn)
    }

    override fun initLister() {
        viewBinding.tvJx.setOnClickListener { onBackPressed() }
        viewBinding.ivAn.setOnClickListener { }
        viewBinding.vBs.setOnClickListener {
            val title = "💡快速标熟"
            // The lines in each message are joined with a newline, so each point shows on its own
            // line in the sheet.
            val msg = "·已掌握单词影响背词速度？一键标熟，无须再背。\n" +
                    "·直接加入单词复习计划"
            showTipsDlg(title, msg)
        }
        viewBinding.vJrscb.setOnClickListener {
            val title = "💡加入生词本"
            val msg = "·将目前不太熟悉的单词加入生词本 \n" +
                    "·背词后再度查看"
            showTipsDlg(title, msg)
        }
        viewBinding.vDdcs.setOnClickListener {
            val title = "💡连续答对次数"
            val msg = "·练续答对3次即可完成背词 \n" +
                    "·连续答对3次后该词将加入复习计划 \n" +
                    "·中途答错，答对次数清零"
            showTipsDlg(title, msg)
        }
        viewBinding.vZdysx.setOnClickListener {
            val title = "💡自定义顺序"
            val msg = "·按照自身习惯，可以进行排序 \n" +
                    "·可在“助记顺序”中长按调整"
            showTipsDlg(title, msg)
        }
        viewBinding.vGdxq.setOnClickListener {
            val title = "💡更多详细内容"
            val msg = "·更多丰富的词义、例句、助记等 \n" +
                    "·前往完整单词页面，看更多详细内容"
            showTipsDlg(title, msg)
        }
    }


    private fun showTipsDlg(title: String, msg: String) {
        // Drag-to-close is turned off and a dimmed background is shown. A fresh TipsBottomDlg is
        // built on each tap, and the callback's onDismiss adds nothing beyond the default.
        XPopup.Builder(mContext).enableDrag(false).hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                }
            }).asCustom(TipsBottomDlg(mContext, title, msg)).show()

    }
}
