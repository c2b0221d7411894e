package com.syrino.android.features.onboarding.external.component

import androidx.annotation.DrawableRes
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A button that signs in or up through a sign-in service, with the service's icon and label.
 */
class ExternalSocialSignInButtonModel : BaseComponentModel<ExternalSocialSignInButtonModel>() {
    @DrawableRes var iconRes: Int = 0
    var label: MNString = MNString.EMPTY

    /** Logged on every click, before the click handler runs; null logs nothing. */
    private var clickAnalyticsEventModel: ClickAnalyticsEventModel? = null

    fun setClickAnalyticsEventModel(model: ClickAnalyticsEventModel?): ExternalSocialSignInButtonModel {
        clickAnalyticsEventModel = model
        return this
    }

    override fun signalClick() {
        clickAnalyticsEventModel?.logEvent()
        super.signalClick()
    }
}
