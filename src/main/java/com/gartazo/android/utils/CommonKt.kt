/*
 * Provides Android UI helpers for a reward-style screen: a random withdrawal message with a round
 * avatar, a rank-to-title lookup, a flying red-packet animation, a top overlay notice, a login
 * consent dialog, and text shortening with a trailing detail label. buildRandomRedpackMessage
 * chooses an avatar, a name and an amount, then passes the drawable and the sentence to
 * buildRedpackText, which places the image and colors the fixed wording. playRedpackAnimation
 * moves a temporary ImageView frame by frame through updateRedpackFrame and removes it when the
 * animation ends. showFakeNotify adds its view to the activity's decor view and returns it, so a
 * caller can later pass it to removeWithFade. The only shared state is the private lists at the
 * top, which are only read.
 */
package com.gartazo.android.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.gartazo.android.R
import com.gartazo.android.databinding.DialogWechatLoginInBinding
import com.yzytmac.commonlib.BaseDialog
import com.yzytmac.permissionlib.WebActivity

/**
 * Name parts for the message; none of these entries contains '喜', '，' or '现', so the character
 * searches in buildRedpackText find the fixed wording, not part of a name.
 */
private val surnames = arrayListOf("张", "王", "李", "花", "星", "林", "国","c","r","x","m","黄","小","陈","杨")
private val givenNameChars = arrayListOf("w", "布","云", "令", "排", "木", "月","z", "萍", "狼", "雨", "千", "思", "顾", "和")
/**
 * Avatar images; one is picked at random for each message.
 */
private val avatarDrawableIds = arrayListOf<Int>(
    R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4,R.drawable.a5,R.drawable.a6,R.drawable.a7
    ,R.drawable.a8,R.drawable.a9,R.drawable.a10,R.drawable.a11,R.drawable.a12,R.drawable.a13,R.drawable.a14
)
fun buildRandomRedpackMessage(res:Resources) :SpannableStringBuilder{
    val options = BitmapFactory.Options()
    // inSampleSize 3 decodes the bitmap at one third of its width and height, so a 300x300 image
    // arrives as 100x100.
    options.inSampleSize = 3// 缩小3倍
    options.inJustDecodeBounds = false
    val bitmap = BitmapFactory.decodeResource(res, avatarDrawableIds.random(), options)
    val roundedDrawable = RoundedBitmapDrawableFactory.create(res,bitmap)
    roundedDrawable.isCircular = true
    roundedDrawable.setAntiAlias(true)
    // The bounds must be set because ImageSpan sizes itself from the drawable's bounds; without
    // them the avatar would take no space.
    roundedDrawable.setCornerRadius(Math.max(bitmap.width, bitmap.height).toFloat())
    roundedDrawable.setBounds(0, 0, bitmap.width, bitmap.height)

    // Three masked name forms: surname**given, **given and surname**. One of them is chosen at
    // random.
    val randomNameList = arrayListOf(
        surnames.random() + "**" + givenNameChars.random(),
        "**" + givenNameChars.random(),
        surnames.random() + "**"
    )
    val randomMoneyList = arrayListOf("300元", "500元", "600元", "800元", "1000元", "0.3元")
    // The leading space in " 恭喜" matters: buildRedpackText starts its first color span at index 5,
    // which is this space.
    return buildRedpackText(res, roundedDrawable, " 恭喜" + randomNameList.random() + "，成功提现" + randomMoneyList.random())
}

/**
 * Maps a rank to a title and its icon; showBig selects the large version of the same level. The
 * ranges are contiguous from 0 to 8999, so 150 gives level 05, and any value of 9000 or more gives
 * level 16.
 */
