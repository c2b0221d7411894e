/*
 * Presents a flex space's space page as a SpacePage. The id and status come from the data's space
 * page, while enabled state, position and title come from its SPACE_PAGE navigation tab.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.R
import com.syrino.android.app.models.spaces.features.api.SpacePage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.FeatureTabData
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

class SpacePageImpl(private var data: FlexSpaceData) : SpacePage<FlexSpaceData> {
    override fun updateData(data: FlexSpaceData) { this.data = data }

    /**
     * Read from the data on every access, so it follows updateData, unlike tab-based ids fixed at
     * construction.
     */
    override val id: SpacePage.Id
        get() = SpacePage.Id(data.getSpacePage().id)

    /**
     * Returns the first SPACE_PAGE tab, or null when there is none.
     */
    fun findSpacePageTab(): FeatureTabData? =
        data.navigationTabs.find { tab -> tab.feature == OwnableSpaceFeature.SPACE_PAGE }

    /**
     * Needs both a SPACE_PAGE tab and a page that is not hidden.
     */
    override val isEnabled: Boolean
        get() = findSpacePageTab() != null && !isHidden

    override val status: String
        get() = data.getSpacePage().status

    override val position: Int
        get() = findSpacePageTab()?.position ?: -1

    // Falls back to the default space page title resource
    override val name: MNString
        get() = findSpacePageTab()?.displayName?.toMNString()
            ?: MNString.fromStringRes(R.string.space_page)

    override val parentId: Long
        get() = data.id
}
