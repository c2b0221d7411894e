package com.syrino.android.data.models

/**
 * A category a network creator may pick for their network in onboarding: its [name], whether it
 * is picked, and the creator's own text for it.
 */
class SelectableCategory(val name: String) : java.io.Serializable {
    var isSelected: Boolean = false
    var customText: String = ""
}
