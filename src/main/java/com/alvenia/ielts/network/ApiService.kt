/*
 * Defines the app's backend HTTP API as a Retrofit interface: each suspend function becomes one
 * request, and its annotations set the method, path, query, path segments and body. A caller
 * invokes a function from a coroutine. Retrofit builds the request against its base URL, runs it,
 * and converts the response body into the declared type, most often a BaseResult wrapper. Typed
 * request beans pass through the configured converter, while RequestBody, FormBody and multipart
 * parts are sent as they are. The interface holds no state, so its calls need no order, though
 * several functions share one path and differ only in parameters or declared result type.
 */
package com.alvenia.ielts.network

import com.alvenia.ielts.base.BaseResult
import com.alvenia.ielts.bean.AISpokensubmitRecordReq
import com.alvenia.ielts.bean.APlayOrderBean
import com.alvenia.ielts.bean.ActivateReq
import com.alvenia.ielts.bean.AddLanvatiaSpokenScoreBean
import com.alvenia.ielts.bean.AiScoringReq
import com.alvenia.ielts.bean.AiScoringResp
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.CityPhoneBean
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.bean.CourseBean
import com.alvenia.ielts.bean.EvalTypingBean
import com.alvenia.ielts.bean.GetAllAiScoringByTypeReq
import com.alvenia.ielts.bean.GetAllAiScoringByTypeResp
import com.alvenia.ielts.bean.GetImageBean
import com.alvenia.ielts.bean.GetSentenceBean
import com.alvenia.ielts.bean.IntensiveDetailsBean
import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.bean.IntensiveListeningBean
import com.alvenia.ielts.bean.JtCollectionBean
import com.alvenia.ielts.bean.JtingIntensiveListeningBean
import com.alvenia.ielts.bean.JtingOriginalListBean
import com.alvenia.ielts.bean.ListenCollectionBean
import com.alvenia.ielts.bean.ListensInfoListBean
import com.alvenia.ielts.bean.LoginBean
import com.alvenia.ielts.bean.ModelBean
import com.alvenia.ielts.bean.ModelReadBean
import com.alvenia.ielts.bean.NoteBean
import com.alvenia.ielts.bean.OnePassTokenBean
import com.alvenia.ielts.bean.PopListBean
import com.alvenia.ielts.bean.PracticeBean
import com.alvenia.ielts.bean.ReadPracticeBean
import com.alvenia.ielts.bean.ReadWrongBean
import com.alvenia.ielts.bean.RegisterResponse
import com.alvenia.ielts.bean.SaveNoteBean
import com.alvenia.ielts.bean.SpokenDakaInfoBean
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenMachineWarpBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.bean.SummaryBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.bean.TodaySpokenBean
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.bean.VerBean
import com.alvenia.ielts.bean.VersionBean
import com.alvenia.ielts.bean.VipBean
import com.alvenia.ielts.bean.eval.EvalListBean
import com.alvenia.ielts.bean.eval.EvalTestBean
import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean
import com.alvenia.ielts.network.req.CommitReadAnswerBean
import com.alvenia.ielts.network.req.CreateAiSpokenRecordeq
import com.alvenia.ielts.network.req.EvalQuestionReq
import com.alvenia.ielts.network.req.ListenFindQuestionReq
import com.alvenia.ielts.network.req.PolishingTranslateeq
import com.alvenia.ielts.network.req.RegisterBean
import com.alvenia.ielts.network.req.UpdateTargetReq
import com.alvenia.ielts.network.req.UserAnswerSaveReq
import com.alvenia.ielts.network.req.WXPathBody
import com.alvenia.ielts.network.resp.AnswerRecordInfoResp
import com.alvenia.ielts.network.resp.Banner
import com.alvenia.ielts.network.resp.CourseCenterResp
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import com.alvenia.ielts.network.resp.DesignDataResp
import com.alvenia.ielts.network.resp.GetAnalysisResp
import com.alvenia.ielts.network.resp.GetIdeasResp
import com.alvenia.ielts.network.resp.GetVocabularyResp
import com.alvenia.ielts.network.resp.HomeResp
import com.alvenia.ielts.network.resp.ListenQuestionResp
import com.alvenia.ielts.network.resp.ListenReadWrongQuestionResp
import com.alvenia.ielts.network.resp.ReadOriginalTextBean
import com.alvenia.ielts.network.resp.ReadQuestionBean
import com.alvenia.ielts.network.resp.UpdateUserReq
import com.alvenia.ielts.network.resp.UserTargetResp
import com.alvenia.ielts.network.resp.WeChatShareEntity
import com.alvenia.ielts.network.resp.WriteAnswerBean
import com.alvenia.ielts.network.resp.WriteListBean
import com.alvenia.ielts.network.resp.WriteRecordListBean
import com.alvenia.ielts.network.resp.analysisQuestion.TreadingQuestion
import com.alvenia.ielts.words.ClockTodyBean
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.BaoCunFuXiDaoBean
import com.alvenia.ielts.words.bean.NewWordListBean
import com.alvenia.ielts.words.bean.ReviewSaveReq
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.alvenia.ielts.words.bean.UserConfigBean
import com.alvenia.ielts.words.bean.WListResp
import com.alvenia.ielts.words.bean.WordBook
import com.alvenia.ielts.words.bean.WordRecordBean
import com.alvenia.ielts.words.bean.WordsMainResp
import com.alvenia.ielts.words.bean.WordsUpdateReq
import com.zaldaren.cfa.bean.PayBack
import com.zaldaren.cfa.bean.PayVipTask

