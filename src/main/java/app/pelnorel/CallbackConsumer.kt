/*
 * Runs one of many small callback handlers, picked by the integer mode fixed at construction, so a
 * single serializable class can serve as many different consumers. Each call to acceptThrows casts
 * its argument to the type that its mode expects and then acts on it. Depending on the mode, it
 * logs an error, closes the loading dialog, shows a dialog, starts an onboarding step, adds a live
 * space to the current network or refreshes a space's events. PelnoRelClickListener passes
 * instances with modes 0 and 1 alongside its follow and unfollow requests.
 */
package app.pelnorel

import app.composer.listeners.ComposerToolbarNavigationAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.feed.screens.FeedDeferredInvoker
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

// Shared consumer; the mode selects which callback runs
class CallbackConsumer(val mode: Int) : MNConsumer<Any>, Serializable
{
    // The mode never changes after construction. Param must be the type its branch casts to, or
    // the `as` cast throws ClassCastException before the branch body runs. Any mode outside 0 to
    // 28 falls to the else branch, which expects a Boolean.
    override fun acceptThrows(param: Any)
    {
        when (mode)
        {
            0 -> (param as CommandError).run {

            }
            1 -> (param as CommandError).run {

            }
            2 ->
            {
                (param as LiveSpace).run {
                    // The live space is added to the current network's online list first, then its
                    // change notification fires.
                    Network.current().onlineLiveSpaces.dynamicAdd(this)
                    this.notifyPropertyChanged(2)
                }
            }
            3 -> (param as CommandError).run {
                // Only logs the error; nothing is shown to the user.
                Timber.e(this)
            }
            4 ->
            {
                (param as UserData).run {
                    // The loading dialog is closed before onboarding moves on to its completion
                    // strategy, so it does not stay over the next step.
                    LoadingDialog.close()
                    Timber.d("... direct join successful!")
                    ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.COMPLETION)
                }
            }
            5 -> (param as CommandError).run {

            }
            6 -> (param as ChimeMeetingData).run {

            }
            7 -> (param as ChimeMeetingData).run {

            }
            8 -> (param as CommandError).run {

            }
            9 -> (param as ExternalSignedInAsModel).run {
                // The signed-in model is only type-checked; its contents are not read.
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            10 -> (param as Throwable).run {
                Timber.e(this)
                // Logging happens on the calling thread, while the FeedDeferredInvoker is built
                // from this throwable and run on the UI thread.
                AppUtil.runOnUiThread { FeedDeferredInvoker(this, 14)() }
            }
            11 -> (param as CommandError).run {
                // The loading dialog closes first so that the error dialog is not hidden behind
                // it.
                LoadingDialog.close()
                DialogUtil.showError(this, ComposerToolbarNavigationAction(10))
            }
            12 -> (param as Boolean).run {
                // Modes 12 and 13 act the same way: the camera screen opens only for true, and
                // false does nothing.
                if (this)
                {
                    CameraFragment.createForExistingUser(true).show()
                }
            }
            13 ->
            {
                (param as Boolean).run {
                    if (this)
                    {
                        CameraFragment.createForExistingUser(true).show()
                    }
                }
            }
            14 -> (param as CommandError).run {

            }
            15 -> (param as CheckBoxModel).run {
                // The CheckBoxModel is only type-checked; any value leads to the same info
                // message.
                DialogUtil.showInfo(R.string.email_sent_success)
            }
            16 -> (param as CommandError).run {

            }
            17 -> (param as ChimeMeetingData).run {

            }
            18 -> (param as ChimeMeetingData).run {

            }
            19 -> (param as CommandError).run {

            }
            20 -> (param as ChimeMeetingData).run {

            }
            21 -> (param as CommandError).run {

            }
            22 -> (param as Boolean).run {

            }
            23 -> (param as ChimeMeetingData).run {

            }
            24 -> (param as CommandError).run {

            }
            25 -> (param as OwnableSpace).run {
                val eventFeature: Event<*> = this.eventFeature
                // New events are marked before the check for live events runs.
                eventFeature.markNewEvents()
                eventFeature.checkForLiveEvents()
            }
            26 -> (param as CommandError).run {

            }
            27 -> (param as CommandError).run {

            }
            28 -> (param as CommandError).run {

            }
            else -> (param as Boolean).run {

            }
        }
    }
}
