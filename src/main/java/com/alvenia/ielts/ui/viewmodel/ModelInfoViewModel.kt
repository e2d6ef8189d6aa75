/*
 * Loads listening, writing and reading lists from mService into three lazily created LiveData
 * holders, and flattens loaded lists into rows for display. Each fetch hands a service lambda and
 * its target LiveData to the base launch. The convert functions are called separately with data
 * that is already loaded, and they do not touch the LiveData. convertModelBeans uses each
 * ModelBean's own children. convertReadModelBeans first rebuilds ModelReadBean data into ModelBean
 * and ChildrenBean form, then emits the same header-then-children layout with a ReadTopBean
 * header. Both functions change the children they emit.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.ChildrenReadBean
import com.alvenia.ielts.bean.ModelBean
import com.alvenia.ielts.bean.ModelReadBean
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.bean.ReadTopBean

class ModelInfoViewModel : BaseViewModel() {

    //听力
    val mModelBeanResp: MutableLiveData<ArrayList<ModelBean>> by lazy { MutableLiveData() }
    //阅读
    val mModelReadBeanResp: MutableLiveData<ArrayList<ModelReadBean>> by lazy { MutableLiveData() }

    //writing
    val mModelWriteBeanResp: MutableLiveData<ArrayList<ModelBean>> by lazy { MutableLiveData() }


    /**
     * practiceId defaults to 1 when it is omitted, but an explicit null is passed through to the
     * service unchanged.
     */
    fun findLList(belong: String?, topic: String?, questionType: String?,practiceId:Int? = 1) {
        launch(
            { mService.findLList(belong, topic, questionType,practiceId) },
            mModelBeanResp,
            false
        )
    }

    fun findWList(title: String?, topic: String?, questionType: String?,practiceId:Int? = 1){
        launch({mService.findWList(title, topic, questionType,practiceId)},mModelWriteBeanResp,false)
    }

    /**
     * isJJ defaults to 1, and the result goes to mModelReadBeanResp rather than a listening or
     * writing holder.
     */
    fun redList(id:Int,typeId:Int?, isJJ:Int? = 1){
        launch({mService.readList(id,typeId,isJJ)},mModelReadBeanResp,false)
    }


    /**
     * Example: two groups with 2 and 1 children give 5 rows: header, child 1, child 2 (last),
     * header, child 1 (last). Children are changed in place, so the beans inside datas change too.
     */
    fun convertModelBeans(modelType: Int, datas: ArrayList<ModelBean>,practiceTypeId:Int): ArrayList<OriginalSection> {
        val result = ArrayList<OriginalSection>()
        datas.forEach { r ->
            result.add(OriginalSection(true, r.test))
            val size = r.list.size
            r.list.forEachIndexed { index, childrenBean ->
                childrenBean.modelType = modelType
                childrenBean.practiceId = practiceTypeId
                // problemNum is overwritten with total here, while the reading path copies
                // problemNum from the source instead.
                childrenBean.problemNum = childrenBean.total
                val childSection = OriginalSection(false, childrenBean)
                childSection.indexChildren = index + 1
                // A group with an empty list yields only its header, and no row in it is marked
                // last.
                childSection.childrenLast = index == size - 1
                result.add(childSection)
            }
        }
        return result
    }

    fun convertReadModelBeans(modelType: Int, datas: ArrayList<ModelReadBean>,practiceTypeId:Int): ArrayList<OriginalSection>{
        val modeBeanArr: ArrayList<ModelBean> = ArrayList()
        for (item in datas){
            val listBeans: ArrayList<ChildrenBean> = ArrayList()
            // The read child's id is used both as a string and as an int, and the remaining
            // constructor slots are filled with "" and -1.
            item.list.forEach{ listBean ->
                var childSet = ChildrenBean(   listBean.id.toString(),"", listBean.id,"-1",listBean.part, -1,listBean.test,"","",
                    modelType,practiceId = practiceTypeId)
                childSet.belong = listBean.belong
                childSet.number = listBean.number
                childSet.problemNum = listBean.problemNum
                childSet.total = listBean.total
                childSet.answerNum = listBean.correctNumber
                childSet.belongName = listBean.broadCategoryStr
                listBeans.add(childSet)
            }
            val modeBeans = ModelBean(item.test ,listBeans)
            // The score is carried over so the ReadTopBean header can show it alongside test.
            modeBeans.a = item.score
            modeBeanArr.add(modeBeans)
        }


        val result = ArrayList<OriginalSection>()
        modeBeanArr.forEach { r ->
            result.add(OriginalSection(true, ReadTopBean(r.test,r.a)))
            val size = r.list.size
            r.list.forEachIndexed { index, childrenBean ->
                childrenBean.modelType = modelType
                childrenBean.practiceId = practiceTypeId
                val childSection = OriginalSection(false, childrenBean)
                childSection.indexChildren = index + 1
                childSection.childrenLast = index == size - 1
                result.add(childSection)
            }
        }
        return result

    }

}
