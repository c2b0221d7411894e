package com.syrino.android.features.settings.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A settings row with a small [label] above its [title], an optional left icon and an optional
 * right icon (a chevron on rows that open another screen).
 */
class SettingsLabelModel : BaseComponentModel<SettingsLabelModel>()
{
    //region Properties
    var label: MNString = MNString.EMPTY
        private set
    var title: MNString = MNString.EMPTY
        private set
    @DrawableRes
    var leftIcon: Int = 0
        private set
    @ColorRes
    var leftIconColor: Int? = null
        private set
    @DrawableRes
    var rightIcon: Int = 0
        private set
    //endregion Properties

    //region Fluent Setters
    fun setLabel(label: String) = setLabel(MNString.fromString(label))

    fun setLabel(label: MNString) = apply { this.label = label }

    fun setTitle(title: String) = setTitle(MNString.fromString(title))

    fun setTitle(title: MNString) = apply { this.title = title }

    fun setLeftIcon(@DrawableRes icon: Int) = apply { leftIcon = icon }

    fun setLeftIconColor(@ColorRes colorRes: Int?) = apply { leftIconColor = colorRes }

    fun setIconChevron() = apply { rightIcon = R.drawable.ic_chevron_right_24 }
    //endregion Fluent Setters
}
