package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.webui.WebUrls
import java.io.Serializable
import java.net.URISyntaxException

/**
 * Click handler for the pinned feed: [variant] 0 scrolls the feed to the top,
 * any other value opens the pinned type settings of the space.
 */
class PinnedFeedClickConsumer(private val pinnedFragment: PinnedFeedFragment, private val variant: Int) :
    MNConsumer<Any>,
    Serializable {
    /**
     * A URISyntaxException raised while building the settings URL propagates to the caller.
     */
    @Throws(URISyntaxException::class)
    override fun acceptThrows(t: Any) {
        when (variant) {
            0 -> pinnedFragment.feedComponent.scrollToTop()
            else -> {
                // This opens the pinned type settings for this pin type in the space's web UI,
                // titled with the space's group management title.
                WebUiNavigator.inSpace(pinnedFragment.space).custom(
                    pinnedFragment.space.groupManagementTitle,
                    WebUrls.pinnedTypeSettings(
                        pinnedFragment.space,
                        pinnedFragment.pinType
                    )
                ).show()
            }
        }
    }
}
