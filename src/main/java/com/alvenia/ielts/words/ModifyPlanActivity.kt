/*
 * Lets the user change a word-book study plan: two linked wheels pick a count (labelled "个") and a
 * number of days (labelled "天"), and saving posts the chosen pair with the book id through the
 * view model. The starting book and the home summary come from intent extras. initData builds the
 * wheels, fills them from the book through setWordBookData, then moves both wheels to the entry
 * matching the current wordSize. Picking on either wheel moves the other to the same index and
 * redraws the tip through setDay, with cIndex, selA, selB and wSize as shared state. The screen
 * closes only when the update LiveData emits.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import com.contrarywind.view.WheelView
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityModifyPlanBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.loadImg
import com.alvenia.ielts.words.bean.WordBook
import com.alvenia.ielts.words.bean.WordsMainResp
import com.alvenia.ielts.words.bean.WordsUpdateReq
import com.lxj.xpopupext.adapter.ArrayWheelAdapter

class ModifyPlanActivity : BaseVmActivity<PlanViewModel>() {

    val itemsVisibleCount = 3
    val itemTextSize = 18
    val lineSpace = 2.8f
    val textColorOut = -0x575758
    /**
     * Index shared by both wheels. It starts at 1 and is reused when a book is loaded, where
     * listA[cIndex] and listB[cIndex] are read, so the lists from getAdata need at least cIndex +
     * 1 entries.
     */
    var cIndex = 1
    private val mPlanExitDialog: PlanExitDialog.Builder by lazy { PlanExitDialog.Builder(this) }
    /**
     * Word count of the current book, stored by setDay; the wheel listeners pass it back so only
     * the days part of the tip changes.
     */
    var wSize = 100

    var bookId = ""
    var bookName = ""
    /**
     * Placeholder "--" entries until setWordBookData replaces them. listA and listB are parallel,
     * so the same index forms one count/days pair, and "--" counts as no selection.
     */
    var listA = arrayListOf("--", "--", "--")


    // 可选的单词结束 日期



    var listB = arrayListOf("--", "--", "--")


    /**
     * Sent as the first field of WordsUpdateReq; baocun refuses an empty or "--" value.
     */
    var selA = ""//选择的单个值

    var selB = ""//选择的单个值


    private val viewBinding by lazy { ActivityModifyPlanBinding.inflate(layoutInflater) }

    var clickBook: WordBook? = null//传递bookId
    private var mWordsMainResp: WordsMainResp? = null
    override fun layoutView() = viewBinding.root
    override fun initView(savedInstanceState: Bundle?) {

        // If no book is passed, the lists stay as placeholders and bookId stays empty, so saving
        // only shows the prompt.
        clickBook = intent.getParcelableExtra("clickBook")
        mWordsMainResp = intent.getParcelableExtra("wordsMainResp")
        viewBinding.planToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        initCenterTitle(initRightTitle(initCustomBar(viewBinding.planToolbar.toolbar) { onBackPressed() }, ""), "修改背词计划")
        // Placeholder tip, replaced when setDay runs from setWordBookData.
        viewBinding.tvWordTips.text =
            Html.fromHtml(getTips("xx", "20xx年xx月xx日"))

    }

    override fun initData() {
        initWheelView()
        clickBook?.let {
            bookId = it.bookId
            setWordBookData(it)
            // Reads the pair at the index setWordBookData just scrolled to, so saving without
            // touching the wheels sends that default pair.
            selA = listA[cIndex]
            selB = listB[cIndex]
        }
        mWordsMainResp?.let {
            viewBinding.tvSum.text ="${it.learned}/${it.wordSum} 词"
            viewBinding.pbAccuracy.max = it.wordSum
            viewBinding.pbAccuracy.progress = it.learned
            // Integer percentage that rounds down: learned 37 of wordSum 150 gives 3700 / 150 =
            // 24.
            val jd = it.learned * 100 / it.wordSum
            viewBinding.tvJingdu.text ="已学 ${jd}%"
            // The wheels move only if the book's current count appears in listA.
            val indexOf = listA.indexOf(it.wordSize.toString())

            if (-1 != indexOf) {
                viewBinding.a.currentItem = indexOf
                viewBinding.b.currentItem = indexOf
                selA = listA[indexOf]
                selB = listB[indexOf]

            }
        }
    }

    override fun initLister() {
        // Keeps the wheels in lockstep: choosing index i on one wheel sets the other to i and
        // makes i the shared cIndex.
        viewBinding.a.setOnItemSelectedListener {
            selA = listA[it]
            selB = listB[it]
            // A "--" entry still overwrites selA and selB but leaves the other wheel and cIndex
            // unchanged, so a later save is rejected.
            if ("--" == selA) {
                return@setOnItemSelectedListener
            }
            viewBinding.b.currentItem = it
            cIndex = it
            setDay(wSize)
        }
        viewBinding.b.setOnItemSelectedListener {
            selB = listB[it]
            selA = listA[it]
            if ("--" == selB) {
                return@setOnItemSelectedListener
            }
            viewBinding.a.currentItem = it
            cIndex = it
            setDay(wSize)
        }

        // Closing waits for the update result; baocun itself only shows a toast.
        mViewModel.mWordsUpdateReq.observe(this) {
            mPlanExitDialog.dismissDlg()
            finish()
        }

        // The row and the text both open the picker with request code 1, which onActivityResult
        // matches, and pass the current book's id as selBookId.
        viewBinding.llChangeBook.setOnClickListener {

            val intent = Intent(this@ModifyPlanActivity, DictionarySelActivity::class.java)
            intent.putExtra("selBookId", clickBook?.bookId)
            startActivityForResult(intent, 1)
        }
        viewBinding.tvChangeBook.setOnClickListener {

            val intent = Intent(this@ModifyPlanActivity, DictionarySelActivity::class.java)
            intent.putExtra("selBookId", clickBook?.bookId)
            startActivityForResult(intent, 1)
        }
        viewBinding.tvBaocun.setOnClickListener {
            baocun()
        }

    }


    /**
     * Both wheels get identical styling and differ only in adapter and label. The adapters set
     * here wrap the placeholder lists and are replaced in setWordBookData.
     */
    private fun initWheelView() {

        viewBinding.a.setItemsVisibleCount(itemsVisibleCount) //初始化时显示的数据数量
        viewBinding.a.setAlphaGradient(true) //透明渐变效果
        viewBinding.a.setTextSize(itemTextSize.toFloat())
        viewBinding.a.setCyclic(false)
        viewBinding.a.setDividerColor(getColor(R.color.transparent))//分割线颜色
        viewBinding.a.setDividerType(WheelView.DividerType.FILL)//分割线的样式
        viewBinding.a.setLineSpacingMultiplier(lineSpace) //行间距倍数
        viewBinding.a.setTextColorOut(textColorOut) //设置远近项目字体颜色
        viewBinding.a.setTextColorCenter(getColor(R.color.c_00cccf)) //设置中间项目字体颜色
        viewBinding.a.isCenterLabel(false)
        viewBinding.a.setAdapter(ArrayWheelAdapter(listA))
        viewBinding.a.setLabel("个")


        //第二个滚轮
        viewBinding.b.setItemsVisibleCount(itemsVisibleCount) //初始化时显示的数据数量
        viewBinding.b.setAlphaGradient(true) //透明渐变效果
        viewBinding.b.setTextSize(itemTextSize.toFloat())
        viewBinding.b.setCyclic(false)
        viewBinding.b.setDividerColor(getColor(R.color.transparent))//分割线颜色
        viewBinding.b.setDividerType(WheelView.DividerType.FILL)//分割线的样式
        viewBinding.b.setLineSpacingMultiplier(lineSpace) //行间距倍数
        viewBinding.b.setTextColorOut(textColorOut) //设置远近项目字体颜色
        viewBinding.b.setTextColorCenter(getColor(R.color.c_00cccf)) //设置中间项目字体颜色
        viewBinding.b.isCenterLabel(false)
        viewBinding.b.setAdapter(ArrayWheelAdapter(listB))
        viewBinding.b.setLabel("天")


    }


    /**
     * Does not call super, so back never closes the screen directly; leaving goes through the
     * dialog.
     */
    override fun onBackPressed() {
        showExit()
    }

    /**
     * The lazily built builder is reused, and its listeners are set again on each call. "ok"
     * saves, which closes the screen once the update emits; "continue" only dismisses the dialog.
     */
    private fun showExit() {
        mPlanExitDialog.setokListener {
            baocun()
        }
            .setContinueTo {
                mPlanExitDialog.dismissDlg()
            }
            .setNoTipListener {

            }.create().show()
    }

    private fun baocun() {

        // All three values must be present and not "--"; otherwise only the prompt toast is shown
        // and nothing is sent.
        if (!TextUtils.isEmpty(selA) && "--" != selA
            && !TextUtils.isEmpty(selB) && "--" != selB
            && !TextUtils.isEmpty(bookId)
        ) {
            mViewModel.update(WordsUpdateReq(selA, selB, bookId, 1))
            Logger.e("--->提交单词首页 bookName$bookName")
            showToast("操作成功")
        } else {
            showToast("请先选择计划")
        }
    }

    //返回添加单词本传递过来的属性
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1 is handled. The chosen book reloads both lists, and
        // the pair at the current cIndex becomes the selection.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {    //切换单词本
                    val mWordBook =
                        data?.getParcelableExtra<WordBook>("selBook")
                    mWordBook?.let {
                        setWordBookData(it)
                        selA = listA[cIndex]
                        selB = listB[cIndex]
                    }
                }

            }
        }
    }

    /**
     * Returns HTML for Html.fromHtml with the count and the date shown in #00CCCF; for example,
     * getTips("120", d) renders "120 个词待学习 预计 d 完成".
     */
    private fun getTips(wsize: String, timeStr: String): String {
        return "<font color='#00CCCF'>" +
                wsize +
                "</font> 个词待学习 预计 <font color='#00CCCF'>" +
                timeStr +
                "</font> 完成"
    }

    /**
     * listB[cIndex] must be numeric. The days are passed to TimeUtils.getOldDate, whose result
     * fills the date in the tip, and the sum line is reset to 0 of wordSize.
     */
    private fun setDay(wordSize: Int) {
        //-------单词计划------
        val t1 = Integer.parseInt(listB[cIndex])
        val t2 = "" + wordSize
        val dd = TimeUtils.getOldDate(t1)
        val tips = getTips(t2, dd)
        // t1 is a non-null Int, so the let always yields tips.
        viewBinding.tvWordTips.text = Html.fromHtml(t1?.let { tips })
        viewBinding.tvSum.text ="0/${wordSize} 词"
        wSize = wordSize
    }

    /**
     * getAdata(wordSize) supplies the two lists (first for wheel a, second for wheel b). Both
     * adapters are rebound, each wheel is scrolled back to cIndex and the tip is recomputed. selA
     * and selB are left to the callers.
     */
    fun setWordBookData(mWordBook: WordBook) {
        viewBinding.tvGoWords.text = mWordBook.bookTitle
        loadImg(viewBinding.ivImg, mContext, mWordBook.cover)

        val adata = mViewModel.getAdata(mWordBook.wordSize)

        listA = adata.first
        listB = adata.second
        bookId = mWordBook.bookId
        bookName = mWordBook.bookTitle
        viewBinding.a.setAdapter(ArrayWheelAdapter(listA))
        viewBinding.a.currentItem = cIndex

        viewBinding.b.setAdapter(ArrayWheelAdapter(listB))
        viewBinding.b.currentItem = cIndex
        setDay(mWordBook.wordSize)

    }

    override fun onResume() {
        mViewModel.wordhome(object : MyHttpCallBack<WordsMainResp> {
            override fun onSuccess(data: WordsMainResp, msg: String) {
                // The refresh applies only when the activity was started with a summary whose
                // bookId is non-empty; failures are ignored.
                mWordsMainResp?.let {
                    if (!TextUtils.isEmpty(it.bookId)) {
                        mWordsMainResp = data
                        viewBinding.pbAccuracy.max = data.wordSum
                        viewBinding.pbAccuracy.progress = data.learned
                        viewBinding.tvSum.text ="${data.learned}/${data.wordSum} 词"
                        // Here the percentage text comes from TimeUtils.getRatio, not from the
                        // integer division used in initData.
                        val ratio: String = TimeUtils.getRatio(
                            data.learned.toDouble() ,
                            data.wordSum.toDouble()
                        )
                        viewBinding.tvJingdu.text ="已学 ${ratio}"
                        val indexOf = listA.indexOf(data.wordSize.toString())
                        if (-1 != indexOf) {
                            // Unlike initData, this path also moves cIndex to the matched entry.
                            cIndex = indexOf
                            viewBinding.a.currentItem = indexOf
                            viewBinding.b.currentItem = indexOf
                            selA = listA[indexOf]
                            selB = listB[indexOf]
                        }
                    }
                }

            }

            override fun onFail(msg: String) {

            }
        })
        super.onResume()
    }
}
