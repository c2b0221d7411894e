package com.syrino.android.features.onboarding.external.screens

import app.callbacks.onboarding.SwitchingConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Sharing the member's location during onboarding: Next asks for the location permission, and a
 * granted one stores where the member is before the flow goes on.
 */
class ExternalShareLocationFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.SHARE_LOCATION

    override val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
        onBackClickHandler = { goBack() }
        setNextButtonAsNext()
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.g3_share_location_title)
    }

    /**
     * Asks for the location permission on behalf of [fragment]; the answer goes to the location
     * step of the onboarding callbacks, which stores the location and goes on.
     */
    fun checkLocationPermission(fragment: ExternalShareLocationFragment) {
        footerModel?.markNextButtonBusy()
        DevicePermissionHandler.handlePermission(
            SwitchingConsumer(footerModel, this, 10, fragment),
            DevicePermissionHandler.Permission.LOCATION
        )
    }
}