import java.util.ArrayList

import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations, and it parses each Kotlin
 * method on its own, so overloads with the same name work. A non-2xx status or a network failure
 * comes out of the suspend call as an exception, not as a BaseResult.
 */
interface ApiService {
    /**
     * The token bean is serialized by the converter; userLogin below returns the same LoginBean
     * type but takes a raw RequestBody instead.
     */
    @POST("app/phoneLogin")
    suspend fun onePass(@Body loginBody: OnePassTokenBean): BaseResult<LoginBean>

    //更新用户信息
    @POST("app/user/update")
    suspend fun appUpdateUser(@Body updateUserReq: UpdateUserReq): BaseResult<Any>

    /**
     * Takes no input, so only the server decides which TodaySpokenBean comes back.
     */
    @GET("original/spoken/findTodaySpoken")
    suspend fun findTodaySpoken(): BaseResult<TodaySpokenBean>

    /**
     * Notes are saved through a converted bean, but deleteNote removes them with a raw RequestBody
     * built by the caller.
     */
    @POST("spoken/saveNote")
    suspend fun saveNote(@Body saveNoteBean: SaveNoteBean): BaseResult<Any>


    /**
     * Shares its path with collect further down and posts the same kind of raw body, but declares
     * BaseResult<Any>, so the caller does not read the data as a Boolean.
     */
    @POST("spoken/collect")
    suspend fun collectListen(@Body req: RequestBody): BaseResult<Any>


    /**
     * The RequestBody is sent unchanged, so the caller must set its content type and encode its
     * fields.
     */
    @POST("SMSCaptcha")
    suspend fun requestVerificationCode(@Body body: RequestBody): BaseResult<Any>

    /**
     * Also takes a caller-built RequestBody; no bean conversion happens on this path.
     */
    @POST("app/login")
    suspend fun userLogin(@Body body: RequestBody): BaseResult<LoginBean>

    @POST("app/logout")
    suspend fun logOut(): BaseResult<Any>

    /**
     * Both the list and the data are nullable, so callers must handle a null list.
     */
    @GET("app/word/getBooks")
    suspend fun getBooks(): BaseResult<ArrayList<WordBook>?>

    /**
     * Another body-less POST; Retrofit supplies the empty body.
     */
    @POST("app/word/clockIn")
    suspend fun clockIn(): BaseResult<Any>

    /**
     * The date string is placed in the query exactly as passed; no formatting happens here.
     */
    @GET("app/word/clock/info")
    suspend fun clockInfo(@Query("date") date: String): BaseResult<ClockTodyBean>

    //获取用户课程信息
    @GET("app/courseCenter")
    suspend fun courseCenter(): BaseResult<CourseCenterResp>

    //应用绑定
    @GET("app/binding")
    suspend fun bindingSb(): BaseResult<Boolean> //data: boolean

    /**
     * 单词今日统计
     */
    @GET("app/word/wordNewList")
    suspend fun wordNewList(): BaseResult<ArrayList<NewWordListBean>>

    /**
     * 今日学习接口
     */
    @POST("app/word/config/update")
    suspend fun update(@Body req: RequestBody): BaseResult<Any>

    /**
     * 今日学习接口
     */
    @POST("app/word/config/update")
    suspend fun update(@Body req: WordsUpdateReq): BaseResult<Any>

    /**
     * 添加新词
     */
    @POST("app/word/addWordNew")
    suspend fun addWordNew(@Body req: AddWordNewReq): BaseResult<Any>

