/*
 * Adapts one of the thirty @Composable calls in its switch to the (Composer, Int) -> Unit shape of
 * Function2, so the call can be re-run as a restart lambda. A constructor captures a receiver, one
 * argument, the caller's changed bits and a selector. Later, invoke casts its first parameter to
 * Composer and derives the flag word once. The branch chosen by the selector then casts receiver
 * and argument to that target's types and makes the call. The fields are final, so one instance
 * can be invoked any number of times with the same captured values.
 */
package app.compose.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import app.compose.decoration.ComposeDecorationHost;

import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.navigation.bottom.BottomNavigationTab;
import com.syrino.android.app.navigation.bottom.MainFragment;
import com.syrino.android.app.navigation.bottom.components.BottomTabsPagerKt;
import com.syrino.android.data.models.Person;
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog;
import com.syrino.android.features.badges.screens.BadgeListFragment;
import com.syrino.android.features.chat.compose.ChatMessageComponentKt;
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel;
import com.syrino.android.features.chat.compose.screens.UsersReactionsDialog;
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment;
import com.syrino.android.features.gamification.models.SendGiftModel;
import com.syrino.android.features.gamification.screens.GiftTransactionDetailsScreenKt;
import com.syrino.android.features.gamification.screens.GiftTransactionDialog;
import com.syrino.android.features.gamification.screens.GiftTransactionsFragment;
import com.syrino.android.features.gamification.screens.SendGiftScreenKt;
import com.syrino.android.features.mfa.fragments.MFASetupIntroductionFragment;
import com.syrino.android.features.mfa.fragments.MFASetupKeyFragment;
import com.syrino.android.features.mfa.fragments.MFASetupRequiredFragment;
import com.syrino.android.features.mfa.fragments.MFATokenPromptFragment;
import com.syrino.android.features.migration.screens.SentVerifyEmailPopup;
import com.syrino.android.features.notifications.screens.NotificationFragment;
import com.syrino.android.features.onboarding.external.screens.ExternalChooserComposeFragment;
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment;
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment;
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.ExternalNetworkSearchFragment;
import com.syrino.android.features.reactions.screens.CustomEmojiPicker;
import com.syrino.android.features.reactions.screens.DefaultEmojiPicker;
import com.syrino.android.features.reactions.screens.EmojiPickerDialog;
import com.syrino.android.ui.components.recycler.BaseComposeRecyclerComponent;
import com.syrino.android.ui.compose.PreviewableKt;
import com.syrino.android.ui.dialogs.compose.SmallDialogScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Invokes an @Composable fun with the given args; the selector picks which one.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Second operand of the target: for member targets it is the method's only non-Composer
     * parameter, and each case casts it to that type, so a type mismatch surfaces as a
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object argument;
    /**
     * Changed-flag word captured from the caller; invoke sets its lowest bit on a local copy, so
     * this field stays the same across repeated invocations.
     */
    public final int changedBits;
    /**
     * Chooses the switch branch in invoke: 0 to 28 map to specific calls, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int selector;
    /**
     * Object whose method is called for member targets, or the first positional argument for the
     * top-level functions in cases 13, 14, 17, 18, 25 and 28.
     */
    public final Object receiver;

    /**
     * General form: the caller supplies the selector, so receiver and argument must match the
     * types that the chosen branch casts to.
     */
    public ComposableDispatcher(Object receiver, Object argument, int changedBits, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    /**
     * Fixed to selector 13: function2 goes to argument and function22 to receiver, and case 13
     * passes argument then receiver, so new ComposableDispatcher(a, b, 0) ends in Previewable(a,
     * b, composer, changed), keeping this constructor's parameter order.
     */
    public ComposableDispatcher(Function2 function2, Function2 function22, int i) {
        this.selector = 13;
        this.argument = function2;
        this.receiver = function22;
        this.changedBits = i;
    }

    /**
     * Called with (Composer, Int); the second parameter is never read, and every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first parameter is not a Composer.
        Composer composer = (Composer) obj;
        // Marks the call as forced for the restarted composable
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The same derived flag word is passed as the last argument to whichever target the
        // selector picks.
        switch (this.selector) {
            // Cases 0, 2 to 7, 11, 16 and 27 share one shape: the receiver's Screen method gets a
            // Function2 content argument.
            case 0:
                ((CustomFieldsDrilldownFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            // Cases 1, 15, 24 and 26 call a receiver's Body with a SmallDialogScope argument.
            case 1:
                ((AutomationOnScreenDialog) this.receiver).Body((SmallDialogScope) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 2:
                ((MFASetupIntroductionFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 3:
                ((MFASetupKeyFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 4:
                ((MFASetupRequiredFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 5:
                ((MFATokenPromptFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 6:
                ((SentVerifyEmailPopup) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 7:
                ((BadgeListFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            // RenderItem takes the argument uncast, so any item type reaches it as a plain Object.
            case 8:
                ((BaseComposeRecyclerComponent) this.receiver).RenderItem(this.argument, composer, changed);
                return Unit.INSTANCE;
            // Same receiver type as case 8, but here the argument must be a Function3.
            case 9:
                ((BaseComposeRecyclerComponent) this.receiver).PullToRefreshContainer((Function3) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 10:
                ((ComposeDecorationHost) this.receiver).Decoration((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 11:
                ((NotificationFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            // NotificationFragment also serves case 11; this branch calls BoxContent with a
            // BoxScope instead of Screen.
            case 12:
                ((NotificationFragment) this.receiver).BoxContent((BoxScope) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 13:
                PreviewableKt.Previewable((Function2) this.argument, (Function2) this.receiver, composer, changed);
                return Unit.INSTANCE;
            // Top-level call: receiver holds a String and argument an MNString, and both are
            // passed as plain arguments rather than as a receiver and its method argument.
            case 14:
                GiftTransactionDetailsScreenKt.DetailRow((String) this.receiver, (MNString) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 15:
                ((GiftTransactionDialog) this.receiver).Body((SmallDialogScope) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 16:
                ((GiftTransactionsFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 17:
                // Top-level functions such as this take receiver as their first parameter and
                // argument as their second.
                SendGiftScreenKt.SendGiftScreen((SendGiftModel) this.receiver, (Function4) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 18:
                SendGiftScreenKt.RecipientMessageField((Person) this.receiver, (TextFieldState) this.argument, composer, changed);
                return Unit.INSTANCE;
            // Cases 19 to 21 and the default branch call Body with PaddingValues, each on a
            // different receiver type.
            case 19:
                ((ExternalChooserComposeFragment) this.receiver).Body((PaddingValues) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 20:
                ((ExternalSplashComposeFragment) this.receiver).Body((PaddingValues) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 21:
                ((SplashChooserTransitionFragment) this.receiver).Body((PaddingValues) this.argument, composer, changed);
                return Unit.INSTANCE;
            // Cases 22 and 23 call EmojiPickerContent with a Modifier on two different picker
            // receiver types.
            case 22:
                ((CustomEmojiPicker) this.receiver).EmojiPickerContent((Modifier) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 23:
                ((DefaultEmojiPicker) this.receiver).EmojiPickerContent((Modifier) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 24:
                ((EmojiPickerDialog) this.receiver).Body((SmallDialogScope) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 25:
                // The Function0 argument is handed to EmojiMessageContent unchanged; this class
                // never calls it itself.
                ChatMessageComponentKt.EmojiMessageContent((ChatMessageTypeModel.EmojiMessage) this.receiver, (Function0) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 26:
                ((UsersReactionsDialog) this.receiver).Body((SmallDialogScope) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 27:
                ((MainFragment) this.receiver).Screen((Function2) this.argument, composer, changed);
                return Unit.INSTANCE;
            case 28:
                // Receiver is the BottomNavigationTab and argument the FragmentManager, passed in
                // that order.
                BottomTabsPagerKt.TabFragmentContainer((BottomNavigationTab) this.receiver, (FragmentManager) this.argument, composer, changed);
                return Unit.INSTANCE;
            // Catches selector 29 and every value outside 0 to 28, so any such selector calls
            // ExternalNetworkSearchFragment.Body and throws ClassCastException if the receiver is
            // another type.
            default:
                ((ExternalNetworkSearchFragment) this.receiver).Body((PaddingValues) this.argument, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
