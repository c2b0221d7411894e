package com.syrino.android.features.carousel.data

import com.syrino.android.app.models.strings.MNString

/**
 * Something a discovery carousel shows under a label, with an optional link to see more of it.
 */
interface BaseDiscovery {
    fun getLabel(): MNString

    fun getMoreLink(): String

    fun hasMore(): Boolean
}
