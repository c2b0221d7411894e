package com.syrino.android.ui.components.subcomponent.title

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.IconSize

/**
 * A gutter icon that switches between an "on" and an "off" image when tapped.
 */
class ToggleGutterModel : BaseGutterModel<ToggleGutterModel>()
{
    var isToggleOn: Boolean = false

    @DrawableRes
    var toggleOnResId: Int = 0

    @DrawableRes
    var toggleOffResId: Int = 0

    var size: IconSize = IconSize.SIZE_24

    @DrawableRes
    var backgroundResId: Int = 0

    var backgroundColor: MNColor = MNColor.black_alpha0

    @DimenRes
    var padding: Int = R.dimen.pixel_0dp

    /**
     * Receives the model after each tap, with isToggleOn already switched.
     */
    var onToggle: MNConsumer<ToggleGutterModel>? = null

    val hasBackground: Boolean
        get() = backgroundResId != 0

    /**
     * Switches the toggle, tells the handler and redraws the item.
     */
    fun signalToggle()
    {
        isToggleOn = !isToggleOn
        MNCallback.safeInvoke(onToggle, this)
        markDirty()
    }
}
