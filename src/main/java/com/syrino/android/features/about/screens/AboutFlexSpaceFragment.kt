package com.syrino.android.features.about.screens

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.common.ActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.constants.AboutLinkType
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.fragments.navigateToMembersDirectory
import kotlinx.coroutines.launch

/**
 * The about page of a space: its header and call to action, its description, what it is about,
 * its members, its course contents and, for hosts, its management.
 */
class AboutFlexSpaceFragment : BaseAboutFragment<AboutFlexSpaceFragment>() {

    override val space: FlexSpace by lazy { getArgumentSafe(ARGUMENT_SPACE, FlexSpace.EMPTY as FlexSpace) }

    override fun onSetupComponents() {
        super.onSetupComponents()
        setupHeader(null)
        if (isLiteVersion) return

        addDescriptionCard(R.string.description_title, space)
        addAboutCard(true, AboutLinkType.INFO, AboutLinkType.LOCATION, AboutLinkType.MEMBER_COUNT, AboutLinkType.WEBSITE_URL)
        // ActionConsumer case 4 loads the first members of the space into the card. A space that is
        // not public lists them to its members only, as the about card's member row does (the
        // server refuses the others; for a paid space its 402 would open this page again).
        if (space.isPublic || space.isMember) addPresenceMembersCard(
            R.string.members,
            space.memberCount,
            false,
            ActionConsumer(this, MemberQueryOptions.create(), 4),
            MNAction { lifecycleScope.launch { navigateToMembersDirectory() } }
        )
        addTableOfContentsCard(space)
        addManageCard()
        addBottomSpacer()
    }

    companion object {
        private const val ARGUMENT_SPACE = "space"

        @JvmStatic
        fun create(space: FlexSpace): AboutFlexSpaceFragment = AboutFlexSpaceFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGUMENT_SPACE, space) }
        }
    }
}
