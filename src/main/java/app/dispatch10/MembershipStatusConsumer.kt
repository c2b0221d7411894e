/*
 * Handles a fetched membership status by choosing one of three paths. If the status is empty or
 * names a plan other than the onboarding payment plan, it asks the server to create one. If
 * profile questions were already answered, it fetches those answers. Otherwise it stores the data
 * and calls onReady right away. In the first two paths, onReady is passed on to the network
 * callbacks, and failures go to onFailure through a SwitchingConsumer.
 */
package app.dispatch10

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler
import app.callbacks.handlers.SwitchingConsumer
import app.gifs.CallbackConsumer
import java.io.Serializable

class MembershipStatusConsumer(
    val status: InternalMembershipStatus,
    val subscriptionHandler: SubscriptionHandler,
    val bundleId: Long,
    val onReady: MNAction,
    val onFailure: MNConsumer<Any?>
) : MNConsumer<Any?>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(data: Any?) {
        // Any other type, or null, makes this cast throw, and acceptThrows lets that propagate to
        // its caller.
        data as InternalMembershipStatusData

        when {
            // A status for a different plan is treated the same as no status, so it is recreated
            // with the current plan id and invite token.
            data.isEmpty() || data.planId != InternalOnboarding.paymentInfo.plan.id -> {
                val planId = InternalOnboarding.paymentInfo.plan.id
                val bundleInviteToken = InternalOnboarding.paymentInfo.bundleInviteToken
                NetworkPresenter.createInternalMembershipStatus(
                    subscriptionHandler,
                    bundleId,
                    planId,
                    bundleInviteToken,
                    ActionDispatcher(status, onReady, 0),
                    SwitchingConsumer(13, onFailure)
                )
                // Returning here skips the direct onReady call below, because onReady has been
                // handed to ActionDispatcher instead.
                return
            }
            data.profileQuestionsAnswered -> {
                NetworkPresenter.fetchProfileQuestionAnswers(
                    subscriptionHandler,
                    data.bundle.id,
                    CallbackConsumer(data, status, 2, onReady),
                    SwitchingConsumer(14, onFailure)
                )
                return
            }
            else -> {
                // Only this branch stores the question list and the status data before onReady
                // runs.
                InternalOnboarding.requestAccess.questions = data.bundle.profileQuestions
                status.data = data
            }
        }
        onReady.run()
    }
}
