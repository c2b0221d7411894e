package com.syrino.android.features.onboarding.external.screens.selectnetwork

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A network the member has signed in to before, as the list of saved networks shows it: its name,
 * its icon, and the id to switch to it (none when it is not known).
 */
class ExternalNetworkListItemModel : BaseComponentModel<ExternalNetworkListItemModel>() {
    var name: String = ""
    var iconUrl: String = ""
    var networkId: String? = null
}
