/*
 * Runs a daily check-in screen: a month calendar marks checked-in days, four counters show today's
 * learned words, review count, study minutes and the number of check-in days, and a check-in
 * button changes state based on whether today is already checked in and whether anything was
 * learned. initData fetches today's info; on success it stores it in mTodayBean, fills the
 * counters and only then asks for the check-in list, so the list observer normally sees mTodayBean
 * set. Tapping a calendar day fetches that date's info, which arrives through mClockTodyBean. A
 * successful check-in, or a matching error in errorData, hides the button and shows the share and
 * review prompts.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.base.ErrorResultBean
import com.alvenia.ielts.calendarView.Calendar
import com.alvenia.ielts.calendarView.CalendarView
import com.alvenia.ielts.databinding.ActivityClockTodayBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.dialog.ShareBottomDlg
import com.alvenia.ielts.utils.BitmapUtils
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCenterTitleColor
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.text_
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.alvenia.ielts.words.bean.WordsMainResp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class ClockTodayActivity : BaseVmActivity<ClockTodyViewModel>(){

    /**
     * Inflated once on first access; layoutView and every later view lookup share this single
     * binding.
     */
    private val viewBinding: ActivityClockTodayBinding by lazy {
        ActivityClockTodayBinding.inflate(layoutInflater)
    }
    override fun layoutView(): View {
        return viewBinding.root
    }

    /**
     * Gives the toolbar a transparent background with a white back icon and blanks the titles and
     * card labels; the card numbers are filled later by setBottomInfo and the list observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cTodybar.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.cTodybar.ivMyBackImg.setImageResource(R.mipmap.back_white)
        viewBinding.cTodybar.toolbar.initCustomBar { onBackPressed() }
            .initRightTitle("")
            .initCenterTitleColor(R.color.white)
            .initCenterTitle("")

        viewBinding.learView.card1.numberText.text = ""
        viewBinding.learView.card2.numberText.text = ""
        viewBinding.learView.card3.numberText.text = ""
        viewBinding.learView.card4.numberText.text = ""
        viewBinding.learView.setBackgroundResource(R.drawable.bg_clock_lean)
    }
    /**
     * Created only when a share action first needs it.
     */
    internal val wxUtil by lazy {
        WXUtil(mContext)
    }
    /**
     * ISO local date with a four-digit year and zero-padded month and day, fixed for the
     * activity's lifetime; the list observer compares it to server dates by exact string equality,
     * so both must use this format to match.
     */
    private val todyStr:String by lazy {
        val localDateTime = LocalDate.now()
        return@lazy localDateTime.toString()
    }

    /**
     * Stays null until the first clockInfo success in initData; while null, the observers skip the
     * review prompt and leave the check-in button disabled.
     */
    var mTodayBean: ClockTodyBean ?=null
    /**
     * Set only when the home request returns a non-empty bookId.
     */
    var selBookId = "" //当前选中的书
    /**
     * If the first clockInfo call fails, clockList is never requested, so the calendar marks and
     * the check-in button are never set up.
     */
    override fun initData() {
        val month = viewBinding.calendarView.curMonth
        setCurrMy(month,viewBinding.calendarView.curYear)
        val day = viewBinding.calendarView.curDay
        mViewModel.clockInfo(todyStr,object : MyHttpCallBack<ClockTodyBean> {
            override fun onSuccess(data: ClockTodyBean, msg: String) {
                mTodayBean = data
                mViewModel.clockList()
                setBottomInfo(data)
            }

            override fun onFail(msg: String?) {
            }
        })
        viewBinding.learView.learnDetail.text = "${month}${""}${day}${""}"
    }

    /**
     * Keyed by the marker Calendar's toString so a repeated day replaces its entry rather than
     * adding one; the whole map is handed to setSchemeDate.
     */
    val mapSchemeDate = HashMap<String, Calendar>()
    /**
     * Builds a marker-only Calendar: the color and text go into the scheme fields that the
     * calendar view draws for that day.
     */
    private fun getSchemeCalendar(year: Int,month: Int,day: Int ,color: Int,text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色

        calendar.scheme = text
        return calendar
    }

    override fun initLister() {
        expendTouchArea(viewBinding.ivNextM,getDp(10))
        viewBinding.ivNextM.setOnClickListener {
            viewBinding.calendarView.scrollToNext()
        }
        expendTouchArea(viewBinding.ivPreM,getDp(10))
        viewBinding.ivPreM.setOnClickListener {
            viewBinding.calendarView.scrollToPre()
        }
        // Keeps the header in step with arrow taps and swipes, because both end in a month change.
        viewBinding.calendarView.setOnMonthChangeListener { year, month ->
            setCurrMy(month,year)
        }

        // Two-step request: the home call supplies the current book id, and only a non-empty id
        // triggers the review-word fetch that reviewWordlsResp delivers.
        viewBinding.tvReviewGo.setOnClickListener {
            mViewModel.wordhome(object : MyHttpCallBack<WordsMainResp>{
                override fun onSuccess(data: WordsMainResp, msg: String) {
                    if(!TextUtils.isEmpty(data.bookId)){
                        selBookId = data.bookId
                        mViewModel.getreviewBWord(data.bookId)
                    }
                }

                override fun onFail(msg: String?) {
                }
            })
        }

        // A non-empty list runs the closure in a lifecycle coroutine with this activity and the
        // response; a null or empty list only shows a toast.
        mViewModel.reviewWordlsResp.observe(this){ resp: ReviewWordsResp ->
            if(!resp.list.isNullOrEmpty()){
                lifecycleScope.launch {
                    ClockTodayActivityInitListerClosure5x1(this@ClockTodayActivity, resp).invoke(this)
                }
            }else{
                showToast("\u8fd8\u6ca1\u6709\u590d\u4e60\u7684\u5355\u8bcd")
            }
        }

        viewBinding.llToShare.setOnClickListener {
            showShareDlg()
        }

        viewBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            // Only user taps refetch, so programmatic selection does nothing. Month and day are
            // not zero-padded: month 3, day 5 gives year-3-5. The result comes back through the
            // mClockTodyBean observer.
            override fun onCalendarSelect(calendarTmp: Calendar?, isClick: Boolean) {
                if(isClick){
                    calendarTmp?.run {
                        val monthString = month.toString()
                        val dayNaString = day.toString()
                        val day = "${year}-${monthString}-${dayNaString}"

                        viewBinding.learView.learnDetail.text = "${monthString}${dayNaString}"
                        mViewModel.clockInfo(day)
                    }

                }
            }
        })
        // The tag becomes "1" only in the list observer, when today is not checked in and learned
        // is above zero.
        viewBinding.tvClockIn.setOnClickListener {
            if("1" == it.tag){
                mViewModel.clockIn()
            }else{
                showToast("\u8bf7\u5b8c\u6210\u5b66\u4e60\u540e\u518d\u6765\u6253\u5361")
            }
        }
        // On success, marks today in the shared map and redraws the calendar without refetching
        // the list, then shows the share row and, if words are pending, the review prompt.
        mViewModel.mclockIn.observe(this){
            showToast("")
            // toInt drops zero padding, so a month of "03" becomes 3 and the key matches keys
            // built from list entries for the same day.
            val split = todyStr.split(*charArrayOf('-'))
            mapSchemeDate[getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), -12526811, "").toString()] = getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), -12526811, "")
            viewBinding.calendarView.update()
            viewBinding.tvClockIn.visibility = View.GONE
            viewBinding.llShareBottom.visibility = View.VISIBLE

            mTodayBean?.let {
                val reviewNum = it.reviewNum
                if(reviewNum>0){
                    viewBinding.tvReviewGo.text = "${reviewNum}\u4e2a\u8bcd\u5f85\u590d\u4e60\uff0c\u53bb\u590d\u4e60"
                    viewBinding.llToReview.visibility = View.VISIBLE
                }else{
                    viewBinding.llToReview.visibility = View.GONE
                }
            }
        }

        mViewModel.mClockTodyBean.observe(this){
            setBottomInfo(it)
        }
        // Card 4 shows how many dates the list holds. Every entry must split into three integer
        // parts on '-', otherwise toInt throws.
        mViewModel.clockListDatas.observe(this){
            viewBinding.learView.card4.number.text = it.size.toString()
            it.forEach { day ->
                val split = day.split(*charArrayOf('-'))
                mapSchemeDate[getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), -12526811, "").toString()] = getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), getColor(R.color.white), "")
            }
            // setSchemeDate receives the whole map, including any day added earlier by a check-in.
            viewBinding.calendarView.setSchemeDate(mapSchemeDate)
            val today = it.find { time->
                time == todyStr
            }
            if(today != null){
                viewBinding.tvClockIn.visibility = View.GONE //完成打卡
                viewBinding.tvClockIn.tag = "0" //不可以点击
                viewBinding.tvClockIn.setBackgroundResource(R.drawable.bg_button_black_round)
                mTodayBean?.let { info->
                    val reviewNum = info.reviewNum
                    viewBinding.llShareBottom.visibility = View.VISIBLE
                    if(reviewNum>0){
                        viewBinding.tvReviewGo.text = "${reviewNum}\u4e2a\u8bcd\u5f85\u590d\u4e60\uff0c\u53bb\u590d\u4e60"
                        viewBinding.llToReview.visibility = View.VISIBLE
                    }else{
                        viewBinding.llToReview.visibility = View.GONE
                    }
                }
            }else{
                // With learned above zero the button is enabled and return@observe leaves the
                // lambda; otherwise, including when mTodayBean is null, control falls through to
                // the gray disabled state.
                mTodayBean?.let { info ->
                    if(info.learned>0){
                        viewBinding.tvClockIn.visibility = View.VISIBLE //去打卡
                        viewBinding.tvClockIn.tag = "1" //可以点击
                        viewBinding.tvClockIn.text = ""
                        viewBinding.tvClockIn.setBackgroundResource(R.drawable.bg_button_black_round)
                        return@observe
                    }
                }

                viewBinding.tvClockIn.text = "\u5b8c\u6210\u5b66\u4e60\u540e\u5373\u53ef\u6253\u5361"
                viewBinding.tvClockIn.visibility = View.VISIBLE
                viewBinding.tvClockIn.setBackgroundResource(R.drawable.bg_button_gray_round)
                viewBinding.tvClockIn.tag = "0" //不可以点击
            }
        }
    }

    /**
     * The header shows the month name from TimeUtils followed by the year.
     */
    private fun setCurrMy(month: Int, year: Int) {
        val months = TimeUtils.getMothEng(month)
        viewBinding.tvMy.text = "${months}${""}${year}"
    }

    /**
     * Minutes are whole and truncated toward zero: 150000 ms becomes 2.
     */
    private fun setBottomInfo(mTodyBean: ClockTodyBean){
        val lear = viewBinding.learView
        lear.card1.number.text = mTodyBean.learned.toString()
        lear.card2.number.text = mTodyBean.reviewNum.toString()
        lear.card3.number.text = TimeUnit.MILLISECONDS.toMinutes(mTodyBean.toDayLearnedDuration.toLong()).toString()
    }

    /**
     * Fetches today's info again so the card has current data. The continuous count is read from
     * card 4's text, which is the size of the check-in list. Two popups open together: the card
     * offset 250 px down and the share sheet. Dismissing the sheet also dismisses the card.
     */
    private fun showShareDlg(){
        mViewModel.clockInfo(todyStr, object : MyHttpCallBack<ClockTodyBean>{
            override fun onSuccess(data: ClockTodyBean, msg: String) {
                val continuousNum = viewBinding.learView.card4.number.text_()
                val dlg = ClockDlg(mContext, data, continuousNum)
                val alertShare = XPopup.Builder(mContext).isDestroyOnDismiss(true)
                    .offsetY(250) //纵向偏移250像素
                    .isCenterHorizontal(true)
                    .asCustom(dlg)
                    .show()

                XPopup.Builder(mContext)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView) {
                            super.onDismiss(popupView)
                            alertShare.dismiss()
                        }
                    })
                    .asCustom(ShareBottomDlg(mContext).apply {
                        mBottomItemClick = object : ShareBottomDlg.ShareItemClick(){
                            override fun friendWX() {
                                // Each action renders a new bitmap from the card dialog, so the
                                // image shows what the card displays at tap time.
                                val shareImg = ClockActivity.getShareBitmap(dlg)
                                wxUtil.send2WxFriend(shareImg) { }
                                this@apply.dismiss()
                            }

                            override fun friendsGroupWX() {
                                val shareImg = ClockActivity.getShareBitmap(dlg)
                                wxUtil.send2WxFriendQuan(shareImg) { }
                                this@apply.dismiss()
                            }

                            override fun saveLocalImg() {
                                val shareImg = ClockActivity.getShareBitmap(dlg)

                                // The sheet closes and the success toast appears inside the
                                // coroutine, after the save call returns.
                                lifecycleScope.launch {
                                    //保存图片至相册
                                    BitmapUtils.saveBitmap2Gallery(mContext,shareImg,true)
                                    this@apply.dismiss()
                                    showToast(R.string.saving_successful)
                                }
                            }
                        }
                    }).show()
            }

            override fun onFail(msg: String?) {

            }
        })
    }

    /**
     * When errorMsg is non-null and contains the given text, the UI is set as after a successful
     * check-in. The base handling runs in every case afterwards.
     */
    override fun errorData(error: ErrorResultBean?) {
        error?.run {
            if(errorMsg?.contains("")==true) {
                viewBinding.tvClockIn.visibility = View.GONE
                viewBinding.llShareBottom.visibility = View.VISIBLE

                mTodayBean?.let {
                    val reviewNum = it.reviewNum
                    if(reviewNum>0){
                        viewBinding.tvReviewGo.text = "${reviewNum}\u4e2a\u8bcd\u5f85\u590d\u4e60\uff0c\u53bb\u590d\u4e60"
                        viewBinding.llToReview.visibility = View.VISIBLE
                    }else{
                        viewBinding.llToReview.visibility = View.GONE
                    }
                }
            }
        }
        super.errorData(error)
    }
}
