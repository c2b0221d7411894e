package com.syrino.android.features.onboarding.internal

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.onboarding.internal.data.PaymentInformation
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingResultStatus
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.InternalOnboardingNavigator
import com.syrino.android.features.onboarding.internal.models.InternalRequestAccess

/**
 * Internal onboarding: joining a bundle of the network (its spaces) through its gates, once the
 * user is inside the network. It holds what the session has gathered on the way: the bundle and
 * plan being bought, the answers to the bundle's questions and the membership status.
 */
object InternalOnboarding {
    @JvmStatic
    val paymentInfo: PaymentInformation = PaymentInformation()

    @JvmStatic
    val requestAccess: InternalRequestAccess = InternalRequestAccess()

    @JvmStatic
    val membershipStatus: InternalMembershipStatus = InternalMembershipStatus()

    /** Runs the flows (strategies) of internal onboarding and shows their screens. */
    @JvmStatic
    val navigator: InternalOnboardingNavigator = InternalOnboardingNavigator()

    /**
     * Takes the member into [bundleData] under [planData]: a new purchase (with [promoCode] when
     * given), or, when [isSwitchingPlan], a change of the plan of a bundle they have. The request
     * runs in [scope], made for [fragment] when it is a subscription handler. [callback] gets how it
     * ended and the error (an empty one when there is none): COMPLETED, or ERROR when the server
     * refused, as it does for a paid plan without a payment.
     */
    @JvmStatic
    @JvmOverloads
    fun launchOnboarding(
        fragment: Any?,
        scope: CoroutineScope,
        bundleData: BundleThinData,
        planData: PlanData,
        promoCode: String? = null,
        isSwitchingPlan: Boolean = false,
        callback: MNBiConsumer<in InternalOnboardingResultStatus, in CommandError>
    ) {
        val handler = fragment as? SubscriptionHandler
        paymentInfo.setBundlePlanAndInviteToken(bundleData as? BundleData ?: paymentInfo.bundle, planData)
        val onError = MNConsumer<CommandError> { error ->
            Timber.w("Onboarding into bundle %d failed: %s", bundleData.id, error.message)
            callback.accept(InternalOnboardingResultStatus.ERROR, error)
        }
        scope.launch {
            if (isSwitchingPlan) {
                NetworkPresenter.changeBundlePlan(handler, bundleData.id, planData.id,
                    MNAction { callback.accept(InternalOnboardingResultStatus.COMPLETED, CommandError(0, "")) }, onError)
            } else {
                NetworkPresenter.buyBundle(handler, bundleData.id, planData.id, null, null, promoCode.orEmpty(),
                    MNConsumer { callback.accept(InternalOnboardingResultStatus.COMPLETED, CommandError(0, "")) }, onError)
            }
        }
    }
}
