package com.syrino.android.features.onboarding.internal.data

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData

/**
 * What internal onboarding buys: the bundle, its plan, and the invite token that opens the bundle
 * when the user came with one.
 */
class PaymentInformation {
    var bundle: BundleData = BundleData()
        private set
    var plan: PlanData = PlanData()
        private set
    var bundleInviteToken: String? = null
        private set

    /** Takes [bundle] and [plan]; the invite token is kept unless [bundleInviteToken] is given. */
    @JvmOverloads
    fun setBundlePlanAndInviteToken(bundle: BundleData, plan: PlanData, bundleInviteToken: String? = this.bundleInviteToken) {
        this.bundle = bundle
        this.plan = plan
        this.bundleInviteToken = bundleInviteToken
    }
}
