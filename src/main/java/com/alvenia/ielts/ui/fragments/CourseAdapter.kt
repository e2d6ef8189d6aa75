/*
 * Adapter where each CourseDto row fills a first card from oneBean and, when twoBean is non-null,
 * a second one. Each card shows cover, title, description, a claim-count text and up to three
 * avatars, and sends taps to HomeFragment.go2InterestClassActivity with that course's id and type.
 */
package com.alvenia.ielts.ui.fragments

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.CourseDto
import com.alvenia.ielts.network.resp.TcourseVo
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.loadImg

/**
 * 首页课程：每项上下两门课程，点击进入课程
 */
class CourseAdapter(
    private val fragment: HomeFragment,
    layoutResId: Int,
    data: ArrayList<CourseDto>
) : BaseQuickAdapter<CourseDto, BaseViewHolder>(layoutResId, data) {

    /**
     * Avatar view ids for the first card in display order; avatarIdsB serves the second card.
     */
    private val avatarIdsA = intArrayOf(R.id.ivImageA, R.id.ivImageB, R.id.ivImageC)
    private val avatarIdsB = intArrayOf(R.id.ivImageBA, R.id.ivImageBB, R.id.ivImageBC)

    override fun convert(holder: BaseViewHolder, item: CourseDto) {
        val beanA: TcourseVo = item.oneBean
        val beanB: TcourseVo? = item.twoBean
        holder.getView<ImageView>(R.id.ivCover).loadImg(context, beanA.cover)
        holder.setText(R.id.tv_course_name, beanA.title)
        holder.setText(R.id.tvDescA, beanA.describe)
        holder.setText(R.id.tvPeopleLearn, MyStringUtil.getLearningNumStr(beanA.studentsNum, "领取"))
        bindAvatars(holder, beanA.avatar, avatarIdsA)
        holder.getView<LinearLayout>(R.id.ll_course_a).setOnClickListener {
            fragment.go2InterestClassActivity(beanA.id, beanA.type)
        }
        // Set on every bind because holders are recycled: a row without twoBean must hide a card
        // an earlier row showed.
        holder.setVisible(R.id.ll_course_b, beanB != null)
        if (beanB != null) {
            holder.getView<ImageView>(R.id.ivCoverB).loadImg(context, beanB.cover)
            holder.setText(R.id.tvCourseNameB, beanB.title)
            holder.setText(R.id.tvDescB, beanB.describe)
            holder.setText(R.id.tvPeopleLearnb, MyStringUtil.getLearningNumStr(beanB.studentsNum, "领取"))
            bindAvatars(holder, beanB.avatar, avatarIdsB)
            holder.getView<LinearLayout>(R.id.ll_course_b).setOnClickListener {
                fragment.go2InterestClassActivity(beanB.id, beanB.type)
            }
        }
    }

    // 最多三个学员头像
    private fun bindAvatars(holder: BaseViewHolder, avatars: List<String>?, ids: IntArray) {
        // take caps the list at the id count. Example: five URLs fill all three views, two URLs
        // fill the first two, and a null list binds none.
        avatars?.take(ids.size)?.forEachIndexed { i, img ->
            holder.getView<ImageView>(ids[i]).loadImg(context, img)
        }
    }
}
