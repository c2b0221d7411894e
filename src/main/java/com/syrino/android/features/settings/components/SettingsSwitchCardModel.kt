package com.syrino.android.features.settings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A settings card with an icon, a title, a description and a switch. The click handler runs after
 * the component has flipped [isToggled].
 */
class SettingsSwitchCardModel : BaseComponentModel<SettingsSwitchCardModel>()
{
    //region Properties
    @DrawableRes
    var icon: Int = 0
        private set
    var title: MNString = MNString.EMPTY
        private set
    var description: MNString = MNString.EMPTY
        private set
    var isToggled: Boolean = false
        private set
    //endregion Properties

    //region Fluent Setters
    fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

    fun setTitle(@StringRes titleId: Int) = apply { title = MNString.fromStringRes(titleId) }

    fun setDescription(@StringRes descriptionId: Int) = apply { description = MNString.fromStringRes(descriptionId) }

    fun setToggled(toggled: Boolean) = apply { isToggled = toggled }
    //endregion Fluent Setters
}
