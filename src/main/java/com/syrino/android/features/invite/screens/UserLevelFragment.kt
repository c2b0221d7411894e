/*
 * Lists the network's ambassador levels, one row per level, each with its name, picture and the
 * referral count it takes. The rows are built once in onSetupComponents from the signed-in user's
 * data, in the order of that list; an empty list leaves only the title and the description. Each
 * row hands its level to the click handler, which decides whether anything opens.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import app.callbacks.SwitchedConsumer
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * The ambassador levels of the network and what each takes; a level the member reached opens its
 * detail.
 */
class UserLevelFragment : FullComponentFragment(), DisableSpaceContext {

    /** The space the levels are shown for; the current network unless another was given. */
    val spaceId: Long by lazy { getArgumentSafe(ARGUMENT_SPACE, Network.current().id) }

    override fun isPopupNavigation() = true

    /**
     * Nothing here refreshes; levels that change after setup show only when the screen is opened
     * again.
     */
    override fun onSetupComponents() {
        TitleComponent(TitleModel().apply {
            setPrimaryLeftAsDismiss()
            setTitle(R.string.g7_user_level_title)
        }).attachToFragment(this)

        addBodyComponent(TextComponent(TextModel().setText(MNString.fromStringRes(R.string.reward_level_detail_description)))
            .withDefaultHorizontalMargins().withTopMarginRes(R.dimen.dp16))

        // For a level needing 5 referrals, the subtitle is the descriptor string filled with "5".
        for (level in User.current().data.ambassadorLevels) {
            // SwitchedConsumer case 27 opens the detail of a reached level; others do nothing.
            addBodyComponent(LinkComponent(LinkModel()
                .setTitle(level.name)
                .setSubtitle(MNString.fromStringRes(R.string.ambassador_referral_reward_descriptor, level.minimumReferral.toString()))
                .setLeftAvatarUrl(level.imageUrl)
                .setRightIconChevronForward()
                .setOnClickHandler(SwitchedConsumer(level, this, 27)))
                .withDefaultHorizontalMargins())
        }
    }

    companion object {
        private const val ARGUMENT_SPACE = "space"

        /**
         * The id is stored under ARGUMENT_SPACE; when that argument is absent, spaceId falls back
         * to the current network.
         */
        @JvmStatic
        fun create(spaceId: Long): UserLevelFragment = UserLevelFragment().apply {
            arguments = Bundle().apply { putLong(ARGUMENT_SPACE, spaceId) }
        }
    }
}
