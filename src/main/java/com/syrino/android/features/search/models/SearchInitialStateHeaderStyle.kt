package com.syrino.android.features.search.models

import androidx.annotation.StyleRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

/**
 * Look of the header a search screen shows before anything is searched: the text styles and the
 * colors of its text, background and icon, each computed for the theme passed in.
 */
interface SearchInitialStateHeaderStyle {

    @StyleRes
    fun computeHeaderMainTextStyle(theme: ThemeData): Int

    fun computeHeaderMainTextColor(theme: ThemeData): MNColor

    @StyleRes
    fun computeDescriptionTextStyle(theme: ThemeData): Int

    fun computeDescriptionTextColor(theme: ThemeData): MNColor

    fun computeHeaderContainerColor(theme: ThemeData): MNColor

    fun computeIconColor(theme: ThemeData): MNColor

    /**
     * The semantic colors of the app, which follow light and dark mode themselves.
     */
    object Default : SearchInitialStateHeaderStyle {
        override fun computeHeaderMainTextStyle(theme: ThemeData): Int = R.style.BaseText_Medium_Bold

        override fun computeHeaderMainTextColor(theme: ThemeData): MNColor = MNColor.textPrimaryColor

        override fun computeDescriptionTextStyle(theme: ThemeData): Int = R.style.BaseText

        override fun computeDescriptionTextColor(theme: ThemeData): MNColor = MNColor.textSecondaryColor

        override fun computeHeaderContainerColor(theme: ThemeData): MNColor = MNColor.backgroundColor

        override fun computeIconColor(theme: ThemeData): MNColor = MNColor.iconColor
    }
}
