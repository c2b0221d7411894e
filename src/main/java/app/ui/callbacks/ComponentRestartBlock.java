/*
 * Re-runs one of twenty-four two-argument composables when the Compose runtime restarts a
 * recompose scope. The instance holds the two call arguments, the changed mask and the defaults
 * mask, and invoke switches on variant to call the matching composable with them. The runtime
 * supplies the Composer as invoke's first argument. The second, a boxed Integer, is unboxed but
 * its value is not used, because the mask captured at construction is what gets forwarded. Each
 * branch casts first and second to that composable's parameter types, so every variant must be
 * paired with arguments of those types, and every branch returns Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.syrino.android.app.component.indicators.LiveActivityIndicatorComponentKt;
import com.syrino.android.app.component.indicators.NumberActivityIndicatorComponentKt;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.scope.MNNetworkScopeKt;
import com.syrino.android.data.constants.BadgeSize;
import com.syrino.android.data.models.Event;
import com.syrino.android.features.chat.compose.ChatConversationStarterComponentKt;
import com.syrino.android.features.chat.compose.ChatMessageComponentKt;
import com.syrino.android.features.chat.compose.ChatMessageScope;
import com.syrino.android.features.chat.compose.models.ChatConversationStarterModel;
import com.syrino.android.features.chat.fragments.ConversationListFragment;
import com.syrino.android.features.course.compose.components.CourseNoContentComponentKt;
import com.syrino.android.features.course.compose.components.CourseProgressComponentKt;
import com.syrino.android.features.course.compose.components.TableOfContentsItemComponentKt;
import com.syrino.android.features.course.compose.models.CourseNoContentModel;
import com.syrino.android.features.course.compose.models.CourseProgressModel;
import com.syrino.android.features.course.compose.models.TableOfContentsItemModel;
import com.syrino.android.features.course.compose.models.TableOfContentsScreenModel;
import com.syrino.android.features.course.compose.screens.TableOfContentsScreenKt;
import com.syrino.android.features.drawer.components.SharedComponentsKt;
import com.syrino.android.features.drawer.pages.ComposableNavigationDrawerKt;
import com.syrino.android.features.drawer.pages.NavigationDrawerState;
import com.syrino.android.features.events.components.minieventcard.MiniEventCardComponentKt;
import com.syrino.android.features.feed.compose.actionbar.ActionBarComponentKt;
import com.syrino.android.features.feed.compose.actionbar.ActionBarModel;
import com.syrino.android.features.gamification.components.StreaksComponentKt;
import com.syrino.android.features.gamification.data.StreakDayData;
import com.syrino.android.features.gamification.models.GiftReceivedModel;
import com.syrino.android.features.gamification.screens.GiftReceivedScreenKt;
import com.syrino.android.features.indicators.components.MoreActivityIndicatorComponentKt;
import com.syrino.android.features.profile.components.StreakCalendarComponentKt;
import com.syrino.android.features.reactions.components.ReactionsBarComponentKt;
import com.syrino.android.features.reactions.models.ReactionsBarModel;
import com.syrino.android.features.webui.compose.BottomWebNavBarKt;
import com.syrino.android.features.webui.compose.BottomWebNavBarModel;
import com.syrino.android.ui.components.search.SearchComponentKt;
import com.syrino.android.ui.components.search.SearchModel;
import com.syrino.android.ui.compose.components.icon.IconComponentKt;
import com.syrino.android.ui.compose.components.icon.IconModel;
import com.syrino.android.ui.compose.components.listitems.NotificationListItemComponentKt;
import com.syrino.android.ui.compose.components.listitems.NotificationListItemModel;
import com.syrino.android.ui.compose.components.loadingdots.LoadingDotsComponentKt;
import com.syrino.android.ui.compose.components.loadingdots.LoadingDotsModel;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition restart block for composables taking two arguments; {@code variant} selects the composable.
 */
