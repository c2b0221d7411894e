/*
 * Lets one member pick a gift for another and send it. The loaded gift definitions and the picked
 * gift live in Compose snapshot state on the dialog object, so Body redraws when the list arrives
 * or the pick changes. Body asks the network for the definitions on first composition and draws
 * one radio row per gift. The main action goes to an ActionDispatcher only once a gift is picked,
 * and onSend then reads the pick and posts the gift, with a toast for either outcome.
 */
package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch4.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Person
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * [sender] gives [recipient] a gift: the gifts the network offers are listed with what they cost,
 * the member picks one and sends it. [gamificationSource] names where the dialog was opened from.
 */
class SendGiftDialog(
    val sender: Person,
    val recipient: Person,
    val gamificationSource: String,
) : BaseSmallDialog<SmallDialogModel>() {

    private val model = SmallDialogModel()

    override val viewModel: SmallDialogModel
        get() = model

    /** The gifts of the network, once loaded. */
    private val gifts = mutableStateListOf<GiftDefinitionData>()

    /** The gift the member picked. */
    private val selectedGift = mutableStateOf<GiftDefinitionData?>(null)

    @Composable
    override fun SmallDialogScope.Body() {
        // Keyed on the dialog, so it runs when Body enters composition; the empty check stops a
        // second fetch once gifts are in, while a failed load leaves the list empty, so the next
        // entry asks again.
        LaunchedEffect(this@SendGiftDialog) {
            if (gifts.isEmpty()) {
                NetworkPresenter.getGiftDefinitions(this@SendGiftDialog, Network.current().id,
                    MNConsumer { list -> gifts.addAll(list) },
                    MNConsumer { error -> ToastUtil.showError(error) })
            }
        }
        Title(MNString.fromStringRes(R.string.h4_send_gift_to, recipient.fullName))
        for (gift in gifts) {
            // clickable comes before padding, so a tap anywhere across the row, padding included,
            // picks the gift, the same as tapping its radio button.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { selectedGift.value = gift }.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Matched by id, not by object, so a picked gift stays marked even when an equal
                // definition is a different instance.
                RadioButton(selected = selectedGift.value?.id == gift.id, onClick = { selectedGift.value = gift })
                Text(stringResource(R.string.h4_gift_with_points, gift.name, gift.points))
            }
        }
        // With nothing picked the main action does nothing; no click handler is passed for the
        // cancel action.
        GutterActions(
            actionText = MNString.fromStringRes(R.string.h4_send_gift),
            onActionClick = { if (selectedGift.value != null) ActionDispatcher(this@SendGiftDialog, 23).invoke() },
            secondActionText = MNString.fromStringRes(R.string.cancel),
        )
    }

    /**
     * Sends the picked gift to [recipient]; the member is told whether it went.
     */
    fun onSend() {
        // A call with no pick sends nothing and shows no toast.
        val gift = selectedGift.value ?: return
        NetworkPresenter.sendGift(
            FragmentNavigator.subscriptionHandler, Network.current().id, recipient.id, gift.id, gamificationSource,
            MNConsumer { ToastUtil.showSuccess(MNString.fromStringRes(R.string.h4_gift_sent, recipient.fullName)) },
            MNConsumer { error -> ToastUtil.showError(error) }
        )
    }
}
