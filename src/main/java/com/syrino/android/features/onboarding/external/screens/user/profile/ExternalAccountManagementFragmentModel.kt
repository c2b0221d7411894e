package com.syrino.android.features.onboarding.external.screens.user.profile

import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.ImageBoxModel

/**
 * Managing the member's account from onboarding: their profile photo, which can be taken or deleted
 * as on the profile photo screen, while the screen shows busy until the account has loaded.
 */
class ExternalAccountManagementFragmentModel(
    handler: SubscriptionHandler
) : ExternalProfilePhotoFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.ACCOUNT_MANAGEMENT

    /** The member's photo; gone while they have none. */
    val photoComponentModel: ImageBoxModel = ImageBoxModel().apply {
        imageUrl = User.current().avatarUrl
        if (User.current().isDefaultAvatar()) gone()
    }

    /** Busy while the screen waits for the account. */
    val loadingModel: ContainerModel = ContainerModel()
}
