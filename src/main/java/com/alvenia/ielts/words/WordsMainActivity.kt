/*
 * Shows the word-study home screen for the current book and routes the user to each study mode. On
 * every resume, wordhome fetches the home data, fills the labels and progress bar, and sets
 * selBookId and sBook. Until that succeeds with a non-empty bookId, selBookId stays empty and
 * every guarded button shows a toast instead of navigating. The review button asks the view model
 * for a review batch. Its observer then either stores the whole batch locally the first time or
 * reloads the pending words from local storage, and hands the result to ReviewWordsActivity
 * through BigPojoDataHolder.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityWordsMainBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.page.ChaCiActivity
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.loadImg
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.alvenia.ielts.words.bean.WordBook
import com.alvenia.ielts.words.bean.WordsMainResp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class WordsMainActivity : BaseVmActivity<WordsReviewViewModel>() {

    private val viewBinding: ActivityWordsMainBinding by lazy {
        ActivityWordsMainBinding.inflate(layoutInflater)
    }
    override fun layoutView(): View {
        return viewBinding.root
    }

    /**
     * The last home response is kept so the plan screen can receive it. It is null until the first
     * successful wordhome call and is not cleared when a later call fails.
     */
    private var mWordsMainResp: WordsMainResp? = null
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.bcToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        // The right title is set to an empty string, and the back button on the custom bar calls
        // onBackPressed.
        initCenterTitle(initRightTitle(initCustomBar(viewBinding.bcToolbar.toolbar) { onBackPressed() },""),"背词")
    }

    override fun initLister() {

        Logger.e("userid->"+MyCacheUtil.getUserId())

        viewBinding.apply {

            llSsp.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    val mintent=Intent(this@WordsMainActivity, PinXieActivity::class.java)
                    // The type extra is an Int here, while the quick-brush screen below receives a
                    // String, so each receiver must read it with the matching getter.
                    mintent.putExtra("type",1)
                    startActivity(mintent)
                }
            }

            tvGoto.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    startActivity(Intent(this@WordsMainActivity, ClockTodayActivity::class.java))
                }
            }
            //复习
            tvFuXi.setOnClickListener {
                //获取到当前复习列表
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    mViewModel.getreviewBWord(selBookId)
                }
            }

            // Word lookup is the only entry here that does not need a selected book.
            llChaci.setOnClickListener {
                startActivity(Intent(mContext, ChaCiActivity::class.java))
            }

            tvNewStudy.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    var mintent=Intent(mContext, BWordActivity::class.java)
                    mintent.putExtra("bookId",selBookId)
                    startActivity(mintent)
                }
            }

            llShushua.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    var mintent=Intent(mContext, SuShuaActivity::class.java)
                    mintent.putExtra("type","1")
                    startActivity(mintent)
                }
            }

            llSst.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    var mtIntent=Intent(mContext, SuiShenTingActivity::class.java)
                    mtIntent.putExtra("bookId",selBookId)
                    mtIntent.putExtra("mtype",0)
                    startActivity(mtIntent)
                }
            }

            // With no book yet, this opens the book selector for a result with request code 1.
            // Once a book is known, it opens plan editing with sBook and the full home response
            // instead.
            llSelBook.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    val intent = Intent(this@WordsMainActivity, DictionarySelActivity::class.java)
                    intent.putExtra("fromMainPage",true)
                    intent.putExtra("selBookId",selBookId)
                    startActivityForResult(intent,1)
                }else{
                    val intent = Intent(this@WordsMainActivity, ModifyPlanActivity::class.java)
                    intent.putExtra("clickBook",sBook)
                    intent.putExtra("wordsMainResp",mWordsMainResp)
                    startActivity(intent)
                }
            }

            // This observer is registered once in initLister and runs for every review response
            // the view model posts. An empty or null list only shows the "no words to review"
            // toast.
            mViewModel.reviewWordlsResp.observe(this@WordsMainActivity){
                if(!it.list.isNullOrEmpty()){
                    lifecycleScope.launch {

                        // The batch key and the user id together decide whether this batch is new.
                        // A stored review entity means the words were already saved, so only the
                        // pending ones are reloaded.
                        val lkey=it.key
                        val userid= MyCacheUtil.getUserId()
                        val mreviewResp=mViewModel.getBReviewEntity(lkey,userid)

                        if (mreviewResp==null){
                            // The full response is saved as JSON together with the book and server
                            // key, so the next lookup by this key takes the else branch.
                            mViewModel.doAddEntity(BReviewEntity(lkey,GsonUtils.toJson(it),userid,selBookId,it.serverKey))

                            // 首次复习：把全部单词存入本地
                            val bb = it.list
                            val list: ArrayList<BWordEntity> = ArrayList()
                            for (bwBeam in bb) {
                                // Each word is stamped with the batch key, book and server key
                                // before it is serialised. This way the stored JSON and the
                                // response later passed to the review screen both carry them.
                                bwBeam.key = lkey
                                bwBeam.bookId = selBookId
                                bwBeam.serverKey = it.serverKey
                                list.add(BWordEntity(bwBeam.wordId,bwBeam.key,bwBeam.wordHead,GsonUtils.toJson(bwBeam),0,0,userid,0,selBookId,bwBeam.serverKey))
                            }
                            mViewModel.addAllWordEntity(list)
                        }else{

                            //已存在就只取需要背诵的
                            val wordEntityList=  mViewModel.getNeedDoBWordEntityList(lkey,userid,1)
                            val list:ArrayList<BWordBean> = ArrayList()
                            if (wordEntityList!=null){
                                wordEntityList.forEach{wentity->
                                    val bwb=GsonUtils.fromJson(wentity.wJson,BWordBean::class.java)
                                    bwb.key=lkey
                                    bwb.bookId=selBookId
                                    bwb.serverKey=it.serverKey
                                    list.add(bwb)
                                }
                            }

                            // If no pending words remain, the user gets a toast and the review
                            // screen is not opened.
                            if (list.isNullOrEmpty()){
                                showToast("还没有复习的单词")
                                return@launch }


                            val reviewWords= ReviewWordsResp(lkey,list,it.serverKey)
                            // The word list is passed through the shared holder under
                            // "reviewWords", not through the intent, before the review screen
                            // starts.
                            BigPojoDataHolder.getInstance().saveData("reviewWords",reviewWords)
                            startActivity(Intent(this@WordsMainActivity,ReviewWordsActivity::class.java))
                            return@launch
                        }

                        // On a first review, the original response is handed over; its words were
                        // already stamped in the loop above.
                        BigPojoDataHolder.getInstance().saveData("reviewWords",it)
                        startActivity(Intent(this@WordsMainActivity,ReviewWordsActivity::class.java))
                    }
                }else{
                    showToast("还没有复习的单词")
                }
            }

            llScb.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    val mintent=Intent(mContext, NewWordBookActivity::class.java)
                    mintent.putExtra("bookId",selBookId)
                    startActivity(mintent)
                }
            }
            tvWordList.setOnClickListener {
                if (TextUtils.isEmpty(selBookId)){
                    showToast("请先选择书本")
                }else{
                    val mintent=Intent(mContext, WordsListActivity::class.java)
                    mintent.putExtra("bookId",selBookId)
                    startActivity(mintent)
                }
            }

            // This writes the same tvDay view as clockInDays in onResume, so whichever result
            // arrives last is shown.
            mViewModel.muserconfig.observe(this@WordsMainActivity){
                tvDay.text=""+it.day
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    val bd: WordBook? = data.getParcelableExtra("selBook")
                }
            }
        }
    }

    /**
     * An empty string means no book is selected, and every guarded listener checks for that. It is
     * only set from a successful home response.
     */
    private var selBookId=""
    private var sBook:WordBook?=null
    /**
     * The home data is fetched on each resume, so returning from the selector or plan screen
     * refreshes the book. onFail does nothing, so the screen keeps its earlier values.
     */
    override fun onResume() {
        Logger.e("获取单词首页--->")
        //获取单词首页
        mViewModel.wordhome( object :MyHttpCallBack<WordsMainResp>{
            override fun onSuccess(data: WordsMainResp, msg: String) {
                mWordsMainResp=data
                // A response without a bookId leaves the views and selBookId unchanged, so the
                // buttons stay blocked.
                if (mWordsMainResp!=null && !TextUtils.isEmpty(mWordsMainResp!!.bookId)){
                    Logger.e("获取单词首页--->:"+mWordsMainResp)

                    viewBinding.tvGoWords.text=data.bookTitle
                    selBookId=data.bookId
                    sBook=WordBook(data.bookId,data.bookTitle,data.wordSum,data.cover,1)
                    loadImg(viewBinding.ivBookImg,mContext,data.cover)
                    // The label reads today's learned count over wordSize, for example "新学 12/20".
                    viewBinding.tvNewStudy.text="新学 "+data.toDayLearned+"/"+data.wordSize
                    viewBinding.tvSum.text="${data.learned}/${data.wordSum} 词"

                    val time=data.toDayLearnedDuration
                    if (time !=null){
                        // toMinutes truncates, so 150000 ms shows as 2 and anything under 60000 ms
                        // shows as 0.
                        val toMinutes: Long = TimeUnit.MILLISECONDS.toMinutes(time)
                        viewBinding.tvToDayLearnedDuration.text=toMinutes.toString()
                    }

                    if (data.reviewSum!=null){
                        viewBinding.tvReviewSum.text=data.reviewSum.toString()
                    }

                    if (data.clockInDays!=null){
                        viewBinding.tvDay.text=data.clockInDays.toString()
                    }

                    // A missing reviewSum is shown as 0 in the denominator, for example "复习 3/0".
                    if (data.reviewSum==null){
                        viewBinding.tvFuXi.text="复习 ${data.reviewNum}/0"
                    }else{
                        viewBinding.tvFuXi.text="复习 ${data.reviewNum}/${data.reviewSum}"
                    }

                    // The bar runs from 0 to wordSum, so 300 learned out of 1200 fills a quarter
                    // of it.
                    viewBinding.pbAccuracy.setMax(data.wordSum)
                    viewBinding.pbAccuracy.setProgress(data.learned)

                    // The ratio of learned to wordSum comes from TimeUtils.getRatio, and its text
                    // is shown after the "已学 " prefix.
                    val jindu=TimeUtils.getRatio(data.learned.toDouble(),data.wordSum.toDouble())
                    viewBinding.tvJingdu.text="已学 "+jindu
                }
            }

            override fun onFail(msg: String?) {
            }
        })
        super.onResume()
    }
}
