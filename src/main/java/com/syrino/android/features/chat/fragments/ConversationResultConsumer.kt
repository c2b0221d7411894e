/*
 * Handles one callback result according to a numeric kind fixed at construction, so many call
 * sites can share one consumer type. Depending on the kind, the value is shown as an error dialog
 * or toast, logged, opened as a screen, sent as a navigation command, or dropped.
 */
package com.syrino.android.features.chat.fragments

import actions.CallbackAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import helpers.MessageFormatter
import java.io.Serializable
import timber.log.Timber

/**
 * The value passed to acceptThrows must be the type that the kind's branch casts to, or the cast
 * throws ClassCastException.
 */
class ConversationResultConsumer(val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        when (kind) {
            // Kinds 0, 5, 6, 11, 16, 18, 20, 21 and 24 drop the value.
            0 -> { /* ignored */ }
            1 -> DialogUtil.showError(t as CommandError)
            2 -> AboutFlexSpaceFragment.create(t as FlexSpace).show()
            3 -> Timber.e("Error refreshing flex space: $t")
            4 -> Timber.e(t as CommandError)
            5 -> { /* ignored */ }
            6 -> { /* ignored */ }
            // Starts building the pair detail screen and passes a new consumer of kind 9, which
            // shows the finished fragment.
            7 -> PairConversationDetailFragment.beginCreate(t as Conversation, false, ConversationResultConsumer(9))
            8 -> DialogUtil.showError(t as CommandError)
            9 -> (t as PairConversationDetailFragment).show()
            10 -> DialogUtil.showError(t as CommandError)
            11 -> { /* ignored */ }
            12 -> sendNavigationCommand(NavigateToProfile((t as PersonGutterModel).person.id))
            13 -> UrlUtil.handleUrl(t as String)
            // Unlike the other error dialogs, this one carries CallbackAction(27).
            14 -> DialogUtil.showError(t as CommandError, CallbackAction(27))
            15 -> AboutFlexSpaceFragment.create(t as FlexSpace).show()
            16 -> { /* ignored */ }
            17 -> AboutFlexSpaceFragment.create(t as FlexSpace).show()
            18 -> { /* ignored */ }
            19 -> DialogUtil.showError(t as CommandError)
            20 -> { /* ignored */ }
            21 -> { /* ignored */ }
            22 -> (t as PairConversationDetailFragment).show()
            23 -> ToastUtil.showError(t as CommandError)
            24 -> { /* ignored */ }
            25 -> DialogUtil.showError(t as CommandError)
            26 -> DialogUtil.showError(t as CommandError)
            27 -> DialogUtil.showError(t as CommandError)
            28 -> DialogUtil.showError(t as CommandError)
            else -> {
                // Any kind outside 0 to 28, negatives included, logs a comment-deletion failure
                // and then shows the dialog, so t must be a CommandError.
                Timber.e(MessageFormatter.concat("Failed to delete comment: ", (t as CommandError).message))
                DialogUtil.showError(t)
            }
        }
    }
}