fun getLevelInfo(currentRank:Int,showBig:Boolean=false): Pair<String, Int> {
    // Negative ranks get the same result as 0..9.
    if (currentRank < 0) return Pair("乞丐", if (showBig) R.drawable.level_big_01 else R.drawable.level_01)
    return when (currentRank) {
        in 0..9 -> Pair("乞丐", if (showBig) R.drawable.level_big_01 else R.drawable.level_01)
        in 10..39 -> Pair("贫农", if (showBig) R.drawable.level_big_02 else R.drawable.level_02)
        in 40..89 -> Pair("书童", if (showBig) R.drawable.level_big_03 else R.drawable.level_03)
        in 90..149 -> Pair("地主", if (showBig) R.drawable.level_big_04 else R.drawable.level_04)
        in 150..209 -> Pair("员外", if (showBig) R.drawable.level_big_05 else R.drawable.level_05)
        in 210..289 -> Pair("学究", if (showBig) R.drawable.level_big_06 else R.drawable.level_06)
        in 290..359 -> Pair("秀才", if (showBig) R.drawable.level_big_07 else R.drawable.level_07)
        in 360..469 -> Pair("举人", if (showBig) R.drawable.level_big_08 else R.drawable.level_08)
        in 470..619 -> Pair("进士", if (showBig) R.drawable.level_big_09 else R.drawable.level_09)
        in 620..789 -> Pair("探花", if (showBig) R.drawable.level_big_10 else R.drawable.level_10)
        in 790..979 -> Pair("榜眼", if (showBig) R.drawable.level_big_11 else R.drawable.level_11)
        in 980..1499 -> Pair("状元", if (showBig) R.drawable.level_big_12 else R.drawable.level_12)
        in 1500..2799 -> Pair("尚书", if (showBig) R.drawable.level_big_13 else R.drawable.level_13)
        in 2800..4999 -> Pair("宰相", if (showBig) R.drawable.level_big_14 else R.drawable.level_14)
        in 5000..8999 -> Pair("皇帝", if (showBig) R.drawable.level_big_15 else R.drawable.level_15)
        else -> Pair("玉皇大帝", if (showBig) R.drawable.level_big_16 else R.drawable.level_16)
    }
}


/**
 * Flies a half-size red-packet image from near the screen center toward the top-left corner,
 * shrinking it as it goes. The image is removed and onAnimationEnd is called when the animation
 * finishes.
 */
fun playRedpackAnimation(container: ViewGroup?, view: View?,onAnimationEnd: (() -> Unit)? = null) {
    // If either argument is null, the function returns without animating and without calling the
    // callback.
    container?: return
    view?: return
    val startValue = PointF()
    val endValue = PointF()
    // Start point: half the screen width minus 50dp. dp values are converted to pixels using the
    // system display metrics.
    val w = container.context.resources.displayMetrics.widthPixels/2 - TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics)
    startValue.x = w

    startValue.y =
        container.context.resources.displayMetrics.heightPixels/2 - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics)
    // End point: 50dp from the left and 30dp from the top, in the container's coordinates.
    endValue.x = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f,
        Resources.getSystem().displayMetrics
    )

    endValue.y = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        30f,
        Resources.getSystem().displayMetrics
    )



    val imageView = ImageView(container.context)
    // addView must come first; it gives the new ImageView default layout params. Before that,
    // layoutParams is null and the width assignment below would fail.
    container.addView(imageView)
    imageView.setImageResource(R.drawable.coin_first_hongbao)
    imageView.layoutParams.width = view.width/2
    imageView.layoutParams.height = view.height/2


    // The animated value is a PointF running from startValue to endValue. The update listener
    // reads it on every frame.
    val animator = ValueAnimator.ofObject(RedpackEvaluator(), startValue, endValue)
    animator.addUpdateListener{
        updateRedpackFrame(imageView,view,it)

    }
    // Cleanup runs only on end. It removes the temporary image and then notifies the caller.
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            container.removeView(imageView)
            onAnimationEnd?.invoke()
        }
    })
    animator.duration = 800
    animator.start()
}

/**
 * Applies one frame: it moves the image to the current point and rescales it from the current
 * fraction.
 */
private fun updateRedpackFrame(
    imageView: ImageView,
    view: View,
    animator: ValueAnimator,
) {
    val point = animator.animatedValue as PointF
    imageView.x = point.x
    imageView.y = point.y
    // The scale is 1.2 minus the fraction, so it goes from 1.2 to 0.2 times half the view's size.
    // For a view 200px wide, the image goes from 120px to 20px.
    imageView.layoutParams.width = (view.width/2 * (1.2 -animator.animatedFraction)).toInt()
    imageView.layoutParams.height = (view.height/2 * (1.2 -animator.animatedFraction)).toInt()
    // Changes to layout params take effect only after a new layout pass.
    imageView.requestLayout()
}
/**
 * Builds the spannable message: an avatar image followed by the text, with the fixed wording
 * colored and the name and amount left in the default color.
 */
