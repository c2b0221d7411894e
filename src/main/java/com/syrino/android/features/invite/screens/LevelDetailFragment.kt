/*
 * Shows the detail screen for one ambassador reward level inside a space. The companion create
 * stores the level id and the space id as arguments, and lazy properties read them back and
 * resolve the level from the current user on first use. onCreate logs a view event and starts a
 * referral-link fetch. The fetch's success callback writes the link into the clipboard field's
 * model, where the copy and share actions later read it. onSetupComponents then builds the body
 * from top to bottom: title, level icon, description, reward text, an optional host message,
 * next-milestone text, clipboard field and share link.
 */
package com.syrino.android.features.invite.screens

import android.content.Intent
import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.load
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.IconView
import java.io.Serializable
import java.util.LinkedHashMap

class LevelDetailFragment : FullComponentFragment(), DisableSpaceContext {

    val titleComponent = TitleComponent(TitleModel.createFor(this))
    val clipboardFieldComponent = ClipboardFieldComponent(ClipboardFieldModel())
    val descriptionComponent = TextComponent(TextModel())
    val rewardTextComponent = TextComponent(TextModel())
    val hostMessageHeaderComponent = TextComponent(TextModel())
    val hostMessageComponent = TextComponent(TextModel())
    val nextLevelComponent = TextComponent(TextModel())
    val shareLinkComponent = TextComponent(TextModel())

