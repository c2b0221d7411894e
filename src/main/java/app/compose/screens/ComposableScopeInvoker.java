/*
 * Adapts one of twelve @Composable calls, each taking three captured values, to the (Composer,
 * Int) -> Unit shape of Function2 so it can serve as a restart lambda. Three constructors fill the
 * same final fields: two fix selector 5 or 2, and the general one takes the selector from its
 * caller. invoke casts its first parameter to Composer and derives the flag word from changedBits.
 * The selected branch then casts the three stored values and calls its target. Each constructor
 * stores its values so that the target receives them in that constructor's parameter order.
 */
package app.compose.screens;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.emoji2.emojipicker.RecentEmojiProvider;

import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.navigation.bottom.components.BottomTabsRowKt;
import com.syrino.android.app.scope.MNSpaceScope;
import com.syrino.android.data.models.User;
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData;
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog;
import com.syrino.android.features.chat.compose.ChatMessageComponentKt;
import com.syrino.android.features.chat.compose.ChatMessageScopeImpl;
import com.syrino.android.features.content.posts.global.components.FeatureSelectionModel;
import com.syrino.android.features.content.posts.global.components.FeatureSelectionScreenKt;
import com.syrino.android.features.content.shared.PromoCardComponentKt;
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownScreenKt;
import com.syrino.android.features.gamification.screens.GiftTransactionDetailsScreenKt;
import com.syrino.android.features.mfa.screens.MFASetupIntroductionScreenKt;
import com.syrino.android.features.profile.models.GeneratedAboutMeState;
import com.syrino.android.features.profile.models.UserState;
import com.syrino.android.features.profile.screens.ProfileEditScreenKt;
import com.syrino.android.features.reactions.components.RecentReactionsBarKt;
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel;
import com.syrino.android.ui.dialogs.compose.SmallDialogScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Invokes a @Composable fun with three captured args; the selector picks which one.
 */
public final class ComposableScopeInvoker implements Function2 {
    /**
     * Branch index for invoke: 0 to 10 are explicit, and any other value reaches
     * PromoCardContainer.
     */
    public final int selector;
    /**
     * First call argument, or the receiver in case 1, in every branch except case 2, where it is
     * passed second.
     */
    public final Object firstArg;
    /**
     * Passed last in most branches, but second in case 5 and first in case 2.
     */
    public final Object secondArg;
    /**
     * Passed in the middle in most branches, but last in cases 2 and 5.
     */
    public final Object thirdArg;
    /**
     * Caller's changed flags; only read, so every invoke derives the same value from it.
     */
    public final int changedBits;

    /**
     * Fixes selector 5; case 5 reads firstArg, secondArg, thirdArg, so MessageContainer gets the
     * scope, the Function0 and the ComposableLambda in this constructor's parameter order.
     */
    public ComposableScopeInvoker(ChatMessageScopeImpl chatMessageScopeImpl,
                                  Function0 function0,
                                  ComposableLambda composableLambda,
                                  int i) {
        this.selector = 5;
        this.firstArg = chatMessageScopeImpl;
        this.secondArg = function0;
        this.thirdArg = composableLambda;
        this.changedBits = i;
    }

    /**
     * General form with parameters (first, changed bits, second, third, selector). obj2 lands in
     * thirdArg and obj3 in secondArg, and the other branches pass firstArg, thirdArg, secondArg,
     * so the target sees obj, obj2, obj3 in order. For example, selector 4 with ("Total", 0,
     * label, onClick) calls ClickableDetailRow("Total", label, onClick, ...). Selectors 2 and 5
     * read the slots in another order, so this form keeps positional order only for the other
     * values.
     */
    public ComposableScopeInvoker(Object obj,
                                  int i,
                                  Object obj2,
                                  Object obj3, int i2) {
        this.selector = i2;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = obj3;
        this.changedBits = i;
    }

    /**
     * Fixes selector 2: function0 goes to secondArg and function02 to firstArg, and case 2 reads
     * secondArg, firstArg, thirdArg, so MFASetupIntroductionScreen gets function0, function02,
     * function03 in order.
     */
    public ComposableScopeInvoker(Function0 function0, Function0 function02, Function0 function03,
                                  int i) {
        this.selector = 2;
        this.secondArg = function0;
        this.firstArg = function02;
        this.thirdArg = function03;
        this.changedBits = i;
    }

    /**
     * The second parameter is never read, and every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Marks the call as forced for the restarted composable
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Every branch receives the same derived flag word as its final argument.
        switch (selector) {
            case 0:
                CustomFieldsDrilldownScreenKt.CustomFieldsDrilldownScreen((Function2) firstArg, (DrilldownSelectionModel) thirdArg, (Function0) secondArg, composer, changed);
                return Unit.INSTANCE;
            // The only member call here: firstArg is the receiver, and the other two values are
            // DialogContent's arguments.
            case 1:
                ((AutomationOnScreenDialog) firstArg).DialogContent((SmallDialogScope) thirdArg, (AutomationDialogTriggeredData) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 2:
                MFASetupIntroductionScreenKt.MFASetupIntroductionScreen((Function0) secondArg, (Function0) firstArg, (Function0) thirdArg, composer, changed);
                return Unit.INSTANCE;
            case 3:
                RecentReactionsBarKt.RecentReactionsBar((RecentEmojiProvider) firstArg, (Function1) thirdArg, (Function0) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 4:
                GiftTransactionDetailsScreenKt.ClickableDetailRow((String) firstArg, (MNString) thirdArg, (Function0) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 5:
                ChatMessageComponentKt.MessageContainer((ChatMessageScopeImpl) firstArg, (Function0) secondArg, (ComposableLambda) thirdArg, composer, changed);
                return Unit.INSTANCE;
            case 6:
                // List is cast as a raw type, so the types of its elements are not checked here.
                BottomTabsRowKt.BottomTabsRow((PagerState) firstArg, (List) thirdArg, (Function1) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 7:
                ProfileEditScreenKt.AboutMeSection((User) firstArg, (TextFieldState) thirdArg, (GeneratedAboutMeState) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 8:
                // Both trailing slots have the type TextFieldState, so only the order of obj2 and
                // obj3 at construction decides which state goes to which parameter.
                ProfileEditScreenKt.NameSection((User) firstArg, (TextFieldState) thirdArg, (TextFieldState) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 9:
                ProfileEditScreenKt.ProfileEditContent((UserState.Success) firstArg, (ScrollState) thirdArg, (Modifier) secondArg, composer, changed);
                return Unit.INSTANCE;
            case 10:
                FeatureSelectionScreenKt.FeatureSelectionScreen((FeatureSelectionModel) firstArg, (AnimatedVisibilityScope) thirdArg, (SharedTransitionScope) secondArg, composer, changed);
                return Unit.INSTANCE;
            // Any selector outside 0 to 10 ends here and casts firstArg to MNSpaceScope.
            default:
                PromoCardComponentKt.PromoCardContainer((MNSpaceScope) firstArg, (MutableState) thirdArg, (CoroutineScope) secondArg, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
