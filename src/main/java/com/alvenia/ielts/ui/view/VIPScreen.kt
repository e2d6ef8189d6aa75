/*
 * Builds the VIP membership screen in Compose and ties it to VIPViewModel. User info is observed
 * from the view model, written back to MyCacheUtil and used to close the activation dialog
 * whenever it changes. The plan picked in VIPMainScreen is kept in buyPrice and read by
 * BottomAppbar. The pay button goes through NewVIPActivity's version check before WXUtil.pay.
 * TopAppBar supplies the back action and the button that opens the activation dialog.
 */
package com.alvenia.ielts.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.page.BaseWebActivity
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.viewmodel.VIPViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.toBundle

@Composable
fun VIPScreen(backClick: () -> Unit, viewModel: VIPViewModel) {
    val context = LocalContext.current
    val util = WXUtil(context)
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog open;
        // it closes only through the view's callback or a new userInfoBean value.
        Dialog(
            onDismissRequest = {},
            content = {
                AndroidView(
                    factory = { ctx ->
                        VipActivateView(ctx, viewModel) {
                            showDialog = false
                        }
                    }
                )
            }
        )
    }
    // Until the LiveData emits, the cached MyCacheUtil.userInfo is shown, so the screen is filled
    // on first composition.
    val userInfoBean by viewModel.userInfoBean.observeAsState(MyCacheUtil.userInfo)
    // Cache the refreshed user info and close the activation dialog
    LaunchedEffect(userInfoBean) {
        // The effect is keyed on userInfoBean, so it also runs once on first composition, writing
        // the cached value back unchanged and keeping the dialog closed.
        MyCacheUtil.userInfo = userInfoBean
        showDialog = false
    }
    // Starts on the monthly plan; plain remember keeps the choice across recompositions but not
    // across configuration changes.
    val buyPrice = remember {
        mutableStateOf(VipPrice.MONTH)
    }
    Image(
        painter = painterResource(id = R.drawable.img_vip_bg),
        contentDescription = "",
        modifier = Modifier.fillMaxWidth()
    )

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        //title bar
        TopAppBar(
            "会员中心",
            backClick,
            {
                showDialog = true
            },
        )
        // weight(1f) gives the main content all height left over, which keeps BottomAppbar pinned
        // to the bottom of the Column.
        Box(modifier = Modifier.weight(1f)) {
            // vipSelect maps the string key to a price: "season", "month" and "year" map directly,
            // and any other key, such as "quarter", falls through to WEEK.
            VIPMainScreen(
                modifier = Modifier,
                vipSelect = { select ->
                    buyPrice.value = when (select) {
                        "season" -> VipPrice.SEASON
                        "month" -> VipPrice.MONTH
                        "year" -> VipPrice.YEAR
                        else -> VipPrice.WEEK
                    }

                },
                userInfoBean = userInfoBean,
                viewModel = viewModel
            )
        }
        // The pay action needs the context to be a NewVIPActivity; in any other host the safe cast
        // yields null and the tap does nothing.
        BottomAppbar(
            vipPrice = buyPrice.value,
            receiveEvent = {
                val activity = context as? NewVIPActivity
                activity?.checkVersion(
                    {
                        // buyPrice.value is read when this lambda runs, so the plan selected at
                        // that moment is paid for, not the one at composition time.
                        util.pay(context, buyPrice.value)
                    },
                    {
                        Toast.makeText(context, "请升级到最新版本", Toast.LENGTH_SHORT).show()
                    }
                )
            },
            agreementOnClick = {
                val params = mapOf(
                    "title" to "会员服务协议",
                    "url" to "https://ielts.example/h5x/vipagreement.html",
                    "showButton" to false
                )
                try {
                    // Extras come from params through toBundle, and are added only when the map is
                    // non-empty.
                    val intent = Intent(context, BaseWebActivity::class.java).apply {
                        params.takeIf { it.isNotEmpty() }?.let { putExtras(it.toBundle()) }
                        if (params.isNotEmpty()) {
                            putExtras(params.toBundle())
                        }
                    }
                    // A missing activity or an NPE while building or starting the intent is
                    // swallowed, so the tap silently does nothing.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }
        )
    }
}

/**
 * Draws a single row: a back icon, the title and, pushed to the right edge, a rounded button whose
 * tap calls rightClick.
 */
@Composable
fun TopAppBar(text: String, navigationClick: () -> Unit, rightClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click area is only the icon's own bounds, since no padding sits inside the
        // clickable.
        Icon(
            painter = painterResource(id = R.drawable.image_back_white),
            contentDescription = "",
            modifier = Modifier.clickable { navigationClick() },
            tint = Color.White
        )
        Text(
            text = text,
            style = TextStyle(color = Color.White, fontSize = 17.sp),
            modifier = Modifier.padding(start = 14.dp)
        )
        // The weighted Spacer absorbs the free width, so the activation button sits at the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        // Modifier order places clickable inside the padding, so only the text area responds to
        // taps, not the 16dp and 5dp padded margin inside the border.
        Text(
            text = "会员激活",
            style = TextStyle(color = Color.White, fontSize = 12.sp),
            modifier = Modifier
                .border(
                    1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(18.dp)
                )
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .clickable {
                    rightClick()
                }
        )
    }
}
