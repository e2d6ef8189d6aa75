/*
 * Shows a user's wrong-answer list for one collection, as listening (type 4) or reading (type 2),
 * and opens the answer review for a tapped item. newInstance packs the collection and practice id
 * into arguments, and initView unpacks them and wires the adapter. initData asks the view model
 * for wrong questions by type, and initLister turns each LiveData emission into ChildrenBean rows
 * appended to the adapter. initData reads mCollectionBean, which initView sets, so initView has to
 * run first. A tap fetches the item's answer record and starts AnswerParsingActivity with the item
 * and the first record.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.databinding.FragmentListenreadWrongBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.AnswerRecordInfoResp
import com.alvenia.ielts.ui.page.AnswerParsingActivity
import com.alvenia.ielts.ui.viewmodel.ListenReadWrongViewModel

class ListenReadWrongFragment : BaseVmFragment<ListenReadWrongViewModel>() {

    companion object {
        /**
         * prInd is stored under the "practiceId" key, which initView reads back into prInd.
         */
        fun newInstance(mCollectionBean: CollectionBean, prInd: Int): ListenReadWrongFragment {
            val fragment = ListenReadWrongFragment()
            val bundle = Bundle()
            bundle.putParcelable("mCollectionBean", mCollectionBean)
            bundle.putInt("practiceId", prInd)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Inflated lazily once, so onCreateView returns the same root view each time it is called.
     */
    private val viewBinding: FragmentListenreadWrongBinding by lazy {
        FragmentListenreadWrongBinding.inflate(layoutInflater)
    }

    /**
     * Inflated with no parent. The adapter shows it whenever its data list is empty, including
     * when no request is made for the collection's type.
     */
    private val emptyView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.empty_layout, null)
            .apply {
                findViewById<TextView>(R.id.content).text = "暂无数据"
            }
    }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(R.layout.item_listenread) {
            override fun convert(holder: BaseViewHolder, item: ChildrenBean) {
                // The number gets a leading space only when it is non-empty, so the label has no
                // trailing space. For example, title "A", test 1, part 2 and number "3" give "A 1
                // 2 3", and an empty number gives "A 1 2".
                val s = if (TextUtils.isEmpty(item.number)) "" else " ${item.number}"
                holder.setText(
                    R.id.tv_task_name,
                    item.title + " " + item.test + " " + item.part.toString() + s
                )
                holder.setText(R.id.tv_wrong_count, "答错：${item.wrongSum}题")
            }

        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_listenread_wrong
    }

    private lateinit var mCollectionBean: CollectionBean
    /**
     * Default of 1 until initView reads the argument, which also falls back to 1 when the key is
     * absent.
     */
    var prInd: Int = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {

        // The !! throws if the fragment was built without arguments or without the bean, so it
        // must be created through newInstance.
        mCollectionBean = arguments?.getParcelable<CollectionBean>("mCollectionBean")!!
        prInd = arguments?.getInt("practiceId", 1)!!

        val rvWrong = viewBinding.rvWrong
        mAdapter.setEmptyView(emptyView)

        // modelType was stamped on each row when the list was built, and it picks the request
        // here. Any type other than 4 or 2 does nothing on tap.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            if (4 == bean.modelType) {//听力
                // The parts are joined with no separator, so belong "B", test 1, part 2 and number
                // "3" give the key "B123".
                var path =
                    bean.belong.toString() + bean.test.toString() + bean.part.toString() + bean.number
                mViewModel.listenRecord(path, object : MyHttpCallBack<AnswerRecordInfoResp> {
                    override fun onSuccess(data: AnswerRecordInfoResp, msg: String) {
                        // Only the first record is passed on, and an empty or null list shows a
                        // toast instead of opening the screen.
                        if (data.treadingRecord.isNullOrEmpty()) {
                            showToast("记录为空")
                        } else {
                            val record =
                                data.treadingRecord[0]
                            val intent =
                                Intent(requireContext(), AnswerParsingActivity::class.java)
                            intent.putExtra("mChildrenBean", bean)
                            intent.putExtra("mTreadingRecord", record)
                            startActivity(intent)
                        }
                    }

                    override fun onFail(msg: String?) {
                        showToast("操作失败")
                    }
                })
            } else if (2 == bean.modelType) {//阅读
                // Reading items are looked up by their id rather than by a composed path.
                mViewModel.allRecord(
                    bean.id,
                    object : MyHttpCallBack<AnswerRecordInfoResp> {
                        override fun onSuccess(data: AnswerRecordInfoResp, msg: String) {
                            if (data.treadingRecord.isNullOrEmpty()) {
                                showToast("记录为空")
                            } else {
                                val record =
                                    data.treadingRecord[0]
                                val intent =
                                    Intent(requireContext(), AnswerParsingActivity::class.java)
                                intent.putExtra("mChildrenBean", bean)
                                intent.putExtra("mTreadingRecord", record)
                                startActivity(intent)
                            }
                        }

                        override fun onFail(msg: String?) {
                            showToast("操作失败")
                        }
                    })
            }

        }
        rvWrong.adapter = mAdapter
    }

    override fun initData() {
        // Only types 4 and 2 start a load, and any other type leaves the list empty.
        when (mCollectionBean.type) {
            4 -> {
                mViewModel.listenWrongQuestion(prInd)
            }

            2 -> {
                mViewModel.wrongReadQuestion(prInd)
            }
        }

    }

    override fun initLister() {
        // Each emission is appended to the rows already shown rather than replacing them. The
        // collection's type and practice id are copied onto every bean so the click handler can
        // route it.
        mViewModel.listenWrongQuestions.observe(this, {
            for (bean in it.list) {
                bean.modelType = mCollectionBean.type
                bean.practiceId = mCollectionBean.practiceId
            }

            mAdapter.addData(it.list)
        })


        // Reading results arrive in a different shape and are mapped into ChildrenBean by
        // position. Their id, title, subclass, name and count are carried over, placeholders fill
        // the remaining fields, and the collection's type and practice id are set so taps reach
        // the reading branch.
        mViewModel.mReadWrongBean.observe(this, {
            val list = ArrayList<ChildrenBean>()
            for (bean in it) {
                list.add(
                    ChildrenBean(
                        bean.id.toString(),
                        "",
                        bean.id,
                        "-1",
                        bean.title,
                        -1,
                        bean.subclass,
                        bean.name,
                        "",
                        mCollectionBean.type,
                        false,
                        0,
                        0,
                        0,
                        0,
                        mCollectionBean.practiceId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        bean.title,
                        bean.subclass,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        bean.count
                    )
                )

            }
            mAdapter.addData(list)
        })
    }


}
