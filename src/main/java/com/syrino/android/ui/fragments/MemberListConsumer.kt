/*
 * Takes the member list for an info fragment's presence bar. An empty list hides the surrounding
 * container; otherwise the bar is configured, synced with the members, shown and rendered.
 */
package com.syrino.android.ui.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.content.shared.LegacyAvatarBarModel
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import java.io.Serializable
import app.consumers.DispatchBiConsumer
import app.onboarding.MemberCountClickHandler

internal class MemberListConsumer(
    private val fragment: BaseInfoFragment<*>,
    private val presenceBar: LegacyPresenceBarComponent,
    private val showMore: Boolean,
    private val memberCount: Int,
    private val container: ContainerComponent,
    private val onMoreClickListener: MNAction,
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(component: Any?) {
        // The cast cannot check the element type, so a list holding something other than
        // MemberData fails only when an element is used.
        component as List<MemberData>

        // With no members the container is hidden and the bar is not configured or rendered.
        if (component.isEmpty()) {
            (container.model as ContainerModel).gone()
            return
        }

        // The more icon shows only when showMore is false and memberCount is above 10, so 11
        // members shows it and 10 does not. Item clicks reach the fragment through
        // DispatchBiConsumer with index 20.
        presenceBar
            .setStyle(0)
            .setMoreClickListener(
                MemberCountClickHandler(showMore, onMoreClickListener, 7)
            )
            .setItemClickListener(DispatchBiConsumer(fragment, 20))
            .apply {
                (model as LegacyAvatarBarModel)
                    .syncFromMembersList(component)
                    .setMoreIconChevron()
                    .setShowMoreIcon(!showMore && memberCount > 10)
                    .markDirty()
            }

        (container.model as ContainerModel).show()
        // Rendering comes after the model is synced and the container is shown, so the bar draws
        // with the current members.
        presenceBar.renderAndPopulate()
    }
}
