/*
 * Takes a writing prompt and essay, either typed in or loaded from a saved record passed in the
 * intent, and submits them for AI scoring. initView reads the intent extras, initData fills or
 * unlocks the two edit fields, and initLister wires the submit button, the result observer and the
 * collapse toggles. Submitting checks that both texts are present and that the essay has at least
 * 100 words, then asks the view model for a remaining count before scoring. Only a count of
 * exactly 20 scores straight away; any other value opens a bottom dialog instead. The
 * mAiScoringBean observer reports the outcome and, on success, opens the in-progress screen.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.AiScoringReq
import com.alvenia.ielts.databinding.ActivityAiWritePigaiBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.WriteRecordList
import com.alvenia.ielts.ui.dialog.AIVipXieZuoBottomDlg
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.text_
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AiWritePiGaiActivity : BaseVmActivity<ModelDetailViewModel>() {
    private val viewBinding: ActivityAiWritePigaiBinding by lazy {
        ActivityAiWritePigaiBinding.inflate(layoutInflater)
    }


    override fun layoutView(): View = viewBinding.root

    /**
     * Holds the saved record from the intent, or null when none was passed; every later branch
     * uses this to choose between record mode and free-input mode.
     */
    var bean: WriteRecordList? = null
    /**
     * The "2" default is always overwritten in initView, and the !! there throws if the intent
     * carries no "aiType" extra.
     */
    var aiType = "2"
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.aipigai.root.setBackgroundColor(getColor(R.color.transparent))
        aiType = intent.getStringExtra("aiType")!!
        bean = intent.getParcelableExtra<WriteRecordList>("WriteRecordList")
        val toolbar = viewBinding.aipigai.toolbar
        initCustomBar(toolbar) {
            onBackPressed()
        }
        // Opens the record list; the question and answer ids are attached only in record mode, so
        // free-input mode opens it with no ids.
        toolbar.findViewById<View>(R.id.ll_comm).setOnClickListener {
            val intent = Intent(mContext, PiGaiRecoderActivity::class.java)
            if (bean != null) {
                intent.putExtra("questionId", bean!!.titleId)
                intent.putExtra("answerId", bean!!.id)
            }
            startActivity(intent)
        }
    }

    override fun initData() {
        if (bean != null) {
            // The saved question is rendered as HTML, while the answer is set as plain text.
            viewBinding.edit1.setText(Html.fromHtml(bean!!.question))
            viewBinding.edit2.setText(bean!!.answer)
        } else {
            // Only free-input mode makes the fields focusable here; in record mode they keep
            // whatever focusability the layout gives them.
            viewBinding.edit1.isFocusable = true
            viewBinding.edit1.isFocusableInTouchMode = true
            viewBinding.edit2.isFocusable = true
            viewBinding.edit2.isFocusableInTouchMode = true
        }

    }

    override fun initLister() {
        viewBinding.llPagai.setOnClickListener {
            val question = viewBinding.edit1.text_()
            if (TextUtils.isEmpty(question)) {
                showToast("输入写作题目")
                return@setOnClickListener
            }
            val answer = viewBinding.edit2.text_()
            if (TextUtils.isEmpty(answer)) {
                showToast("输入写作内容")
                return@setOnClickListener
            }

            // Words are counted by splitting on single spaces and dropping empty pieces, so runs
            // of spaces add nothing, but newlines do not split: "one\ntwo three" counts as 2. With
            // 99 pieces the essay is rejected, and with 100 it passes.
            val strList = answer.split(' ').filter { it != "" }
            if (strList.size < 100) {
                showToast("请输入大于100词的作文再来批改哦～")
                return@setOnClickListener
            }
            // The count returned here decides whether scoring starts at once or the dialog is
            // shown first.
            mViewModel.getRemainingTimes(object : MyHttpCallBack<Int> {
                override fun onSuccess(data: Int, msg: String) {
                    if (data == 20) {
                        // Record mode sends only the record's ids and aiType, so edits made to the
                        // fields are not sent; free-input mode sends null ids with the typed
                        // question and answer.
                        if (bean != null) {
                            val body = AiScoringReq(
                                bean!!.titleId,
                                bean!!.id,
                                aiType
                            )
                            mViewModel.aiScoring(body)
                        } else {
                            val body = AiScoringReq(
                                null,
                                null,
                                aiType,
                                question,
                                answer
                            )
                            mViewModel.aiScoring(body)
                        }

                    } else {
                        // Any count other than 20, including values above it, shows a draggable
                        // bottom sheet with a shaded background; the dialog also receives the
                        // count.
                        XPopup.Builder(mContext)
                            .enableDrag(true)
                            .hasShadowBg(true)
                            .setPopupCallback(object : SimpleCallback() {
                                // Both popup callbacks only call through to the superclass.
                                override fun beforeShow(popupView: BasePopupView?) {
                                    super.beforeShow(popupView)
                                }

                                override fun beforeDismiss(popupView: BasePopupView?) {
                                    super.beforeDismiss(popupView)

                                }

                            })
                            .asCustom(
                                AIVipXieZuoBottomDlg(mContext, data, object :
                                    AIVipXieZuoBottomDlg.BottomItemClick {
                                    // Opens the share page without submitting anything.
                                    override fun onShareClick() {
                                        startActivity(
                                            Intent(
                                                mContext,
                                                VipShareActivity::class.java
                                            )
                                        )
                                    }

                                    // Opens the membership page without submitting anything.
                                    override fun onOpenClick() {
                                        startActivity(
                                            Intent(
                                                mContext,
                                                NewVIPActivity::class.java
                                            )
                                        )
                                    }

                                    // Fetches the count again, but then submits whatever value
                                    // comes back; the body is built exactly as in the direct path
                                    // above.
                                    override fun onRightClick() {
                                        mViewModel.getRemainingTimes(object :
                                            MyHttpCallBack<Int> {
                                            override fun onSuccess(
                                                data: Int,
                                                msg: String
                                            ) {
                                                if (bean != null) {
                                                    val body = AiScoringReq(
                                                        bean!!.titleId,
                                                        bean!!.id,
                                                        aiType
                                                    )
                                                    mViewModel.aiScoring(body)
                                                } else {
                                                    val body = AiScoringReq(
                                                        null,
                                                        null,
                                                        aiType,
                                                        question,
                                                        answer
                                                    )
                                                    mViewModel.aiScoring(body)
                                                }
                                            }

                                            // A failed second query does nothing, so no request is
                                            // sent and no message is shown.
                                            override fun onFail(msg: String) {

                                            }

                                        })
                                    }
                                })
                            )
                            .show()
                    }
                }

                // A failed first query also does nothing, so the button seems to have no effect.
                override fun onFail(msg: String) {

                }

            })

        }
        // This observer is registered once for the activity's lifecycle and fires for every
        // scoring result. On success it passes the record ids, which are null in free-input mode
        // because bean is null.
        mViewModel.mAiScoringBean.observe(this) {
            if (it) {
                showToast("操作成功")
                startActivity(Intent(mContext, AiWritePiGaiIngActivity::class.java).apply {
                    putExtra("questionId", bean?.titleId)
                    putExtra("answerId", bean?.id)
                })
            } else {
                // The user stays on this screen after a failure, so they can submit again.
                showToast("操作失败")
            }
        }

        //题目
        viewBinding.zhedie1.setOnClickListener {
            //折叠和展开
            if (viewBinding.edit1.maxLines == Integer.MAX_VALUE) {
                // Integer.MAX_VALUE is the expanded state. A first tap collapses the field to 2
                // lines, and the icon swaps to match.
                viewBinding.edit1.maxLines = 2
                viewBinding.zhedie1.setImageResource(R.mipmap.icon_speak_zhankai)
            } else {
                viewBinding.edit1.maxLines = Integer.MAX_VALUE
                viewBinding.zhedie1.setImageResource(R.mipmap.icon_speak_zhankai_a)
            }
            // Requests a new layout pass so the changed maxLines takes effect at once.
            viewBinding.edit1.requestLayout()
        }
        // Same collapse and expand toggle as above, applied to txt0.
        viewBinding.zhedie0.setOnClickListener {
            if (viewBinding.txt0.maxLines == Integer.MAX_VALUE) {
                viewBinding.txt0.maxLines = 2
                viewBinding.zhedie0.setImageResource(R.mipmap.icon_speak_zhankai)
            } else {
                viewBinding.txt0.maxLines = Integer.MAX_VALUE
                viewBinding.zhedie0.setImageResource(R.mipmap.icon_speak_zhankai_a)
            }
            viewBinding.txt0.requestLayout()
        }

        // Same toggle for the essay field.
        viewBinding.zhedie2.setOnClickListener {
            //折叠和展开
            if (viewBinding.edit2.maxLines == Integer.MAX_VALUE) {
                viewBinding.edit2.maxLines = 2
                viewBinding.zhedie2.setImageResource(R.mipmap.icon_speak_zhankai)
            } else {
                viewBinding.edit2.maxLines = Integer.MAX_VALUE
                viewBinding.zhedie2.setImageResource(R.mipmap.icon_speak_zhankai_a)
            }
            viewBinding.edit2.requestLayout()
        }
    }

}
