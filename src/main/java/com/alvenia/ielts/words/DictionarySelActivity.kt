/*
 * Lets the user pick a word book from a list loaded through the view model. Extras read in
 * layoutView choose the mode: with no selBookId, a tap opens ModifyPlanActivity with the tapped
 * book and closes this screen; with one, finish records the flagged book and returns it as the
 * result. initLister fills the adapter from the view model's LiveData and flags the preselected
 * book.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityDictionarySelBinding
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.words.bean.WordBook

class DictionarySelActivity : BaseVmActivity<DicSelViewModel>(){

    private var selBookId: String? =""
    private var fromMainPage: Boolean= false

    private val viewBinding by lazy { ActivityDictionarySelBinding.inflate(layoutInflater) }

    private val mAdapter: DictionaryBookAdapter by lazy { DictionaryBookAdapter(this, R.layout.item_dictionary_sel) }

    override fun layoutView(): View {
        fromMainPage = intent.getBooleanExtra("fromMainPage",false)
        selBookId = intent.getStringExtra("selBookId")
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.dictionaryToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        val toolbar = viewBinding.dictionaryToolbar.toolbar
        initCustomBar(toolbar){
            finish()
        }.initRightTitle("")
            .initCenterTitle("选择词书")

        val rvBook = viewBinding.rvBook
        // Tapping the already flagged book does nothing. Otherwise every book is cleared and the
        // tapped one is flagged, so it is the only flagged row, and update receives its id with 1.
        mAdapter.setOnItemClickListener{ _, _, position ->
            val book = mAdapter.data[position]
            mClickBook = book
            if (book.studying==1) return@setOnItemClickListener
            mAdapter.data.forEach {
                it.studying = 0
            }
            book.studying=1
            mAdapter.notifyDataSetChanged()
            mViewModel.update(book.bookId,1)
            // An empty or missing selBookId means no earlier choice exists, so the flow goes
            // straight to plan setup.
            if (TextUtils.isEmpty(selBookId)){
                startActivity(Intent(mContext,ModifyPlanActivity::class.java).putExtra("clickBook", mClickBook))
                finish()
            }
        }
        rvBook.adapter = mAdapter

    }

    private var mClickBook: WordBook? = null

    override fun initData() {
        mViewModel.getBooks()
    }

    override fun initLister() {
        mViewModel.mWordBooks.observe(this){
            mAdapter.setNewInstance(it.map {
                // The book whose id equals the extra is flagged in place before the list reaches
                // the adapter.
                if (it.bookId==selBookId) it.studying = 1
                it
            } as ArrayList<WordBook>)
        }
    }

    override fun finish() {
        // A result is set only when the screen was opened with a selBookId. selBook is null if no
        // row is flagged, and then userconfig is skipped. -1 equals Activity.RESULT_OK.
        if (!TextUtils.isEmpty(selBookId)){
            val selBook = mAdapter.data.find { it.studying==1 }
            //记录选中的词书
            selBook?.let { mViewModel.userconfig(it.bookId) }

            var intent = Intent(mContext,ModifyPlanActivity::class.java)
            // The extra is the same either way; only the intent's target class changes.
            if (fromMainPage) intent = Intent(mContext, WordsMainActivity::class.java)

            intent.putExtra("selBook", selBook)
            setResult(-1,intent)
        }
        super.finish()
    }
}
