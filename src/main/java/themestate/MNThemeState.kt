package themestate

import com.syrino.android.data.json.ThemeData

/**
 * The theme a composable screen is drawn with: whether it is in dark mode, and the network's [themeData].
 */
data class MNThemeState(val isDarkMode: Boolean, val themeData: ThemeData)
