/*
 * Runs the login screen, where a user signs in with a phone number and an SMS code, or through a
 * one-tap login whose result arrives from the view model. Text watchers and the agreement checkbox
 * update three flags; changeLoginButtonStatus reads two of them to style the login button. Button
 * taps call LoginViewModel, and its LiveData results come back through the observers in
 * initLister. Every login result goes through finishLogin, which caches the token and user id and
 * then fetches user info. An isNew value of 1 sends the user to NewRegisterActivity; an isNew of 0
 * lets the user-info observer close this screen.
 */
package com.alvenia.ielts.ui.page

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.CityPhoneBean
import com.alvenia.ielts.bean.LoginBean
import com.alvenia.ielts.common.Constant
import com.alvenia.ielts.network.req.RegisterBean
import com.alvenia.ielts.ui.custom.NewRegisterMaterialsView
import com.alvenia.ielts.ui.dialog.CityPhoneCodeDlg
import com.alvenia.ielts.ui.dialog.LoginDialog
import com.alvenia.ielts.ui.view.LoginActivityView
import com.alvenia.ielts.ui.view.RegisterView
import com.alvenia.ielts.ui.viewmodel.LoginViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.toBundle
import com.geetest.onelogin.OneLoginHelper
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    /**
     * Changes only when checkImage is tapped; when false, a login tap shows loginDialog instead of
     * logging in.
     */
    private var agreeCheck: Boolean = false  // 是否同意协议
    /**
     * True once the phone field holds an 11-character string that RegexUtils accepts as a mobile
     * number; it gates both button styling and the code-request colour.
     */
    private var phoneLength: Boolean = false
    /**
     * True exactly when the code field holds six characters; its content is not checked.
     */
    private var verificationCode: Boolean = false
    /**
     * Created in initView, which runs before initLister adds its button listener, so lateinit is
     * set before first use.
     */
    private lateinit var loginDialog: LoginDialog

    val view: LoginActivityView by lazy { LoginActivityView(this) }

    override fun layoutView(): View = view

    override fun initView(savedInstanceState: Bundle?) {
        loginDialog = LoginDialog(this)  // 不同意协议点击登录的提示框
        // Starts the one-tap login at once; its result arrives later through onePassData.
        mViewModel.onePass()
    }

    val mViewModel: LoginViewModel by viewModels()

    private val wxUtil: WXUtil by lazy { WXUtil(this) }

    override fun initLister() {

        // Fires after the country-code button calls internationalCode() and shows the returned
        // list in a bottom popup.
        mViewModel.cityData.observe(this) {
            XPopup.Builder(this)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(LoginActivityInitListerClosure1x1())
                .asCustom(
                    CityPhoneCodeDlg(this, it).apply {
                        // The click handler gets both the activity and the dialog, so it can
                        // update activity state and close the popup.
                        mBottomItemClick = LoginActivityInitListerClosure1x2x1(this@LoginActivity, this)
                    }
                ).show()
        }

        mViewModel.loginData.observe(this) {
            finishLogin(it)
        }

        mViewModel.errorData.observe(this) {
            errorData(it)
        }

        // One-tap login: its auth page is dismissed first, then the same finishLogin path as phone
        // login runs.
        mViewModel.onePassData.observe(this) {
            OneLoginHelper.with().dismissAuthActivity()
            finishLogin(it)
        }

        // Replaces the whole screen with a guide view via setContentView, so the login views stay
        // out of sight from then on.
        mViewModel.guide.observe(this) {
            val addRegisterMaterials = NewRegisterMaterialsView(this)
            addRegisterMaterials.skip.setOnClickListener {
                startActivity(Intent(this, MainActivity::class.java))
            }
            addRegisterMaterials.button.setOnClickListener {
                wxUtil.jump2WX()
            }
            // Picks an image from guideBean.basics: "1" or "2" load imgUrl1, "3" or "4" load
            // imgUrl2, and any other value, including unset, loads nothing into the image.
            when (guideBean.basics) {
                "1" -> {
                    Glide.with(this).load(imgUrl1).into(addRegisterMaterials.image)
                }
                "2" -> {
                    Glide.with(this).load(imgUrl1).into(addRegisterMaterials.image)
                }
                "3" -> {
                    Glide.with(this).load(imgUrl2).into(addRegisterMaterials.image)
                }
                "4" -> {
                    Glide.with(this).load(imgUrl2).into(addRegisterMaterials.image)
                }
            }
            // 5 * 60 * 1000L is 300000 ms, five minutes, handed over with the guide view.
            LoginActivityInitListerClosure4x3(5 * 60 * 1000L, addRegisterMaterials).start()
            // Skip on this view starts MainActivity but does not finish this activity.
            setContentView(addRegisterMaterials)
        }

        mViewModel.userInfoBean.observe(this) {
            // The cached object is read, changed in place with apply, then assigned back, so only
            // these six fields are replaced and the rest stay as cached.
            MyCacheUtil.userInfo = MyCacheUtil.userInfo.apply {
                userId = it.userId
                nickName = it.nickName
                avatar = it.avatar
                isMember = it.isMember
                days = it.days
                expireTime = it.expireTime
            }
            // isNew was set by finishLogin before getUserInfo ran, so only returning users (isNew
            // 0) close the screen here; new users stay for the guide flow.
            if (isNew == 0) {
                finish()
            }
        }

        view.phoneLoginText.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, so the flags track typing and deletion.
            override fun afterTextChanged(s: Editable?) {  // 禁用和启用获取验证码
                // 判断启用禁用登录按钮
                if (s != null && s.length == 11) {
                    if (RegexUtils.isMobileSimple(s)) {
                        phoneLength = true
                        view.requestCode.setTextColor(getColor(R.color.main_home_text_color))
                    }
                } else {
                    phoneLength = false
                    view.requestCode.setTextColor(getColor(R.color.text_gray))
                }
                changeLoginButtonStatus()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

        // Sends the number with the same area-code rule as phoneLogin and also sets a type flag.
        view.requestCode.setOnClickListener {
            // 获取验证码
            if (canRequestCode) {
                // Cleared before the request so repeat taps do nothing until the flag is set true
                // again.
                canRequestCode = false
                var phone = view.phoneLoginText.text.toString()
                val selCityBean = this.selCityBean
                var type = ""
                if (selCityBean != null) {
                    // Example: area code "852" with "91234567" sends "85291234567" with type "1";
                    // with "86" or no code chosen, the number is sent as typed and type stays "".
                    if ("86" != selCityBean.internationalCode) {
                        type = "1"
                        phone = this.selCityBean!!.internationalCode + phone
                    }
                }
                mViewModel.requestCode(phone, type)
                view.requestCode.setTextColor(getColor(R.color.text_gray))
                // Runs on the IO dispatcher within lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO, block = LoginActivityInitListerClosure7x1(this@LoginActivity))
            }
        }

        view.verificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                verificationCode = s != null && s.length == 6
                changeLoginButtonStatus()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

        // The dialog confirm accepts the terms for this one login only; agreeCheck and the
        // checkbox image stay unchanged.
        loginDialog.view.button.setOnClickListener {  // 不同意协议点击登录后确定
            phoneLogin()
            loginDialog.dismiss()
        }

        // The button is always clickable; its grey style only reflects the phone and code flags,
        // not agreement.
        view.loginButton.setOnClickListener {  // 登录按钮
            if (agreeCheck) {
                phoneLogin()
            } else {
                loginDialog.show()
            }
        }

        view.skip.setOnClickListener {
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
        }

        // Toggles agreement and swaps the tick image; changeLoginButtonStatus does not read
        // agreeCheck, so the button style does not change here.
        view.checkImage.setOnClickListener {
            agreeCheck = !agreeCheck
            view.checkImage.setImageResource(
                if (agreeCheck) {
                    R.mipmap.icon_login_select     // 选中
                } else {
                    R.mipmap.icon_login_unselect   // 未选中
                }
            )
            changeLoginButtonStatus()
        }

        view.countryCode.setOnClickListener {
            mViewModel.internationalCode()
        }
        // Applies the clickable agreement links after all listeners are set.
        checkTextClick()
    }

    // 手机号登录：选了非 86 的区号时号码前加上区号
    private fun phoneLogin() {
        // The code field is sent as typed; the login button style only reflects its length.
        var phone = view.phoneLoginText.text.toString()
        val selCityBean = this.selCityBean

        if (selCityBean != null) {
            if ("86" != selCityBean.internationalCode) {
                phone = this.selCityBean!!.internationalCode + phone
            }
        }
        mViewModel.phoneLogin(
            phone, view.verificationCode.text.toString()
        )
    }

    /**
     * Shared end step for phone and one-tap login; the view model's getUserInfo result comes back
     * through userInfoBean.
     */
    private fun finishLogin(it: LoginBean) {
        // The id is stored under the fixed key "userId", and its string form is then used as the
        // key for the inside value, so each user id keeps its own entry.
        SPUtils.getInstance().put("userId", it.userId.toString())
        SPUtils.getInstance().put(it.userId.toString(), it.inside)
        MyCacheUtil.token = it.token
        // Saved on the activity because the userInfoBean observer runs later and needs it to
        // decide whether to finish.
        isNew = it.isNew
        mViewModel.getUserInfo()
        // New users are sent to NewRegisterActivity while this activity stays open behind it.
        if (it.isNew == 1) {
            beginGuide()
        }
    }

    /**
     * Only phoneLength and verificationCode decide the style: both true gives the highlighted
     * background and white text, otherwise grey.
     */
    private fun changeLoginButtonStatus() {
        if (phoneLength && verificationCode) {
            // resources.newTheme() is a fresh theme, not the activity theme, so theme attributes
            // in the drawable resolve against it.
            view.loginButton.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_round_bg_home_color,
                resources.newTheme()
            )
            view.loginButton.setTextColor(getColor(R.color.white))
        } else {
            view.loginButton.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_bg_login_gray,
                resources.newTheme()
            )
            view.loginButton.setTextColor(getColor(R.color.text_gray))
        }
    }

    private fun beginGuide() {
        startActivity(Intent(this, NewRegisterActivity::class.java))
    }

    private val imgUrl1 = "https://app.example/h5x/chuji.png"

    private val imgUrl2 = "https://app.example/h5x/gaoji.png"

    val codeStr = "000000"

    /**
     * Holds the answers of the three guide questions: identity, basics and objective.
     */
    val guideBean: RegisterBean = RegisterBean()

    /**
     * Each question is rebuilt on the same RegisterView: a local index, captured by the row
     * listeners, starts at 0 and records the chosen row (1 to 5), and new listeners replace those
     * of the previous question.
     */
    private fun questionOne(view: RegisterView) {
        var index = 0
        clearQuestionOne(view)
        view.explain.visibility = View.GONE
        view.question.text = "Hi,你现在的身份是？"
        view.selectView1.title.text = "职场人士"
        view.selectView1.icon.setImageResource(R.mipmap.icon_login_worker)
        view.selectView2.title.text = "研究生"
        view.selectView2.icon.setImageResource(R.mipmap.icon_login_bigstudent)
        view.selectView3.title.text = "本科生"
        view.selectView3.icon.setImageResource(R.mipmap.icon_undergraduate)
        view.selectView4.title.text = "高中生"
        view.selectView4.icon.setImageResource(R.mipmap.icon_highstudent)
        view.selectView5.title.text = "初中及以下"
        view.selectView5.icon.setImageResource(R.mipmap.icon_smallstudent)
        // Each row clears all five, then marks itself, so only one row is selected at a time.
        view.selectView1.setOnClickListener {
            clearQuestionOne(view)
            view.selectView1.selected(true)
            index = 1
        }
        view.selectView2.setOnClickListener {
            clearQuestionOne(view)
            view.selectView2.selected(true)
            index = 2
        }
        view.selectView3.setOnClickListener {
            clearQuestionOne(view)
            view.selectView3.selected(true)
            index = 3
        }
        view.selectView4.setOnClickListener {
            clearQuestionOne(view)
            view.selectView4.selected(true)
            index = 4
        }
        view.selectView5.setOnClickListener {
            clearQuestionOne(view)
            view.selectView5.selected(true)
            index = 5
        }
        view.button.setOnClickListener {
            // An index of 0 means no row was tapped yet; the toast keeps the user on this
            // question.
            if (index == 0) {
                showToast("请选择你的身份")
            } else {
                questionTwo(view)
                // Stored as a string, so choosing row 3 stores "3".
                guideBean.identity = index.toString()
            }
        }
    }

    private fun clearQuestionOne(view: RegisterView) {
        view.selectView1.selected(false)
        view.selectView2.selected(false)
        view.selectView3.selected(false)
        view.selectView4.selected(false)
        view.selectView5.selected(false)
    }

    private fun questionTwo(view: RegisterView) {
        var index = 0
        clearQuestionTwo(view)
        view.explain.visibility = View.VISIBLE
        // Only four answers here; the fifth row is hidden and nothing shown turns it back on.
        view.selectView5.visibility = View.GONE
        view.question.text = "你最近一次考雅思分数是？"
        view.selectView1.title.text = "雅思分数≤5"
        view.selectView1.icon.setImageResource(R.mipmap.icon_login_ets)
        view.selectView2.title.text = "雅思5.5～7"
        view.selectView2.icon.setImageResource(R.mipmap.icon_login_ets)
        view.selectView3.title.text = "考过英语四六级"
        view.selectView3.icon.setImageResource(R.mipmap.icon_login_cet)
        view.selectView4.title.text = "均未参加"
        view.selectView4.icon.setImageResource(R.mipmap.icon_login_nothing)
        view.selectView1.setOnClickListener {
            clearQuestionTwo(view)
            view.selectView1.selected(true)
            index = 1
        }
        view.selectView2.setOnClickListener {
            clearQuestionTwo(view)
            view.selectView2.selected(true)
            index = 2
        }
        view.selectView3.setOnClickListener {
            clearQuestionTwo(view)
            view.selectView3.selected(true)
            index = 3
        }
        view.selectView4.setOnClickListener {
            clearQuestionTwo(view)
            view.selectView4.selected(true)
            index = 4
        }
        view.button.setOnClickListener {
            if (index == 0) {
                showToast("你最近一次考雅思分数是？")
            } else {
                questionThree(view)
                // This value later picks the guide image: "1" or "2" map to imgUrl1, "3" or "4" to
                // imgUrl2.
                guideBean.basics = index.toString()
            }
        }
    }

    private fun clearQuestionTwo(view: RegisterView) {
        view.selectView1.selected(false)
        view.selectView2.selected(false)
        view.selectView3.selected(false)
        view.selectView4.selected(false)
    }

    private fun questionThree(view: RegisterView) {
        var index = 0
        clearQuestionThree(view)
        view.explain.visibility = View.GONE
        view.question.text = "你考雅思目的是？"
        view.selectView1.title.text = "留学/移民"
        view.selectView1.icon.setImageResource(R.mipmap.icon_login_studyabroad)
        view.selectView2.title.text = "工作/考研需要"
        view.selectView2.icon.setImageResource(R.mipmap.icon_login_workdemands)
        view.selectView3.title.text = "自我能力提升"
        view.selectView3.icon.setImageResource(R.mipmap.icon_login_travel)
        view.selectView4.title.text = "对英语感兴趣"
        view.selectView4.icon.setImageResource(R.mipmap.icon_login_chat)
        view.selectView1.setOnClickListener {
            clearQuestionThree(view)
            view.selectView1.selected(true)
            index = 1
        }
        view.selectView2.setOnClickListener {
            clearQuestionThree(view)
            view.selectView2.selected(true)
            index = 2
        }
        view.selectView3.setOnClickListener {
            clearQuestionThree(view)
            view.selectView3.selected(true)
            index = 3
        }
        view.selectView4.setOnClickListener {
            clearQuestionThree(view)
            view.selectView4.selected(true)
            index = 4
        }
        view.button.setOnClickListener {
            if (index == 0) {
                showToast("请选择你的身份")
            } else {
                guideBean.objective = index.toString()
                // Last step: all three answers are sent together with guideInfo.
                mViewModel.guideInfo(guideBean)
            }
        }
    }

    private fun clearQuestionThree(view: RegisterView) {
        view.selectView1.selected(false)
        view.selectView2.selected(false)
        view.selectView3.selected(false)
        view.selectView4.selected(false)
    }

    /**
     * Null means no area code was chosen; numbers are then sent as typed, the same as for "86".
     */
    var selCityBean: CityPhoneBean? = null

    /**
     * Guards repeat code requests; the requestCode click handler sets it to false.
     */
    var canRequestCode = true

    /**
     * Copied from the login result; 1 marks a new user, 0 a returning one.
     */
    var isNew = 0

    /**
     * Back opens MainActivity and closes this screen instead of returning to the previous one.
     */
    override fun onBackPressed() {
        goMainPage()
    }

    private fun checkTextClick() {
        //文字部分设置点击效果
        val content: CharSequence = resources.getText(R.string.login_check_text)
        val spannableString = SpannableStringBuilder()
        spannableString.append(content)
        //第一部分
        var startIndex = content.indexOf("《用户协议》")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val context: Context = this@LoginActivity
                    val map = mapOf(
                        "title" to "用户协议",
                        "url" to "https://app.example/h5x/userAgreement.html",
                        "showButton" to false
                    )
                    // ActivityNotFoundException and NullPointerException are caught and ignored,
                    // so a failed launch does nothing.
                    try {
                        val intent = Intent(context, BaseWebActivity::class.java)
                        // The map is never empty, so both lines run and putExtras writes the same
                        // keys twice; the second write leaves the same values.
                        map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                        if (map.isNotEmpty()) {
                            intent.putExtras(map.toBundle())
                        }
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    } catch (e: NullPointerException) {
                    }
                }

                //设置颜色
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourcesCompat.getColor(
                        resources,
                        R.color.text_blue,
                        resources.newTheme()
                    )
                    // The link colour is applied with the underline removed.
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + "《用户协议》".length, 0
        )
        //第二部分
        startIndex = content.indexOf("《隐私政策》")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val context: Context = this@LoginActivity
                    val map = mapOf(
                        "title" to "隐私政策",
                        "url" to Constant.privacyUrl,
                        "showButton" to false
                    )
                    try {
                        val intent = Intent(context, BaseWebActivity::class.java)
                        // The same duplicate extras as the user agreement link; the bundle gets
                        // the privacy title and the Constant.privacyUrl address.
                        map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                        if (map.isNotEmpty()) {
                            intent.putExtras(map.toBundle())
                        }
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    } catch (e: NullPointerException) {
                    }
                }

                //设置颜色
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourcesCompat.getColor(
                        resources,
                        R.color.text_blue,
                        resources.newTheme()
                    )
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + "《隐私政策》".length, 0
        )
        // ClickableSpan gets taps only when the TextView has a LinkMovementMethod, so without this
        // line neither link would respond.
        view.checkText.movementMethod = LinkMovementMethod.getInstance()
        view.checkText.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun goMainPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Runs before any child view gets the touch, so a tap anywhere on screen is checked.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {  // 用户点击界面其他位置收起键盘
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Checks only on ACTION_DOWN, so each tap is checked once rather than on every move.
            if (isShouldHideKeyboard(ev)) {
                KeyboardUtils.hideSoftInput(this)
                currentFocus?.clearFocus()
            }
        }
        // The event is always passed on, so the tapped view still gets its click after the
        // keyboard closes.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true when the keyboard should close: focus is not in an EditText, or the touch lies
     * outside both the phone field and the code field.
     */
    private fun isShouldHideKeyboard(event: MotionEvent): Boolean {
        //获取当前焦点所在view
        val v: View? = currentFocus
        //判断焦点所在view是否是输入框
        return if (v is EditText) {
            //判断触摸点是否在两个输入框之外
            checkIsInEditText(view.phoneLoginText, event) && checkIsInEditText(
                view.verificationCode,
                event
            )
        } else {
            true
        }
    }

    /**
     * Returns true when the touch lies outside v, comparing screen coordinates from
     * getLocationOnScreen with the event's raw coordinates.
     */
    private fun checkIsInEditText(v: View, event: MotionEvent): Boolean {
        //获取当前view的左上角x和y坐标
        val left = intArrayOf(0, 0)
        v.getLocationOnScreen(left)
        //拿到x,y坐标
        val x = left[0]
        val y = left[1]
        //根据拿到的坐标,算出这个view的区域
        val bottom = y + v.height
        // Example: a view at x=100 with width 200 gives right=300; rawX 250 lies inside, rawX 100
        // counts as outside because the comparisons are strict.
        val right = x + v.width
        //触摸点不在这个view的区域内时返回true,(x轴范围和y轴范围都判断)
        return !(event.rawX > x && event.rawX < right &&
                event.rawY > y && event.rawY < bottom)
    }

}
