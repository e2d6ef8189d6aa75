/*
 * Shows a spoken question's model essay and, if it has one, its statement. newInstance stores the
 * question bean in the arguments under "bean", and initView reads it back from there, so the
 * fragment must be created through newInstance. onCreateView returns the root of the lazily
 * inflated binding.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.databinding.FragmentModelEssayLayoutBinding

class ModelEssayFragment : BaseFragment() {

    override fun layoutId() = R.layout.fragment_model_essay_layout

    /**
     * Inflated on first access from the fragment's own layoutInflater, not the inflater passed to
     * onCreateView.
     */
    private val viewBinding by lazy {
        FragmentModelEssayLayoutBinding.inflate(layoutInflater)
    }


    private lateinit var bean: SpokenQuestionInfoBean

    companion object {
        fun newInstance(bean: SpokenQuestionInfoBean): ModelEssayFragment {
            val fragment = ModelEssayFragment()
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {

    }

    override fun initView(rootView: View) {
        val parcelable = arguments?.getParcelable<SpokenQuestionInfoBean>("bean")
        // Throws if the arguments hold no "bean", for example when the fragment is built without
        // newInstance.
        bean = parcelable!!
        viewBinding.tvmodelEssay.text = bean.modelEssay
        // isEmpty treats both null and "" as empty, so the statement row is hidden in either case.
        if (TextUtils.isEmpty(bean.statement)) {
            viewBinding.llStatement.visibility = View.GONE
        } else {
            viewBinding.llStatement.visibility = View.VISIBLE
            viewBinding.tvstatement.text = bean.statement
        }
    }

    override fun initLister() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

}
