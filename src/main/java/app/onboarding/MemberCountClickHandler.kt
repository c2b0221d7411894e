package app.onboarding

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.navigateToChat
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.fragments.navigateToMembersDirectory
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import kotlinx.coroutines.launch

/**
 * Callbacks of member lists and space switches selected by [kind]: 2 undoes a notification switch
 * whose save failed, 4 opens a fetched conversation, 6 opens the members directory from the member
 * count row, 7 is the "more" of a member presence bar.
 */
class MemberCountClickHandler(val first: Any?, val second: Any?, val kind: Int) :
    MNConsumer<Any?>, MNAction, Serializable {

    override fun acceptThrows(value: Any?) {
        when (kind) {
            2 -> {
                // The switch goes back to the state it had before the toggle that failed to save.
                (first as SwitchModel).setToggled(!(second as Boolean)).markIdle()
                first.markDirty()
                DialogUtil.showError(value as CommandError)
            }

            4 -> {
                val fragment = first as BaseConversationDetailFragment
                val conversation = value as Conversation
                fragment.lifecycleScope.launch { fragment.navigateToChat(conversation, second as Boolean) }
            }

            // The row is drawn disabled when the member list feature is off; a click then does
            // nothing.
            6 -> if (first as Boolean) {
                val fragment = second as BaseAboutFragment<*>
                fragment.lifecycleScope.launch { fragment.navigateToMembersDirectory() }
            }

            else -> runThrows()
        }
    }

    override fun runThrows() {
        when (kind) {
            // With more disabled the bar shows no more icon, and a click does nothing.
            7 -> if (!(first as Boolean)) (second as MNAction).run()
        }
    }
}
