/*
 * Turns a numeric kind into one fixed result for a consumer. Some kinds do work first: closing the
 * loading dialog, resetting deep-link processing, invalidating a stored user session or starting a
 * delayed action. Kinds 0–2, 7–10 and 17 call consumer.accept directly, and the others go through
 * MNCallback.safeInvoke. The class is Serializable, and its only fields are the kind and the
 * consumer.
 */
package app.adapters

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.models.User
import com.syrino.android.features.web3.constants.WalletProvider
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.ui.dialogs.LoadingDialog
import app.networks.IndexedActionFunction
import java.io.Serializable
import timber.log.Timber

class SessionActionCallback(private val kind: Int, private val consumer: MNConsumer<Any?>): MNAction, Serializable
{
    // Every branch yields Unit, and a kind outside 0–21, such as 22 or -1, reports false.
    override fun runThrows(): Unit = when(kind)
    {
        0 -> consumer.accept(false)
        1 -> consumer.accept(true)
        2 -> consumer.accept(MoreMenuResult.create(0))
        3 -> MNCallback.safeInvoke(consumer, "MUTE")
        4 ->
        {
            // The loading dialog is closed before ARCHIVE is reported to the consumer.
            LoadingDialog.close()
            MNCallback.safeInvoke(consumer, "ARCHIVE")
        }
        5 ->
        {
            Timber.d("Reject Action Selected")
            MNCallback.safeInvoke(consumer, false)
        }
        6 ->
        {
            Timber.d("Confirm Action Selected")
            MNCallback.safeInvoke(consumer, true)
        }
        7 -> consumer.accept(WalletProvider.METAMASK)
        8 -> consumer.accept(WalletProvider.WALLET_CONNECT)
        9 -> consumer.accept(false)
        10 -> consumer.accept(true)
        11 ->
        {
            Timber.d("Initial Fetch Complete!")
            MNCallback.safeInvoke(consumer, true)
        }
        12 -> MNCallback.safeInvoke(consumer, false)
        13 -> MNCallback.safeInvoke(consumer, false)
        14 -> MNCallback.safeInvoke(consumer, false)
        15 ->
        {
            Timber.d("Refresh Complete!")
            MNCallback.safeInvoke(consumer, true)
        }
        16 ->
        {
            Timber.d("Terminated User Account Successfully!")
            // Removes the user whose id is held in invalidSessionUserId, then reports success;
            // that id is read when the action runs, not when it is built.
            AppSession.invalidateUserByUuid(AppSession.invalidSessionUserId.id)
            MNCallback.safeInvoke(consumer, AppSessionResult.success())
        }
        17 -> consumer.accept(AppSessionResult.success())
        18 ->
        {
            // true is reported as soon as run() returns, so the consumer does not wait for
            // anything MNDelayed defers by its 500L delay.
            MNDelayed(500L, IndexedActionFunction(5) as () -> Unit).run()
            MNCallback.safeInvoke(consumer, true)
        }
        19 ->
        {
            Timber.d("Deep Link (Deferred) Endpoint Executed Successfully")
            // Processing state goes back to READY before success is reported, so a consumer that
            // starts another deep link sees READY. Unlike kind 20, this deferred path also closes
            // the loading dialog.
            DeepLinkManager.processingState = DeepLinkState.READY
            LoadingDialog.close()
            MNCallback.safeInvoke(consumer, DeepLinkResult.success())
        }
        20 ->
        {
            Timber.d("Deep Link Endpoint Executed Successfully")
            DeepLinkManager.processingState = DeepLinkState.READY
            MNCallback.safeInvoke(consumer, DeepLinkResult.success())
        }
        21 ->
        {
            // The user is read at call time, so the value reflects the subscription state then,
            // not when this callback was built.
            val user = User.current()
            MNCallback.safeInvoke(consumer, user.hasCancelingNetworkSubscription)
        }
        else -> MNCallback.safeInvoke(consumer, false)
    }
}
