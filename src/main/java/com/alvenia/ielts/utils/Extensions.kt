/*
 * Extension and helper functions for Android views, toolbars, resources, Glide image loading,
 * activity launching, Bundle building and text or time formatting. The unit conversions read
 * system display metrics instead of a caller's context, so they work anywhere but follow the
 * device's default configuration. mStartActivity depends on Map.toBundle to turn its argument map
 * into intent extras. Both singleClick variants store the time of the last accepted click in the
 * same view tag through lastClickTime, so they throttle against each other on the same view. The
 * functions at the end are plain-parameter wrappers that forward to the extension functions above
 * them.
 */
package com.alvenia.ielts.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.alvenia.ielts.R
import com.alvenia.toefl.utils.NewHtmlImage
import com.lzx.starrysky.StarrySky

import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 *    desc   : 常用扩展
 */
@SuppressLint("StaticFieldLeak")
var mGlideCircleWithBorder: GlideCircleWithBorder? = null

/**
 * Converts dp to pixels using the system density, with no rounding; at density 2.75, 4f.dp gives
 * 11f.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Truncates toward zero instead of rounding: at density 2.75, 10.dp is 27.5 and becomes 27.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * Scales a size from a 375-unit-wide design to the real screen width in pixels; on a 1080 px
 * screen, 100.px is 100 / 375 * 1080 = 288.
 */
val Int.px: Int
    get() = (this / 375f * Resources.getSystem().displayMetrics.widthPixels).toInt()

/**
 * Divides by scaledDensity, so it turns pixels into sp units; with scaledDensity 3, 30.sp is 10f.
 */
val Int.sp: Float
    get() = this / Resources.getSystem().displayMetrics.scaledDensity

fun Context.loadColor(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.loadDrawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun ImageView.loadImg(mContext: Context, resId: Int) {
    Glide.with(mContext).load(resId).into(this)
}

fun ImageView.loadImg(mContext: Context, imgUrl: String?) {
    Glide.with(mContext).load(imgUrl).into(this)
}

/**
 * Null is treated like false, so both hide the view with GONE rather than INVISIBLE. The receiver
 * is returned so calls can be chained.
 */
fun <T : View> T.setVisible(show: Boolean?): T {
    visibility = if (true == show) View.VISIBLE else View.GONE
    return this
}

/**
 * Replaces the background with the animation drawable on every call. The cast assumes that
 * resource inflates to an AnimationDrawable.
 */
fun View.playDayVocie() {
    background = context.loadDrawable(R.drawable.anim_day_paly)
    (background as AnimationDrawable).let {
        // Stopping first makes start() replay the frames from the beginning even if the animation
        // was already running.
        it.stop()
        it.start()
    }
}


fun RecyclerView.itemBottom(bottomInt: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the item at the last adapter position gets the extra bottom offset, and the
            // value is converted from dp to pixels.
            if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                outRect.bottom = bottomInt.dp
            }
        }
    })
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.longClick(block: (T) -> Boolean) {
    setOnLongClickListener { block(it as T) }
}

/**
 * KClass.simpleName is null for anonymous objects, so the !! makes this throw for them.
 */
fun <T : Any> T.TAG(): String {
    return this::class.simpleName!!
}

/**
 * Both exceptions are caught and ignored, so a missing activity or a null failure leaves the
 * caller with no feedback. An empty or null map adds no extras.
 */
