package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.models.SelectableCategory

/**
 * What the member has entered so far for a network they are creating: its name and the categories
 * offered for it, with the ones they picked.
 */
class ExternalNetworkRegistration {
    var name: String = ""

    val categories: MutableList<SelectableCategory> = ArrayList()

    fun clear() {
        name = ""
        categories.clear()
    }
}
