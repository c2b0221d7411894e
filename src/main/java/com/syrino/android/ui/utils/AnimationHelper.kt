package com.syrino.android.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.fragment.app.FragmentTransaction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.data.constants.FragmentAnimation

/**
 * View and fragment animations.
 */
object AnimationHelper
{
    private const val FADE_DURATION = 200L
    private const val SUNK_SCALE = 0.97f
    private const val SNAP_DURATION = 200L

    /**
     * Shows the view and plays the animation resource on it for [duration] ms, then runs
     * [endAction].
     */
    @JvmStatic
    fun runAnimation(view: View, endAction: MNAction?, @AnimRes animRes: Int, duration: Long)
    {
        val animation = AnimationUtils.loadAnimation(view.context, animRes).apply {
            this.duration = duration
            setAnimationListener(object : Animation.AnimationListener
            {
                override fun onAnimationStart(animation: Animation) = Unit

                override fun onAnimationRepeat(animation: Animation) = Unit

                override fun onAnimationEnd(animation: Animation) = MNCallback.safeInvoke(endAction)
            })
        }
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    /** Makes the view transparent, ready for [fadeIn]. */
    @JvmStatic
    fun fadeInSetup(view: View?)
    {
        view?.alpha = 0f
    }

    @JvmStatic
    fun fadeIn(view: View?)
    {
        view?.animate()?.alpha(1f)?.setDuration(FADE_DURATION)?.start()
    }

    /** Fades the view out; it keeps its place in the layout. */
    @JvmStatic
    fun fadeOut(view: View?)
    {
        view?.animate()?.alpha(0f)?.setDuration(FADE_DURATION)?.start()
    }

    /** Presses the view in (slightly smaller) when [sunk], or lets it back out. */
    @JvmStatic
    fun applySunkEdge(view: View, sunk: Boolean)
    {
        val scale = if (sunk) SUNK_SCALE else 1f
        view.animate().scaleX(scale).scaleY(scale).setDuration(FADE_DURATION).start()
    }

    /** Grows the view a little and lets it wobble back, to draw attention to it. */
    @JvmStatic
    fun zoomWobbleView(view: View)
    {
        ValueAnimator.ofFloat(1f, 1.2f, 0.9f, 1.05f, 1f).apply {
            duration = 500L
            addUpdateListener {
                val scale = it.animatedValue as Float
                view.scaleX = scale
                view.scaleY = scale
            }
        }.start()
    }

    /**
     * Shows the view by growing its height from nothing to what its content needs, then runs
     * [callback].
     */
    @JvmStatic
    fun expandView(view: View, callback: MNAction?)
    {
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                     View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = FADE_DURATION
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter()
            {
                override fun onAnimationEnd(animation: Animator)
                {
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.requestLayout()
                    MNCallback.safeInvoke(callback)
                }
            })
        }.start()
    }

    /**
     * Moves the view down with a finger that went down at ([touchDownX], [touchDownY]), by the
     * distance dragged times [resistance].
     *
     * @return how far the view is moved
     */
    @JvmStatic
    fun applyPullDownAnimationAndGetDistance(view: View, event: MotionEvent, resistance: Float,
                                             touchDownY: Float, touchDownX: Float): Float
    {
        val distance = ((event.rawY - touchDownY) * resistance).coerceAtLeast(0f)
        view.translationY = distance
        return distance
    }

    /** Moves a pulled view back to its place. */
    @JvmStatic
    fun snapViewY(view: View)
    {
        view.animate().translationY(0f).setDuration(SNAP_DURATION).start()
    }

    /** How the fragments of [transaction] enter and leave, and come back when it is popped. */
    @JvmStatic
    fun setFragmentAnimation(transaction: FragmentTransaction, animation: FragmentAnimation?)
    {
        when (animation)
        {
            FragmentAnimation.SLIDE_RIGHT -> transaction.setCustomAnimations(
                R.anim.framework_slide_in_right, R.anim.framework_slide_out_left,
                R.anim.framework_slide_in_left, R.anim.framework_slide_out_right)
            FragmentAnimation.NONE, null -> transaction.setCustomAnimations(0, 0, 0, 0)
        }
    }
}
