/*
 * Holds the state for an icon gutter: which drawable, its colour and lightness flag, an optional
 * background resource and colour, padding and an indicator count. Setters return the model itself
 * for chaining, and most properties can change only through them. alignColors maps a
 * TitleColorStyle and theme onto iconColor and isIconColorLight, which IconGutterItem uses to
 * paint the icon and choose the spinner colour.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.isDarkMode

class IconGutterModel : BaseGutterModel<IconGutterModel>() {

  var iconResId: Int = 0
    private set
  var iconColor: MNColor = ifDarkLight(MNColor.white, MNColor.iconColor)
    private set
  var backgroundResId: Int = 0
    private set
  var backgroundColor: MNColor = MNColor.black_alpha0
    private set
  var isIconColorLight: Boolean = true
    private set
  /**
   * Publicly settable, unlike indicatorCount, so a dot can be shown with no count;
   * setIndicatorCount and clearIndicator also set it.
   */
  var indicatorShown: Boolean = false
  var indicatorCount: Int = 0
    private set
  var paddingRes: Int = R.dimen.space_8
    private set

  override fun alignColors(colorStyle: TitleColorStyle, theme: ThemeData, context: Context): IconGutterModel =
    apply {
      super.alignColors(colorStyle, theme, context)
      when(colorStyle) {
        TitleColorStyle.DEFAULT_DARK,
        TitleColorStyle.CUSTOM_DARK,
        TitleColorStyle.DEFAULT_DEBUG -> setColor(MNColor.grey_6.toDisabledColor(isEnabled), true)
        TitleColorStyle.DEFAULT_ON_IMAGE -> setColor(ifDarkLight(MNColor.white, MNColor.iconOnImageColor).toDisabledColor(isEnabled), true)
        // DEFAULT takes the light flag from the system dark mode instead of a fixed value.
        TitleColorStyle.DEFAULT -> {
          iconColor = MNColor.iconColor.toDisabledColor(isEnabled)
          isIconColorLight = context.isDarkMode()
        }
        // The flag is the inverse of the header's lightness, so on a light header the text colour
        // counts as dark.
        TitleColorStyle.THEME -> setColor(theme.textOnHeaderColor.toDisabledColor(isEnabled), !theme.isHeaderColorLight)
        TitleColorStyle.THEME_BUTTON -> setColor(theme.textOnButtonColor.toDisabledColor(isEnabled), !theme.isButtonColorLight)
        // CUSTOM_LIGHT always uses the flag false, which gives the dark spinner.
        TitleColorStyle.CUSTOM_LIGHT -> setColor(MNColor.grey_3.toDisabledColor(isEnabled), false)
      }
    }

  fun clearBackgroundColor(): IconGutterModel = apply {
    // black_alpha0 is the same value the field starts with.
    backgroundColor = MNColor.black_alpha0
  }

  fun clearBackgroundRes(): IconGutterModel = apply {
    backgroundResId = 0
  }

  fun clearIndicator(): IconGutterModel = apply {
    indicatorShown = false
    indicatorCount = 0
  }

  /**
   * A resource id of 0 means no background, and clearBackgroundRes returns to that.
   */
  val hasBackground get() = backgroundResId != 0

  fun hasIndicatorCount() = indicatorCount > 0

  fun isDrawerIcon() = iconResId == R.drawable.vector_hamburger

  fun setBackgroundColor(backgroundColor: MNColor) = apply {
    this.backgroundColor = backgroundColor
  }

  fun setBackgroundRes(@DrawableRes backgroundResId: Int) = apply {
    this.backgroundResId = backgroundResId
  }

  fun setColor(iconColor: MNColor, isIconColorLight: Boolean): IconGutterModel = apply {
    this.iconColor = iconColor
    this.isIconColorLight = isIconColorLight
  }

  fun setIcon3Dot() = apply {
    iconResId = R.drawable.vector_three_dots
  }

  fun setIconBackArrow() = apply {
    iconResId = R.drawable.ic_nav_back_arrow
  }

  fun setIconDownArrow() = apply {
    iconResId = R.drawable.ic_arrow_down
  }

  fun setIconFilter() = apply {
    iconResId = R.drawable.ic_filter
  }

  fun setIconRes(@DrawableRes iconResId: Int) = apply {
    this.iconResId = iconResId
  }

  fun setIconSearch() = apply {
    iconResId = R.drawable.ic_search
  }

  /**
   * Also sets indicatorShown: 5 shows the badge, while 0 or a negative count hides it and clears
   * the flag even if it was set directly.
   */
  fun setIndicatorCount(indicatorCount: Int): IconGutterModel = apply {
    this.indicatorCount = indicatorCount
    this.indicatorShown = indicatorCount > 0
  }

  fun setPadding(@DimenRes paddingRes: Int) = apply {
    this.paddingRes = paddingRes
  }
}
