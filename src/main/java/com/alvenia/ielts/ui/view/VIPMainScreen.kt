/*
 * Builds the VIP screen as a vertically scrolling Compose column: user info on top, then a white
 * panel with rounded top corners holding the VIP card, an image banner and two lists. The banner
 * is a classic Android view embedded through AndroidView. Its factory subscribes to the view
 * model's banner list, then asks for the data, so images arrive asynchronously through
 * bannerListHandler. Taps on a banner item go through go2BannerInfo, which opens a web page or
 * falls back to WXUtil.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseComposeActivity
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.network.resp.Banner
import com.alvenia.ielts.ui.page.BaseWebActivity
import com.alvenia.ielts.ui.viewmodel.VIPViewModel
import com.alvenia.ielts.utils.WXUtil

@Composable
fun VIPMainScreen(
    modifier: Modifier,
    vipSelect: (String) -> Unit,
    userInfoBean: UserInfoBean,
    viewModel: VIPViewModel
) {
    Column (
        modifier = modifier.verticalScroll(rememberScrollState())
    )
    {
        UserInfo(userInfoBean)
        // The caller's modifier is reused here, so anything it carries is applied to this inner
        // panel as well as to the outer column.
        Column(
            modifier = modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp
                    )
                ),

            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner factory below casts its context to BaseComposeActivity to use it as the
            // lifecycle owner, so the screen must be hosted in that activity or the cast throws.
            VipCard(vipSelect)
            //Banner
            AndroidView(
                factory = {
                    val wxUtil = WXUtil(it)
                    val view = LayoutInflater.from(it).inflate(R.layout.banner_layout,null)
                    val banner = view as BGABanner
                    viewModel.bannerList.observe(
                        (it as BaseComposeActivity), Observer(
                            bannerListHandler(
                                banner,
                            )
                        )
                    )
                    viewModel.getBanner()
                    banner.setDelegate{banner, _, model, position->
                        go2BannerInfo(it,viewModel,wxUtil,model)
                    }
                    banner.setAdapter(BGABanner.Adapter<ImageView, Banner> { _, itemView, feedImageUrl, position ->
                        Glide.with(banner)
                            .load(feedImageUrl?.imageUrl)
                            .centerCrop()
                            .into(itemView)
                    })
                    banner.outlineProvider = bannerOutlineProvider()
                    banner.clipToOutline = true
                    banner.setAutoPlayAble(true)
                    banner
                },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(343.dp, 100.dp),
            )
            VipRecycler()
            VipQuestionRecycler()
        }
    }
}
/**
 * Handles a banner tap. The model is untyped because the banner delegate passes it as Any?.
 */
private fun go2BannerInfo(context: Context, viewModel: VIPViewModel,
                          wxUtil:WXUtil,
                          model: Any?) {
    if(model is Banner){
        val url = model.url
        // A null or empty url, for example "", sends the user to jump2WX instead of a web page.
        if(url.isNullOrEmpty()){
            wxUtil.jump2WX()
        }else{
            // Opens BaseWebActivity with the banner's url, title, button text and id as extras.
            val intent = Intent(context, BaseWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", model.title)
            intent.putExtra("ButtonText", model.buttonCopywriting)
            intent.putExtra("id", model.id)
            context.startActivity(intent)
            // Only this web-page path reports a click; the jump2WX paths send nothing.
            viewModel.sendClickBanner(model.id,1)
        }

    }else{
        // Any model that is not a Banner, including null, also falls back to jump2WX.
        wxUtil.jump2WX()
    }
}

/**
 * Returns the observer body. A null list is ignored, so the banner keeps whatever data it last
 * showed.
 */
private fun bannerListHandler(
    banner: BGABanner
):(List<Banner>?) -> Unit{
    return {value ->
        if (value != null) {
            banner.setData(value,null)
        }
    }
}

/**
 * Clips the banner to a rounded rectangle over its full current bounds. The radius is 24 pixels,
 * not 24 dp, so it looks smaller on dense screens.
 */
private fun bannerOutlineProvider(): ViewOutlineProvider {
    return object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0, 0, view.width, view.height, 24f
            )
        }
    }
}
