package com.alvenia.ielts.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpokenQuestionInfoBean(
    val id: Int,
    val modelEssay: String, // 范文
    val modelEssayAudio: String, // 范文音频
    val module: String,
    val question: String, // 问题
    val questionTranslate: String, // 问题翻译
    val questionAudio: String, // 问题音频
    val spokenId: Int, // 题目id
    val statement: String, // 答案要点
    var isCollect: Boolean, // 要点是否收藏
    val userAllAnswer: ArrayList<SpeakingAnswer>, // 所有用户回答
    val personalAnswer: ArrayList<SpeakingAnswer>, // 个人回答
    val duration :Int,//答案时长
    val name:String?="",
    val wt:String?="", // 小作文要点题目
    val scenarioDemonstration:String?="",//小作文示例
):Parcelable{
    var allIsEnd : Int = 0//判断个人的朗读是否结束
    var rightStr = ""//错误的词组
    var userStr = "2222222"//用户说的 个人回答文字
}