    /**
     * 删除生词
     */
    @DELETE("app/word/delWordNew")
    suspend fun delWordNew(@Query("id") id: ArrayList<Int>): BaseResult<Any>

    /**
     * 快速刷词
     */
    @GET("app/word/quickBrush")
    suspend fun suShuaList(@Query("type") type: String): BaseResult<ArrayList<BWordBean>>

    /**
     * 快速刷词-下一题
     */
    @POST("app/word/quickBrushSubmit")
    suspend fun suShuaXiaYiTi(@Body wordId: RequestBody): BaseResult<Any>

    /**
     * 获取单词详情
     */
    @GET("app/word/findWordDetails")
    suspend fun findWordDetails(@Query("wordId") wordId: Int): BaseResult<BWordBean>

    /**
     * 查询单词
     */
    @GET("app/word/findByWord")
    suspend fun findByWord(
        @Query(
            "word"
        ) word: String
    ): BaseResult<BWordBean>

    /**
     * 复习单词本
     */
    @GET("word/review/find")
    suspend fun getreviewBWord(
        @Query(
            "bookId"
        ) bookId: String
    ): BaseResult<ReviewWordsResp>

    /**
     * 主页面
     */
    @GET("app/word/home")
    suspend fun wordhome(): BaseResult<WordsMainResp>


    /**
     * 单词列表
     */
    @GET("app/word/list")
    suspend fun getBWord(
        @Query(
            "bookId"
        ) bookId: String,
        @Query("type") type: String
    ): BaseResult<ArrayList<BWordBean>>


    /**
     * 保存记忆进度
     */
    @POST("app/word/saveRecord")
    suspend fun saveRecord(
        @Body wordRecordBean: WordRecordBean
    ): BaseResult<Any>

    /**
     * Review saves go to word/review/save without the app/ prefix, unlike saveRecord above.
     */
    @POST("word/review/save")
    suspend fun reviewsave(
        @Body req: ReviewSaveReq
    ): BaseResult<Any>

