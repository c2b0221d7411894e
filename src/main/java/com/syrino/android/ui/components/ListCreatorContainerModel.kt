package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ListCreatorContainerComponent]: how few rows the list keeps ([minSize], 0 for no
 * minimum) and how many it may hold ([maxSize], 0 for no maximum), the toast shown at the maximum,
 * and the handlers told when a row is removed or the add button pressed.
 */
class ListCreatorContainerModel : BaseComponentModel<ListCreatorContainerModel>()
{
    var minSize: Int = 0
    var maxSize: Int = 0
    var maxItemReachedText: MNString = MNString.EMPTY
    var addButtonTitle: MNString = MNString.EMPTY
    var onComponentRemoved: MNConsumer<BaseComponent<*, *>>? = null
    var onNewButtonClicked: MNAction? = null

    fun hasMinSize(): Boolean = minSize > 0

    fun hasMaxSize(): Boolean = maxSize > 0

    /** The row holding [component] was removed. */
    fun signalComponentRemoved(component: BaseComponent<*, *>) = MNCallback.safeInvoke(onComponentRemoved, component)

    fun signalNewButtonClicked() = MNCallback.safeInvoke(onNewButtonClicked)
}
