/*
 * Shows reading categories as a vertical guide list next to a ViewPager2 whose pages each hold a
 * two-column grid of that category's items. The view model's listeningList feeds the same list to
 * both adapters, so guide row i and pager page i always describe the same category. Selection
 * stays in sync both ways: a page change calls GuideAdapter.select, and a guide tap moves the
 * pager, which then fires the same page callback. Tapping a grid image opens one of two detail
 * screens, picked by the item's name, or the login screen when no user is logged in.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.Children
import com.alvenia.ielts.bean.GuideItemBean
import com.alvenia.ielts.bean.JtingIntensiveListeningBean
import com.alvenia.ielts.ui.adpater.RecyclerViewAtViewPager
import com.alvenia.ielts.ui.dialog.IntensiveListingDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.IntensiveListeningListView
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningListViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.dp

class IntensiveListeningListActivity : BaseActivity(){
    val viewModel by viewModels<IntensiveListeningListViewModel>()
    val view by lazy { IntensiveListeningListView(this) }
    /**
     * Built lazily, so the dialog is created only on the first tap of the header image.
     */
    val dialog by lazy { IntensiveListingDialog.Builder(this).create() }
    /**
     * Both adapters live as long as the activity, so each new list emission replaces their data
     * rather than the adapters themselves.
     */
    private val guideAdapter = GuideAdapter()
    private val viewPagerAdapter = ViewPagerAdapter()
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.guideRecycler.adapter = guideAdapter
        view.guideRecycler.layoutManager = LinearLayoutManager(this)
        view.viewPager.adapter = viewPagerAdapter
        // The result comes back through listeningList and is applied by the observer registered in
        // initLister.
        viewModel.getList()
    }

    override fun initLister() {
        view.image.setOnClickListener{
            dialog.show()
        }
        // onPageSelected fires for user swipes and also for setCurrentItem calls, so this single
        // callback keeps the guide highlight correct for both paths.
        view.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                guideAdapter.select(position)
            }
        })
        guideAdapter.setItemClick(object : GuideAdapter.ItemClick{
            override fun onClick(position: Int) {
                // FLAG_IGNORE_GLOBAL_SETTING plays the click feedback even when haptics are turned
                // off in the system settings.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK,HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                // The highlight is not set here; the resulting onPageSelected calls select, so
                // guide and pager share one path for updating selection.
                view.viewPager.setCurrentItem(position,true)
            }
        })
        view.titleView.back.setOnClickListener{
            finish()
        }
        view.titleView.back.expendTouchArea(5.dp)
        // Each emission rebuilds both adapters from the same list, and the guide keeps only name
        // and isRecommended per category.
        viewModel.listeningList.observe(this,{list->
            guideAdapter.setData(list.map{GuideItemBean(it.name,it.isRecommended)})
            viewPagerAdapter.setData(list)
        })
    }




    /**
     * Vertical list of category tabs with one highlighted row, tracked by a flag per row.
     */
    class GuideAdapter: RecyclerView.Adapter<GuideAdapter.ViewHolder>(){
        class ViewHolder(itemView: GuideView):RecyclerView.ViewHolder(itemView){
            val view = itemView
        }
        private lateinit var list: List<GuideItemBean>
        /**
         * Position highlighted last, so select can redraw that row when the highlight moves away.
         */
        private var oldSelect:Int=0
        /**
         * Runs parallel to list with one flag per row; setData rebuilds it with every flag false,
         * so no row is highlighted until select runs again.
         */
        private var selectlist=ArrayList<Boolean>()
        fun setData(list: List<GuideItemBean>){
            this.list = list
            selectlist = ArrayList<Boolean>().apply {
                list.forEach{
                    add(false)
                }
            }
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(GuideView(parent.context))
        }
        /**
         * The parameter shadows the field, which is reached through this.oldSelect. Only the
         * previous and the new rows are redrawn; moving from 0 to 2 rebinds rows 0 and 2 and
         * leaves the rest alone.
         */
        fun select(oldSelect: Int){
            selectlist.forEachIndexed { index, _ ->
                selectlist[index]=false
            }
            selectlist[oldSelect]=true
            notifyItemChanged(this.oldSelect)
            notifyItemChanged(oldSelect)
            this.oldSelect = oldSelect
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.view.isSelect(selectlist.get(position))
            // The position is captured when the row is bound; this adapter only rebinds rows and
            // never moves them, so the captured value stays in step with the pager page.
            holder.itemView.setOnClickListener{
                itemClick?.onClick(position)
            }
            val bean = list.get(position)
            holder.view.title.text = bean.name
            holder.view.recommend.apply {
                // isRecommended is text, not a flag: a non-null value is shown as the badge label,
                // and null hides the badge.
                bean.isRecommended?.let {
                    visibility = View.VISIBLE
                    text=it
                }?:run{
                    visibility=View.GONE
                }
            }
        }
        private var itemClick:ItemClick?=null
        fun setItemClick(itemClick:ItemClick){
            this.itemClick = itemClick
        }
        interface ItemClick{
            fun onClick(position: Int)
        }
        override fun getItemCount(): Int {
            return if (::list.isInitialized) list.size else 0
        }
        /**
         * Fixed-size tab row drawn by hand. The indicator sits 4dp from the left edge, the title
         * starts 8dp past the indicator's right edge, and the badge starts 1dp past the title's
         * right edge at a top of 6dp.
         */
        class GuideView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
            val line = View(context).apply {
                background = getDrawable(R.drawable.line_bg)
                visibility = View.INVISIBLE
                addView(this,4.dp,12.dp)
            }
            val title = TextView(context).apply {
                text = "托福材料"
                setTextColor(getColor(R.color.main_text_color))
                textSize = 14f
                addView(this,WRAP_CONTENT,WRAP_CONTENT)
            }
            val recommend = TextView(context).apply {
                background = getDrawable(R.drawable.intensive_listening_recommend)
                text = "推荐"
                setTextColor(getColor(R.color.white))
                textSize = 8f
                gravity = Gravity.CENTER
                addView(this,27.dp,12.dp)
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure()
            }
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // The measure specs are ignored after the children are measured, so every tab is
                // 110dp by 50dp whatever its parent offers.
                setMeasuredDimension(110.dp,50.dp)
            }
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                line.layout(0+4.dp,verticalCenterTop(line))
                title.layout(line.right+8.dp,inControlsVerticalCenter(title,line))
                recommend.layout(title.right+1.dp,6.dp)
            }
            /**
             * INVISIBLE rather than GONE keeps the indicator's size, so the title does not shift
             * between the selected and unselected states.
             */
            fun isSelect(selected: Boolean){
                if(selected){
                    line.visibility=View.VISIBLE
                    title.setTextColor(getColor(R.color.main_home_text_color))
                    setBackgroundColor(getColor(R.color.white))
                }else{
                    line.visibility=View.INVISIBLE
                    title.setTextColor(getColor(R.color.main_text_color))
                    setBackgroundColor(getColor(R.color.transparent))
                }
            }
        }
    }

    /**
     * One pager page per category, each page a grid of that category's children.
     */
    class ViewPagerAdapter : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> (){
        private lateinit var list : List<JtingIntensiveListeningBean>
        class ViewHolder(itemView: RecyclerView):RecyclerView.ViewHolder(itemView){
            val recyclerView = itemView
        }
        fun setData(list: List<JtingIntensiveListeningBean>){
            this.list = list
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                RecyclerViewAtViewPager(parent.context).apply {
                    // -1 is MATCH_PARENT; ViewPager2 requires its pages to fill it in both
                    // directions and rejects pages that do not.
                    val params = ViewGroup.LayoutParams(-1,-1)
                    setPadding(10.dp,0,10.dp,0)
                    layoutParams = params
                    layoutManager = GridLayoutManager(parent.context,2)
                    // Each page holder owns its own grid adapter, created once here;
                    // onBindViewHolder only swaps that adapter's data when the holder is reused
                    // for another page.
                    adapter = QuestionsAdapter(parent.context)
                    // Adds 10dp under every cell, the last row included, and no side spacing.
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            outRect.bottom = 10.dp
                        }
                    })
                }
            )
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder gives every holder a QuestionsAdapter.
            val adapter = holder.recyclerView.adapter as QuestionsAdapter
            adapter.setData(list.get(position).children)
        }

        override fun getItemCount(): Int {
            return if (::list.isInitialized) list.size else 0
        }
        /**
         * Grid of one category's items, where the image opens that item's next screen.
         */
        class QuestionsAdapter(val context: Context) : RecyclerView.Adapter<QuestionsAdapter.ViewHolder>(){
            class ViewHolder(itemView: AdapterItemView):RecyclerView.ViewHolder(itemView){
                val view = itemView
            }
            lateinit var list: List<Children>
            fun setData(list: List<Children>){
                this.list = list
                notifyDataSetChanged()
            }
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(AdapterItemView(parent.context))
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val children = list.get(position)
                // Glide is bound to the item view, so the load follows that view's lifecycle and
                // targets the same ImageView when the holder is rebound.
                Glide.with(holder.view).load(children.imageUrl).into(holder.view.image)
                holder.view.title.text = children.name
                // Only the image reacts to taps, not the title or the rest of the cell.
                holder.view.image.setOnClickListener {
                    if(MyCacheUtil.alreadyLogin()){
                        val children1= list.get(position)
                        // A name containing "官方套题" goes straight to JingTingInfoActivity with only
                        // the item; any other name goes to the inside list with both its id and
                        // the item. Passing the item as an extra requires Children to be
                        // Serializable or Parcelable.
                        when(children1.name.contains("官方套题")){
                            true -> holder.itemView.context.startActivity(Intent(holder.itemView.context,JingTingInfoActivity::class.java).apply {
                                putExtra("info",children1)
                            })
                            false-> holder.itemView.context.startActivity(Intent(holder.itemView.context,IntensiveListeningInsideListActivity::class.java).apply {
                                putExtra("id",children1.id)
                                putExtra("info",children1)
                            })
                        }
                    }else{
                        // The tap is not retried after login; the user has to tap the item again.
                        holder.itemView.context.startActivity(Intent(holder.itemView.context,LoginActivity::class.java))
                    }
                }
            }
            override fun getItemCount(): Int {
                if (::list.isInitialized) {
                    return list.size
                }
                return 0
            }
            /**
             * Fixed 103dp by 187dp grid cell with the cover image on top and the title below it.
             */
            class AdapterItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
                : CustomLayout(context, attrs, defStyleAttr) {
                val image = ImageView(context).apply {
                    addView(this,103.dp,137.dp)
                }
                /**
                 * Drawn after the image and laid out at 0,0, so this tag overlaps the image's
                 * top-left corner.
                 */
                val corner = ImageView(context).apply {
                    setImageResource(R.drawable.ic_jingting_tag_aiscore)
                    addView(this,52.dp,22.dp)
                }
                val complete=TextView(context).apply {
                    text="未开始"
                    textSize=11f
                    gravity= Gravity.CENTER
                    background=getDrawable(R.drawable.degindata_bg)
                    setTextColor(getColor(R.color.white))
                    // Starts GONE, and this view has no code that changes that.
                    visibility=View.GONE
                    addView(this,103.dp,26.dp)
                }
                val title= TextView(context).apply {
                    text = "官方套题"
                    textSize = 13f
                    setTextColor(getColor(R.color.main_text_color))
                    addView(this,WRAP_CONTENT,WRAP_CONTENT)
                }
                override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    forEachAutoMeasure()
                }

                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    setMeasuredDimension(103.dp,187.dp)
                }

                override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                    image.layout(horizontalCenterX(image),0)
                    corner.layout(0,0)
                    // Places the label's bottom edge 4dp above the image's bottom: with a 137dp
                    // image and a 26dp label, its top lands at 137 − 4 − 26 = 107dp.
                    complete.layout(horizontalCenterX(complete),image.bottom-4.dp-complete.measuredHeight)
                    // The title starts 6dp below the image, at 143dp, leaving 44dp of the 187dp
                    // cell for its text.
                    title.layout(0,image.bottom+6.dp)
                }
            }
        }
    }

}
