/*
 * Mutable settings read by VerticalSplitContainerComponent: per-slot overlay flags, inner padding,
 * divider options, style and background. The has-properties are recomputed from the backing fields
 * on each read.
 */
package com.syrino.android.ui.components.containers

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.empty
import com.syrino.android.ui.components.todo.base.BaseComponentModel

@StabilityInferred(parameters = 0)
class VerticalSplitContainerModel : BaseComponentModel<VerticalSplitContainerModel>() {

    enum class Style {
        BOX,
        CARD,
        CARD_TOP_ONLY
    }

    var isTopOverlayOn: Boolean = false
    var isCenterOverlayOn: Boolean = false
    var isBottomOverlayOn: Boolean = false

    var internalPadding: Int = 0

    var showDivider: Boolean = false
    /**
     * A dimension resource id, not a pixel value.
     */
    var dividerHorizontalMarginRes: Int = R.dimen.integer_field_padding

    var style: Style = Style.BOX
        private set

    var backgroundColor: MNColor = MNColor.EMPTY
    val hasBackgroundColor: Boolean get() = backgroundColor.isNotEmpty()
    var backgroundImageUrl: String = String.empty()
    /**
     * A URL made only of whitespace counts as no image.
     */
    val hasBackgroundImage: Boolean get() = backgroundImageUrl.isNotBlank()

    var overlayColor: MNColor = MNColor.white_alpha40

    /**
     * Returns the model itself so calls can be chained.
     */
    fun setStyle(style: Style): VerticalSplitContainerModel {
        this.style = style
        return this
    }
}
