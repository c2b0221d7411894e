/*
 * Re-runs one of thirty parameterless preview composables when the Compose runtime restarts their
 * recompose scope. Only two ints are kept: the changed mask from the original call, and variant,
 * which invoke switches on. The Composer arrives as invoke's first argument, and the boxed second
 * argument is unboxed but ignored. Each branch forwards the stored mask with bit 0 set, through
 * updateChangedFlags, and returns Unit.INSTANCE. Since no call arguments are stored, every variant
 * value reaches some composable: 0 to 28 each pick one preview, and anything else falls to the
 * bottom web navigation bar preview.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syrino.android.app.component.button.SelectableButtonRowComponentKt;
import com.syrino.android.app.component.indicators.LiveActivityIndicatorComponentKt;
import com.syrino.android.app.theme.MNColorKt;
import com.syrino.android.features.chat.compose.conversation.list.ConversationListItemComponentKt;
import com.syrino.android.features.drawer.components.globalfeature.GlobalFeatureItemKt;
import com.syrino.android.features.drawer.components.links.LinkItemKt;
import com.syrino.android.features.emailverification.screens.EmailVerificationScreenKt;
import com.syrino.android.features.gamification.components.GiftsCountComponentKt;
import com.syrino.android.features.gamification.screens.GameCenterScreenKt;
import com.syrino.android.features.gamification.screens.GiftTransactionDetailsScreenKt;
import com.syrino.android.features.profile.components.StreakCalendarComponentKt;
import com.syrino.android.features.profile.screens.ProfileEditScreenKt;
import com.syrino.android.features.profile.screens.preview.ProfilePreviewScreenKt;
import com.syrino.android.features.quiz.components.QuizResultsCompositeKt;
import com.syrino.android.features.webui.compose.BottomWebNavBarKt;
import com.syrino.android.ui.compose.components.avatar.AvatarSize;
import com.syrino.android.ui.compose.components.icon.IconComponentKt;
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingComponentKt;
import com.syrino.android.ui.compose.components.pulsar.PulsarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition restart block for parameterless preview composables; {@code variant} selects the composable.
 */
public final class PreviewRestartBlock implements Function2 {
    /**
     * Selects the preview. Values outside 0–28, such as 29 or -1, run BottomWebNavBarPreview.
     */
    public final int variant;
    /**
     * Changed-flags mask captured from the first call; the same value is forwarded on every
     * restart.
     */
    public final int changed;

    /**
     * Parameters arrive as (changed, variant), the reverse of field order. Swapping them at a call
     * site would pick the wrong preview and forward a wrong mask.
     */
    public PreviewRestartBlock(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    /**
     * Called by the runtime with the Composer for the restarted scope. Each branch passes changed
     * | 1, so a stored 0 becomes 1; setting that force bit makes the preview recompose instead of
     * skipping, and updateChangedFlags adjusts the mask before it is passed on.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = this.changed;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            // Variants 0 and 1 are the streak calendar pair, default first and alternate second.
            case 0:
                StreakCalendarComponentKt.StreakCalendarComponentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                StreakCalendarComponentKt.StreakCalendarAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 2 to 5 are the profile preview screen previews, not in name order: 2 runs
            // the second, 3 the first, 4 the third and 5 the fourth.
            case 2: {
                AvatarSize avatarSize = ProfilePreviewScreenKt.avatarSize;
                ProfilePreviewScreenKt.ProfilePreviewScreenSecondPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                AvatarSize avatarSize = ProfilePreviewScreenKt.avatarSize;
                ProfilePreviewScreenKt.ProfilePreviewScreenFirstPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                AvatarSize avatarSize = ProfilePreviewScreenKt.avatarSize;
                ProfilePreviewScreenKt.ProfilePreviewScreenThirdPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                AvatarSize avatarSize = ProfilePreviewScreenKt.avatarSize;
                ProfilePreviewScreenKt.ProfilePreviewScreenFourthPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 6 is the only quiz preview in this block.
            case 6:
                QuizResultsCompositeKt.QuizResultsCompositePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 7 and 8 put the alternate selectable button row preview before the default
            // one, the reverse of the streak calendar pair at 0 and 1.
            case 7:
                SelectableButtonRowComponentKt.SelectableButtonRowComponentAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                SelectableButtonRowComponentKt.SelectableButtonRowComponentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 9 and 10 preview the gifts count component and the live activity indicator.
            case 9:
                GiftsCountComponentKt.PreviewGiftsCountComponent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                LiveActivityIndicatorComponentKt.LiveActivityIndicatorPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 11 and 12 are the game center screen preview and the gift transaction
            // details screen preview.
            case 11: {
                AvatarSize avatarSize = GameCenterScreenKt.avatarSize;
                GameCenterScreenKt.GameCenterScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                float spacing = GiftTransactionDetailsScreenKt.spacing;
                GiftTransactionDetailsScreenKt.GiftTransactionDetailsScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Variants 13 and 14 show the global feature item filled and then empty; 15 follows
            // with the drawer link item.
            case 13:
                GlobalFeatureItemKt.GlobalFeatureItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                GlobalFeatureItemKt.EmptyGlobalFeatureItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                LinkItemKt.LinkItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variant 16 previews a single conversation list item.
            case 16:
                ConversationListItemComponentKt.PreviewConversationListItemComponent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 17 to 20 cover the email verification screen in four states, in this order:
            // default, alternate, success and error.
            case 17:
                EmailVerificationScreenKt.EmailVerificationScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                EmailVerificationScreenKt.EmailVerificationScreenAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                EmailVerificationScreenKt.EmailVerificationScreenSuccessPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                EmailVerificationScreenKt.EmailVerificationScreenErrorPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 21 and 22 are the profile edit screen previews, again with the second
            // preview before the first.
            case 21: {
                AvatarSize avatarSize = ProfileEditScreenKt.avatarSize;
                ProfileEditScreenKt.ProfileEditScreenSecondPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                AvatarSize avatarSize = ProfileEditScreenKt.avatarSize;
                ProfileEditScreenKt.ProfileEditScreenFirstPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 23 calls DrawerIconComponent, which, like the previews around it, takes only
            // the Composer and the mask.
            case 23:
                IconComponentKt.DrawerIconComponent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 24 and 25 preview vertical infinite loading, ending with a button and with
            // a spinner respectively.
            case 24:
                InfiniteLoadingComponentKt.VerticalInfinitePreviewWithButton(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 25:
                InfiniteLoadingComponentKt.VerticalInfinitePreviewWithSpinner(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Variants 26 and 27 preview the static and the semantic colour sets.
            case 26: {
                ProvidableCompositionLocal providableCompositionLocal = MNColorKt.LocalMNColors;
                MNColorKt.StaticColorsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                ProvidableCompositionLocal providableCompositionLocal = MNColorKt.LocalMNColors;
                MNColorKt.SemanticColorsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 28 previews the pulsar animation component.
            case 28:
                PulsarComponentKt.PulsarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Every value not matched above, including negative ones, lands here, so an unexpected
            // variant silently shows the bottom web navigation bar preview instead of failing.
            default:
                BottomWebNavBarKt.BottomWebNavBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
