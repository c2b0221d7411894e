/*
 * Turns one stored target object and an integer case index into a parameterless function, so a
 * single class can stand in for many small deferred actions. Calling invoke casts the target to
 * the type its case expects and then does one of two things. It either runs a side effect or
 * builds a view binding or populator from the component's root view. No state is kept between
 * calls, so the same instance can be invoked again with the same effect. The caller must pair each
 * case index with a matching target type.
 */
package app.view.bindings

import app.callbacks.IndexedCallback
import app.handlers.IndexedHandler
import app.promo.card.PromoCardCallback
import app.prompts.TransitionRunnable
import app.ui.actions2.UiCallbackAction
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.constants.ToastStyle
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.databinding.ComponentCollectionLinkAttachmentBinding
import com.syrino.android.databinding.ComponentEventLinkAttachmentBinding
import com.syrino.android.databinding.ComponentEventLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentExternalLinkAttachmentBinding
import com.syrino.android.databinding.ComponentExternalLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentFileAttachmentBinding
import com.syrino.android.databinding.ComponentImageAttachmentBinding
import com.syrino.android.databinding.ComponentInternalLinkAttachmentBinding
import com.syrino.android.databinding.ComponentItemPreviewCardBinding
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.databinding.ComponentProductListItemBinding
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.databinding.ComponentStackedAvatarBinding
import com.syrino.android.databinding.ComponentWelcomeDetailBinding
import com.syrino.android.databinding.ComponentWelcomeProgressBinding
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.ProductListItemComponent
import com.syrino.android.features.content.shared.ProductListItemPriceComponent
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeProgressComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

/**
 * Runs a deferred action or creates a view binding, chosen by [caseIndex], for [target].
 */
class DeferredViewAction(
    val target: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * The returned value depends on the case: the binding or populator for view cases, and
     * whatever the invoked call returns for action cases. A target whose type does not match the
     * case throws ClassCastException, as does a null target in any case. Any index outside 0 to
     * 28, negative ones included, falls through to the internal link attachment binding.
     */
    override operator fun invoke(): Any? =
        when (caseIndex) {
            // The lambda ends in an assignment, so this case flips the model's selectingSpace flag
            // to true and returns Unit.
            0 -> (target as GlobalCreationFragmentModel).run { selectingSpace = true }
            // The tag's id is used to look up an OwnableSpace, and that space is passed to
            // startForCaster.
            1 -> LiveBroadcastActivity.startForCaster(OwnableSpace.get((target as Tag).id))
            // Each bind case like this one wraps the component's existing rootView in its
            // generated binding class without inflating anything. The root view must have the
            // layout that binding expects.
            2 -> ComponentFileAttachmentBinding.bind((target as FileAttachmentComponent).rootView)
            3 -> ComponentSpaceListItemBinding.bind((target as SpaceListItemComponent).rootView)
            // This builds a ProgressButtonViewPopulator over the prompt view's binding root and
            // returns it rather than a binding; case 11 does the same for a nested image view.
            4 -> ProgressButtonViewPopulator((target as LargeTransitionPromptView).binding.root)
            5 -> (target as TransitionRunnable).run()
            6 -> (target as LargeIndividualPromptCard).clearTransitionState()
            7 -> ComponentImageAttachmentBinding.bind((target as ImageAttachmentComponent).rootView)
            // The target here is toast data from a JS bridge model rather than a view component.
            8 -> {
                val toast = target as JSToastData
                // A missing type falls back to SUCCESS, so a toast whose type is null shows in the
                // success style with its message.
                ToastUtil.showStyle(toast.message, toast.type ?: ToastStyle.SUCCESS)
            }

            // This is the only case that ignores the target for its main work: it acts on the
            // current user and uses the target only as the subscription handler for the commit.
            9 -> {
                val user = User.current()
                // Usage is marked on the user object first, so the change is already in place when
                // commitChanges runs on the next line.
                user.trackUsedIntercom()
                // The commit receives the target cast to SubscriptionHandler, along with a fresh
                // IndexedCallback built with 28 and an IndexedHandler built with 4.
                user.commitChanges(
                    target as SubscriptionHandler,
                    IndexedCallback(28),
                    IndexedHandler(4),
                )
            }

            // Cases 5, 10 and 22 simply call run on a runnable-like target and return its result.
            10 -> (target as UiCallbackAction).run()
            // This populator wraps the root of the small builder's complete image view, not the
            // whole prompt view's root.
            11 -> ProgressButtonViewPopulator((target as SmallCompletePromptView).binding.smallBuilderCompleteImageView.root)
            12 -> ComponentCollectionLinkAttachmentBinding.bind((target as CollectionLinkAttachmentComponent).rootView)
            13 -> ComponentEventLinkAttachmentBinding.bind((target as EventLinkAttachmentDefaultComponent).rootView)
            14 -> ComponentEventLinkSmallAttachmentBinding.bind((target as EventLinkAttachmentSmallComponent).rootView)
            // The membership status step binding comes from an onboarding component, while the
            // nearby cases bind attachment components.
            15 -> ComponentMembershipStatusStepBinding.bind((target as InternalMembershipStatusStepComponent).rootView)
            16 -> ComponentExternalLinkAttachmentBinding.bind((target as ExternalLinkAttachmentDefaultComponent).rootView)
            17 -> ComponentExternalLinkSmallAttachmentBinding.bind((target as ExternalLinkAttachmentSmallComponent).rootView)
            18 -> ComponentWelcomeDetailBinding.bind((target as WelcomeDetailComponent).rootView)
            19 -> ComponentWelcomeProgressBinding.bind((target as WelcomeProgressComponent).rootView)
            20 -> ComponentAttributionBinding.bind((target as AttributionComponent).rootView)
            21 -> ComponentItemPreviewCardBinding.bind((target as ItemPreviewCardComponent).rootView)
            // Like cases 5 and 10, this runs the promo card callback directly instead of creating
            // a binding.
            22 -> (target as PromoCardCallback).run()
            23 -> ComponentPromoCardBinding.bind((target as LegacyPromoCardComponent).rootView)
            24 -> ComponentMemberListItemBinding.bind((target as MemberListComponent).rootView)
            25 -> ComponentMiniEventCardBinding.bind((target as MiniEventCardComponent).rootView)
            26 -> ComponentProductListItemBinding.bind((target as ProductListItemComponent).rootView)
            27 -> ComponentProductListItemPriceBinding.bind((target as ProductListItemPriceComponent).rootView)
            // This is the last explicit index; any higher index is handled by the fallback branch
            // below.
            28 -> ComponentStackedAvatarBinding.bind((target as StackedAvatarComponent).rootView)
            else -> ComponentInternalLinkAttachmentBinding.bind((target as InternalLinkAttachmentDefaultComponent).rootView)
        }
}