inline fun <reified T : Activity> Context.mStartActivity(pars: Map<String, Any>? = null, flag: Int? = null) {
    try {
        val intent = Intent(this, T::class.java)
        pars?.takeIf { it.isNotEmpty() }?.let {
            intent.putExtras(it.toBundle())
        }
        if (!pars.isNullOrEmpty()) {
            intent.putExtras(pars.toBundle())
        }
        // Assigning flags replaces any flags already on the intent instead of adding to them.
        flag?.let {
            intent.flags = it
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {

    } catch (e: NullPointerException) {

    }
}

/**
 * A null string falls back to white. A malformed color string still makes Color.parseColor throw
 * IllegalArgumentException.
 */
fun String?.parseColor(): Int {
    return Color.parseColor(this ?: "#ffffff")
}

/**
 * A null view is ignored. The radius is in pixels and is applied to all four corners of a new
 * solid GradientDrawable.
 */
fun View?.myBackground(colorString: String, radius: Float) {
    if (this == null) return
    val drawable = GradientDrawable()
    drawable.setColor(colorString.parseColor())
    drawable.cornerRadius = radius
    this.background = drawable
}

/**
 * Here tColor is a color resource id resolved through the view's context, not a packed ARGB value.
 */
fun View?.myBackground(tColor: Int, radius: Float) {
    if (this == null) return
    val drawable = GradientDrawable()
    drawable.setColor(context.loadColor(tColor))
    drawable.cornerRadius = radius
    this.background = drawable
}


@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    this.forEach { data ->
        val key = data.key
        val value = data.value
        when (value) {
            // A null value is still stored, so the key exists in the Bundle with a null value.
            null -> bundle.putSerializable(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is Collection<*> ->     //容器框分类讨论
                if (value.toList().isNotEmpty()) {//去首行进行类型鉴别
                    // Only the first element decides the list type. An empty collection matches no
                    // branch here, so nothing is stored for that key.
                    when (val obj = value.toList()[0]) {
                        is String -> bundle.putStringArrayList(key, ArrayList(value as Collection<String>))
                        is Int -> bundle.putIntegerArrayList(key, ArrayList(value as Collection<Int>))
                        is Parcelable -> bundle.putParcelableArrayList(
                            key,
                            ArrayList(value as Collection<Parcelable>)
                        )
                        is CharSequence -> bundle.putCharSequenceArrayList(
                            key,
                            ArrayList(value as Collection<CharSequence>)
                        )
                        else -> throw Exception("Unsupported bundle component (${obj?.javaClass})")
                    }
                }
            is Array<*> ->    //数组框分类讨论
                when {
                    // Arrays are tested by their component type in the order Parcelable,
                    // CharSequence, String, and the first match picks the put method.
                    value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<out Parcelable>)
                    value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(key, value as Array<out CharSequence>)
                    value.isArrayOf<String>() -> bundle.putStringArray(key, value as Array<String>)
                    else -> {
                        throw Exception("Unsupported bundle component (${value.javaClass})")
                    }
                }
            is ShortArray -> bundle.putShortArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Bundle -> bundle.putBundle(key, value)
            else -> {
                // Any other type throws and stops the conversion, so entries processed after it
                // are never added.
                throw Exception("Unsupported bundle component (${value.javaClass})")
            }
        }
    }
    return bundle
}

/**
 * The border transformation is kept in a top-level variable, created once with the first caller's
 * context and reused by every later call.
 */
fun ImageView.loadCircleImg(mContext: Context, imgUrl: String) {
    if (mGlideCircleWithBorder == null) {
        mGlideCircleWithBorder =
            GlideCircleWithBorder(mContext, 1, mContext.getColor(R.color.white))
    }
    // Nothing is loaded if the view is not VISIBLE when this is called. Results are cached on
    // disk, and the image is center-cropped into a circle before the border is applied.
    if (visibility == View.VISIBLE)
        Glide.with(mContext).load(imgUrl).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop().transform(mGlideCircleWithBorder!!).dontAnimate()
        ).into(this)
}

fun ImageView.loadImgRoundedCorners(
    mContext: Context,
    imgUrl: String?,
    mCorners: Int
) {
    // A null or empty URL leaves the view's current image unchanged. mCorners is the corner radius
    // passed to Glide's RoundedCorners.
    if (!TextUtils.isEmpty(imgUrl)) {
        Glide.with(mContext).load(imgUrl).apply(
            RequestOptions.bitmapTransform(RoundedCorners(mCorners))
        ).into(this)
    }
}

