/*
 * Shows a two-level list of spoken items for one type, split into header rows and item rows.
 * newInstance stores the type in the arguments, and initView reads it back and attaches the
 * adapter with its click handler. initData asks the view model to load items for that type.
 * initLister observes the view model's result, converts it into section rows and refills the list
 * the adapter shows. Tapping an item row opens OralQuestionInfoActivity with that row's
 * SpokenListBean.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.databinding.FragmentSpokenseasonBinding
import com.alvenia.ielts.ui.page.OralQuestionInfoActivity
import com.alvenia.ielts.ui.viewmodel.SpokenSeasonViewModel
import com.alvenia.ielts.utils.loadImg

class SpokenSeasonFragment : BaseVmFragment<SpokenSeasonViewModel>() {
    override fun layoutId(): Int {
       return R.layout.fragment_spokenseason
    }
    private val viewBinding by lazy {
        FragmentSpokenseasonBinding.inflate(layoutInflater)
    }
    /**
     * Holds 1 until initView copies the argument in, and initData sends whatever value it holds at
     * the time of the call.
     */
    private var type:Int = 1
    /**
     * This list is passed to the adapter as its data, and the observer clears and refills it in
     * place rather than replacing it.
     */
    private val mOriginalSectionData = arrayListOf<OriginalSection>()
    private val mListAdapter by lazy {
        object :
            BaseSectionQuickAdapter<OriginalSection, BaseViewHolder>(R.layout.item_spoken_season_head,R.layout.item_spoken_season,mOriginalSectionData) {

            override fun convertHeader(helper: BaseViewHolder, item: OriginalSection) {
                val title = item.bean.toString()
                helper.setText(R.id.tv_spoken_season, title)
                // The header icon depends on the title ignoring case, so "part1" or "Part1"
                // becomes "PART1" and gets icon_mine_study, while "PART2" or any other title gets
                // icon_mine_study_two.
                helper.getView<ImageView>(R.id.iv_partOne).loadImg(requireContext(),if(title.uppercase()=="PART1")R.mipmap.icon_mine_study else R.mipmap.icon_mine_study_two)
            }

            override fun convert(helper: BaseViewHolder, item: OriginalSection) {
                // Non-header rows are expected to carry a SpokenListBean, and any other type fails
                // this cast.
                val bean = item.bean as SpokenListBean
                helper.setText(R.id.tv_season_title, bean.title)
                // The new badge shows only when isNewQuestion is exactly 1, and 0 or any other
                // value hides it.
                helper.setVisible(R.id.tvIsNew, bean.isNewQuestion==1)
                helper.setText(R.id.tv_updateTime,"更新于 ${bean.updateTime}")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lazy, so every call returns the same inflated root.
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        type = arguments?.getInt("type")!!
        viewBinding.rvSpoken.run {
            mListAdapter.setOnItemClickListener { _, _, position ->
               (mListAdapter.data[position] as OriginalSection).let {
                   // Clicks on header rows are ignored, and only item rows open the detail screen.
                   if(!it.isHeader){
                       val intent = Intent(requireContext(),OralQuestionInfoActivity::class.java)
                       intent.putExtra("spokenListBean",it.bean as SpokenListBean)
                       startActivity(intent)
                   }
               }
            }
            adapter = mListAdapter
        }
    }

    override fun initData() {
        mViewModel.spokenMachineWarp(type)
    }

    override fun initLister() {
        mViewModel.mSpokenMachineWarpBean.observe(this){
           val bean =  mViewModel.convertModelBeans(it!!)
            // Clearing before adding makes each emission replace the list instead of appending to
            // it.
            mOriginalSectionData.clear()
            mOriginalSectionData.addAll(bean)
            // Refreshes every row, because the whole list may have changed.
            mListAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            SpokenSeasonFragment().apply {
                // The type travels in the arguments, so it is still there when Android recreates
                // the fragment.
                arguments = Bundle().apply {
                    putInt("type",type)
                }
            }
    }
}
