package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.profile.components.LinkEditComponent
import java.io.Serializable

/**
 * The URL typed into [component] resolved to a link: the field shows it, with its favicon.
 */
class EmbeddedLinkSuccessCallback(private val component: LinkEditComponent) : MNConsumer<EmbeddedLinkData>, Serializable {
    override fun acceptThrows(t: EmbeddedLinkData) {
        component.model.hasError = false
        component.model.resolvedLink = t
        component.model.markIdle()
        component.model.markDirty()
    }
}