private fun buildRedpackText(
    resources: Resources,
    avatar: Drawable,
    text: String,
): SpannableStringBuilder {
    // "image" is a 5-character placeholder; the ImageSpan set on indices 0..5 draws the avatar in
    // its place.
    val spannableStringBuilder = SpannableStringBuilder("image")
    spannableStringBuilder.append(text)
    val image = ImageSpan(avatar,ImageSpan.ALIGN_CENTER)
    var congratsIndex = -1
    var commaIndex = -1
    var withdrawnIndex = -1
    // Each loop records only the first match. With text " 恭喜..." after the placeholder, '喜' is at
    // index 7.
    for (i in 0 until spannableStringBuilder.length) {
        if ('喜' == spannableStringBuilder[i]) {
            congratsIndex = i
            break
        }
    }
    for (i in 0 until spannableStringBuilder.length) {
        if ('，' == spannableStringBuilder[i]) {
            commaIndex = i
            break
        }
    }
    for (i in 0 until spannableStringBuilder.length) {
        if ('现' == spannableStringBuilder[i]) {
            withdrawnIndex = i
            break
        }
    }
    spannableStringBuilder.setSpan(image, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Colors indices 5..congratsIndex, so " 恭喜" is colored; for the example above this is 5 to 8.
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(resources.getColor(R.color.danmaku_txt_bg)),
        5, congratsIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Colors from the full-width comma through '现', inclusive. The amount after it stays
    // uncolored.
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(resources.getColor(R.color.danmaku_txt_bg)),
        commaIndex, withdrawnIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableStringBuilder
}



/**
 * Starts a 500ms alpha animation from 1 to 0 on the view and removes it from the activity's decor
 * view.
 */
fun removeWithFade(activity: Activity,view: View){
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 500
    view.startAnimation(animation)
    val parent = activity.window.decorView as ViewGroup
    parent.removeView(view)
}

/**
 * Shows an overlay notice at the top of the activity and returns the view so the caller can remove
 * it later, for example with removeWithFade.
 */
fun showFakeNotify(activity: Activity, text:String):View{
    // The view is inflated with no parent, so it gets no layout params from the XML root; they are
    // built below.
    val noticeView = LayoutInflater.from(activity).inflate(R.layout.view_fake_notify,null)
    noticeView.findViewById<TextView>(R.id.des).text = text

    val param = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT)
    param.gravity = Gravity.TOP
    param.topMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        30f,
        Resources.getSystem().displayMetrics
    ).toInt()
    noticeView.layoutParams = param

    val animation = AlphaAnimation(0f, 1f)
    animation.duration = 500
    noticeView.startAnimation(animation)
    val parent = activity.window.decorView as ViewGroup
    // Adding the view to the decor view places it above the activity's own content.
    parent.addView(noticeView)

    return noticeView
}


/**
 * Shows a non-cancelable login dialog. onConfirm is called only after the user confirms with the
 * agreement box checked.
 */
