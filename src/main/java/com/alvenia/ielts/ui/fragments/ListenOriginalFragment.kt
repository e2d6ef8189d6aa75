/*
 * Shows a listening transcript as a scrolling list of English lines, with optional Chinese lines
 * under them, and highlights the line at the current playback position. The fragment reads its
 * ChildrenBean from the arguments in onCreateView. Once viewModel.isConnected reports true,
 * initData asks the view model to load that question's audio and transcript. The adapter observes
 * the view model's refreshList and currentPosition, plus the fragment's translation and font-size
 * LiveData, and rebinds rows when any of them changes. Tapping a row either reveals its English
 * text or seeks playback to that line, and playback is paused when the fragment is destroyed.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.databinding.FragmentListenOriginalBinding
import com.alvenia.ielts.network.req.ListenFindQuestionReq
import com.alvenia.ielts.ui.custom.ListenTextView
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningViewModel
import com.alvenia.ielts.ui.viewmodel.ListenOriginalViewModel
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.ext.InjectorUtils
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.widget.FloatLayoutView
import com.lxj.xpopup.core.BasePopupView

class ListenOriginalFragment :
    BaseVmFragment<ListenOriginalViewModel>(), FloatLayoutView.OnFloatLayoutViewItemClick {

    companion object {
        /**
         * A null isPlay is stored as true, so only an explicit false turns autoplay off. The
         * bundle is assigned before the puts, but it is the same object, so every put still
         * reaches the arguments.
         */
        fun newInstance(mChildrenBean: ChildrenBean, isPlay: Boolean? = null): ListenOriginalFragment {
            return ListenOriginalFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("mChildrenBean", mChildrenBean)
                arguments = bundle
                if (isPlay == null) {
                    bundle.putBoolean("isPlay", true)
                } else {
                    bundle.putBoolean("isPlay", isPlay)
                }
            }
        }
    }

    /**
     * Inflated without a parent, and lazy, so onCreateView returns the same root view each time it
     * is read.
     */
    private val viewBinding: FragmentListenOriginalBinding by lazy {
        FragmentListenOriginalBinding.inflate(LayoutInflater.from(activity))
    }

    private lateinit var mChildrenBean: ChildrenBean

    /**
     * Scoped to this fragment and built by the factory from InjectorUtils; the adapter reads its
     * list, position and playback controls.
     */
    private val viewModel: IntensiveListeningViewModel by viewModels {
        InjectorUtils.provideNowPlayingFragmentViewModel(requireContext())
    }

    override fun layoutId(): Int = R.layout.fragment_listen_original

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be created through newInstance, or the !! throws. initData reads
        // mChildrenBean, so it must run after this assignment.
        mChildrenBean = arguments?.getParcelable("mChildrenBean")!!
        return viewBinding.root
    }

    /**
     * Shared by initView and the adapter's scroll-to-current-line logic, so both act on the same
     * layout manager.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun initView(rootView: View) {
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        viewBinding.recyclerView.adapter = ListenAdapter()

    }


    /**
     * postValue delivers the value later on the main thread, so observers first see false for
     * translations and index 1 (16f) for text size.
     */
    private val isShowChinese = MutableLiveData<Boolean>().apply { postValue(false) }

    private val textSize = MutableLiveData<Int>().apply { postValue(1) }


    override fun initData() {
        val path = MyStringUtil.getQuestionAudioPath(mChildrenBean.modelType, mChildrenBean)
        // Each true emission calls getO again, so every reconnect reloads the question. belong,
        // test and part must be non-null or the !! throws.
        viewModel.isConnected.observe(this){
            if(it){
                // getBoolean yields false when the key is missing, but newInstance always writes
                // it.
                val isPlay =  arguments?.getBoolean("isPlay")
                viewModel.getO(ListenFindQuestionReq(mChildrenBean.belong!!, mChildrenBean.test!!, mChildrenBean.part!!),path  , isPlay)
            }
        }
    }

    override fun initLister() {
        viewBinding.floatview.setMOnFloatLayoutViewItemClick(this)
        mViewModel.mOriginalDatas.observe(this) { }
    }

    override fun onTranslation(v: TextView, openFlag: Int) {
        // Only openFlag 1 shows translations; any other value hides them.
        isShowChinese.postValue(openFlag == 1)
    }

    override fun onFontSizeClick(v: TextView) {

    }

    override fun onTopDlgItemClick(pos: Int, popupView: BasePopupView) {
        // pos is used as a size index from 0 to 3; the adapter ignores any other value.
        textSize.postValue(pos)
    }

    /**
     * Pauses only while audio is playing, so the player keeps running no longer than this fragment
     * exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.isPlaying()) {
            viewModel.pause()
        }
    }


    inner class ListenAdapter : RecyclerView.Adapter<ListenAdapter.ViewHolder>() {

        /**
         * Rows are read through this reference to the view model's list; refreshList only triggers
         * a full rebind over it.
         */
        private val list = viewModel.list

        init {
            viewModel.refreshList.observe(this@ListenOriginalFragment) {
                notifyDataSetChanged()
            }
            // distinctUntilChanged drops repeated indexes. For example, moving from 3 to 4 sends
            // payload "0" to rows 3 and 4, so only their highlight is redrawn. The new row is then
            // scrolled so its top sits half the list height down.
            viewModel.currentPosition.distinctUntilChanged().observe(this@ListenOriginalFragment) {
                notifyItemChanged(currentPosition, "0")
                notifyItemChanged(it, "0")
                currentPosition = it
                linearLayoutManager.scrollToPositionWithOffset(it, linearLayoutManager.height / 2)
            }
            isShowChinese.observe(this@ListenOriginalFragment) {
                cnIsShow = it
                notifyDataSetChanged()
            }
            textSize.observe(this@ListenOriginalFragment){
                // Maps index 0/1/2/3 to 12f/16f/20f/24f. Other values leave tSize unchanged and
                // rebind nothing.
                when(it){
                    0 -> {
                        tSize = 12f
                        notifyDataSetChanged()
                    }
                    1 -> {
                        tSize = 16f
                        notifyDataSetChanged()
                    }
                    2 -> {
                        tSize = 20f
                        notifyDataSetChanged()
                    }
                    3 -> {
                        tSize = 24f
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * Index of the highlighted row. Only the currentPosition observer changes it, after both
         * affected rows have been notified.
         */
        protected var currentPosition = 0
        protected var tSize = 16f

        protected var cnIsShow = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ListenItemView(parent.context))
        }

        /**
         * Full bind: applies the text size, both texts, the highlight state and translation
         * visibility, then sets the click handler.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.listeningView.cnText.setTextSize(tSize)
            holder.listeningView.enText.setTextSize(tSize)
            holder.listeningView.enText.setText( item.entext)
            holder.listeningView.enText.isSelect(position == currentPosition, item.enIsShow)
            // position is captured when the row is bound. Tapping the highlighted row sets
            // enIsShow on the item, so the text stays revealed after later rebinds. Tapping any
            // other row seeks to item.start and resumes playback.
            holder.listeningView.enText.setOnClickListener {
                if (position == currentPosition) {
                    item.enIsShow = true
                    holder.listeningView.enText.showText()
                } else {
                    viewModel.seekTo(item.start)
                    viewModel.transportPlay()
                }
            }
            holder.listeningView.cnText.setText(item.cntext)
            holder.listeningView.cnText.visibility = if (cnIsShow) View.VISIBLE else View.GONE
        }

        /**
         * Empty payloads fall through to the full bind. Payload "0" refreshes only the highlight
         * state; other payloads are ignored, and return@forEach just moves on to the next one.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            val item = list[position]
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                payloads.forEach {
                    if (it is String) {
                        if (it == "0") {
                            holder.listeningView.enText.isSelect(position == currentPosition, item.enIsShow)
                            return@forEach
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(itemView: ListenItemView) : RecyclerView.ViewHolder(itemView) {
            val listeningView: ListenItemView = itemView
        }

        /**
         * Row with two text views measured and placed by hand at a fixed 326 dp width;
         * onBindViewHolder overwrites the initial texts.
         */
        inner class ListenItemView(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
        ) : CustomLayout(context, attrs, defStyleAttr) {

            val enText: ListenTextView = ListenTextView(context).apply {
                text =
                    "Narrator: Listen to a conversation between a student and an employee in the university's historical library."
                setTextSize(16f)
                setTextColor(getColor(R.color.text_black))
                addView(this, getDp(326), LayoutParams.WRAP_CONTENT)
            }

            val cnText: ListenTextView = ListenTextView(context).apply {
                text = "叙述者。请听一个学生和一个员工在大学历史图书馆的对话。"
                setTextSize(14f)
                setTextColor(getColor(R.color.text_gray))
                addView(this, getDp(326), LayoutParams.WRAP_CONTENT)
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure()
            }

            /**
             * Height is the English height plus the Chinese height plus 28 dp (17 top, 6 gap, 5
             * bottom) when the translation shows. Otherwise it is the English height plus 24 dp
             * (17 top, 7 bottom). Width takes the size from the spec.
             */
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val height = if (cnText.visibility == View.VISIBLE) {
                    enText.measuredHeight + cnText.measuredHeight + getDp(28)
                } else {
                    enText.measuredHeight + getDp(24)
                }
                setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height)
            }

            /**
             * Both texts are centred horizontally: English 17 dp from the top, Chinese 6 dp below
             * the English bottom. A GONE Chinese text is still positioned but not drawn.
             */
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                enText.layout(horizontalCenterX(enText), getDp(17))
                cnText.layout(horizontalCenterX(cnText), enText.bottom + getDp(6))
            }

        }
    }


}
