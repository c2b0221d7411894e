package com.syrino.android.data.models

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle
import java.io.Serializable

/**
 * A choice offered to the user (a dialog button, a menu entry, a tappable row): its [title] and
 * what choosing it does; without an [action], choosing it only closes what offered it.
 */
class ActionWithTitle @JvmOverloads constructor(val title: MNString, action: MNAction? = null) : Serializable
{
    private var _action: MNAction? = action
    private var _style: LegacyButtonStyle? = null

    val action: MNAction?
        get() = _action

    /** The look of the action's button; null leaves it to what offers the action. */
    val style: LegacyButtonStyle?
        get() = _style

    @JvmOverloads
    constructor(title: String, action: MNAction? = null) : this(MNString.fromString(title), action)

    @JvmOverloads
    constructor(@StringRes titleRes: Int, action: MNAction? = null) : this(MNString.fromStringRes(titleRes), action)

    fun setAction(action: MNAction?): ActionWithTitle = apply { _action = action }

    fun setStyle(style: LegacyButtonStyle?): ActionWithTitle = apply { _style = style }

    /**
     * A choice whose work gets the choice itself when chosen; [isDestructive] marks a choice that
     * undoes or removes something.
     */
    constructor(title: MNString, onChosen: MNConsumer<ActionWithTitle>, isDestructive: Boolean) : this(title, null)
    {
        this.onChosen = onChosen
        this.isDestructive = isDestructive
    }

    constructor(@StringRes titleRes: Int, onChosen: MNConsumer<ActionWithTitle>, isDestructive: Boolean) :
        this(MNString.fromStringRes(titleRes), onChosen, isDestructive)

    private var onChosen: MNConsumer<ActionWithTitle>? = null

    var isDestructive: Boolean = false
        private set

    /**
     * Does what choosing the action does.
     */
    fun run()
    {
        action?.run()
        onChosen?.accept(this)
    }
}
