/*
 * Shows a layout whose embedded question view is filled with a fixed HTML fill-in passage with
 * numbered blanks. initLister wires two clicks: the top-level question view opens ReadActivity,
 * and tva calls WXUtil.jump2WX. initData does nothing, so all content comes from the layout and
 * the hard-coded passage.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentTestLayoutBinding
import com.alvenia.ielts.ui.page.ReadActivity
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.widget.InputSpan

class TestFragment :BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_test_layout
    }

    private val viewBinding by lazy {
        FragmentTestLayoutBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        // Sets InputSpan's movement method on the text view so it handles touches on spans inside
        // the text.
        viewBinding.edit.question.movementMethod = InputSpan.method
        // Flag 0 is the legacy HTML mode, where each paragraph tag becomes a block separated by
        // blank lines and the strong and colour styles become spans. The bold numbers 1 to 10 mark
        // the blanks in the passage.
        viewBinding.edit.question.text = Html.fromHtml("<p><strong style=\"color: rgb(0, 0, 0);\">Tiny Engineers(ages 4-5)</strong></p><p><span style=\"color: rgb(0, 0, 0);\">Activities&nbsp;</span></p><p><strong>·</strong>&nbsp;&nbsp;&nbsp;&nbsp;Create a cover for an&nbsp;<strong>1</strong>&nbsp;____ so they can drop it from a height without</p><p>&nbsp;&nbsp;&nbsp;breaking it.</p><p><strong style=\"color: rgb(0, 0, 0);\">·</strong><span style=\"color: rgb(0, 0, 0);\">&nbsp;&nbsp;&nbsp;&nbsp;Take part in a competition to build the tallest&nbsp;</span><strong style=\"color: rgb(0, 0, 0);\">2 __________ </strong></p><p><strong style=\"color: rgb(0, 0, 0);\">·</strong><span style=\"color: rgb(0, 0, 0);\">&nbsp;&nbsp;&nbsp;&nbsp;Make a&nbsp;</span><strong style=\"color: rgb(0, 0, 0);\">3</strong><span style=\"color: rgb(0, 0, 0);\">&nbsp;powered by a balloon.</span></p><p><strong>Junior Engineers(ages 6-8)</strong></p><p>Activities</p><p><strong>·</strong>&nbsp;&nbsp;&nbsp;&nbsp;Build model cars, trucks and&nbsp;<strong>4</strong>&nbsp;and learn how to program them so they</p><p>&nbsp;&nbsp;&nbsp;can move.</p><p><strong>·</strong>&nbsp;&nbsp;&nbsp;&nbsp;Take part in a competition to build the longest&nbsp;<strong>5</strong>&nbsp;using card and wood.</p><p><strong>·</strong>&nbsp;&nbsp;&nbsp;&nbsp;Create a short&nbsp;<strong>6</strong>&nbsp;with special software.</p><p><strong>·</strong>&nbsp;&nbsp;&nbsp;&nbsp;Build,<strong>7</strong>&nbsp;and program a humanoid robot.</p><p>Cost for a five-week block:￡50</p><p>Held on&nbsp;<strong>8</strong>&nbsp;from 10 am to 11am&nbsp;</p><p><br></p><p><strong>Location&nbsp;</strong></p><p>Building 10A,&nbsp;<strong>9</strong>&nbsp;Industrial Estate, Grasford&nbsp;</p><p>Plenty of&nbsp;<strong>10</strong>&nbsp;is available.</p>", 0)
    }

    override fun initData() {

    }

    override fun initLister() {
        // This is the root-level question view, which is a different view from the edit.question
        // text view filled in initView.
        viewBinding.question.setOnClickListener {
            startActivity(Intent(requireContext(),ReadActivity::class.java))
        }

        // A single WXUtil is built for each initLister call and kept by the click lambda below, so
        // every tap reuses it.
        val wxUtil = WXUtil(requireContext())
        viewBinding.tva.click {
            wxUtil.jump2WX()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TestFragment().apply {
                // Passes no arguments, because this fragment reads none.
                arguments = Bundle()
            }
    }
}
