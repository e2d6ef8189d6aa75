/*
 * Shows a review list of words left in BigPojoDataHolder under "WordReviewData". An icon shows or
 * hides the text of every row, and a row can add its word to the note book through WordsViewModel.
 * Two buttons move on to the spelling or summary screen, each passing type 1 and closing this
 * screen.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.words.bean.BWordBean

class WordReviewActivity : BaseActivity() {

    val view by lazy { WordReviewActivityView(this) }
    val viewModel : WordsViewModel by viewModels()
    override fun layoutView(): View = view

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "bookId" extra reads as 0, which is then sent as "0".
        val bookId = intent.getLongExtra("bookId",0)
        val  adapter  = WordReviewAdapter().also {
            it.setAdd2NoteListener (object : WordReviewAdapter.Add2Note{
                override fun add(wordId: String) {
                    // toLong throws if wordId is not numeric.
                    viewModel.addWords2Note(wordId.toLong(), bookId.toString())
                }

            })
        }
        (BigPojoDataHolder.getInstance().getData("WordReviewData") as ArrayList<BWordBean>).also {
            BigPojoDataHolder.getInstance().saveData("WordReviewData", it)
            adapter.addData(it)
        }
        view.recycler.adapter = adapter
        view.icon.setOnClickListener {
            adapter.showHideTextAll()
        }
    }

    override fun initLister() {
        view.pinxie.setOnClickListener {
            Intent(this,PinXieActivity::class.java).apply {
                putExtra("type",1)
            }.run {
                startActivity(this)
                // Finishing here means Back from the next screen does not return to this review.
                finish()
            }
        }
        view.button.setOnClickListener {
            Intent(this,ZongJieActivity::class.java).apply {
                putExtra("type",1)
            }.run {
                startActivity(this)
                finish()
            }
        }
    }

}
