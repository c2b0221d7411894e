/*
 * Two composable bodies for the profile edit fragment, chosen by actionType. Type 0 draws the edit
 * screen from the view model's user state and scroll state. Any other value draws the title
 * component, with two fixed slot lambdas and a remembered content lambda built around the
 * fragment. Both bodies use the same skip check on the changed mask and wrap their work in
 * optional trace events.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syrino.android.ui.compose.components.title.ColorStyle;
import com.syrino.android.ui.compose.components.title.TitleComponentKt;
import com.syrino.android.ui.compose.components.title.TitleModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileEditComposable implements Function2<Composer, Integer, Unit> {
    public final int actionType;
    public final ProfileEditFragment fragment;

    public ProfileEditComposable(ProfileEditFragment profileEditFragment, int i) {
        this.actionType = i;
        this.fragment = profileEditFragment;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.actionType) {
            case 0:
                Composer composer2 = composer;
                int intValue = num.intValue();
                // The low two bits equal 2 only when the caller reports no changed inputs. With
                // skipping allowed, the previous output is kept and nothing below runs.
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(217794869, intValue, -1, "com.syrino.android.features.profile.screens.ProfileEditFragment.Screen.<anonymous> (ProfileEditFragment.kt:217)");
                    }
                    // The view model is read on each composition, so the screen receives whatever
                    // user state and scroll state objects it holds at that time.
                    ProfileEditScreenKt.ProfileEditScreen(this.fragment.getViewModel().getUserState(), this.fragment.getViewModel().getScrollState(), null, composer2, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            // Any actionType other than 0 selects the title slot.
            default:
                Composer composer3 = composer;
                int intValue2 = num.intValue();
                if ((intValue2 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1193353421, intValue2, -1, "com.syrino.android.features.profile.screens.ProfileEditFragment.TitleComponentSlot.<anonymous> (ProfileEditFragment.kt:150)");
                    }
                    // The content lambda is remembered under a fixed key, so the same composable
                    // lambda instance is kept across recompositions instead of a new one each
                    // time.
                    TitleComponentKt.TitleComponent(new TitleModel(false, ColorStyle.SEMANTIC, 1, null), null, ComposableSingletons$ProfileEditFragmentKt.INSTANCE.getLambda_1$app_artSocialRelease(), ComposableSingletons$ProfileEditFragmentKt.INSTANCE.getLambda_2$app_artSocialRelease(), (Function3) ComposableLambdaKt.rememberComposableLambda(-915151793, true, new ProfileEditTitleContent(this.fragment), composer3, 54), null, null, composer3, 28032, 98);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
