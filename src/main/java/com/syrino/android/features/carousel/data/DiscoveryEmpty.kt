package com.syrino.android.features.carousel.data

import com.syrino.android.app.models.strings.MNString

/**
 * A discovery with no label and nothing more to see: the cards are shown on their own.
 */
class DiscoveryEmpty : BaseDiscovery {
    override fun getLabel(): MNString = MNString.EMPTY

    override fun getMoreLink(): String = ""

    override fun hasMore(): Boolean = false
}
