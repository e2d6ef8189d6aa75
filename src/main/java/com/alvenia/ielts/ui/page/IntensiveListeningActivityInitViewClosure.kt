/*
 * Callback that loads a listening list once a Boolean signal arrives. Type 1 loads from the
 * activity's mChildrenBean, and any other type loads by id.
 */
package com.alvenia.ielts.ui.page

class IntensiveListeningActivityInitViewClosure(private val type:Int,
                       private val activity: IntensiveListeningActivity,
                       private val id:Int):(Boolean?)->Unit {
    override fun invoke(b: Boolean?) {
        // A null signal throws here, and false loads nothing.
        if (b!!){
            if (type == 1){
                // With type 1 and no mChildrenBean set, nothing is loaded.
                if (activity.mChildrenBean != null){
                    activity.viewModel.getIntensiveList(activity.mChildrenBean!!)
                }
            }else{
                activity.viewModel.getIntensiveShanBeiList(id)
            }
        }
    }
}
