/*
 * Renders the chooser screen for a preview. It remembers three ChooserAction instances, with ids
 * 0, 1 and 2, inside one replace group, then passes them to ChooserScreen as its three callbacks
 * with the boolean argument set to false. Remembering them keeps the same action objects across
 * recompositions instead of creating new ones each pass.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.onboarding.external.screens.compose.ChooserScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import utils.MessageFormatter;

// Preview content: chooser screen with logging actions.
public final class ChooserScreenLambda3 implements Function2 {
    public static final ChooserScreenLambda3 INSTANCE = new ChooserScreenLambda3();

    public ChooserScreenLambda3() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the lowest two bits of the changed argument equal 2 and the
        // composer is skipping; in that case skipToGroupEnd reuses the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(586432007, intValue, -1, "com.syrino.android.features.onboarding.external.screens.compose.ComposableSingletons$ChooserScreenKt.lambda-3.<anonymous> (ChooserScreen.kt:359)");
            }
            composer.startReplaceGroup(-59407737);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // On the first composition the slot holds Composer.Empty, so the action is created and
            // stored; later passes get the stored instance back.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ChooserAction(0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The returned value is handled like the first slot: when it is Empty, a new action is
            // created and written with updateRememberedValue.
            Object rememberedValue2 = MessageFormatter.nextGroupRememberedValue(composer, -59406042);
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ChooserAction(1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            Object rememberedValue3 = MessageFormatter.nextGroupRememberedValue(composer, -59404378);
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new ChooserAction(2);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Closes the group opened by startReplaceGroup, because start and end calls on the
            // composer must balance.
            composer.endReplaceGroup();
            ChooserScreenKt.ChooserScreen(function0, function02, (Function0) rememberedValue3, false, null, composer, 438, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
