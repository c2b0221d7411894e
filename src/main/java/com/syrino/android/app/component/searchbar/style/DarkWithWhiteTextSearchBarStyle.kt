/*
 * Uses the same grey_2 and grey_3 backgrounds and grey_5 hint as the plain dark bar, but draws the
 * text and search icon in white. Every colour is a constant, so the theme data argument never
 * changes the result.
 */
package com.syrino.android.app.component.searchbar.style

import com.syrino.android.app.component.searchbar.SearchBarComponentStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

class DarkWithWhiteTextSearchBarStyle : SearchBarComponentStyle {
    override fun computeBackgroundColor(themeData: ThemeData) = MNColor.grey_2
    override fun computeTextFieldBackgroundColor(themeData: ThemeData) = MNColor.grey_3
    override fun computeTextColor(themeData: ThemeData) = MNColor.white
    override fun computeHintTextColor(themeData: ThemeData) = MNColor.grey_5
    override fun computeSearchIconColor(themeData: ThemeData) = MNColor.white
}
