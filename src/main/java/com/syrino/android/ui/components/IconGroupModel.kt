/*
 * Keeps drawable resource ids in the order they were added, plus the gravity of the row. Icons can
 * only be appended, never removed.
 */
package com.syrino.android.ui.components

import android.view.Gravity
import androidx.annotation.DrawableRes
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [IconGroupComponent]: the icons in a row and where the row sits.
 */
class IconGroupModel : BaseComponentModel<IconGroupModel>()
{
    private val icons = mutableListOf<Int>()

    /**
     * Returns a copy, so callers cannot change the model's list through it.
     */
    val iconsResIds: List<Int>
        get() = icons.toList()

    val iconCount: Int
        get() = icons.size

    var iconGravity: Int = Gravity.START
        private set

    fun hasIcons(): Boolean = icons.isNotEmpty()

    fun addIconResId(@DrawableRes iconResId: Int): IconGroupModel = apply { icons.add(iconResId) }

    fun setIconGravity(gravity: Int): IconGroupModel = apply { iconGravity = gravity }
}
