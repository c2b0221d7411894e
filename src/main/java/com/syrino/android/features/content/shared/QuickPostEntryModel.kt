package com.syrino.android.features.content.shared

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.ThemeData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The field above a space's feed that starts a quick post in [space].
 */
class QuickPostEntryModel : BaseComponentModel<QuickPostEntryModel>() {

    var space: OwnableSpace = Network.current()

    var backgroundColor: MNColor? = null
        private set

    var textColor: MNColor? = null
        private set

    /**
     * Takes the colors of the space's header.
     */
    fun setColorFromThemeHeader(theme: ThemeData): QuickPostEntryModel = apply {
        backgroundColor = theme.headerColor
        textColor = theme.textOnHeaderColor
    }
}
