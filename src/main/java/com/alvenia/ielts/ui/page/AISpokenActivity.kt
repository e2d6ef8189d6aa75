/*
 * Opens an AI speaking practice screen. onCreate reads a record response, a spoken bean and a JSON
 * list of questions from the intent. It parses and orders the questions off the main thread, then
 * passes them with the record id to a new AISpokenViewModel that drives AISpokenScreen. onStop
 * halts audio playback, and onDestroy empties the app-wide played-audio map.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.App
import com.alvenia.ielts.base.BaseComposeActivity
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import com.alvenia.ielts.ui.view.AISpokenScreen
import com.alvenia.ielts.ui.viewmodel.AISpokenViewModel
import com.alvenia.ielts.utils.AppPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AISpokenActivity : BaseComposeActivity() {
    lateinit var mCreateAiSpokenRecordResp: CreateAiSpokenRecordResp
    private lateinit var mSpokenBean: SpokenListBean
    var jsonStr: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are force-unwrapped, so the activity throws at start if either one is
        // missing.
        mCreateAiSpokenRecordResp = intent.getParcelableExtra<CreateAiSpokenRecordResp>("mCreateAiSpokenRecordResp")!!
        mSpokenBean = intent.getParcelableExtra<SpokenListBean>("mSpokenBean")!!
        jsonStr = intent.getStringExtra("jsonStr")

        // If jsonStr is null or empty, no content is ever set.
        if (!TextUtils.isEmpty(jsonStr)) {
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    val gson = Gson()
                    val listType = object : TypeToken<ArrayList<SpokenQuestionInfoBean>>() {}.type
                    val result = gson.fromJson<ArrayList<SpokenQuestionInfoBean>>(jsonStr, listType)
                    // Questions are shown in part order: Part1, Part2, Part3
                    val modulesOrder = listOf("Part1", "Part2", "Part3")
                    // indexOf returns -1 for a module not in the list, so such questions sort
                    // ahead of Part1. sortedBy is stable, so questions keep their original order
                    // within a part.
                    val sorterBeans = result.sortedBy { bean -> modulesOrder.indexOf(bean.module)}
                    var questions = ArrayList<SpokenQuestionInfoBean>()
                    for(bean in sorterBeans) {
                        questions.add(bean)
                    }
                    // setContent must run on the main thread, so the call switches back to Main
                    // from inside the IO block.
                    withContext(Dispatchers.Main) {
                        setContent {
                            val model = AISpokenViewModel()
                            model.ai_spoken_record_id = mCreateAiSpokenRecordResp.id
                            model.questions = questions
                            model.initAiEngine(applicationContext)
                            AISpokenScreen(model)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        AppPlayer.instance().stop()
    }

    override fun onDestroy() {
        App.getInstance().playedAudioMap.clear()
        super.onDestroy()
    }
}
