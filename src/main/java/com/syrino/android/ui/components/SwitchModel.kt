/*
 * Holds the state of a switch row: the toggled flag, title, optional on and off texts, a
 * clickable-links flag, title style and two listeners. Setters chain through apply.
 * signalToggleClick passes the current toggled value to the handler and then calls markDirty so
 * the component can render again.
 */
package com.syrino.android.ui.components

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SwitchModel : BaseComponentModel<SwitchModel>()
{
    //region Properties
    private var _toggled: Boolean = false
    /**
     * Set only by the two-argument setTitle; the other setTitle overloads leave it unchanged.
     */
    private var _clickableLinks: Boolean = false
    private var _title: MNString = MNString.EMPTY
    private var _toggledOffText: MNString = MNString.EMPTY
    private var _toggledOnText: MNString = MNString.EMPTY

    /**
     * Plain public vars, assigned directly rather than through fluent setters.
     */
    var onTitleClickListener: MNConsumer<SwitchModel>? = null
    var hideToggle: Boolean = false
    var onToggleHandler: MNBiConsumer<SwitchModel, Boolean>? = null
    var titleStyle: TitleStyle = TitleStyle.REGULAR

    val isToggled: Boolean get() = _toggled
    val title: MNString get() = _title
    val toggledOffText: MNString get() = _toggledOffText
    val toggledOnText: MNString get() = _toggledOnText
    //endregion Properties

    //region Fluent Setters
    fun setTitle(string: MNString): SwitchModel = apply { _title = string }

    /**
     * Both texts are set together; hasToggleText needs both to be non-blank before the text toggle
     * is used.
     */
    fun setToggleText(offText: String, onText: String) = apply {
        _toggledOffText = MNString.fromString(offText)
        _toggledOnText = MNString.fromString(onText)
    }

    fun setTitle(string: String): SwitchModel = setTitle(MNString.fromString(string))

    fun setTitle(string: String, clickableLinks: Boolean): SwitchModel
    {
        _clickableLinks = clickableLinks
        return setTitle(string)
    }

    fun setToggleText(@StringRes offTextId: Int, @StringRes onTextId: Int) = apply {
        _toggledOffText = MNString.fromStringRes(offTextId)
        _toggledOnText = MNString.fromStringRes(onTextId)
    }

    fun setTitle(@StringRes stringId: Int): SwitchModel = setTitle(MNString.fromStringRes(stringId))

    fun hasClickableLinks(): Boolean = _clickableLinks
    fun hasTitle(): Boolean = title.isNotBlank()
    /**
     * For example, an off text of "Off" with a blank on text gives false, so the plain switch is
     * shown.
     */
    fun hasToggleText(): Boolean = _toggledOffText.isNotBlank() && _toggledOnText.isNotBlank()

    /**
     * Only stores the value and calls no handler, so setting it from code fires no toggle event.
     */
    fun setToggled(toggled: Boolean) = apply { _toggled = toggled }
    //endregion Fluent Setters

    //region Events
    fun signalTitleClick() { onTitleClickListener?.accept(this) }
    /**
     * The handler receives the value after SwitchComponent has flipped it, and markDirty runs even
     * when no handler is set.
     */
    fun signalToggleClick() { onToggleHandler?.accept(this, _toggled); markDirty() }
    //endregion Events

    enum class TitleStyle
    {
        REGULAR,
        MEDIUM,
        LARGE
    }
}
