/*
 * Shows a book's words in a paged list that loads more as the user scrolls. Each load sends the
 * shared req to WListViewModel, and each page emitted by mwordWordList is appended to
 * WordListAdapter. Each page that is not the last advances req.pageNum for the next load. Tapping
 * a row flips that word's translation and plays its US audio, and showTran flips every loaded row
 * at once.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentWordListBinding
import com.alvenia.ielts.utils.playAudio
import com.alvenia.ielts.words.bean.WListReq

class WordListFragment : BaseVmFragment<WListViewModel>() {

    var mtype = 0
    var mbookId = ""
    companion object {
        fun newInstance(bookId:String,type:Int): WordListFragment{
            val fragment = WordListFragment()
            val bundle = Bundle()
            bundle.putString("bookId",bookId)
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_word_list
    }

    /**
     * The lazy value takes mbookId and mtype when it is first read, so the first read must come
     * after onCreateView has set them. It is one shared object, so its pageNum carries the paging
     * position between loads.
     */
    private val req by lazy {
        WListReq().apply {
            bookId = mbookId
            type = mtype
            pageNum = 1
        }
    }

    private val mAdapter by lazy {
        WordListAdapter(this,R.layout.litem_words_list)
    }

    private val viewBinding by lazy {
        FragmentWordListBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the "bookId" argument is missing, so the fragment must be built through
        // newInstance. A missing "type" reads as 0 instead.
        mbookId = arguments?.getString("bookId")!!
        mtype = arguments?.getInt("type")!!
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        val rvWordsList = viewBinding.rvWordsList
        val wordAdapter = mAdapter
        wordAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            // Toggles the flag between 0 and 1. For example, 1 - 0 gives 1, which shows the
            // translation.
            bean.showTranFlag = 1 - bean.showTranFlag
            wordAdapter.notifyDataSetChanged()
            playAudio(bean.usAudio)
        }
        rvWordsList.adapter = wordAdapter
    }

    override fun initData() {
        doLoadData(true)
    }

    override fun initLister() {
        mAdapter.loadMoreModule.setOnLoadMoreListener{
            doLoadData(false)
        }

        mViewModel.addNewWordsResp.observe(this){
            showToast("加入生词本成功")
        }

        mViewModel.mwordWordList.observe(this){
            // A null or empty page is ignored, so the count label and the paging state stay
            // unchanged.
            if (it.twordRecites!=null && !it.twordRecites.isNullOrEmpty()){
                viewBinding.tvAllw.text = "全部 ${it.countNum} 词"
                mAdapter.addData(it.twordRecites!!)
                // Paging ends after a short page, or once the list holds countNum words. For
                // example, with countNum 45 and 45 words loaded, no further load is requested.
                if (it.twordRecites!!.size < req.pageSize || mAdapter.data.size >= it.countNum!!){
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }else{
                    mAdapter.loadMoreModule.loadMoreComplete()
                    // The page number is advanced only after a page arrives, so the next load asks
                    // for the following page.
                    req.pageNum++
                }
            }

        }

    }

    var myShowTranFlag = 0 //所有单词默认是隐藏翻译的
    /**
     * Switches every loaded word to the opposite of the last global state. With an empty list the
     * flag stays unchanged, because it is only set inside the loops.
     */
    fun showTran(){
        if(myShowTranFlag == 0){
            for(bean in mAdapter.data){
                myShowTranFlag = 1
                bean.showTranFlag = 1
            }
        }else{
            for (bean in mAdapter.data){
                myShowTranFlag = 0
                bean.showTranFlag = 0
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    private fun doLoadData(showLoading :Boolean){
        // showLoading is true only for the first load from initData. Load-more requests pass
        // false.
        mViewModel.wordWordList(req,showLoading)
    }

}
