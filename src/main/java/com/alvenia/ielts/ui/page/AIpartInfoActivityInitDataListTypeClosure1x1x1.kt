/*
 * A Gson TypeToken that keeps the ArrayList<SpokenQuestionInfoBean> element type through erasure
 * when JSON is parsed into a list.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class AIpartInfoActivityInitDataListTypeClosure1x1x1 internal constructor() :
    TypeToken<ArrayList<SpokenQuestionInfoBean>>()
