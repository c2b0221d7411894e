/*
 * Returns constant colours for a light search bar: a white background, a grey_8 field, grey_4 text
 * and icon, and a grey_5 hint. Each method returns the same colour whatever theme data it
 * receives.
 */
package com.syrino.android.app.component.searchbar.style

import com.syrino.android.app.component.searchbar.SearchBarComponentStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

class LightSearchBarStyle : SearchBarComponentStyle {
    override fun computeBackgroundColor(themeData: ThemeData) = MNColor.white
    override fun computeTextFieldBackgroundColor(themeData: ThemeData) = MNColor.grey_8
    override fun computeTextColor(themeData: ThemeData) = MNColor.grey_4
    override fun computeHintTextColor(themeData: ThemeData) = MNColor.grey_5
    override fun computeSearchIconColor(themeData: ThemeData) = MNColor.grey_4
}
