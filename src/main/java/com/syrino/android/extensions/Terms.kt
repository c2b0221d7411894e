package com.syrino.android.extensions

import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString

/**
 * The terms a purchase in [network] is made under, as HTML with links: the app's terms of service
 * and privacy policy, and the network's own terms when it has them.
 */
fun buildTermsWithLinks(network: Network): MNString =
    if (network.externalTermsUrl.isBlank())
        MNString.fromStringRes(R.string.g8_terms_with_links, AppConfig.getTermsOfUseLink(), AppConfig.getPrivacyPolicyLink())
    else
        MNString.fromStringRes(
            R.string.g8_terms_with_network_links,
            AppConfig.getTermsOfUseLink(),
            AppConfig.getPrivacyPolicyLink(),
            network.name,
            network.externalTermsUrl
        )
