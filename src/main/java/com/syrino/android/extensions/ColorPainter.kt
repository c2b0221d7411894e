/*
 * Recolours views and their drawables by branching on the drawable's concrete type. View and
 * ImageView extensions turn colour resources, MNColor values and dimension resources into plain
 * ints. They then pass those to the Drawable paintColor and paintStrokeColor functions, which
 * mutate the drawable and set its fill or stroke. Drawable types with no matching branch, and a
 * null drawable, are only logged at verbose level and left unchanged. The ImageView paintColor,
 * setSaturation and removePaint functions work on the view instead, through its one colour filter,
 * which each call replaces or clears.
 */
@file:SuppressLint("BinaryOperationInTimber")

package com.syrino.android.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import com.google.android.material.shape.MaterialShapeDrawable
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.models.Stroke

import timber.log.Timber

fun View?.paintBackground(color: MNColor) = this?.paintBackgroundColor(color.get(this))

fun View?.paintBackgroundStroke(@DimenRes widthDimenId: Int, color: MNColor) {
    if (this != null) {
        // resolveDimen returns 0 for a resource ID of 0, so a missing width gives a zero-width
        // stroke rather than an exception.
        background.paintStrokeColor(context, resolveDimen(widthDimenId), color)
    }
}

fun View?.paintBackgroundColor(@ColorInt color: Int) {
    this?.background.paintColor(color)
}

fun View?.paintBackground(@ColorRes colorId: Int) {
    if (this != null) {
        background.paint(context, colorId)
    }
}

fun View?.paintBackgroundStroke(@DimenRes widthDimenId: Int, @ColorRes colorId: Int) {
    if (this != null) {
        background.paintStroke(context, widthDimenId, colorId)
    }
}

fun View?.paintBackgroundStroke(stroke: Stroke) {
    if (this != null) {
        background.paintStroke(context, stroke)
    }
}

fun Drawable?.paintColor(context: Context, color: MNColor) {
    paintColor(color.get(context))
}

/**
 * Each branch calls mutate() first so the new colour is not shared with other drawables loaded
 * from the same resource. SRC_IN on a BitmapDrawable keeps the bitmap's alpha and replaces its
 * colour, so an icon keeps its shape. A RotateDrawable is unwrapped and its inner drawable painted
 * recursively, and a null inner drawable ends in the logging branch.
 */
fun Drawable?.paintColor(@ColorInt color: Int) {
    when (this) {
        is ColorDrawable -> (mutate() as ColorDrawable).setColor(color)
        is BitmapDrawable -> mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        is GradientDrawable -> (mutate() as GradientDrawable).setColor(color)
        is MaterialShapeDrawable -> (mutate() as MaterialShapeDrawable).setFillColor(color.toColorStateList())
        is RotateDrawable -> (mutate() as RotateDrawable).drawable.paintColor(color)
        else -> Timber.v("Tried to paint unsupported drawable type: ${simpleName()}," +
                "color: ${color.toHexString()}")
    }
}

fun Drawable?.paint(context: Context, @ColorRes colorId: Int) {
    paintColor(ContextCompat.getColor(context, colorId))
}

fun Drawable?.paintStroke(context: Context, @DimenRes widthDimenId: Int, @ColorRes colorId: Int) {
    paintStrokeColor(context.resolveDimen(widthDimenId), ContextCompat.getColor(context, colorId))
}

/**
 * Returns null without painting when stroke is null; otherwise both the width and the colour are
 * resolved from the Stroke.
 */
fun Drawable?.paintStroke(context: Context, stroke: Stroke?) =
    stroke?.let {
        paintStrokeColor(context.resolveDimen(it.strokeWidthRes),
                         it.strokeColor.get(context))
    }

/**
 * Only GradientDrawable and MaterialShapeDrawable can take a stroke here. The width is in pixels
 * as produced by resolveDimen, which truncates, so a 1.5px dimension becomes a 1px stroke.
 */
fun Drawable?.paintStrokeColor(@Dimension width: Int, @ColorInt color: Int) {
    when (this) {
        is GradientDrawable -> (mutate() as GradientDrawable).setStroke(width, color)
        is MaterialShapeDrawable -> {
            (mutate() as MaterialShapeDrawable).setStroke(width.toFloat(), color.toColorStateList())
        }
        else -> Timber.v("Tried to paint unsupported stroke drawable type: ${simpleName()}," +
                    "color: ${color.toHexString()}")
    }
}

fun Drawable?.paintStrokeColor(context: Context, @Dimension width: Int, color: MNColor) {
    paintStrokeColor(width, color.get(context))
}

fun ImageView?.paintDrawable(@ColorRes colorId: Int) {
    if (this != null) {
        drawable.paint(context, colorId)
    }
}

fun ImageView?.paintDrawable(color: MNColor) {
    if (this != null) {
        drawable.paintColor(color.get(this))
    }
}

fun ImageView?.paintDrawableStroke(@DimenRes widthDimenId: Int, color: MNColor) {
    if (this != null) {
        drawable.paintStrokeColor(resolveDimen(widthDimenId), color.get(this))
    }
}

fun ImageView?.paint(@ColorRes colorId: Int) =
        this?.paintColor(ContextCompat.getColor(context, colorId))

/**
 * Unlike paintDrawable, this tints through the view's colour filter and leaves the drawable object
 * itself unchanged.
 */
fun ImageView?.paintColor(@ColorInt color: Int) =
        this?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun ImageView?.paintColor(color: MNColor) =
        this?.setColorFilter(color.get(this), PorterDuff.Mode.SRC_IN)

/**
 * A saturation of 0 renders the image in greyscale and 1 leaves it unchanged. The matrix filter
 * replaces any SRC_IN tint set by paintColor, and removePaint clears it again.
 */
fun ImageView?.setSaturation(saturation: Float) {
    if (this == null) {
        Timber.v("Attempted to set saturation of ${saturation} on null ImageView object")
        return
    }
    val matrix = ColorMatrix()
    matrix.setSaturation(saturation)
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun ImageView?.removePaint() =
        this?.clearColorFilter()

/**
 * Setting colorFilter to null clears the filter just as removePaint does, and null entries are
 * skipped.
 */
fun clearColorFilters(vararg images: ImageView?) {
    images.forEach { it?.colorFilter = null }
}

fun setSaturations(saturation: Float, vararg images: ImageView?) {
    images.forEach { it?.setSaturation(saturation) }
}
