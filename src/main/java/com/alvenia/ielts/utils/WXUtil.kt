/*
 * Wraps the WeChat Open SDK for the app: sharing web pages and images to a chat or to Moments,
 * launching a mini program, opening WeChat or its customer-service chat, and a backend-driven
 * contact flow in jump2WX. Each instance builds one IWXAPI from the companion appId, a hidden
 * WebView and an IO coroutine scope. The share methods check that WeChat is installed, build a
 * WXMediaMessage with a JPEG thumbnail, then call sendReq. jump2WX waits for the OAID callback,
 * asks the backend for a scheme, then routes on the returned tag; tag "4" loads a URL into the
 * WebView, whose client hands non-http links to the system.
 */
package com.alvenia.ielts.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.App
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.ActivateReq
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.RetrofitManager
import com.alvenia.ielts.network.req.WXPathBody
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WXUtil(val context: Context) {

  companion object {
    const val appId = "YOUR_WECHAT_APP_ID"
    private const val weChatId = "YOUR_WECHAT_CORP_ID"
    private const val userName = "" //拉起的小程序的username
  }

  /**
   * Used by every method except jumpToWeChatService, which creates its own instance with the same
   * appId.
   */
  val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
  /**
   * Reused by each jumpToWx call, so a path set by one call stays in place when a later call
   * passes null.
   */
  val req = WXLaunchMiniProgram.Req()
  /**
   * Created on first use, inside jump2WX's coroutine.
   */
  val mService: ApiService by lazy {
    RetrofitManager.getInstance().create()
  }

  /**
   * WebView calls must run on the UI thread, so jump2WX switches to Dispatchers.Main before
   * loadUrl.
   */
  val webView = WebView(context)

  /**
   * Lets only one activation request run at a time; the finally block resets it even when the
   * request fails.
   */
  private var reqFlag = true

  val scope = CoroutineScope(Dispatchers.IO)

  init {
    webView.webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // 非网页链接（如 weixin://）交给系统打开
        if (!url.startsWith("http")) {
          webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
          return true
        }
        // Returning false lets the WebView load http and https pages itself.
        return false
      }
    }
    // Settings for the page loaded by jump2WX's tag "4" branch.
    webView.settings.javaScriptEnabled = true
    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    webView.settings.domStorageEnabled = true
  }

  fun shareH5toWx() {
    if (!api.isWXAppInstalled) {
      ToastUtils.showShort("请首先安装微信!")
      return
    }
    val webPage = WXWebpageObject()
    webPage.webpageUrl = "https://share.example/h5x/guide.html"
    val mediaObject = WXMediaMessage(webPage)
    mediaObject.title = "雅思提分慢？我推荐你用这款APP"
    mediaObject.description = "全套剑雅真题、当季最新口语题库、高分素材、超齐全的备考资料等你来练"

    // The thumbnail is the launcher icon, encoded as JPEG at quality 100.
    val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
    val baos = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    mediaObject.thumbData = baos.toByteArray()

    val req = SendMessageToWX.Req()
    req.message = mediaObject
    api.sendReq(req)
  }

  // scene: 1 = 会话, 2 = 朋友圈
  @JvmOverloads
  fun shareImage2Wx(bmp: Bitmap, scene: Int = 1) {
    if (!api.isWXAppInstalled) {
      ToastUtils.showShort("请首先安装微信!")
      return
    }

    val imgObj = WXImageObject(bmp) //bmp为要分享的图片

    val msg = WXMediaMessage()
    msg.mediaObject = imgObj

    // The thumbnail is forced to 108x226 whatever the source ratio; a 1080x1920 image ends up
    // slightly stretched vertically.
    val thumbBmp = Bitmap.createScaledBitmap(bmp, 108, 226, true) // 设置缩略图
    val baos = ByteArrayOutputStream()
    thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    msg.thumbData = baos.toByteArray()
    // The caller's bitmap is recycled here, so the caller must not draw or reuse it afterwards.
    bmp.recycle()

    val req = SendMessageToWX.Req()
    req.message = msg
    // Any other scene value leaves req.scene at its default.
    when (scene) {
      1 -> req.scene = SendMessageToWX.Req.WXSceneSession
      2 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
    }

    api.sendReq(req)
  }

  // 图片发给微信好友 / 朋友圈，发出后调 done
  fun send2WxFriend(bmp: Bitmap, done: () -> Unit) {
    shareImage2Wx(bmp, 1)
    // done runs as soon as shareImage2Wx returns, including when WeChat is missing and nothing was
    // sent.
    done()
  }

  fun send2WxFriendQuan(bmp: Bitmap, done: () -> Unit) {
    shareImage2Wx(bmp, 2)
    done()
  }

  fun jump2WX(cardId: Long = 0) {
    val userId = SPUtils.getInstance().getString("userId")
    // The flag is stored under the user id as key; any value other than 1, including a missing
    // one, continues the flow.
    val hasAdded = SPUtils.getInstance().getInt(userId)
    if (hasAdded == 1) {
      ToastUtils.showShort("联系你已添加的助教老师即可")
      return
    }
    if (!api.isWXAppInstalled) {
      ToastUtils.showShort("请首先安装微信!")
      return
    }
    val info = WXPathBody()
    // The request body is filled in the callback, so the backend call is made only after the id
    // arrives.
    App.getInstance().getOAID { uuid ->
      info.equipmentNo = uuid
      info.source = MetaDataUtils.getMetaDataInApp("CHANNEL")
      info.cardId = cardId

      scope.launch {
        val result = try {
          mService.getScheme(info)
        } catch (e: Exception) {
          // A network failure ends the coroutine without any message to the user.
          return@launch
        }
        if (result.code == 200) {
          //发送激活请求
          if (reqFlag) {
            reqFlag = false
            // A child coroutine, so the activation request runs alongside the routing below
            // instead of delaying it.
            launch {
              try {
                val req = ActivateReq()
                req.oaid = uuid
                mService.appPayments(req)
              } catch (e: Exception) {

              } finally {
                reqFlag = true
              }
            }
          }
          val tag = result.data.businessCard.tag
          // Tag "2" and any unmatched tag do nothing; "3" treats wechatqrcode as a
          // customer-service URL, "4" as a page URL.
          when(tag) {
            "1" -> {
              val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.msg))
              context.startActivity(intent)
            }
            "2" -> {
            }
            "3" -> {
              jumpToWeChatService(result.data.businessCard.wechatqrcode)
            }
            "4" -> {
              withContext(Dispatchers.Main) {
                webView.loadUrl(result.data.businessCard.wechatqrcode)
              }
            }
          }
        }
      }
    }
  }

  private fun getChannel(context: Context): String? {
    var channel: String? = ""
    try {
      val ai = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
      )
      val metaData = ai.metaData
      channel = metaData.getString("CHANNEL")

    } catch (ignored: PackageManager.NameNotFoundException) {
    }
    // Returns the initial value when the package lookup fails.
    return channel
  }

  fun shareH5toWx(url: String, scene: Int) {
    // Uses the default title of the four-argument overload.
    shareH5toWx(url, scene, "全能雅思小工具，行业雅思er聚集地，雅思大拿在线分享技巧")
  }

  fun shareH5toWx(url: String, scene: Int, content: String, myTitle: String = "哇，学雅思这一款APP必不能错过！") {
    if (!api.isWXAppInstalled) {
      ToastUtils.showShort("请首先安装微信!")
      return
    }
    val webPage = WXWebpageObject()
    webPage.webpageUrl = url
    val mediaObject = WXMediaMessage(webPage)
    mediaObject.title = myTitle
    mediaObject.description = content

    val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
    val baos = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    mediaObject.thumbData = baos.toByteArray()

    val req = SendMessageToWX.Req()
    req.message = mediaObject
    when (scene) {
      1 -> req.scene = SendMessageToWX.Req.WXSceneSession
      2 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
    }

    api.sendReq(req)
  }

  fun shareH5toWxKouYu(url: String, scene: Int) {
    shareH5toWx(url, scene, "我在星桥英语练习雅思口语, 你也来试试吧", "当季口语题库在线练习")
  }

  fun jumpToWx(path: String?) {
    // No install check here; openMiniProgram adds one before calling this.
    req.userName = userName

    path?.let {
      req.path = it
    }

    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版

    api.sendReq(req)
  }

  // 打开小程序首页（雅思考试报名等）
  fun openMiniProgram() {
    if (!api.isWXAppInstalled) {
      ToastUtils.showShort("请首先安装微信!")
      return
    }
    // Null keeps whatever path the shared req already holds.
    jumpToWx(null)
  }

  fun openWx() {
    val forcusIntent = Intent()
    val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
    forcusIntent.component = cmp
    forcusIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    // NEW_TASK lets this start from a context that is not an Activity.
    forcusIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(forcusIntent)
  }

  /**
   * 拉起微信客服
   *
   * @param url 客服链接
   */
  fun jumpToWeChatService(url: String) {
    val api = WXAPIFactory.createWXAPI(context, appId)
    // Sends nothing when the installed WeChat reports a supported API level below this threshold.
    if (api.wxAppSupportAPI >= 671090490) {
      val req = WXOpenCustomerServiceChat.Req()
      req.corpId = weChatId; // 企业ID
      req.url = url; // 客服URL
      api.sendReq(req)
    }
  }
}
