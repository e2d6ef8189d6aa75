/*
 * Shows the sections of one listening item and the user's progress through them. The activity
 * builds a custom root view, fills its header from an optional Parcelable in the intent, and asks
 * the view model for the list by an int id. Each value the view model's LiveData emits sends its
 * subtitleList to ListAdapter and its counts to a styled progress line. Rows are fixed-height
 * AdapterItemViews that swap their number for a finish icon once every sentence is practised;
 * tapping a row opens IntensiveListeningActivity for that row's id.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.Children
import com.alvenia.ielts.bean.ListensInfoListBeanChildren
import com.alvenia.ielts.ui.dialog.IntensiveListingDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.IntensiveListeningInsideListView
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningInsideListViewModel
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.getDp

class IntensiveListeningInsideListActivity : BaseActivity() {
    val view by lazy { IntensiveListeningInsideListView(this) }
    val dialog by lazy { IntensiveListingDialog.Builder(this).create() }
    val viewModel by viewModels<IntensiveListeningInsideListViewModel>()
    val adapter by lazy { ListAdapter() }
    override fun layoutView(): View {
        return view
    }


    override fun initView(savedInstanceState: Bundle?) {
        view.recyclerView.apply {
            adapter = this@IntensiveListeningInsideListActivity.adapter
            layoutManager = LinearLayoutManager(this@IntensiveListeningInsideListActivity)
        }
        // A missing "id" extra falls back to 0, and that 0 is still passed to getList.
        val id = intent.getIntExtra("id", 0)
        viewModel.getList(id)


        // The header is optional: without an "info" extra the title, cover and description keep
        // the view's own defaults, and a null imageUrl skips the Glide load.
        val children = intent.getParcelableExtra<Children>("info")
        children?.apply info@{
            view.title.text = this.name
            imageUrl?.apply {
                Glide.with(view).load(this).into(view.coverImage)
            }
            view.threeIconView.apply {
                setIcon(avatar)
                // The info label makes learningNum resolve on the Children object rather than on
                // threeIconView.
                setNumber(this@info.learningNum)
            }
            view.describe.text = describe
        }

    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume means progress updated in a practice screen shows here
        // after returning.
        val id = intent.getIntExtra("id", 0)
        viewModel.getList(id)
    }

    override fun initLister() {
        // Each emission replaces the adapter's whole list and redraws every row.
        viewModel.listeningList.observe(this) {
            adapter.setData(it.subtitleList)

            // With myTotal 3 and total 10 this renders the fixed label followed by "3/10" in the
            // accent colour; the legacy HTML mode is what makes the font tag take effect.
            val progressHtml =
                "学习进度 <font color='#00CCCF'>${it.myTotal}/${it.total}</font>"

            view.progressText.text = HtmlCompat.fromHtml(progressHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)

        }


        // The dialog is built lazily on the first tap and the same instance is shown on later
        // taps.
        view.image.setOnClickListener {
            dialog.show()
        }


        view.titleView.back.apply {
            setOnClickListener {
                finish()
            }
            // Passes 5 dp to expendTouchArea for the back button.
            expendTouchArea(this, getDp(5))
        }
    }


    class ListAdapter : RecyclerView.Adapter<ListAdapter.ViewHolder>() {
        /**
         * getItemCount checks isInitialized, so a layout pass before the first setData shows an
         * empty list instead of throwing.
         */
        lateinit var list: ArrayList<ListensInfoListBeanChildren>
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(AdapterItemView(parent.context))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]
            holder.view.title.text = data.title
            // Position 0 gives "01.", position 9 gives "10.", and position 99 gives "100." because
            // %02d only pads, never truncates.
            holder.view.number.text = "${String.format("%02d", position + 1)}."
            // Progress appears only after at least one sentence is practised; INVISIBLE rather
            // than GONE keeps the row's layout slot reserved.
            if (data.userPracticeSentenceTotal > 0) {
                holder.view.progress.visibility = View.VISIBLE
                holder.view.progress.text =
                    "${data.userPracticeSentenceTotal}/${data.sentenceTotal}"
            } else {
                holder.view.progress.visibility = View.INVISIBLE
            }

            // The listener is reassigned on every bind, so a recycled holder opens the row it
            // currently shows, not the one it was created for.
            holder.view.setOnClickListener {
                holder.itemView.context.startActivity(
                    Intent(
                        holder.itemView.context, IntensiveListeningActivity::class.java
                    ).apply {
                        putExtra("SequenceId", data.id)
                        putExtra("Type", 2)
                    }
                )
            }
            // A row counts as finished when the two totals are equal, e.g. 45/45; this also holds
            // when both are 0.
            holder.view.isFinish(data.userPracticeSentenceTotal == data.sentenceTotal)

        }

        override fun getItemCount(): Int {
            return if (this::list.isInitialized) {
                list.size
            } else {
                0
            }

        }

        /**
         * Keeps the caller's list object itself, and notifyDataSetChanged rebinds all visible
         * rows.
         */
        fun setData(list: ArrayList<ListensInfoListBeanChildren>) {
            this.list = list
            notifyDataSetChanged()
        }

        class ViewHolder(itemView: AdapterItemView) : RecyclerView.ViewHolder(itemView) {
            val view = itemView
        }

        /**
         * Builds its children in code at construction; the sample texts are overwritten by
         * onBindViewHolder for title, number and progress.
         */
        class AdapterItemView(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

        ) : CustomLayout(context, attrs, defStyleAttr) {
            val number = TextView(context).apply {
                text = ""
                textSize = 14f
                setTextColor(getColor(R.color.main_text_color))
                addView(this, -2, -2)
            }
            val finishIcon = ImageView(context).apply {
                visibility = INVISIBLE
                setImageResource(R.mipmap.finish)
                addView(this, 16.dp, 16.dp)
            }
            val title = TextView(context).apply {
                text = "Official 12 Task 1"
                textSize = 14f
                setTextColor(getColor(R.color.main_text_color))
                addView(this, -2, -2)
            }
            val progress = TextView(context).apply {
                text = "45/45"
                textSize = 11f
                visibility = INVISIBLE
                setTextColor(getColor(R.color.text_gray))
                addView(this, -2, -2)
            }
            val lastPractice = TextView(context).apply {
                text = "上次练习"
                textSize = 14f
                visibility = INVISIBLE
                setTextColor(getColor(R.color.main_home_text_color))
                addView(this, -2, -2)
            }
            val enterIcon = ImageView(context).apply {
                setImageResource(R.mipmap.enter)
                addView(this, 12.dp, 12.dp)
            }

            val downloadIcon = ImageView(context).apply {
                visibility = View.INVISIBLE
                setImageResource(R.mipmap.icon_speak_download)
                addView(this, 12.dp, 12.dp)
            }

            /**
             * Switches between the progress text with the enter arrow and the download icon alone.
             */
            fun isDownload(isDownload: Boolean) {
                if (isDownload) {
                    progress.visibility = View.VISIBLE
                    enterIcon.visibility = View.VISIBLE
                    downloadIcon.visibility = View.INVISIBLE
                } else {
                    progress.visibility = View.INVISIBLE
                    enterIcon.visibility = View.INVISIBLE
                    downloadIcon.visibility = View.VISIBLE
                }
            }

            /**
             * Number and finish icon share one slot, so exactly one of them is shown; the title
             * colour changes with the state.
             */
            fun isFinish(isFinished: Boolean) {
                if (isFinished) {
                    number.visibility = View.INVISIBLE
                    finishIcon.visibility = View.VISIBLE
                    title.setTextColor(getColor(R.color.main_home_text_color))
                } else {
                    number.visibility = View.VISIBLE
                    finishIcon.visibility = View.INVISIBLE
                    title.setTextColor(getColor(R.color.main_text_color))
                }
            }

            /**
             * Progress and the last-practice label share a slot and are shown one at a time.
             */
            fun isLastPractice(isLastPractice: Boolean) {
                if (isLastPractice) {
                    progress.visibility = View.INVISIBLE
                    lastPractice.visibility = View.VISIBLE
                } else {
                    progress.visibility = View.VISIBLE
                    lastPractice.visibility = View.INVISIBLE
                }
            }


            /**
             * Measuring of every child is handed to forEachAutoMeasure from CustomLayout.
             */
            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure(this)
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // The width measured by super is kept, but the height is forced to 70 dp whatever
                // the parent's spec allows.
                setMeasuredDimension(measuredWidth, 70.dp)
            }


            /**
             * Each child is centred vertically; pairs given the same offset and flag (number with
             * finishIcon, enterIcon with downloadIcon, progress with lastPractice) occupy the same
             * position and rely on the visibility toggles above so only one of each pair shows.
             */
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                layout(
                    number, 16.dp, verticalCenterTop(number), false
                )
                layout(
                    finishIcon, 16.dp, verticalCenterTop(finishIcon), false
                )
                layout(
                    title, 40.dp, verticalCenterTop(title), false
                )
                layout(
                    enterIcon, 16.dp, verticalCenterTop(enterIcon), true
                )
                layout(
                    downloadIcon, 16.dp, verticalCenterTop(downloadIcon), true
                )
                layout(
                    progress, 40.dp, verticalCenterTop(progress), true
                )
                layout(
                    lastPractice, 40.dp, verticalCenterTop(lastPractice), true
                )
            }
        }
    }


}
