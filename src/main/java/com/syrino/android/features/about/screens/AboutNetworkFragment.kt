package com.syrino.android.features.about.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.AboutLinkType
import com.syrino.android.ui.fragments.BaseAboutFragment

/**
 * The about page of a network: its header and call to action, its description, what it is about
 * and, for hosts, its settings.
 */
class AboutNetworkFragment : BaseAboutFragment<AboutNetworkFragment>() {

    override val space: Network by lazy { getArgumentSafe(ARGUMENT_SPACE, Network.EMPTY as Network) }

    override fun onSetupComponents() {
        super.onSetupComponents()
        setupHeader(null)
        if (isLiteVersion) return

        addDescriptionCard(R.string.description_title, space)
        addAboutCard(true, AboutLinkType.LOCATION, AboutLinkType.MEMBER_COUNT, AboutLinkType.WEBSITE_URL)
        addManageCard()
        addBottomSpacer()
    }

    companion object {
        private const val ARGUMENT_SPACE = "space"

        @JvmStatic
        fun create(space: Network): AboutNetworkFragment = AboutNetworkFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGUMENT_SPACE, space) }
        }
    }
}
