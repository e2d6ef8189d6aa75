/*
 * Runs a three-step onboarding questionnaire and then swaps to a materials screen. Each tap of
 * next reads the adapter's current choice, stores it on the shared RegisterBean and loads the next
 * option list. After the third answer the bean goes to the view model's guideInfo, and the guide
 * observer replaces the content view. The new view shows the returned image and two rolling chat
 * lists and starts a ten-minute countdown. currentQuestion decides which step checkSelect runs, so
 * it must advance only after a non-empty choice.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.network.req.RegisterBean
import com.alvenia.ielts.ui.adpater.AutoPollAdapterOne
import com.alvenia.ielts.ui.adpater.RegisterQuestionAdapter
import com.alvenia.ielts.ui.adpater.RegisterQuestionAdapter.QuestionBean
import com.alvenia.ielts.ui.view.NewRegisterView
import com.alvenia.ielts.ui.view.RegisterMaterialsView
import com.alvenia.ielts.ui.viewmodel.LoginViewModel
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.WXUtil
import java.text.DecimalFormat

class RegisterActivity : BaseActivity() {
    val view by lazy { NewRegisterView(this) }
    val viewModel: LoginViewModel by viewModels()

    override fun layoutView(): View {
        return view
    }

    val registerBean by lazy {
        RegisterBean()
    }
    /**
     * One-based step counter read by checkSelect; values above 3 match no branch, so later taps
     * only increment it.
     */
    var currentQuestion = 1
    val questionOne = arrayListOf(
        QuestionBean("职场人士", R.mipmap.icon_login_worker),
        QuestionBean("研究生", R.mipmap.icon_login_postgraduate),
        QuestionBean("本科生", R.mipmap.icon_undergraduate),
        QuestionBean("高中生", R.mipmap.icon_highstudent),
        QuestionBean("初中及以下", R.mipmap.icon_smallstudent)
    )
    val questionTwo = arrayListOf(
        QuestionBean("雅思分数≤5", R.mipmap.icon_login_ielts),
        QuestionBean("雅思5.5～7", R.mipmap.icon_login_ielts),
        QuestionBean("考过英语四六级", R.mipmap.icon_login_cet),
        QuestionBean("高中水平", R.mipmap.icon_login_nothing)
    )
    val questionThree = arrayListOf(
        QuestionBean("留学/移民", R.mipmap.icon_login_studyabroad),
        QuestionBean("工作/考研需要", R.mipmap.icon_login_workdemands),
        QuestionBean("自我能力提升", R.mipmap.icon_login_promote),
        QuestionBean("对英语感兴趣", R.mipmap.icon_login_like)
    )

    val wxUtil by lazy {
        WXUtil(
            this
        )
    }

    /**
     * Shared by all three steps: setData swaps the option list, and getSelect returns the chosen
     * text, or "" when nothing is chosen.
     */
    val adapter = RegisterQuestionAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        view.questionView.options.adapter = adapter
        adapter.setData(questionOne)
        view.questionView.question.text = "你现在的身份是？"
    }

    override fun initLister() {
        view.next.setOnClickListener {
            checkSelect()
        }
        // Built once here, before any guide data arrives, so the observer below can fill and show
        // the same instance; skip opens MainActivity without finishing this screen.
        val registerMaterials = RegisterMaterialsView(this).apply {
            skip.setOnClickListener {
                startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
            }
            button.setOnClickListener {
                wxUtil.jump2WX()
            }
        }
        // Each emission sets the content view again and starts another countdown.
        viewModel.guide.observe(this) {
            Glide.with(this).load(it.img).override(375.dp, Target.SIZE_ORIGINAL).into(registerMaterials.image.image)
            // Must run before setContentView so the swap from the questionnaire to the materials
            // view is animated within the old root's parent.
            TransitionManager.beginDelayedTransition(view.parent as ViewGroup)
            setContentView(registerMaterials)
            registerMaterials.image.chat1.adapter = AutoPollAdapterOne(it.chats1)
            registerMaterials.image.chat2.adapter = AutoPollAdapterOne(it.chats2)
            registerMaterials.image.chat1.startRoll()
            registerMaterials.image.chat2.startRoll()
            // Ten-minute countdown shown as hh:mm:ss
            object : CountDownTimer(600000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: millisUntilFinished 599000 gives minutes 9, so the hour is "00" and
                    // min is "09"; 599 % 60 gives sec "59", shown as "00:09:59".
                    registerMaterials.timeText.text = DecimalFormat("00").run {
                        val minutes = millisUntilFinished / 1000 / 60
                        val hour = format(minutes / 60)
                        val min = format(minutes % 60)
                        val sec = format(millisUntilFinished / 1000 % 60)
                        "$hour:$min:$sec"
                    }
                }

                override fun onFinish() {

                }
            }.start()
        }
    }

    private fun checkSelect() {
        val select = adapter.getSelect()
        // Returning here skips the increment below, so the user stays on the same question until
        // something is chosen.
        if (select == "") {
            ToastUtils.showShort("请先做选择")
            return
        }
        when (currentQuestion) {
            1 -> {
                registerBean.identity = select
                adapter.setData(questionTwo)
                view.questionView.question.text = "你现在的英语水平是？"
                view.questionView.process.progress = 2
                view.questionView.number.text = "2"
            }
            2 -> {
                registerBean.basics = select
                adapter.setData(questionThree)
                view.questionView.question.text = "你考雅思目的是？"
                view.questionView.process.progress = 3
                view.questionView.number.text = "3"
                view.next.text = "完成"
            }
            // The last step changes no UI itself; the screen switches only when the guide observer
            // receives the response.
            3 -> {
                registerBean.objective = select
                viewModel.guideInfo(registerBean)
            }
        }
        // Runs after every branch, so after the third answer the counter becomes 4 and further
        // taps fall through the when.
        currentQuestion++
    }
}
