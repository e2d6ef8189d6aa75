/*
 * Shows a list of scored spoken answers that arrive as a JSON string argument, with one row per
 * answer. Each row holds the AI proposal, a rewritten answer, an optional translation and a button
 * that plays generated audio. newInstance stores the JSON in the arguments, initView reads it back
 * and attaches the adapter, and initData parses it into that adapter. In each row, the translate
 * button asks the view model to translate the rewritten text. The play button fetches audio over a
 * web socket once, caches its URL on the rating, and then plays it through play().
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.WSSBean
import com.alvenia.ielts.bean.getrecordInfo.AiHistoricalRatingVo
import com.alvenia.ielts.databinding.FragmentPartPinguBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.req.PolishingTranslateeq
import com.alvenia.ielts.ui.viewmodel.PolishingTranslateViewModel
import com.alvenia.ielts.utils.AppMediaPlay
import com.alvenia.ielts.utils.AppPlayer
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.PlayerListener
import com.alvenia.ielts.utils.playDayVocie
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.WebSocketManager

class PartPinguFragment : BaseVmFragment<PolishingTranslateViewModel>() {

    /**
     * Inflated lazily from the fragment's layout inflater, so onCreateView returns the same root
     * each time.
     */
    private val viewBinding: FragmentPartPinguBinding by lazy {
        FragmentPartPinguBinding.inflate(layoutInflater)
    }

    /**
     * Raw JSON array of AiHistoricalRatingVo. It stays empty until initView copies it from the
     * arguments, so initData must run after initView.
     */
    var jsonStr = ""
    /**
     * One socket is shared by every row, and it is closed after each completed audio push.
     */
    val webSocketManager: WebSocketManager by lazy { WebSocketManager() }
    val gson = Gson()
    companion object {
        // Stores the JSON under "jsonStr", the same key that initView reads.
        fun newInstance(jsonStr: String): PartPinguFragment {
            val fragment = PartPinguFragment()
            val bundle = Bundle()
            bundle.putString("jsonStr", jsonStr)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_part_pingu
    }

    /**
     * Returns the binding's root rather than inflating layoutId() here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        // The "jsonStr" argument must be present.
        jsonStr = arguments?.getString("jsonStr")!!
        viewBinding.partQuestion.adapter = mAdapter
    }

    /**
     * Binds one AiHistoricalRatingVo per row using the item_pinggu_part layout.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<AiHistoricalRatingVo, BaseViewHolder>(R.layout.item_pinggu_part) {
            override fun convert(holder: BaseViewHolder, item: AiHistoricalRatingVo) {

                holder.setText(R.id.userAudioTextAll, item.userAudioTextAll)
                var userAudioTextAll = item.userAudioTextAll

                //问题字符串
                holder.setText(R.id.questionTitle, "${holder.layoutPosition +1}.${item.questionTitle}")

                //ai评估
                val aiHistoricalRating = item.aihistoricalRating.firstOrNull {
                    it.type == 3
                }
                // Only the first rating whose type is 3 drives the proposal, the rewrite, the
                // translation request and the audio. Without such a rating, the proposal shows the
                // placeholder.
                if (aiHistoricalRating != null) {
                    val apply = aiHistoricalRating
                    val toX = apply.aiResultStr
                        if (TextUtils.isEmpty(toX)) {
                            holder.setText(R.id.proposal, "暂无")
                        } else {
                            // aiResultStr is parsed as JSON holding a "proposal" string and a
                            // "modify" array. If either key is missing, getString or getJSONArray
                            // throws JSONException.
                            val jSONObject = JSONObject(toX)
                            val proposal = jSONObject.getString("proposal")
                            holder.setText(R.id.proposal, proposal)

                            val modityArray = jSONObject.getJSONArray("modify")
                            for (i in 0 until modityArray.length()){
                                val modityObject = modityArray.getJSONObject(i)
                                val original_text = modityObject.getString("original_text")
                                val type = modityObject.getInt("type")
                                val optimiza = modityObject.getString("optimiza")
                                val position = modityObject.getString("position")

                                if (type == 1) {
                                    val index = original_text.indexOf(position)
                                    val length = position.length
                                    userAudioTextAll = userAudioTextAll.replace(original_text, optimiza)

                                }
                                // Because this is assigned inside the loop, modityStr holds the
                                // text with all type 1 edits applied once the loop ends.
                                item.modityStr = userAudioTextAll
                            }
                            holder.setText(R.id.runse, item.modityStr)
                        }
                } else {
                    holder.setText(R.id.proposal, "暂无")
                }

                //翻译内容
                holder.setText(R.id.fanyi, item.polishingTranslat)
                // The translation text and its divider line are hidden while polishingTranslat is
                // empty and shown otherwise.
                if (TextUtils.isEmpty(item.polishingTranslat)){
                    holder.setGone(R.id.fanyi, true)
                    holder.setGone(R.id.b_line, true)
                }else{
                    holder.setGone(R.id.fanyi, false)
                    holder.setGone(R.id.b_line, false)
                }

                //翻译按钮
                val icon_fanyi = holder.getView<ImageView>(R.id.icon_fanyi)
                // The icon shows one image when there is no translation and another when a
                // translation is shown.
                if (TextUtils.isEmpty(item.polishingTranslat)){
                    icon_fanyi.setImageResource(R.mipmap.icon_speaking_fanyi22_2)
                }else{
                    icon_fanyi.setImageResource(R.mipmap.icon_speaking_fy1)
                }
                icon_fanyi.setOnClickListener {
                    // The button toggles. With no translation, it requests one for modityStr using
                    // the rating's id and does nothing if there is no rating. With a translation
                    // showing, it clears it. In both cases notifyItemChanged rebinds the row.
                    if (TextUtils.isEmpty(item.polishingTranslat)){
                        mViewModel.polishingTranslate(
                                PolishingTranslateeq((aiHistoricalRating ?: return@setOnClickListener).id, item.modityStr),
                                object : MyHttpCallBack<String> {
                                    override fun onSuccess(data: String, msg: String) {
                                        item.polishingTranslat = data
                                        notifyItemChanged(holder.layoutPosition)
                                    }

                                    // On failure the row is left as it was.
                                    override fun onFail(msg: String) {
                                    }
                                }
                        )
                    }else{
                        item.polishingTranslat = ""
                        notifyItemChanged(holder.layoutPosition)
                    }
                }

                //修改润色播放按钮
                val icon_play = holder.getView<ImageView>(R.id.icon_play)
                icon_play.setOnClickListener {

                    val id = aiHistoricalRating?.id
                    // Playback needs the rating's id, so a row without one ignores the tap.
                    if (!TextUtils.isEmpty(id)) {
                        // Audio is fetched only while aiAudio is empty. The URL is cached on the
                        // rating, so later taps play it directly.
                        if (TextUtils.isEmpty(aiHistoricalRating?.aiAudio)) {
                            // 没获取到过，请求一次
                            webSocketManager.connect_2txt(item.modityStr, id!!, item.id) {
                                // Each socket message is read as a WSSBean. Partial messages are
                                // only logged, and allIsEnd equal to 1 marks the final message,
                                // which carries AIAudioUrl.
                                val gson = gson.fromJson(it, WSSBean::class.java)
                                Logger.e("modityStr--->$it")


                                // 音频推送完毕
                                if (gson.allIsEnd != null && gson.allIsEnd == 1) {
                                    val aiAudioUrl = gson.AIAudioUrl ?: ""
                                    aiHistoricalRating?.aiAudio = aiAudioUrl
                                    play(aiAudioUrl, icon_play)
                                    webSocketManager.close()
                                }
                            }
                        } else {
                            play(aiHistoricalRating?.aiAudio!!, icon_play)
                        }
                    }
                }
            }

        }
    }


    /**
     * Parses the whole argument into a list. An empty list leaves the adapter untouched.
     */
    override fun initData() {
        val fromJson =
            Gson().fromJson<ArrayList<AiHistoricalRatingVo>>(
                jsonStr,
                object : TypeToken<ArrayList<AiHistoricalRatingVo>>() {}.type
            )
        if (fromJson.isNotEmpty()) {
            mAdapter.setNewInstance(fromJson)
        }
    }

    override fun initLister() {
    }

    /**
     * Starts playback once the URL has loaded and animates the icon. On completion it stops the
     * animation and restores the idle play background, while the loading, error and timeout
     * callbacks do nothing.
     */
    fun play(aiUrl: String, iv : ImageView) {
        AppPlayer.instance().playByUrl(aiUrl, object : PlayerListener {
            override fun LoadSuccess(mediaPlayer: AppMediaPlay?) {
                mediaPlayer?.start()
                iv.playDayVocie()
            }

            override fun onCompletion(mediaPlayer: AppMediaPlay?) {
                iv.clearAnimation()
                iv!!.background = iv.context.getDrawable(R.drawable.icon_play_3)
            }

            override fun Loading(mediaPlayer: AppMediaPlay?, progress: Int) {

            }

            override fun onError() {

            }

            override fun onTimeOut() {

            }
        })
    }

}