fun showWechatLoginDialog(context: Context, onConfirm: (() -> Unit)?) {
    SoundManager.playDialogFirstQuestion()
    val dialog = BaseDialog<DialogWechatLoginInBinding>(context, R.layout.dialog_wechat_login_in)
    // Local state kept in step with the checkbox by its listener. Every other handler reads this
    // value or changes it through the checkbox.
    var isShareCheck = false
    dialog.dialogBinding.shareCheckBox.setOnCheckedChangeListener { _, isChecked ->
        isShareCheck = isChecked
    }

    dialog.dialogBinding.titleText.text = "登录${context.getString(R.string.app_name)}"
    dialog.dialogBinding.serviceLink.text = context.getString(R.string.app_name) + "《服务协议》"
    dialog.dialogBinding.privacyLink.text = context.getString(R.string.app_name) + "《隐私政策》"

    // Without consent, the dialog stays open; it shows the "disagreed" hint and changes the title
    // to ask for agreement.
    dialog.dialogBinding.confirmButton.setOnClickListener {
        if (isShareCheck) {
            SoundManager.playBtnNormal()
            dialog.dismiss()
            onConfirm?.invoke()
        } else {
            dialog.dialogBinding.agreedHint.visibility = View.GONE
            dialog.dialogBinding.disagreedHint.visibility = View.VISIBLE
            dialog.dialogBinding.titleText.text = "请阅读并同意以下条款"
        }
    }
    // Checking the box here fires the change listener, so isShareCheck becomes true before the
    // next confirm click.
    dialog.dialogBinding.agreeButton.setOnClickListener {
        dialog.dialogBinding.shareCheckBox.isChecked = true
        dialog.dialogBinding.agreedHint.visibility = View.VISIBLE
        dialog.dialogBinding.disagreedHint.visibility = View.GONE
    }

    // Character indices: 服务协议 spans 7 to 11 and 隐私政策 spans 12 to 16. Each range is both clickable
    // and colored.
    val spanStr =
        SpannableString("我已阅读并同意服务协议与隐私政策")
    spanStr.setSpan(createClickableSpan {
        WebActivity.start(context, "file:///android_asset/service.html", 300)
    }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spanStr.setSpan(createClickableSpan {
        WebActivity.start(context, "file:///android_asset/privacy.html", 300)
    }, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spanStr.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
        7,
        11,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spanStr.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
        12,
        16,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    dialog.dialogBinding.agreementText.text = spanStr
    // ClickableSpan does not respond to taps unless the TextView uses LinkMovementMethod.
    dialog.dialogBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()

    // Tapping the whole row toggles the checkbox, and through its listener, isShareCheck.
    dialog.dialogBinding.shareCheckRow.setOnClickListener {
        dialog.dialogBinding.shareCheckBox.isChecked = !isShareCheck
    }


    dialog.dialogBinding.serviceLink.setOnClickListener {
        WebActivity.start(context, "file:///android_asset/service.html", 300)
    }

    dialog.dialogBinding.privacyLink.setOnClickListener {
        WebActivity.start(context, "file:///android_asset/privacy.html", 300)
    }

    dialog.dialogBinding.cancelButton.setOnClickListener {
        dialog.dismiss()
    }

    dialog.dialogBinding.closeButton.setOnClickListener {
        dialog.dismiss()
    }
    // Back presses and outside touches do not close the dialog. Only the confirm, cancel and close
    // buttons do.
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Wraps a lambda as a ClickableSpan, so each link range can have its own action.
 */
private fun createClickableSpan(onClick: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }
}


/**
 * Fits orgString plus a trailing label within maxLine lines of maxWidth, cutting the text and
 * adding "..." when it is too long. The label depends on AdConfig.isShowAnswer().
 */
fun ellipsizeDetailText(textView: TextView, orgString: String, maxWidth: Float, maxLine: Int = 2): Spanned {
    val showString = if (AdConfig.isShowAnswer()) "查看答案>>" else "详情>>"
    val addString = orgString + showString
    val paint = textView.paint
    val orgWidth = paint.measureText(orgString)
    val totalWidth = paint.measureText(addString)
    // The text fits on one line, but adding the label would overflow it. In that case the label
    // moves to its own line with <br>: for example, with maxWidth 100, orgWidth 90 and totalWidth
    // 130.
    if (orgWidth <= maxWidth && totalWidth > maxWidth) return Html.fromHtml(
        textView.context.getString(
            R.string.more_detail,
            orgString,
            "<br>$showString"
        )
    )
    // When the total width fits within maxLine times maxWidth (for example, 180 against 2*100),
    // the full text is kept and the label is placed after it.
    if (totalWidth <= maxLine * maxWidth) return Html.fromHtml(
        textView.context.getString(
            R.string.more_detail,
            orgString,
            showString
        )
    )
    var start = 0
    // end index of the last measured line
    var measureCount = 0
    val lines = arrayListOf<String>()
    while (start < addString.length) {
        start = measureCount
        val lineStart = measureCount
        // breakText returns how many characters from lineStart fit in maxWidth, so each pass cuts
        // one line from the combined text.
        measureCount = lineStart + paint.breakText(addString, lineStart, addString.length, true, maxWidth, null)
        val substring = addString.substring(lineStart, measureCount)
        lines.add(substring)
    }
    // The first maxLine-1 lines are kept unchanged; only the line at index maxLine-1 is shortened.
    val children = lines.subList(0, maxLine - 1)
    val lastLine = lines[maxLine - 1]
    // Removes 3 characters for "..." plus the label's length from the end of that line, so the
    // ellipsis and label fit where the cut text was. The result is never shorter than empty.
    val last = lastLine.substring(0, (lastLine.length - 3 - showString.length).coerceAtLeast(0))
    return Html.fromHtml(
        textView.context.getString(
            R.string.more_detail,
            children.joinToString("").plus(last).plus("..."),
            showString
        )
    )

}