fun Double?.percentageConversion(): String {
    return MyStringUtil.percentageConversion(this)
}

/**
 * The enlargement runs in a post on the parent, after layout, so getHitRect returns real bounds.
 * For example, a hit rect of (10,10,50,50) with expendSize 20 becomes (-10,-10,70,70).
 */
fun expendTouchArea(view: View?, expendSize: Int) {
    if (view == null) return
    val parentView = view.parent as View
    parentView.post {
        val mHitRect = Rect()
        view.getHitRect(mHitRect)
        mHitRect.left -= expendSize
        mHitRect.top -= expendSize
        mHitRect.right += expendSize
        mHitRect.bottom += expendSize
        // The parent holds a single TouchDelegate, so calling this on another child of the same
        // parent replaces the earlier one.
        parentView.touchDelegate = TouchDelegate(mHitRect, view)
    }
}

fun Context.getMyDrawable(drawableId: Int): Drawable? {
    // The drawable is resolved against a new theme created from these resources, not against this
    // context's current theme.
    return ResourcesCompat.getDrawable(resources, drawableId, resources.newTheme())
}

fun Context.getColorDrawable(drawableId: Int, colorId: Int): Drawable {
    // Throws if the drawable cannot be resolved. The color state list then tints the drawable that
    // getMyDrawable returned.
    val myDrawable = getMyDrawable(drawableId)!!
    DrawableCompat.setTintList(myDrawable, this.getColorList(colorId))
    return myDrawable
}

fun Context.getColorList(colorId: Int): ColorStateList {
    return resources.getColorStateList(colorId, resources.newTheme())
}

//显示软键盘
fun showSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    val m = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The call is made only while the input method manager reports it is active. toggleSoftInput
    // hides the keyboard if it is already showing.
    if (m.isActive) {
        m.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

//隐藏软键盘
fun hideSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    // The focused view supplies the window token, so nothing happens when no view has focus.
    val v = activity.currentFocus
    v?.let {
        val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Sets a black background and a white back icon. The same toolbar is returned so other init calls
 * can be chained after it.
 */
fun Toolbar.initBar(onBack: (Toolbar) -> Unit): Toolbar {
    setBackgroundColor(resources.getColor(R.color.black))
    setNavigationIcon(R.mipmap.back_white)
    setNavigationOnClickListener { onBack(this) }
    return this
}

fun Toolbar.initBarBgColor(bgColorId: Int): Toolbar {
    setBackgroundColor(resources.getColor(bgColorId))
    return this
}

fun Toolbar.initCustomBar(onBack: (Toolbar) -> Unit): Toolbar {
    // Needs a layout with a view of this id inside the toolbar. The click goes through click, so
    // it is not throttled.
    findViewById<LinearLayout>(R.id.llToobarBack).click { onBack(this) }
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener { block(it as T) }
}

fun Toolbar.initBarBackImg(onBack: (Toolbar) -> Unit, backImg: Int): Toolbar {
    setNavigationIcon(backImg)
    setNavigationOnClickListener { onBack(this) }
    return this
}

fun Toolbar.init(titleStr: String = ""): Toolbar {
    setBackgroundColor(resources.getColor(R.color.black))
    title = titleStr
    return this
}

fun Toolbar.initCenterTitle(cTitle: String): Toolbar {
    findViewById<TextView>(R.id.toolbar_title).text = cTitle
    return this
}

fun Toolbar.initRightTitleColor(pColorId: Int): Toolbar {
    findViewById<TextView>(R.id.toolbar_right).setTextColor(resources.getColor(pColorId))
    return this
}

fun Toolbar.initRightTitle(strId: Int): Toolbar {
    val string = resources.getString(strId)
    return initRightTitle(string)
}

fun Toolbar.initRightTitle(cTitle: String): Toolbar {
    findViewById<TextView>(R.id.toolbar_right).text = cTitle
    return this
}

fun Toolbar.setRightTitleClick(action: () -> Unit): Toolbar {
    findViewById<TextView>(R.id.toolbar_right).click { action() }
    return this
}

fun Toolbar.initCenterTitleColor(pColorId: Int): Toolbar {
    findViewById<TextView>(R.id.toolbar_title).setTextColor(resources.getColor(pColorId))
    return this
}

fun Toolbar.initCenterTitle(strId: Int): Toolbar {
    val string = resources.getString(strId)
    return initCenterTitle(string)
}


// 定义一个泛型变量，用于标记 View 的最后一次点击时间
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

// 定义一个 singleClick 拓展函数，用于设置 View 的点击事件
inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // 间隔超过 time 才响应点击
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // Checkable views skip the throttle, so every click toggles them and their checked
            // state never falls out of step with the user's taps.
            if (currentTime - this@singleClick.lastClickTime > time || this@singleClick is Checkable) {
                this@singleClick.lastClickTime = currentTime
                block(this@singleClick)
            }
        }
    })
}

