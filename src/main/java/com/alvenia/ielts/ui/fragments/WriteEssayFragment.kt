/*
 * Shows the essay held by the hosting WriteActivity as formatted text, with a custom
 * text-selection callback and a membership overlay that can hide the rest of the essay.
 * onCreateView fills the lazily created view, links the selection callback to ChaCiViewModel,
 * whose results appear as a toast, and sets click handlers for answering, membership and sharing.
 * Both onResume and the llFree button ask WriteQuestionViewModel.findMembers for a number and
 * apply the same visibility and scroll rules to it. The host must be a WriteActivity, or the casts
 * throw.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.VipShareActivity
import com.alvenia.ielts.ui.page.WriteActivity
import com.alvenia.ielts.ui.page.WritingInputActivity
import com.alvenia.ielts.ui.view.WriteEssayFragmentView
import com.alvenia.ielts.ui.viewmodel.ChaCiViewModel
import com.alvenia.ielts.ui.viewmodel.WriteQuestionViewModel
import com.alvenia.ielts.widget.LongClickActionModeCallback

class WriteEssayFragment : Fragment() {
    /**
     * Built on first access, which needs an attached context; onCreateView returns it and the
     * callbacks reuse it.
     */
    val essayView by lazy {
        WriteEssayFragmentView(requireContext())
    }
    private val myViewModel :WriteQuestionViewModel by viewModels()
    private val chaci:ChaCiViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any host other than WriteActivity throws ClassCastException here.
        val parentActivity = requireActivity() as WriteActivity
        val data = parentActivity.data
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so the essay's HTML tags become styled spans
        // rather than literal text.
        essayView.content.setText(Html.fromHtml(data.essay,0))
        // The selection callback gets the same chaci view model that is observed below.
        essayView.content.customSelectionActionModeCallback = LongClickActionModeCallback(essayView.content, chaci)

        // An empty result list makes it[0] throw; the catch swallows it, so no toast appears.
        chaci.wordSearchBeanData.observe(this) {
            try {
                ToastUtils.showShort(it[0].bref_cn)
            } catch (e: Exception) {
            }
        }
        essayView.answer.setOnClickListener {
            val intent=Intent(requireContext(),WritingInputActivity::class.java)
            // Passes the host's titleId on under the extra key titleId.
            intent.putExtra("titleId",(requireActivity() as WriteActivity).titleId)
            startActivity(intent)
        }
        essayView.vipLayout.tvMytips.text="开通会员，即刻查看完整范文"
        essayView.vipLayout.llFree.setOnClickListener {
            // Handles the reply exactly as onResume does, with 2 instead of 1 as the second
            // argument.
            myViewModel.findMembers(3,2,object : MyHttpCallBack<Int> {
                override fun onSuccess(data: Int, msg: String) {
                    // A result of 20 shows the whole essay by hiding the overlay and bottom bar
                    // and enabling scrolling.
                    if (data==20){//vip用户
                        essayView.vipLayout.root.visibility=View.GONE
                        essayView.bottomView.visibility=View.GONE
                        essayView.scroll.canScroll(true)
                    }else{//未开通vip用户
                        // Any other result locks scrolling and shows the count, e.g. data 3 gives
                        // 剩余：3 次.
                        essayView.scroll.canScroll(false)
                        essayView.vipLayout.root.visibility=View.VISIBLE
                        essayView.bottomView.visibility=View.VISIBLE
                        essayView.vipLayout.tvResidue.text="剩余："+data+" 次"
                        if (data <= 0) {
                            essayView.vipLayout.llFree.visibility=View.GONE
                            // 引导开通会员
                            essayView.vipLayout.llOpenVip.visibility=View.VISIBLE
                        }else{//有剩余次数
                            essayView.vipLayout.llFree.visibility=View.GONE
                            essayView.vipLayout.llOpenVip.visibility=View.VISIBLE
                        }
                    }
                }

                // A failed request leaves the overlay as it was.
                override fun onFail(msg: String) {
                }
            })
        }
        essayView.vipLayout.llOpenVip.setOnClickListener {
            startActivity(Intent(activity, NewVIPActivity::class.java))
        }
        essayView.vipLayout.idShare.setOnClickListener {
            startActivity(Intent(activity,VipShareActivity::class.java))
        }
        return essayView
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the gate is queried again after returning from
        // NewVIPActivity or VipShareActivity.
        myViewModel.findMembers(3,1,object : MyHttpCallBack<Int> {
            override fun onSuccess(data: Int, msg: String) {
                // Hiding both overlay parts and enabling scrolling here undoes the locked state
                // set below.
                if (data==20){//vip用户
                    essayView.vipLayout.root.visibility=View.GONE
                    essayView.bottomView.visibility=View.GONE
                    essayView.scroll.canScroll(true)
                }else{//未开通vip用户
                    // Scrolling is locked before the overlay is shown, so the reader cannot scroll
                    // past it.
                    essayView.scroll.canScroll(false)
                    essayView.vipLayout.root.visibility=View.VISIBLE
                    essayView.bottomView.visibility=View.VISIBLE
                    essayView.vipLayout.tvResidue.text="剩余："+data+" 次"
                    if (data <= 0) {
                        essayView.vipLayout.llFree.visibility=View.GONE
                        // 引导开通会员
                        essayView.vipLayout.llOpenVip.visibility=View.VISIBLE
                    }else{//有剩余次数
                        essayView.vipLayout.llFree.visibility=View.GONE
                        essayView.vipLayout.llOpenVip.visibility=View.VISIBLE
                    }
                }
            }

            // On failure nothing changes; the overlay keeps its last visibility, which on first
            // resume is the layout default.
            override fun onFail(msg: String) {
            }
        })
    }
}
