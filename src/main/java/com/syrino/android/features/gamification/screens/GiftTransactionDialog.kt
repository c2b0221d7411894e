package com.syrino.android.features.gamification.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dispatch2.ConfirmedAction
import app.dispatch4.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.PostThinData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * One gift the member received: who gave it and their message, a way to see what it was given
 * for ([targetable]: a post, a comment or a chat) and a way to message the giver.
 */
class GiftTransactionDialog(
    val transaction: GiftTransactionData,
    val targetable: Targetable = Targetable(),
) : BaseSmallDialog<SmallDialogModel>() {

    /** What a gift was given for: the one of [post], [comment] or [chat] that [targetableType] names. */
    data class Targetable(
        val targetableType: TargetableType = TargetableType.NONE,
        val post: PostThinData? = null,
        val comment: CommentData? = null,
        val chat: ConversationData? = null,
    )

    private val model = SmallDialogModel()

    override val viewModel: SmallDialogModel
        get() = model

    @Composable
    override fun SmallDialogScope.Body() {
        val isLoading: MutableState<Boolean?> = remember { mutableStateOf(false) }
        val sender = transaction.sender.getFullName()
        Title(MNString.fromStringRes(R.string.g3_gift_from, sender))
        if (transaction.message.isNotBlank()) Subtitle(MNString.fromString(transaction.message))
        GutterActions(
            actionText = MNString.fromStringRes(R.string.g3_gift_open),
            onActionClick = { if (isLoading.value != true) ConfirmedAction(this@GiftTransactionDialog, isLoading, 8, this).invoke() },
            secondActionText = MNString.fromStringRes(R.string.g3_gift_message_sender, sender),
            onSecondActionClick = { ActionDispatcher(this@GiftTransactionDialog, 22).invoke() },
        )
    }
}