    /**
     * All four queries are non-null, so each one is always sent; pageNum and pageSize let the
     * caller page through WListResp.
     */
    @GET("app/word/wordList")
    suspend fun wordWordList(
        @Query("bookId") bookId: String,
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<WListResp>


    /**
     * The code travels in the URL query string rather than in a request body.
     */
    @GET("app/exchangeCode")
    suspend fun exchangeCode(@Query("code") code: String): BaseResult<Any>

    /**
     * 微信分享回去小程序
     */
    @POST("h5/BusinessScheme/getScheme")
    suspend fun getScheme(@Body wxPathBody: WXPathBody): WeChatShareEntity

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. Example: with a base URL ending in /api/, this call hits
     * /system/register/findPoster, while guideInfo, which has no slash, hits
     * /api/system/register/insert.
     */
    @GET("/system/register/findPoster")
    suspend fun getImgUrl(): BaseResult<RegisterResponse>

    /**邀请码*/
    @POST("system/register/insert")
    suspend fun guideInfo(@Body registerBean: RegisterBean): BaseResult<RegisterResponse>

    /**获取练习题*/
    @GET("original/wquestion/findWList")
    suspend fun findWList(
        @Query("title") title: String?,
        @Query("topic") topic: String?,
        @Query("questionType") questionType: String?,
        @Query("practiceId") practiceId: Int? = 1
    ): BaseResult<ArrayList<ModelBean>>

    //获取写作收藏列表
    @GET("original/wquestion/writeCollectList")
    suspend fun writeCollectList(@Query("type") type: Int): BaseResult<ArrayList<ChildrenBean>>

    /**
     * Returns the same ChildrenBean list type as writeCollectList, but selects items through a raw
     * POST body instead of a query.
     */
    @POST("original/wquestion/findWPractice")
    suspend fun findWPractice(@Body req: RequestBody): BaseResult<ArrayList<ChildrenBean>>

    /**获取练习题（听力）*/
    @GET("listen/title/findLList")
    suspend fun findLList(
        @Query("belong") belong: String?,
        @Query("topic") topic: String?,
        @Query("questionType") questionType: String?,
        @Query("practiceId") practiceId: Int? = 1
    ): BaseResult<ArrayList<ModelBean>>

    /**
     * An overload of the findLList above that sends only belong. The four-argument version sends
     * practiceId=1 when the caller omits it and drops any query whose value is null.
     */
    @GET("listen/title/findLList")
    suspend fun findLList(
        @Query("belong") belong: String,
    ): BaseResult<ArrayList<ModelBean>>

    /**意见反馈*/
    @Multipart
    @POST("data/record/save")
    suspend fun uploadHelp(
        @Part("text") description: RequestBody,
        @Part("jx") jx: RequestBody
    ): BaseResult<Any>

    /**意见反馈*/
    @Multipart
    @POST("data/record/save")
    suspend fun uploadHelp(
        @Part file: MultipartBody.Part,
        @Part("text") description: RequestBody,
        @Part("jx") jx: RequestBody
    ): BaseResult<Any>

    /**单词纠错*/
    @Multipart
    @POST("system/record/v1/save")
    suspend fun uploadErroCorrection(
        @Part("text") description: RequestBody,
        @Part("typeStr") typeStr: RequestBody,
        @Part("wordHead") wordHead: RequestBody,
        @Part("wId") wId: RequestBody
    ): BaseResult<Any>

    /**单词纠错*/
    @Multipart
    @POST("system/record/v1/save")
    suspend fun uploadErroCorrection(
        @Part file: MultipartBody.Part,
        @Part("text") description: RequestBody,
        @Part("typeStr") typeStr: RequestBody,
        @Part("wordHead") wordHead: RequestBody,
        @Part("wId") wId: RequestBody
    ): BaseResult<Any>

    /**
     * The default is non-null, so the bookId key is still sent when the caller omits it; only a
     * null would drop the key, and the type does not allow null.
     */
    @GET("app/word/user/config")
    suspend fun userconfig(@Query("bookId") bookId: String = ""): BaseResult<UserConfigBean>

    /**下载文件*/
    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**口语打卡列表*/
    @GET("original/question/spokenList")
    suspend fun spokenList(
        @Query("spokenId") spokenId: Int,
        @Query("userId") userId: Int? = null
    ): BaseResult<ArrayList<SpokenDakaInfoBean>>

    /**
     * Sends id as a query; the IntensiveListeningBean in data is nullable.
     */
    @GET("app/original/getListen")
    suspend fun getIntensiveListenList(
        @Query("id") id: Int
    ): BaseResult<IntensiveListeningBean?>

    /**
     * listenFindQuestion reuses ListenFindQuestionReq, posting the same bean to another path and
     * expecting a ListenQuestionResp instead.
     */
    @POST("listen/original/findList")
    suspend fun originalFindList(
        @Body req: ListenFindQuestionReq
    ): BaseResult<ArrayList<IntensiveListenBeanItem>>

    /**
     * Posts a whole IntensiveListenBeanItem, the item type that originalFindList returns, and gets
     * a nullable IntensiveListeningBean back, like getIntensiveListenList.
     */
    @POST("listen/title/saveAssess")
    suspend fun saveAssess(
        @Body intensiveListenBeanItem: IntensiveListenBeanItem
    ): BaseResult<IntensiveListeningBean?>

    /**
     * 我的收藏的抬头列表
     */
    @GET("spoken/spokenCollectList")
    suspend fun spokenCollectList(): BaseResult<ArrayList<SpokenListBean>?>


    /**充值*/
    @POST("app/recharge")
    suspend fun pay(@Body formBody: FormBody): BaseResult<APlayOrderBean>

    /**
     * 精听
     */
    @GET("app/listens/getListensType")
    suspend fun getIntensiveListeningList(): BaseResult<ArrayList<JtingIntensiveListeningBean>?>


    /**
     * 精听
     */
    @GET("app/listens/getListensDetails")
    suspend fun getListensDetails(
        @Query("id") id: String
    ): BaseResult<IntensiveDetailsBean?>

    /**
     * 精听
     */
    @GET("app/listens/getListensInfo")
    suspend fun getListensInfo(
        @Query("id") id: Int
    ): BaseResult<ListensInfoListBean>

    /**
     * 听力错题
     */
    @GET("listen/question/wrongQuestion")
    suspend fun listenWrongQuestion(@Query("type") type: Int): BaseResult<ListenReadWrongQuestionResp?>


    //首页
    @GET("app/home")
    suspend fun home(): BaseResult<HomeResp?>

    //会员充值
    @POST("/app/recharge/vip")
    suspend fun payVip(@Body payVipTask: PayVipTask): BaseResult<PayBack>

    //会员价格列表
    @GET("/app/price")
    suspend fun getVipList(): BaseResult<List<VipBean?>?>

    //轮播图
    @GET("app/bannerList")
    suspend fun getBannerList(@Query("type") subject: Int): BaseResult<List<Banner?>?>

    //应用内消息弹框
    @GET("app/popList")
    suspend fun getPopList(): BaseResult<List<PopListBean?>?>

    //阅读列表
    @GET("read/list")
    suspend fun readList(
        @Query("id") id: Int, @Query("typeId") typeId: Int?, @Query("isJJ") isJJ: Int?
    ): BaseResult<ArrayList<ModelReadBean?>?>

    /**
     * 阅读原文文章
     */
    @GET("read/article")
    suspend fun getReadOriginalText(@Query("id") id: Int): BaseResult<ReadOriginalTextBean>

    //阅读提交用户选择的答案
    @POST("read/submitUserAnswer")
    suspend fun commitReadAnswer(@Body readAnswerBean: CommitReadAnswerBean): BaseResult<Any?>

    //听力提交用户选择的答案
    @POST("read/listenRecord")
    suspend fun listenRecord(@Body req: RequestBody): BaseResult<AnswerRecordInfoResp?>

    //全部作答记录详情数据
    @GET("read/record")
    suspend fun allRecord(@Query("articleId") articleId: Int?): BaseResult<AnswerRecordInfoResp?>

    /**
     * Takes no parameters; both the list and the data are nullable.
     */
    @GET("app/message/internationalCode")
    suspend fun internationalCode(): BaseResult<ArrayList<CityPhoneBean>?>

    /**
     * Takes questionId as an Int query, as getAnalysis, getVocabulary and getIdeas do.
     */
    @GET("system/pattern/getSentence")
    suspend fun getSentence(@Query("questionId") questionId: Int): BaseResult<ArrayList<GetSentenceBean>?>

    /**
     * The caller builds the raw body; the data is nullable and typed Any.
     */
    @POST("spoken/deleteNote")
    suspend fun deleteNote(@Body req: RequestBody): BaseResult<Any?>

    /**
     * Expects a nullable Boolean in data, so callers must treat null separately from false.
     */
    @POST("spoken/like")
    suspend fun like(@Body req: RequestBody): BaseResult<Boolean?>

    /**
     * Takes no parameters; the returned list may be null.
     */
    @GET("app/user/attentivelyCollectList")
    suspend fun attentivelyCollectList(): BaseResult<ArrayList<JtCollectionBean>?>

    /**
     * tag is an Int query; getNoteList also filters by a tag query.
     */
    @GET("listen/title/practice")
    suspend fun getPracticeData(@Query("tag") tag: Int): BaseResult<PracticeBean?>


    /**
     * Same path and raw body as collectListen, but here the data is read as a nullable Boolean.
     */
    @POST("spoken/collect")
    suspend fun collect(@Body req: RequestBody): BaseResult<Boolean?>

    /**
     * The Kotlin names differ from the query keys: pageNum goes out as startIndex and pageSize as
     * endIndex. The defaults are non-null, so endIndex=69 and reasonable=false are sent unless the
     * caller passes null, which drops them. Example: getOriginalList("x", 0) builds
     * type=x&startIndex=0&endIndex=69&reasonable=false.
     */
    @GET("app/original/list")
    suspend fun getOriginalList(
        @Query("type") type: String,
        @Query("startIndex") pageNum: Int,
        @Query("endIndex") pageSize: Int? = 69,
        @Query("reasonable") reasonable: Boolean? = false,
    ): BaseResult<ArrayList<JtingOriginalListBean>?>

    /**
     * Takes no parameters; the returned list may be null.
     */
    @GET("app/user/listenCollectList")
    suspend fun listenCollectList(): BaseResult<ArrayList<ListenCollectionBean>?>

    /**
     * isNewQuestion is a plain Int, so the caller chooses the flag value; the list and its
     * elements may be null.
     */
    @GET("spoken/spokenMachineWarp")
    suspend fun spokenMachineWarp(@Query("isNewQuestion") isNewQuestion: Int): BaseResult<ArrayList<SpokenMachineWarpBean?>?>

    /**
     * The ActivateReq bean is converted into the body; the data is nullable.
     */
    @POST("app/appPayments")
    suspend fun appPayments(@Body req: ActivateReq): BaseResult<Any?>

    /**
     * A GET with only the type query; the data is not typed.
     */
    @GET("read/cacheClick")
    suspend fun cacheClick(@Query("type") type: Int): BaseResult<Any?>

    /**
     * Both the list and its elements are nullable.
     */
    @GET("read/practice")
    suspend fun readPractice(): BaseResult<ArrayList<ReadPracticeBean?>?>

    /**
     * practiceId defaults to 1 and is sent as practiceId=1; passing null drops it.
     */
    @GET("read/type")
    suspend fun readType(
        @Query("id") id: Int, @Query("type") type: Int, @Query("practiceId") practiceId: Int? = 1
    ): BaseResult<ArrayList<ThemeBean?>?>

    /**
     * Same path as getReadQuestionRecordList; when only id is sent, the items are parsed as
     * ReadQuestionBean.
     */
    @GET("read/questionInfo")
    suspend fun getReadQuestionList(@Query("id") id: Int): BaseResult<ArrayList<ReadQuestionBean>>

    /**
     * Adds recordId to the same path and parses the items as TreadingQuestion, so the expected
     * response shape changes when recordId is present.
     */
    @GET("read/questionInfo")
    suspend fun getReadQuestionRecordList(
        @Query("id") id: Int, @Query("recordId") recordId: Int
    ): BaseResult<ArrayList<TreadingQuestion?>?>

    /**
     * Sends type as an Int query; the summary may be null.
     */
    @GET("read/practiceSummary")
    suspend fun practiceSummary(@Query("type") type: Int): BaseResult<SummaryBean?>

    /**
     * A raw caller-built body; the data is nullable.
     */
    @POST("app/user/saveLearning")
    suspend fun saveLearning(@Body req: RequestBody): BaseResult<Any?>

    /**
     * Uses the same type query as listenWrongQuestion, but a different path and result type.
     */
    @GET("app/user/wrongQuestion")
    suspend fun wrongReadQuestion(@Query("type") type: Int): BaseResult<ArrayList<ReadWrongBean?>?>

    /**
     * A DELETE with the id in the query string and no body.
     */
    @DELETE("spoken/delMyRecording")
    suspend fun delMyRecording(@Query("id") id: Int): BaseResult<Any?>

    /**
     * Sends type as an Int query; the returned list may be null.
     */
    @GET("app/user/collectList")
    suspend fun collectList(@Query("type") type: Int): BaseResult<ArrayList<CollectionBean>?>

    /**
     * A raw caller-built body; the data is not typed.
     */
    @POST("data/data/saveNum")
    suspend fun saveNum(@Body req: RequestBody): BaseResult<Any?>

    /**
     * Same path as getWriteAnswerList; with titleId present, the response is parsed as
     * WriteRecordListBean.
     */
    @GET("original/answer/getAnswer")
    suspend fun getWriteRecordList(@Query("titleId") titleId: Int): BaseResult<WriteRecordListBean?>

    /**
     * With no query at all, the same path is parsed as WriteListBean.
     */
    @GET("original/answer/getAnswer")
    suspend fun getWriteAnswerList(): BaseResult<WriteListBean?>

    /**
     * The answer bean is converted into the body; the data is nullable.
     */
    @POST("original/answer/addAnswer")
    suspend fun saveUserAnswer(@Body body: WriteAnswerBean): BaseResult<Any?>

    /**
     * 创建AI口语记录
     */
    @POST("app/AISpoken/createAiSpokenRecord")
    suspend fun createAiSpokenRecord(@Body mCreateAiSpokenRecordeq: CreateAiSpokenRecordeq): BaseResult<CreateAiSpokenRecordResp>

    /**
     * AI口语提交记录
     */
    @POST("app/AISpoken/submitRecord")
    suspend fun submitAiRecord(
        @Body mAISpokensubmitRecordReq: AISpokensubmitRecordReq,
    ): BaseResult<Boolean>

    /**上传口语答案*/
    @POST("spoken/uploadUserAnswer")
    suspend fun userAnswerSave(
        @Body reqBody: UserAnswerSaveReq,
    ): BaseResult<Any>

    /**
     * AI口语记录详情
     */
    @GET("app/AISpoken/getRecordInfo/{rId}")
    suspend fun getRecordInfo(
        @Path("rId") rId: String
    ): BaseResult<GetRecordInfoBean>

    /**
     * An overload that adds questionId as a query. rId replaces {rId} and Retrofit URL-encodes it,
     * so a slash in rId does not create a new path segment.
     */
    @GET("app/AISpoken/getRecordInfo/{rId}")
    suspend fun getRecordInfo(
        @Path("rId") rId: String,
        @Query("questionId") questionId: String
    ): BaseResult<GetRecordInfoBean>

    /**
     * 获取口语允许使用次数和已使用次数
     */
    @GET("spoken/findMembers")
    suspend fun findMembers(
        @Query("subject") subject: Int,
        @Query("type") type: Int,
    ): BaseResult<Int>

    /**
     * 获取token
     */
    @POST("common/getAuth")
    suspend fun getAuth(): BaseResult<String>

    /**
     * Sends id as a query and returns a list of EvalTestBean, the same type that submitEvalAnswer
     * returns singly.
     */
    @GET("app/ability/record")
    suspend fun abilityRecord(@Query("id") id: Int): BaseResult<ArrayList<EvalTestBean>>

    /**
     * A raw caller-built body, unlike appPayments, which sends a converted ActivateReq.
     */
    @POST("app/user/exchangeMembers")
    suspend fun activateMember(@Body req: RequestBody): BaseResult<Any>

    /**
     * Returns an Int in data.
     */
    @POST("app/AISpoken/addLanvatiaSpokenScore")
    suspend fun addLanvatiaSpokenScore(@Body mAddLanvatiaSpokenScoreBean: AddLanvatiaSpokenScoreBean): BaseResult<Int>

    /**
     * aiScoring and getAiScoring post the same AiScoringReq type to different paths; this one
     * returns a Boolean, while getAiScoring returns an AiScoringResp.
     */
    @POST("app/evaluationScoring/aiScoring")
    suspend fun aiScoring(@Body mAiScoringReq: AiScoringReq): BaseResult<Boolean>

    /**
     * Takes no parameters; the data is not nullable.
     */
    @GET("app/QuestionList")
    suspend fun appQuestionList(): BaseResult<EvalListBean>

    /**
     * A GET with two Int queries; the data is not typed.
     */
    @GET("app/clickBanner")
    suspend fun clickBanner(@Query("id") id: Int, @Query("type") type: Int): BaseResult<Any>

    /**
     * Returns the entries as plain strings.
     */
    @GET("app/word/clock/list")
    suspend fun clockList(): BaseResult<ArrayList<String>>

    /**
     * Returns an Int in data.
     */
    @GET("app/AISpoken/getAISpokenCount")
    suspend fun getAISpokenCount(): BaseResult<Int>

    /**
     * The same request type as aiScoring, but this one returns the AiScoringResp.
     */
    @POST("app/evaluationScoring/getAiScoring")
    suspend fun getAiScoring(@Body mAiScoringReq: AiScoringReq): BaseResult<AiScoringResp>

    /**
     * The converted request bean goes out as the body, and a list comes back.
     */
    @POST("app/evaluationScoring/getAllAiScoringByType")
    suspend fun getAllAiScoringByType(
        @Body mGetAllAiScoringByTypeReq: GetAllAiScoringByTypeReq
    ): BaseResult<ArrayList<GetAllAiScoringByTypeResp>>

    /**
     * Sends questionId as an Int query.
     */
    @GET("system/analysis/getAnalysis")
    suspend fun getAnalysis(@Query("questionId") questionId: Int): BaseResult<GetAnalysisResp>

    /**
     * A POST whose filter is a raw caller-built body.
     */
    @POST("app/courseList")
    suspend fun getCourseList(@Body req: RequestBody): BaseResult<ArrayList<CourseBean>>

    /**
     * Takes no parameters and returns a list.
     */
    @GET("data/data/apiList")
    suspend fun getDesignData(): BaseResult<ArrayList<DesignDataResp>>

    /**
     * Both queries are non-null, so both are always sent.
     */
    @GET("system/ideas/getIdeas")
    suspend fun getIdeas(
        @Query("questionId") questionId: Int,
        @Query("type") type: Int
    ): BaseResult<ArrayList<GetIdeasResp>>

    /**
     * Takes no parameters.
     */
    @GET("app/getImage")
    suspend fun getImage(): BaseResult<GetImageBean>

    /**
     * Sends spokenId as an Int query.
     */
    @GET("spoken/findNoteById")
    suspend fun getNote(@Query("spokenId") spokenId: Int): BaseResult<NoteBean>

    /**
     * Sends tag as an Int query, as getPracticeData does.
     */
    @GET("spoken/findNoteList")
    suspend fun getNoteList(@Query("tag") tag: Int): BaseResult<ArrayList<NoteBean>>

    /**
     * Same path as getRecordByUser; only the paging queries are sent, so there is no spokenId or
     * type filter.
     */
    @GET("app/AISpoken/getRecordByUser")
    suspend fun getRecordAll(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<ArrayList<CreateAiSpokenRecordResp>>

    /**
     * Adds spokenId, sent as a String, and type to the paging queries; all four are non-null and
     * always sent.
     */
    @GET("app/AISpoken/getRecordByUser")
    suspend fun getRecordByUser(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("spokenId") spokenId: String,
        @Query("type") type: Int
    ): BaseResult<ArrayList<CreateAiSpokenRecordResp>>

    /**
     * Returns an Int in data.
     */
    @GET("app/evaluationScoring/getRemainingTimes")
    suspend fun getRemainingTimes(): BaseResult<Int>

    /**
     * title defaults to null and Retrofit skips null queries, so omitting title sends only module
     * and theme.
     */
    @GET("spoken/list")
    suspend fun getSpokenList(
        @Query("module") module: String,
        @Query("theme") theme: String,
        @Query("title") title: String? = null
    ): BaseResult<ArrayList<SpokenListBean>>

    /**
     * Sends id as an Int query and returns a list; questionAnswer uses the same query for a single
     * item.
     */
    @GET("spoken/questionInfo")
    suspend fun getSpokenQuestionInfoList(@Query("id") id: Int): BaseResult<ArrayList<SpokenQuestionInfoBean>>

    /**
     * Sends module as a query, as getSpokenList does.
     */
    @GET("spoken/theme")
    suspend fun getThemeList(@Query("module") module: String): BaseResult<ArrayList<ThemeBean>>

    /**
     * A body-less POST; Retrofit supplies an empty body.
     */
    @POST("app/user/info")
    suspend fun getUserInfo(): BaseResult<UserInfoBean>

    /**
     * The leading slash resolves this path from the host root, while getVersion below, which has
     * no slash, is appended to the base URL's path.
     */
    @GET("/app/ver")
    suspend fun getVer(): BaseResult<VerBean>

    /**
     * Relative to the base URL path; compare getVer.
     */
    @GET("app/version")
    suspend fun getVersion(): BaseResult<VersionBean>

    /**
     * Sends questionId as an Int query.
     */
    @GET("system/vocabulary/getVocabulary")
    suspend fun getVocabulary(@Query("questionId") questionId: Int): BaseResult<GetVocabularyResp>

    /**
     * Shares its request type with originalFindList but expects a ListenQuestionResp.
     */
    @POST("listen/question/findQuestion")
    suspend fun listenFindQuestion(@Body req: ListenFindQuestionReq): BaseResult<ListenQuestionResp>

    /**
     * The data is a plain String.
     */
    @POST("app/AISpoken/polishingTranslate")
    suspend fun polishingTranslate(@Body mPolishingTranslateeq: PolishingTranslateeq): BaseResult<String>

    /**
     * Returns a single SpokenQuestionInfoBean for one id.
     */
    @GET("spoken/questionAnswer")
    suspend fun questionAnswer(@Query("id") id: Int): BaseResult<SpokenQuestionInfoBean>

    /**
     * Takes no parameters and returns a list.
     */
    @GET("app/recordList")
    suspend fun recordEvalList(): BaseResult<ArrayList<EvalTypingBean>>

    /**
     * A raw caller-built body.
     */
    @POST("app/word/saveUserDuration")
    suspend fun saveUserDuration(@Body body: RequestBody): BaseResult<Any>

    /**
     * The bean is converted into the body; the path has no app/ prefix.
     */
    @POST("word/review/saveWordToReview")
    suspend fun saveWordToReview(@Body body: BaoCunFuXiDaoBean): BaseResult<Any>

    /**
     * A different path from collectListen, though both post a raw body and declare
     * BaseResult<Any>.
     */
    @POST("app/listens/collectListen")
    suspend fun shanBCollectListen(@Body req: RequestBody): BaseResult<Any>

    /**
     * A body-less POST to logout, separate from app/logout.
     */
    @POST("logout")
    suspend fun signOut(): BaseResult<Any>

    /**
     * The converted answer bean goes out and a single EvalTestBean comes back.
     */
    @POST("app/submitAnswer")
    suspend fun submitEvalAnswer(@Body req: EvalQuestionReq): BaseResult<EvalTestBean>

    /**
     * The converted target bean is the body; the data is not typed.
     */
    @POST("app/user/updateTarget")
    suspend fun updateTarget(@Body req: UpdateTargetReq): BaseResult<Any>

    /**
     * A body-less POST; Retrofit supplies an empty body and parses a UserTargetResp.
     */
    @POST("app/user/userTarget")
    suspend fun userTarget(): BaseResult<UserTargetResp>
}
