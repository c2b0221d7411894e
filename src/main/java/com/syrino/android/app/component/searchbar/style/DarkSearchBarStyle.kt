/*
 * Supplies fixed grey colours for a dark search bar, whatever theme data is passed. The text and
 * search icon share grey_6, and the hint uses grey_5.
 */
package com.syrino.android.app.component.searchbar.style

import com.syrino.android.app.component.searchbar.SearchBarComponentStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

class DarkSearchBarStyle : SearchBarComponentStyle {
    override fun computeBackgroundColor(themeData: ThemeData) = MNColor.grey_2
    override fun computeTextFieldBackgroundColor(themeData: ThemeData) = MNColor.grey_3
    override fun computeTextColor(themeData: ThemeData) = MNColor.grey_6
    override fun computeHintTextColor(themeData: ThemeData) = MNColor.grey_5
    override fun computeSearchIconColor(themeData: ThemeData) = MNColor.grey_6
}
