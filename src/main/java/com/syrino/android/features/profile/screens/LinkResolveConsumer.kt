package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.profile.components.LinkEditComponent
import java.io.Serializable

/**
 * The text typed into a link field could not be made a link (not a URL, or the server could not
 * resolve it): mode 1 marks the field in error. Any other mode clears the field's error and link.
 */
class LinkResolveConsumer(private val component: LinkEditComponent, private val mode: Int) : MNConsumer<LinkEditComponent>, Serializable {
    override fun acceptThrows(t: LinkEditComponent) {
        val model = t.model
        when (mode) {
            1 -> {
                model.hasError = true
                model.resolvedLink = EmbeddedLinkData()
            }
            else -> {
                model.hasError = false
                model.resolvedLink = EmbeddedLinkData()
            }
        }
        model.markIdle()
        model.markDirty()
    }
}
