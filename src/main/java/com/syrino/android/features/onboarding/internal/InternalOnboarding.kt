package com.syrino.android.features.onboarding.internal

import com.syrino.android.features.onboarding.internal.data.PaymentInformation
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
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
}
