/*
 * Holds the title, super title, their colours and an avatar URL for a rich gutter, and recolours
 * the title for each TitleColorStyle.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.ifDarkLight

class RichGutterModel : BaseGutterModel<RichGutterModel>() {

  /**
   * These fields are public and mutable and are set directly, with no chaining setters.
   */
  var title: MNString = MNString.EMPTY
  var titleColor: MNColor = ifDarkLight(MNColor.black, MNColor.textPrimaryColor)
  var superTitle: MNString = MNString.EMPTY
  var superTitleColor: MNColor = ifDarkLight(MNColor.grey_1, MNColor.textSecondaryColor)
  var avatarUrl: String = String.empty()

  /**
   * Only titleColor is worked out again here; superTitleColor keeps whatever value it already has.
   */
  override fun alignColors(colorStyle: TitleColorStyle, theme: ThemeData, context: Context): RichGutterModel =
    apply {
      super.alignColors(colorStyle, theme, context)
      // THEME, THEME_BUTTON and DEFAULT ignore isEnabled, while the dark and light groups pick a
      // greyer pair when disabled; for example, CUSTOM_LIGHT with isEnabled false yields
      // ifDarkLight(grey_5, textSecondaryColor).
      titleColor = when (colorStyle) {
        TitleColorStyle.THEME -> theme.textOnHeaderColor
        TitleColorStyle.THEME_BUTTON -> theme.textOnButtonColor
        TitleColorStyle.DEFAULT -> MNColor.textPrimaryColor
        TitleColorStyle.DEFAULT_DARK,
        TitleColorStyle.CUSTOM_DARK,
        TitleColorStyle.DEFAULT_ON_IMAGE,
        TitleColorStyle.DEFAULT_DEBUG -> if (isEnabled) ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
          else ifDarkLight(MNColor.grey_6, MNColor.textSecondaryColor)
        TitleColorStyle.CUSTOM_LIGHT -> if (isEnabled) ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
          else ifDarkLight(MNColor.grey_5, MNColor.textSecondaryColor)
      }
    }
}