public final class ComponentRestartBlock implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 through 22 each name one composable, and any other
     * value, such as 23 or -1, reaches the table-of-contents screen in the default branch.
     */
    public final int variant;
    /**
     * First argument of the target call, with its type fixed by variant. It is a ZonedDateTime for
     * variant 0, a Modifier for variants 5, 7, 9 and 16, a Function0 for 12, a Network for 18, and
     * the fragment that receives the call for 14.
     */
    public final Object first;
    /**
     * Second argument. It is mostly a Modifier, but a List for variant 0, a String for 3, a
     * BadgeSize for 5, a Function3 content lambda for 7 and 18, a Function0 callback for 8 and 14,
     * a NavigationDrawerState for 9, and the item model for 16.
     */
    public final Object second;
    /**
     * Changed-flags mask of the call that created this block. invoke forwards it with bit 0 set
     * and run through updateChangedFlags.
     */
    public final int changed;
    /**
     * Bitmask of the parameters the caller left at their default values. It is forwarded
     * unchanged, so the restarted call falls back to the same defaults as the first call.
     */
    public final int defaults;

    /**
     * The constructor takes variant last, unlike the field order. Because every field is final,
     * each restart of the scope repeats exactly the same call.
     */
    public ComponentRestartBlock(Object first, Object second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The runtime calls this with the scope's Composer, and the fields are copied into locals
     * before dispatching on variant. Each branch ORs bit 0 into the mask, so a captured 6 (0b110)
     * becomes 7 (0b111); that bit forces the target to recompose rather than skip, even if its
     * arguments compare equal.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int defaults = this.defaults;
        Object second = this.second;
        Object first = this.first;
        int changed = this.changed;
        int variant = this.variant;
        // If the runtime's boxed flags argument is not an Integer, the unboxing below throws
        // before any composable runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            // Variant 0 passes the date and the list, with no Modifier, to the streak calendar
            // grid.
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                StreakCalendarComponentKt.StreakCalendarGrid((ZonedDateTime) first, (List) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ActionBarComponentKt.ActionBarComponent((ActionBarModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SearchComponentKt.SearchComponent((SearchModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 3 passes a StreakDayData and a String label to the streak day item; neither
            // argument is a Modifier.
            case 3: {
                List list = StreaksComponentKt.streakDays;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                StreaksComponentKt.StreakDayItem((StreakDayData) first, (String) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReactionsBarComponentKt.ReactionsBarComponent((ReactionsBarModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 5 puts the Modifier first and a BadgeSize second, the reverse of the
            // model-then-Modifier order used by most branches.
            case 5: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LiveActivityIndicatorComponentKt.LiveActivityIndicator((Modifier) first, (BadgeSize) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NumberActivityIndicatorComponentKt.NumberActivityIndicator((MNString) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 7 passes a Function3 content lambda to IconContainer as is; the lambda is
            // not called here.
            case 7: {
                float spacing = SharedComponentsKt.spacing;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SharedComponentsKt.IconContainer((Modifier) first, (Function3) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 8 pairs the gift model with a Function0 callback instead of a Modifier.
            case 8: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GiftReceivedScreenKt.GiftReceivedScreen((GiftReceivedModel) first, (Function0) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 9 hands the drawer its NavigationDrawerState, so the restarted call reads
            // the same state object as the original call.
            case 9: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ComposableNavigationDrawerKt.FlexSpaceNavigationDrawer((Modifier) first, (NavigationDrawerState) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChatConversationStarterComponentKt.ChatConversationStarterComponent((ChatConversationStarterModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 11 passes a ChatMessageScope value as the first argument of
            // ChatMessageContent.
            case 11: {
                MutableInteractionSource mutableInteractionSource = ChatMessageComponentKt.interactionSource;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChatMessageComponentKt.ChatMessageContent((ChatMessageScope) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 12 has the callback first and the Modifier second, whereas variants 8 and 14
            // take their Function0 as the second argument.
            case 12: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MoreActivityIndicatorComponentKt.MoreActivityPill((Function0) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 13: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MiniEventCardComponentKt.MiniEventCardComponent((Event) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 14 calls a member of the object held in first, so first must be a
            // ConversationListFragment instance; second is that method's Function0 parameter.
            case 14: {
                int stable = ConversationListFragment.$stable;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ConversationListFragment) first).ConversationListContent((Function0) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 15: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconComponentKt.IconComponent((IconModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 16 takes the Modifier first and the model second, unlike its neighbours 15
            // and 17, which take the model first.
            case 16: {
                float spacing = NotificationListItemComponentKt.spacing;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NotificationListItemComponentKt.NotificationListItemComponent((Modifier) first, (NotificationListItemModel) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 17: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LoadingDotsComponentKt.LoadingDotsComponent((LoadingDotsModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Variant 18 passes a Network and a Function3 content lambda; the lambda is handed
            // over as is.
            case 18: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MNNetworkScopeKt.MNNetworkScope((Network) first, (Function3) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 19: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BottomWebNavBarKt.BottomWebNavBar((BottomWebNavBarModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 20: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CourseNoContentComponentKt.CourseNoContentComponent((CourseNoContentModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 21: {
                float spacing = CourseProgressComponentKt.spacing;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CourseProgressComponentKt.CourseProgressComponent((CourseProgressModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 22: {
                float spacing = TableOfContentsItemComponentKt.spacing;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TableOfContentsItemComponentKt.TableOfContentsItemComponent((TableOfContentsItemModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Fallback for every variant outside 0–22. A stray value still calls
            // TableOfContentsScreen, casting first to TableOfContentsScreenModel and second to
            // Modifier, and the cast throws ClassCastException when they hold other types.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TableOfContentsScreenKt.TableOfContentsScreen((TableOfContentsScreenModel) first, (Modifier) second, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
