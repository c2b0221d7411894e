/*
 * Gives static entry points to the view and drawable painting extensions: each method passes its
 * arguments unchanged to the extension of the same name, with the nullable view or drawable as its
 * receiver, so null handling stays with those extensions. @JvmStatic lets Java call them as
 * ColorPainter.paintBackground(...) without going through INSTANCE.
 */
package com.syrino.android.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.models.Stroke

/**
 * The painting extensions of ColorPainter.kt, called as static functions with the painted view or
 * drawable first.
 */
object ColorPainter {

    @JvmStatic
    fun paintBackground(view: View?, color: MNColor) = view.paintBackground(color)

    @JvmStatic
    fun paintBackground(view: View?, @ColorRes colorId: Int) = view.paintBackground(colorId)

    @JvmStatic
    fun paintBackgroundColor(view: View?, @ColorInt color: Int) = view.paintBackgroundColor(color)

    /**
     * The width is a dimension resource and the color a color resource; both are Int, so swapping
     * them still compiles.
     */
    @JvmStatic
    fun paintBackgroundStroke(view: View?, @DimenRes widthDimenId: Int, @ColorRes colorId: Int) =
        view.paintBackgroundStroke(widthDimenId, colorId)

    @JvmStatic
    fun paintBackgroundStroke(view: View?, stroke: Stroke) = view.paintBackgroundStroke(stroke)

    @JvmStatic
    fun paintColor(drawable: Drawable?, @ColorInt color: Int) = drawable.paintColor(color)

    /**
     * The context is passed on because an MNColor is resolved through one, and a drawable has none
     * of its own.
     */
    @JvmStatic
    fun paintColor(drawable: Drawable?, context: Context, color: MNColor) = drawable.paintColor(context, color)

    /**
     * A block body makes these ImageView overloads return Unit, whatever the extension returns.
     */
    @JvmStatic
    fun paintColor(imageView: ImageView?, @ColorInt color: Int) {
        imageView.paintColor(color)
    }

    @JvmStatic
    fun paintColor(imageView: ImageView?, color: MNColor) {
        imageView.paintColor(color)
    }

    @JvmStatic
    fun paint(imageView: ImageView?, @ColorRes colorId: Int) {
        imageView.paint(colorId)
    }

    @JvmStatic
    fun paint(drawable: Drawable?, context: Context, @ColorRes colorId: Int) = drawable.paint(context, colorId)
}
