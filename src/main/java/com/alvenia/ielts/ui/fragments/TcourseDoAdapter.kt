/*
 * Binds each top-level course category to a row with a title, a clickable header and a horizontal
 * inner list that shows courses two per item. convert pairs the category's courses into CourseDto
 * items, adds decoration and snapping once per RecyclerView, then installs a fresh inner adapter.
 * That adapter fills the A half from oneBean and either fills the B half from twoBean or hides it.
 * Course clicks log an analytics event for types 1 and 2 and open the course through the fragment.
 */
package com.alvenia.ielts.ui.fragments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.CourseDto
import com.alvenia.ielts.bean.TcourseDoDto
import com.alvenia.ielts.network.resp.TcourseVo
import com.alvenia.ielts.utils.ListSliceUtil
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.loadImg
import com.google.android.material.imageview.ShapeableImageView
import com.takusemba.multisnaprecyclerview.MultiSnapHelper
import com.takusemba.multisnaprecyclerview.SnapGravity
import com.umeng.analytics.MobclickAgent

/**
 * 课程中心
 */
class TcourseDoAdapter(
    private val fragment: CurriculumFragment,
    layoutResId: Int,
    data: ArrayList<TcourseDoDto>
) : BaseQuickAdapter<TcourseDoDto, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs for every bound row, including rebinds of a recycled row view, so additions to
     * courseRecycler below are guarded against repeating.
     */
    override fun convert(holderOut: BaseViewHolder, item: TcourseDoDto) {
        holderOut.setText(R.id.tv_course_title, item.name)
        val courseRecycler = holderOut.getView<RecyclerView>(R.id.rv_item_course)
        holderOut.getView<LinearLayout>(R.id.ll_top).click(CurriculumFragmentInitListerConvertClosure3x3x1x1x1(fragment, item))
        // 每两门课程合成一项
        val realityCourseList = ArrayList<CourseDto>()
        // A chunk of one becomes an item with a null second course, and a chunk of two fills both
        // halves. Null chunks and chunks of any other size are skipped. For 5 courses split into
        // pairs, the items are (c0,c1), (c2,c3) and (c4,null).
        for (extractedList in ListSliceUtil.splitList(item.courseList, 2)) {
            if (extractedList != null) {
                when (extractedList.size) {
                    1 -> {
                        realityCourseList.add(CourseDto(extractedList[0], null))
                    }

                    2 -> {
                        realityCourseList.add(CourseDto(extractedList[0], extractedList[1]))
                    }
                }
            }
        }

        // A recycled row view already carries its decoration, so it is added only when none is
        // present; otherwise spacing would stack on each bind.
        if (courseRecycler.itemDecorationCount == 0) {
            courseRecycler.addItemDecoration(CurriculumFragmentInitListerConvertClosure3x3x1x1x2())
        }
        // An attached snap helper leaves a fling listener on the view, so a null listener marks a
        // view that has no helper yet. Items snap to the start edge.
        if (courseRecycler.onFlingListener == null) {
            MultiSnapHelper(SnapGravity.START, 1, 100f).attachToRecyclerView(courseRecycler)
        }

        // 课程
        courseRecycler.adapter =
            object :
                BaseQuickAdapter<CourseDto, BaseViewHolder>(R.layout.item_course, realityCourseList) {
                // oneBean is non-null and always fills the A half; twoBean is null for a lone last
                // course.
                override fun convert(holder: BaseViewHolder, item: CourseDto) {
                    val ivCover: ShapeableImageView = holder.getView(R.id.ivCover)
                    val ivCoverB: ShapeableImageView = holder.getView(R.id.ivCoverB)

                    val beanA: TcourseVo = item.oneBean
                    val beanB: TcourseVo? = item.twoBean

                    ivCover.loadImg(fragment.requireContext(),  beanA.cover)
                    holder.setText(R.id.tv_course_name, beanA.title)
                    holder.setText(R.id.tvDescA, beanA.describe)

                    // Only types 1 and 2 log an event, but every type still opens the course with
                    // its id and type.
                    holder.getView<LinearLayout>(R.id.ll_course_a).setOnClickListener { view ->
                        // 进入课程
                        if (beanA.type == 1) {
                            MobclickAgent.onEvent(fragment.activity, "20", "课程_小白入门")
                        }
                        if (beanA.type == 2) {
                            MobclickAgent.onEvent(fragment.activity, "21", "课程_进阶技巧")
                        }
                        fragment.go2InterestClassActivity(beanA.id, beanA.type)
                    }
                    // This listener is set even when beanB is null and the half is hidden; the ?.
                    // calls then pass a null id and type.
                    holder.getView<LinearLayout>(R.id.ll_course_b).setOnClickListener {
                        // 进入课程
                        if (beanB?.type == 1) {
                            MobclickAgent.onEvent(fragment.activity, "20", "课程_小白入门")
                        }
                        if (beanB?.type == 2) {
                            MobclickAgent.onEvent(fragment.activity, "21", "课程_进阶技巧")
                        }
                        fragment.go2InterestClassActivity(beanB?.id, beanB?.type)
                    }
                    // Only the first three avatars are shown, in ivImageA, ivImageB and ivImageC;
                    // the rest are ignored.
                    val avatarListA = beanA.avatar
                    if (!avatarListA.isNullOrEmpty()) {
                        for ((i, img) in avatarListA.withIndex()) {
                            when (i) {
                                0 -> {
                                    val imageView = holder.getView<ImageView>(R.id.ivImageA)
                                    imageView.loadImg( fragment.requireContext() , img)
                                }

                                1 -> {
                                    val imageView = holder.getView<ImageView>(R.id.ivImageB)
                                    imageView.loadImg( fragment.requireContext() , img)
                                }

                                2 -> {
                                    val imageView = holder.getView<ImageView>(R.id.ivImageC)
                                    imageView.loadImg( fragment.requireContext() , img)
                                }
                            }
                        }
                    }
                    // The learner count text comes from studentsNum plus the given suffix, built
                    // by MyStringUtil.
                    holder.setText(
                        R.id.tvPeopleLearn,
                        MyStringUtil.getLearningNumStr(beanA.studentsNum, "领取")
                    )

                    // Visibility is set in both branches because a holder reused from a full pair
                    // must hide its B half when showing a lone course.
                    if (beanB != null) {
                        holder.setVisible(R.id.ll_course_b, true)
                        ivCoverB.loadImg(fragment.requireContext() , beanB.cover)
                        holder.setText(R.id.tvCourseNameB, beanB.title)
                        holder.setText(R.id.tvDescB, beanB.describe)
                        // The same three-slot avatar rule as the A half applies, using the B image
                        // views.
                        val avatarListB = beanB.avatar
                        if (!avatarListB.isNullOrEmpty()) {
                            for ((i, img) in avatarListB.withIndex()) {
                                when (i) {
                                    0 -> {
                                        val imageView = holder.getView<ImageView>(R.id.ivImageBA)
                                        imageView.loadImg( fragment.requireContext() , img)
                                    }

                                    1 -> {
                                        val imageView = holder.getView<ImageView>(R.id.ivImageBB)
                                        imageView.loadImg(fragment.requireContext() , img)
                                    }

                                    2 -> {
                                        val imageView = holder.getView<ImageView>(R.id.ivImageBC)
                                        imageView.loadImg(fragment.requireContext(), img)
                                    }
                                }
                            }
                        }
                        holder.setText(
                            R.id.tvPeopleLearnb,
                            MyStringUtil.getLearningNumStr(beanB.studentsNum, "领取")
                        )

                    } else {
                        holder.setVisible(R.id.ll_course_b, false)
                    }
                }
            }
    }
}