/**
 * Works like the lambda version, but defaults to a 1000 ms gap and passes the view on to the
 * listener.
 */
fun <T : View> T.singleClick(
    onClickListener: View.OnClickListener,
    time: Long = 1000
) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTime
            onClickListener.onClick(this)
        }
    }
}

//格式化音频时间(00:00)
fun Long.formatAudioTime(): String {
    // Non-positive values give 00:00. The seconds part is what remains after removing whole
    // minutes: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05".
    return if (this > 0)
        String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(this),
            TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    this
                )
            )
        )
    else
        "00:00"
}

fun String.delHtml(): String {
    return MyStringUtil.delHTMLTag(this)
}

//格式化音频时间
fun Long.formatQuotesAudioTime(): String {
    return TimeUtils.formatQuotesAudioTime(this)
}

@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> getVmClazz(obj: Any): Class<VM> {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
}

fun formatBigDecimal(bigDecimal: BigDecimal): String {
    val scoreDouble = bigDecimal.toDouble()
    // Whole values drop the decimal part: 7.0 gives "7" and 6.5 gives "6.5".
    return if (scoreDouble.roundToInt() - scoreDouble == 0.0) {
        // 整数
        scoreDouble.toInt().toString()
    } else {
        // 浮点数
        scoreDouble.toString()
    }
}


