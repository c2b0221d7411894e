package com.syrino.android.app.component.searchbar.style

import com.syrino.android.app.component.searchbar.SearchBarComponentStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

/**
 * The semantic colors of the light and dark themes; the space's theme does not change them.
 */
class DefaultSearchBarStyle : SearchBarComponentStyle
{
    override fun computeBackgroundColor(themeData: ThemeData) = MNColor.surfaceColor
    override fun computeTextFieldBackgroundColor(themeData: ThemeData) = MNColor.fillSecondaryColor
    override fun computeTextColor(themeData: ThemeData) = MNColor.textPrimaryColor
    override fun computeHintTextColor(themeData: ThemeData) = MNColor.textTertiaryColor
    override fun computeSearchIconColor(themeData: ThemeData) = MNColor.iconColor
}