    /**
     * The icon view is created on first access because requireContext needs an attached fragment.
     * spacerView wraps it so the icon can be added as a body component.
     */
    val iconView by lazy { IconView(requireContext()) }
    val spacerView by lazy { ViewComponent(iconView) }
    /**
     * Both ids are read from the arguments Bundle that create writes. requireArguments throws when
     * no arguments were set, and the cast to Long fails if a key is missing, because
     * getSerializable then yields null.
     */
    val spaceId: Long by lazy { requireArguments().getSerializable("space") as Long }
    val ambassadorLevelId: Long by lazy { requireArguments().getSerializable("ambassador_level") as Long }
    /**
     * Resolved once, on first access, from the current user by the id above, and the same instance
     * then feeds the title, the icon and every text built from the level.
     */
    val ambassadorLevel: AmbassadorLevel by lazy { User.current().getAmbassadorLevel(ambassadorLevelId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LegacyAnalytics.sendEvent(
            String.format("Viewed %s reward level layout", ambassadorLevel.name),
            "view",
            "space",
            Network.current().id.toString(),
            spaceId
        )

        // The link arrives only through the success callback, not as a return value, so anything
        // reading copyableContent sees it only after that callback has run. Failures go to
        // handleErrors.
        NetworkPresenter.getReferralLink(
            this,
            Network.current().id,
            { linkString ->
                clipboardFieldComponent.model.copyableContent = linkString
            },
            { handleErrors() }
        )
    }

    override fun onSetupComponents() {
        titleComponent.model.apply {
            setColorStyle(TitleColorStyle.DEFAULT)
            setTitle(ambassadorLevel.name)
        }
        // The title is attached to the fragment instead of being added to the body like every
        // other component here.
        titleComponent.attachToFragment(this)

        iconView.apply {
            load(ambassadorLevel.imageUrl)
            setIconSize(IconSize.SIZE_64)
        }

        // Only the spacer is added to the body, and the icon shows through it, centred with the
        // dp16 top margin.
        spacerView.apply {
            setHorizontalAlignment(HorizontalAlignmentStyle.CENTER)
            withTopMarginRes(R.dimen.dp16)
        }.also { addBodyComponent(it) }

        // A non-empty customRewardData picks the custom string, which takes the level name and its
        // reward; otherwise only the name is formatted in. This text goes to rewardTextComponent,
        // while descriptionComponent shows a fixed string.
        val description = if (ambassadorLevel.customRewardData.isNotEmpty()) {
            MNString.fromStringRes(R.string.ambassador_referral_reward_descriptor_custom, ambassadorLevel.name, ambassadorLevel.reward)
        } else {
            MNString.fromStringRes(R.string.ambassador_referral_reward_descriptor, ambassadorLevel.name)
        }

        descriptionComponent.model.apply {
            text = MNString.fromStringRes(R.string.reward_level_detail_description)
            color = ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
            styleResourceId = R.style.S6
            horizontalAnchor = HorizontalAlignment.CENTER
        }
        descriptionComponent.withTopMarginRes(R.dimen.card_horizontal_padding)
            .also { addBodyComponent(it) }

        rewardTextComponent.model.apply {
            text = description
            styleResourceId = R.style.S7
            color = ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
            horizontalAnchor = HorizontalAlignment.CENTER
        }
        rewardTextComponent.withHorizontalMarginsRes(R.dimen.card_horizontal_padding)
            .withTopMarginRes(R.dimen.dp12)
            .also { addBodyComponent(it) }

        // The host message block is added only for custom rewards. It uses the same check as the
        // description choice above, so the two stay in step.
        if (ambassadorLevel.customRewardData.isNotEmpty()) {
            hostMessageHeaderComponent.model.apply {
                text = MNString.fromStringRes(R.string.ambassador_reward_host_message)
                styleResourceId = R.style.S11
                color = ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
                horizontalAnchor = HorizontalAlignment.CENTER
            }
            hostMessageHeaderComponent.withTopMarginRes(R.dimen.dp16)
                .also { addBodyComponent(it) }

            hostMessageComponent.model.apply {
                text = ambassadorLevel.customRewardData.hostMessage.toMNString()
                styleResourceId = R.style.S7
                color = ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
                horizontalAnchor = HorizontalAlignment.CENTER
            }
            hostMessageComponent.withTopMarginRes(R.dimen.padding_standard)
                .also { addBodyComponent(it) }
        }

        // An empty next level selects the max-milestone string; otherwise the next level's name is
        // formatted into the next-milestone string.
        val nextLevel = User.current().nextAmbassadorLevel

        nextLevelComponent.model.apply {
            text = if (nextLevel.isEmpty()) {
                MNString.fromStringRes(R.string.reward_level_detail_new_max_milestone)
            } else {
                MNString.fromStringRes(R.string.reward_level_detail_new_next_milestone, nextLevel.name)
            }
            styleResourceId = R.style.BaseText_Medium_Small
            color = ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
            horizontalAnchor = HorizontalAlignment.CENTER
        }
        // The gap above the milestone text is dp8 when the host message block sits above it, and
        // dp16 otherwise.
        val topMarginRes = if (ambassadorLevel.customRewardData.isNotEmpty()) R.dimen.dp8 else R.dimen.dp16
        nextLevelComponent.withTopMarginRes(topMarginRes)
            .also { addBodyComponent(it) }

        // The clipboard field takes the space's theme and shows a success message after a copy.
        // Its content comes from the fetch started in onCreate.
        clipboardFieldComponent
            .withMarginsRes(R.dimen.dp6)
            .apply {
                model.apply {
                    themeContext = FlexSpace.get(spaceId).theme
                    onAfterCopied = { showSuccess(MNString.fromStringRes(R.string.invite_referral_link_copied)) }
                }
            }.also { addBodyComponent(it) }

        // The link colour and the theme both come from FlexSpace.get(spaceId), which is looked up
        // once for each property.
        shareLinkComponent.model.apply {
            text = MNString.fromStringRes(R.string.invite_reward_share_link)
            styleResourceId = R.style.S11
            color = FlexSpace.get(spaceId).theme.linkColor
            themeContext = FlexSpace.get(spaceId).theme
            horizontalAnchor = HorizontalAlignment.CENTER
            setOnClickHandler {
                // Shares the referral link fetched in onCreate
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, clipboardFieldComponent.model.copyableContent)
                // Passing null as the chooser title leaves the system chooser with its default
                // heading.
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        shareLinkComponent.withTopMarginRes(R.dimen.dp16)
            .also { addBodyComponent(it) }
    }

    /**
     * Returns true for every instance, marking this screen as popup navigation.
     */
    override fun isPopupNavigation(): Boolean = true

    companion object {
        @JvmStatic
        fun create(ambassadorLevelId: Long, spaceId: Long): LevelDetailFragment {
            val fragment = LevelDetailFragment()
            // A newly constructed fragment normally has no arguments, so a fresh Bundle is used;
            // an existing one would be extended instead.
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map["ambassador_level"] = ambassadorLevelId
            map["space"] = spaceId
            // Each value is cast to Serializable, and both are boxed Longs. The keys must match
            // the ones read by spaceId and ambassadorLevelId.
            for ((key, value) in map) {
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
