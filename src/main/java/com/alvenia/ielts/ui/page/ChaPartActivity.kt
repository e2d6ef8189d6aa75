/*
 * Searches a spoken-question list within one module and theme taken from the launching intent, and
 * shows the matches as cards. Typing in the search box is debounced through a main-thread Handler:
 * each edit cancels the pending runnable and reposts it 500 ms later. When it runs, the runnable
 * either asks OralListViewModel for results or resets the result area if the box is empty. Results
 * arrive through the mSpokenListBeans LiveData observed in initLister, which switches between the
 * result list and the no-data view and feeds the adapter. Tapping a card opens
 * OralQuestionInfoActivityNew with that item.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.databinding.ActivityChaPartBinding
import com.alvenia.ielts.ui.viewmodel.OralListViewModel
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.widget.DefaultTextWatcher
import android.graphics.Color
import android.widget.ProgressBar

class ChaPartActivity : BaseVmActivity<OralListViewModel>() {
    private val viewBinding by lazy { ActivityChaPartBinding.inflate(layoutInflater) }
    var theme: String = ""
    var module: String = ""
    /**
     * The handler uses the main looper, so the debounced search runs on the UI thread and can
     * touch views directly.
     */
    private val searchDelay = Handler(Looper.getMainLooper())
    /**
     * The runnable reads the box text when it runs, not when it was posted, so it always searches
     * the latest text. A non-empty keyword swaps the search icon for the close icon and sends the
     * request. Empty text also hides both the list and the no-data view, so clearing the box
     * leaves neither a stale list nor an empty-result message.
     */
    private val searchRunnable = Runnable {
        val keyword = viewBinding.edSearch.text.toString()
        if (!TextUtils.isEmpty(keyword)) {
            viewBinding.ivSeach.visibility = View.GONE
            viewBinding.ivClose.visibility = View.VISIBLE
            viewBinding.tvSearch.visibility = View.VISIBLE
            mViewModel.getSpokenList(module, theme, keyword)
        } else {
            viewBinding.ivSeach.visibility = View.VISIBLE
            viewBinding.ivClose.visibility = View.GONE
            viewBinding.tvSearch.visibility = View.GONE
            viewBinding.tvNoData.visibility = View.GONE
            viewBinding.llResult.visibility = View.GONE
        }
    }
    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are required, because !! throws NullPointerException if either is missing.
        // They scope every later getSpokenList call.
        theme = intent.getStringExtra("theme")!!
        module = intent.getStringExtra("module")!!
        viewBinding.edSearch.requestFocus()
        KeyboardUtils.showSoftInput(viewBinding.edSearch)
        viewBinding.rvResult.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Even layout positions get 16dp on the left and odd ones get 7.5dp. For example,
                // position 0 gets 16dp and position 3 gets 7.5dp. Every item gets 16dp below it.
                val layoutPosition = parent.getChildLayoutPosition(view) % 2 ==0
                if (layoutPosition) {
                    outRect.left = getDp( 16)
                } else {
                    outRect.left = SizeUtils.dp2px( (7.5).toFloat()  )
                }
                outRect.bottom = getDp( 16)
            }
        })
        viewBinding.rvResult.apply {
            adapter = mResultAdapter.apply {
                // The item is read from the adapter at click time, so it matches the list last
                // passed to setNewInstance.
                setOnItemClickListener { adapter, view, position ->
                    startActivity(
                        Intent(
                            mContext, OralQuestionInfoActivityNew::class.java
                        ).apply {
                            putExtra("spokenListBean", mResultAdapter.getItem(position))
                        })
                }
            }
        }
    }

    private val mResultAdapter by lazy {
        object : BaseQuickAdapter<SpokenListBean, BaseViewHolder>(R.layout.item_oral_newnew) {
            override fun convert(holder: BaseViewHolder, item: SpokenListBean) {
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_quarter, String.format(getString(R.string.quarterStr), item.quarter))
                // The checks run in order and the first match wins. A quarter containing none of
                // these ranges falls back to the same style as 5-8. ClockCampActivity.setQuarter
                // uses the same mapping.
                if (item.quarter.contains("5-8")) {
                    holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_green)
                    holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FF10CB7D"))
                } else if (item.quarter.contains("9-12")) {
                    holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_qianlv)
                    holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FF00CCCF"))
                } else if (item.quarter.contains("1-4")) {
                    holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_qianju)
                    holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FFFF7B1E"))
                } else {
                    holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_green)
                    holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FF10CB7D"))
                }
                holder.setText(
                    R.id.tv_exerciseNum,
                    String.format(getString(R.string.exerciseNumStr), item.exerciseNum)
                )
                // Shows the completed count and the total in two colours, so completedNumber 3 and
                // total 10 render as 3/10.
                val spanned = HtmlCompat.fromHtml(
                    "<font color='#141623'>" + item.completedNumber
                            + "</font>/<font color='#9395A4'>" + item.total + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                holder.setText(R.id.tv_completedNumber, spanned)

                // Values 1 to 3 each set their own badge background, colour and label, and 0 hides
                // the badge. Any other value shows the badge without setting its content.
                when (item.isNewQuestion) {
                    0 -> {
                        holder.setVisible(R.id.tvNew, false)
                    }

                    1 -> {
                        holder.setVisible(R.id.tvNew, true)
                        holder.setBackgroundResource(R.id.tvNew, R.drawable.bg_new_question_newnew)
                        holder.setTextColorRes(R.id.tvNew, R.color.green)
                        holder.setText(R.id.tvNew, "新题")
                    }


                    2 -> {
                        holder.setVisible(R.id.tvNew, true)
                        holder.setBackgroundResource(R.id.tvNew, R.drawable.bg_baoliu)
                        holder.setTextColorRes(R.id.tvNew, R.color.c_FE6900)
                        holder.setText(R.id.tvNew, "保留")
                    }

                    3 -> {
                        holder.setVisible(R.id.tvNew, true)
                        holder.setBackgroundResource(R.id.tvNew, R.drawable.bg_bikao)
                        holder.setTextColorRes(R.id.tvNew, R.color.red)
                        holder.setText(R.id.tvNew, "必考")
                    }

                    else -> {
                        holder.setVisible(R.id.tvNew, true)
                    }
                }

                // ProgressBar clamps progress to max, so max is set first. For example, 3
                // completed out of 10 fills 30%.
                val pbJindu = holder.getView<ProgressBar>(R.id.pb_jingdu)
                pbJindu.max = item.total
                pbJindu.progress = item.completedNumber
            }
        }
    }

    override fun initLister() {
        mViewModel.mSpokenListBeans.observe(this) { data ->
            if (data != null && data.isNotEmpty()) {
                viewBinding.llResult.visibility = View.VISIBLE
                viewBinding.tvNoData.visibility = View.GONE
                mResultAdapter.setNewInstance(data)
            } else {
                viewBinding.llResult.visibility = View.GONE
                viewBinding.tvNoData.visibility = View.VISIBLE
            }
        }
        // Tapping the search-text view closes the screen rather than starting a search.
        click(viewBinding.tvSearch) {
            onBackPressed()
        }
        viewBinding.edSearch.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Removing the pending runnable before reposting means only the last edit in a 500
                // ms burst triggers a search. Typing a and then b 200 ms later cancels the first
                // post, and "ab" is searched once, 700 ms after the first key.
                searchDelay.removeCallbacks(searchRunnable)
                searchDelay.postDelayed(searchRunnable, 500)
            }
        })
        click(viewBinding.ivClose) {
            // Clearing the text fires afterTextChanged, so the debounced runnable takes its empty
            // branch and resets the result area.
            viewBinding.edSearch.setText("")
        }
    }
}
