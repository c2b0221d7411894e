package com.syrino.android.features.settings.components

import androidx.annotation.StringRes
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A settings row with a title, an optional description and a switch. The click handler runs after
 * the component has flipped [isToggled].
 */
class SettingsSwitchModel : BaseComponentModel<SettingsSwitchModel>()
{
    //region Properties
    var title: MNString = MNString.EMPTY
        private set
    var description: MNString = MNString.EMPTY
        private set
    var isToggled: Boolean = false
        private set
    var showDivider: Boolean = true
        private set
    //endregion Properties

    //region Fluent Setters
    fun setTitle(title: String) = apply { this.title = MNString.fromString(title) }

    fun setTitle(@StringRes titleId: Int) = apply { this.title = MNString.fromStringRes(titleId) }

    fun setDescription(description: String) = apply { this.description = MNString.fromString(description) }

    fun setDescription(@StringRes descriptionId: Int) = apply { this.description = MNString.fromStringRes(descriptionId) }

    fun setToggled(toggled: Boolean) = apply { isToggled = toggled }

    fun setShowDivider(show: Boolean) = apply { showDivider = show }

    fun hasDescription(): Boolean = description.isNotBlank()
    //endregion Fluent Setters
}
