/*
 * Animates views in and out by driving their layout height or top margin with a ValueAnimator,
 * writing each frame's value back into layoutParams, and adds instant visibility toggles and an
 * alpha fade-in. Collapse and expand work as a pair: collapse leaves the view GONE with height 0,
 * and expand measures the content to find the height to grow back to.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

fun View.collapseAnimated(duration: Long) {
    // Skips views that are already collapsed, so a repeated call does not start an animation from
    // zero.
    if (visibility == View.GONE || height == 0) return

    val heightValueAnimator = ValueAnimator.ofInt(height, 0).apply {
        addUpdateListener { animation ->
            layoutParams = layoutParams.apply {
                height = animation.animatedValue as Int
            }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The view is hidden only when the animation ends, so the shrinking stays visible,
                // and layoutParams.height stays at 0 afterwards.
                visibility = View.GONE

            }
        })
    }
    heightValueAnimator.apply{
        setDuration(duration)
        start()}
}


fun View.expandAnimated(duration: Long) {
    if (visibility == View.VISIBLE) return

    visibility = View.VISIBLE
    // Measures with no size limit so that measuredHeight is the content's full height, which
    // becomes the animation's target.
    measure(
        View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED)
    )

    val heightValueAnimator = ValueAnimator.ofInt(1, measuredHeight).apply{
        addUpdateListener { animation ->
            layoutParams = layoutParams.apply {
                height = animation.animatedValue as Int
            }
        }
    }
    heightValueAnimator.apply{
        setDuration(duration)
        start()}
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.animateTopMargin(dp : Float, duration: Long) {
    val topMar=TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()

    // Returns early when the margin already matches. Otherwise the animation always starts from 0,
    // not from the current margin; for example, 16 dp at density 2 animates from 0 to 32 px.
    if (topMar == (layoutParams as ConstraintLayout.LayoutParams).topMargin) return

    ValueAnimator.ofInt(0, topMar).apply {
        addUpdateListener { animation ->
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = animation.animatedValue as Int
            }
        }
        setDuration(duration)
        start()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.fadeIn() {
    // Starts from transparent, so a view that was already visible fades in again.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
}
