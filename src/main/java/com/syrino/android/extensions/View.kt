package com.syrino.android.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen

//######################### VISIBILITY ############################

/** Shows the view when [visible] is true, otherwise removes it from the layout (GONE). */
fun View.visible(visible: Boolean = true)
{
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone()
{
    visibility = View.GONE
}

fun View.invisible()
{
    visibility = View.INVISIBLE
}

/** Hides the view but keeps its space (INVISIBLE) when [hidden] is true, otherwise shows it. */
fun View.hidden(hidden: Boolean = true)
{
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

fun View?.isVisible(): Boolean = this?.visibility == View.VISIBLE

/**
 * Shows the view and runs [action] on it when [visible] is true; otherwise removes it from the
 * layout and leaves it as it is.
 */
fun <T : View> T.toggleVisibilityWithAction(visible: Boolean, action: T.(T) -> Unit)
{
    if (visible)
    {
        visibility = View.VISIBLE
        action(this)
    }
    else
    {
        visibility = View.GONE
    }
}

//######################### RESOURCES ############################

@ColorInt
fun View.resolveColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

@Dimension
fun View.resolveDimen(@DimenRes dimensionResId: Int): Int = context.resolveDimen(dimensionResId)

fun View.resolveDrawable(@DrawableRes drawableResId: Int): Drawable = context.safeResolveDrawable(drawableResId)

fun View.resolveInteger(@IntegerRes intResId: Int): Int = context.resolveInteger(intResId)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.setBackgroundColor(color: MNColor)
{
    setBackgroundColor(color.get(context))
}

//######################### LAYOUT PARAMS ############################

fun View.setLayoutParamsWidth(width: Int)
{
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).also { it.width = width }
}

fun View.setLayoutParamsHeight(height: Int)
{
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
}

fun View.setLayoutParamsWidthRes(@DimenRes widthRes: Int) = setLayoutParamsWidth(resolveDimen(widthRes))

/**
 * Sets the layout gravity of a view inside a FrameLayout or LinearLayout; other parents have no
 * layout gravity and are left alone.
 */
fun View.setLayoutParamsGravity(gravity: Int)
{
    when (val params = layoutParams)
    {
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is LinearLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    requestLayout()
}

/** Sets the height and width in pixels; a null keeps the current value. */
fun View.updateDimensions(@Dimension height: Int? = null, @Dimension width: Int? = null)
{
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    height?.let { params.height = it }
    width?.let { params.width = it }
    layoutParams = params
}

/** Sets the height and width from dimension resources; a null keeps the current value. */
fun View.updateDimensionsRes(@DimenRes height: Int? = null, @DimenRes width: Int? = null) =
    updateDimensions(height?.let { resolveDimen(it) }, width?.let { resolveDimen(it) })

/** Adds a rule (e.g. RelativeLayout.BELOW, with the id of the anchor) to a view in a RelativeLayout. */
fun View.addRelativeLayoutRule(verb: Int, subject: Int? = null)
{
    val params = layoutParams as? RelativeLayout.LayoutParams ?: return
    if (subject == null) params.addRule(verb) else params.addRule(verb, subject)
    layoutParams = params
}

//######################### MARGINS ############################

/** Sets the margins in pixels; a null keeps the current margin. */
fun View.setMargins(@Dimension left: Int? = null, @Dimension top: Int? = null,
                    @Dimension right: Int? = null, @Dimension bottom: Int? = null)
{
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin,
                      right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

/** Sets the margins from dimension resources; a null keeps the current margin. */
fun View.setMarginsRes(@DimenRes left: Int? = null, @DimenRes top: Int? = null,
                       @DimenRes right: Int? = null, @DimenRes bottom: Int? = null) =
    setMargins(left?.let { resolveDimen(it) }, top?.let { resolveDimen(it) },
               right?.let { resolveDimen(it) }, bottom?.let { resolveDimen(it) })

/** Sets all four margins from dimensions. */
fun View.setMarginsRes(left: MNDimen, top: MNDimen, right: MNDimen, bottom: MNDimen) =
    setMargins(left.get(this), top.get(this), right.get(this), bottom.get(this))

fun View.setAllMargins(@Dimension margin: Int) = setMargins(margin, margin, margin, margin)

fun View.setHorizontalMarginRes(@DimenRes margin: Int) = setMarginsRes(left = margin, right = margin)

fun View.setVerticalMarginRes(@DimenRes margin: Int) = setMarginsRes(top = margin, bottom = margin)

//######################### PADDING ############################

/** Sets the padding in pixels; a null keeps the current padding. */
fun View.alterPadding(@Dimension left: Int? = null, @Dimension top: Int? = null,
                      @Dimension right: Int? = null, @Dimension bottom: Int? = null)
{
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}

/** Sets the padding from dimension resources; a null keeps the current padding. */
fun View.alterPaddingRes(@DimenRes leftDimen: Int? = null, @DimenRes topDimen: Int? = null,
                         @DimenRes rightDimen: Int? = null, @DimenRes bottomDimen: Int? = null) =
    alterPadding(leftDimen?.let { resolveDimen(it) }, topDimen?.let { resolveDimen(it) },
                 rightDimen?.let { resolveDimen(it) }, bottomDimen?.let { resolveDimen(it) })

fun View.alterAllPadding(@Dimension padding: Int) = setPadding(padding, padding, padding, padding)

fun View.alterAllPaddingRes(@DimenRes padding: Int) = alterAllPadding(resolveDimen(padding))

fun View.setHorizontalPaddingRes(@DimenRes padding: Int) = alterPaddingRes(leftDimen = padding, rightDimen = padding)

fun View.setVerticalPaddingRes(@DimenRes padding: Int) = alterPaddingRes(topDimen = padding, bottomDimen = padding)

fun View.removePadding() = setPadding(0, 0, 0, 0)

//######################### POSTING ############################

/** Runs [block] on the view once the current layout pass is done. */
fun <T : View> T.postApply(block: T.() -> Unit): Boolean = post { block() }

/**
 * Runs [action] after [delayMillis], unless the view has left the window by then.
 */
fun View.safePost(action: () -> Unit, delayMillis: Long = 0L): Boolean =
    postDelayed({ if (isAttachedToWindow) action() }, delayMillis)

//######################### CONSTRAINTS ############################

/** Changes the constraints of this layout's children through a copy of its current set. */
fun ConstraintLayout.updateConstraints(block: ConstraintSet.() -> Unit)
{
    ConstraintSet().also {
        it.clone(this)
        it.block()
        it.applyTo(this)
    }
}

/**
 * Constrains the top and bottom of view [viewId] to those of view [otherId], so that it is as high
 * as that view; an id of 0 (ConstraintSet.PARENT_ID) means the parent.
 */
fun ConstraintSet.matchHeight(viewId: Int, otherId: Int)
{
    connect(viewId, ConstraintSet.TOP, otherId, ConstraintSet.TOP)
    connect(viewId, ConstraintSet.BOTTOM, otherId, ConstraintSet.BOTTOM)
}
