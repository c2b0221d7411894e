/*
 * Shows the member's personal invite link for one space, with a copy field and a share button. The
 * space is read from the arguments set by createForSpace, or is the current network.
 * onSetupComponents lays out the title, an explanatory text, the link field and the button, then
 * requests the link; its arrival is written into the link field's model, which the share button
 * also reads, so that model is the only state the two share.
 */
package com.syrino.android.features.invite.screens

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonPrimaryStyle
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.app.models.colors.MNColor

/**
 * Invites people to a space (the network unless another space is given): the member's personal
 * invite link, which they can copy or share.
 */
class InviteFragment : FullComponentFragment(), DisableSpaceContext {

    /** The space invited to, from [createForSpace]; the current network when none was given. */
    val spaceId: Long by lazy { arguments?.getLong(ARGUMENT_SPACE_ID, -1L)?.takeIf { it != -1L } ?: com.syrino.android.app.models.spaces.api.Network.current().id }

    /**
     * A field so the link callback and the share button reach the same model.
     */
    private val linkComponent = ClipboardFieldComponent(ClipboardFieldModel())

    override fun isPopupNavigation() = true

    override fun onSetupComponents() {
        // The first read of spaceId happens here, so the arguments must be set before setup; the
        // space supplies the field's theme.
        val space = OwnableSpace.get(spaceId)
        TitleComponent(TitleModel().apply {
            setPrimaryLeftAsDismiss()
            setTitle(R.string.global_invite)
        }).attachToFragment(this)

        addBodyComponent(TextComponent(TextModel().apply {
            setText(MNString.fromStringRes(R.string.share_your_personalized_invite_link))
            setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
        }).withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))

        linkComponent.model.apply {
            themeContext = space.theme
            // After a copy, a success message confirms it.
            onAfterCopied = { showSuccess(MNString.fromStringRes(R.string.invite_referral_link_copied)) }
        }
        addBodyComponent(linkComponent.withMarginsRes(R.dimen.dp16))

        addBodyComponent(ButtonComponent(ButtonModel().apply {
            setComponentStyle(ButtonPrimaryStyle(ButtonSize.LARGE))
            setButtonText(MNString.fromStringRes(R.string.invite_reward_share_link))
            setOnClickHandler {
                // Shares the link once it has loaded; before that there is nothing to share.
                val link = linkComponent.model.copyableContent
                if (link.isNotBlank()) ExternalServiceHelper.share(this@InviteFragment, link)
            }
        }).withDefaultHorizontalMargins())

        // Requests the link for spaceId, which may be a space other than the current network.
        NetworkPresenter.getReferralLink(this, spaceId,
            { link ->
                linkComponent.model.copyableContent = link
                // Marks the field dirty so it redraws with the new link; until then
                // copyableContent stays empty and the share button does nothing.
                linkComponent.model.markDirty()
            },
            { error -> DialogUtil.showError(error) })
    }

    companion object {
        private const val ARGUMENT_SPACE_ID = "space_id"

        /**
         * Passing -1L gives the same result as no argument: spaceId treats -1 as missing, so
         * createForSpace(-1L) shows the current network's link.
         */
        @JvmStatic
        fun createForSpace(spaceId: Long): InviteFragment = InviteFragment().apply {
            arguments = android.os.Bundle().apply { putLong(ARGUMENT_SPACE_ID, spaceId) }
        }
    }
}
