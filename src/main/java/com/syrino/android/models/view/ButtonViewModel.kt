/*
 * Describes how one button should look: its text, a size, a text-appearance style resource, a
 * corner-radius dimension resource, colours and an optional stroke. Every property setter is
 * private, so values are set only by the companion factories inside the class. asPrimary,
 * asSecondary and asTertiary all go through asFill, which derives the style and radius from the
 * size, while asTipButton sets its own compact values directly. The has* checks let a view decide
 * which optional parts to apply.
 */
package com.syrino.android.models.view

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.isNotNull

class ButtonViewModel {
    var text = MNString.EMPTY
        private set
    val iconRes: Int? = null
    val iconColor = MNColor.EMPTY
    // Fixed alignment value for the icon
    val iconAlignment = 2

    /**
     * Defaults match each other (LARGE size, large appearance, button_corner_radius) until a
     * factory replaces them.
     */
    var buttonSize = ButtonSize.LARGE
        private set
    var borderRadiusRes = R.dimen.button_corner_radius
        private set
    var textAppearance = R.style.StandardAppearance_Button_Large
        private set

    var overrideTextColor = MNColor.EMPTY
        private set
    /**
     * Nullable so a factory can ask for no background at all; asTertiary passes null here, and
     * hasBgColor reports the result.
     */
    var bgColor: MNColor? = MNColor.EMPTY
        private set
    val strokeColor = MNColor.EMPTY
    /**
     * Starts at ZERO and asFill sets ZERO again, so no factory shown here produces a stroke.
     */
    var strokeWidth = MNDimen.ZERO
        private set

    fun hasBgColor(): Boolean = bgColor.isNotNull()

    fun hasIcon(): Boolean = iconRes.isNotNull()

    fun hasOverrideTextColor(): Boolean = overrideTextColor.isNotNull()

    /**
     * True only when strokeWidth is neither empty nor zero, which is the test a view uses before
     * drawing a border.
     */
    fun hasStroke(): Boolean {
        return strokeWidth.isNotEmptyOrZero()
    }

    companion object {
        @JvmStatic
        fun asPrimary(text: MNString, size: ButtonSize, theme: ThemeData): ButtonViewModel {
            // Takes both the fill and the text colour from the theme, so the button follows the
            // theme's button colour.
            return asFill(
                text, size,
                bgColor = theme.buttonColor,
                textColor = theme.textOnButtonColor
            )
        }

        fun asSecondary(text: MNString, size: ButtonSize, isDarkMode: Boolean): ButtonViewModel {
            // Uses fixed secondary fill and primary text colours; isDarkMode does not affect the
            // result.
            return asFill(
                text, size,
                bgColor = MNColor.fillSecondaryColor,
                textColor = MNColor.textPrimaryColor
            )
        }

        fun asTertiary(text: MNString, size: ButtonSize, isDarkMode: Boolean): ButtonViewModel {
            // A null background gives a text-only button, and only the text colour is set.
            return asFill(
                text, size,
                bgColor = null,
                textColor = MNColor.textSecondaryColor
            )
        }

        @JvmStatic
        fun asTipButton(text: MNString, theme: ThemeData): ButtonViewModel {
            return ButtonViewModel().apply {
                this.text = text
                this.buttonSize = ButtonSize.SMALL
                this.textAppearance = R.style.StandardAppearance_Button_Small_Compact
                this.overrideTextColor = theme.textOnButtonColor
                this.bgColor = theme.buttonColor
                this.borderRadiusRes = R.dimen.corner_radius_small
            }
        }

        /**
         * Maps size to style and radius: TINY gives the small appearance with the small radius,
         * and SMALL gives the plain Button appearance with the small radius. Any other size, LARGE
         * included, falls to the else branch, which gives the large appearance with the standard
         * radius.
         */
        private fun asFill(text: MNString,
                           size: ButtonSize,
                           bgColor: MNColor?,
                           textColor: MNColor): ButtonViewModel {
            return ButtonViewModel().apply {
                this.text = text
                this.buttonSize = size
                when (size) {
                    ButtonSize.TINY -> {
                        textAppearance = R.style.StandardAppearance_Button_Small
                        borderRadiusRes = R.dimen.corner_radius_small
                    }
                    ButtonSize.SMALL -> {
                        textAppearance = R.style.StandardAppearance_Button
                        borderRadiusRes = R.dimen.corner_radius_small
                    }
                    else -> {
                        textAppearance = R.style.StandardAppearance_Button_Large
                        borderRadiusRes = R.dimen.corner_radius_standard
                    }
                }
                // The text colour given is always stored as the override, so every asFill result
                // carries one.
                this.overrideTextColor = textColor
                this.bgColor = bgColor
                this.strokeWidth = MNDimen.ZERO
            }
        }
    }
}