//生成MD5
fun md5(string: String): String {
    // An empty input, or a missing MD5 algorithm, returns an empty string instead of a hash.
    if (TextUtils.isEmpty(string)) {
        return ""
    }
    try {
        val md5: MessageDigest = MessageDigest.getInstance("MD5")
        val result: ByteArray = md5.digest(string.toByteArray())

        val sb = StringBuilder()
        for (b in result) {
            // The mask maps each signed byte to 0..255, and single digits are padded to two, so
            // the result is always 32 lowercase hex characters.
            var str: String = Integer.toHexString(b.toInt() and 0xFF)
            if (str.length == 1) {
                str = "0$str"
            }
            sb.append(str)
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}

fun TextView.text_(): String {
    return this.text.toString()
}

fun EditText.text_(): String {
    return this.text.toString()
}

fun <V : View> V.modifySize(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
): V {
    // Existing params are changed in place, so a relayout is requested in a post. A view without
    // params gets new ViewGroup.LayoutParams, and assigning them requests the layout itself.
    this.layoutParams?.let {
        layoutParams.width = width
        layoutParams.height = height
        post {
            requestLayout()
        }
    } ?: kotlin.run {
        this.layoutParams = ViewGroup.LayoutParams(width, height)
    }

    return this
}

fun String.playAudio() {
    // The play list is cleared first, so this URL becomes the only item played.
    StarrySky.with().clearPlayList()
    StarrySky.with().playMusicByUrl(this)
}

fun TextView.setColor(string: String) {
    setTextColor(Color.parseColor(string))
}

fun TextView.imgSpan(str: String) {
    text = HtmlCompat.fromHtml(
        str.replace("http:", "https:")
            .replace("https://file", "http://file"),
        HtmlCompat.FROM_HTML_MODE_COMPACT,
        NewHtmlImage(this),
        DetailTagHandler(context)
    )
    // Makes links inside the HTML respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * remember keeps a single interaction source across recompositions, and the null indication
 * removes the ripple shown on click.
 */
@Composable
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = then(
    Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
)

/**
 * JvmName is needed because this function and Int.getDp both compile to a static getDp(int) in the
 * same file class.
 */
@JvmName("intDp")
fun getDp(value: Int): Int = value.dp

/**
 * Adds 0.5 before truncating, so it rounds half up: 27.5 becomes 28, where the Int version gives
 * 27.
 */
fun getDp(value: Float): Int = (value.dp + 0.5f).toInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("floatGetDp")
fun Float.getDp(): Float = dp

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Despite the shared name style, false here means VISIBLE and never INVISIBLE.
 */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) = setGone(!visible)

@JvmName("expendTouchAreaOf")
fun View.expendTouchArea(expendSize: Int) = expendTouchArea(this, expendSize)

/**
 * Builds an explicit intent for T and lets block add extras or flags before the launch.
 * requireContext throws if the fragment is not attached.
 */
inline fun <reified T : Activity> Fragment.bounds(block: Intent.() -> Unit) {
    startActivity(Intent(requireContext(), T::class.java).apply(block))
}

// 以下是上面扩展函数的普通函数写法：接收者作第一个参数
@JvmName("initCustomBarOf")
fun initCustomBar(toolbar: Toolbar, onBack: (Toolbar) -> Unit) = toolbar.initCustomBar(onBack)

/**
 * Each wrapper needs its own JvmName because an extension function compiles to a static method
 * that takes the receiver as its first parameter, which would clash with a wrapper of the same
 * name and parameters.
 */
@JvmName("initRightTitleOf")
fun initRightTitle(toolbar: Toolbar, cTitle: String) = toolbar.initRightTitle(cTitle)

@JvmName("initCenterTitleOf")
fun initCenterTitle(toolbar: Toolbar, cTitle: String) = toolbar.initCenterTitle(cTitle)

@JvmName("loadColorOf")
fun loadColor(context: Context, id: Int) = context.loadColor(id)

@JvmName("loadDrawableOf")
fun loadDrawable(context: Context, id: Int) = context.loadDrawable(id)

@JvmName("loadImgOf")
fun loadImg(view: ImageView, mContext: Context, imgUrl: String?) = view.loadImg(mContext, imgUrl)

@JvmName("loadCircleImgOf")
fun loadCircleImg(view: ImageView, mContext: Context, imgUrl: String) = view.loadCircleImg(mContext, imgUrl)

@JvmName("loadImgRoundedCornersOf")
fun loadImgRoundedCorners(view: ImageView, mContext: Context, imgUrl: String?, mCorners: Int) =
    view.loadImgRoundedCorners(mContext, imgUrl, mCorners)

@JvmName("clickOf")
fun <T : View> click(view: T, block: (T) -> Unit) = view.click(block)

/**
 * The default gap stays 1000 ms, the same as the extension version it forwards to.
 */
@JvmName("singleClickOf")
fun <T : View> singleClick(view: T, onClickListener: View.OnClickListener, time: Long = 1000) =
    view.singleClick(onClickListener, time)

@JvmName("formatAudioTimeOf")
fun formatAudioTime(time: Long) = time.formatAudioTime()

@JvmName("delHtmlOf")
fun delHtml(str: String) = str.delHtml()

@JvmName("playAudioOf")
fun playAudio(url: String) = url.playAudio()

@JvmName("percentageConversionOf")
fun percentageConversion(rate: Double?) = rate.percentageConversion()
