/*
 * Renders a second chooser preview that differs from the first only in the ids it remembers, 3, 4
 * and 5, and in passing true for the boolean argument. The three actions are remembered in one
 * replace group and reused on recomposition, then handed to ChooserScreen as its callbacks.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.onboarding.external.screens.compose.ChooserScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import utils.MessageFormatter;

// Preview content: chooser screen with logging actions and the boolean flag set.
public final class ChooserScreenLambda4 implements Function2 {
    public static final ChooserScreenLambda4 INSTANCE = new ChooserScreenLambda4();

    public ChooserScreenLambda4() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body when the low two bits of the changed value are 2 and the composer
        // reports that it may skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1130972847, intValue, -1, "com.syrino.android.features.onboarding.external.screens.compose.ComposableSingletons$ChooserScreenKt.lambda-4.<anonymous> (ChooserScreen.kt:371)");
            }
            composer.startReplaceGroup(1448153032);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot that was never filled, as on the first composition; the new
            // action is then written back so later passes reuse it.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ChooserAction(3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Object rememberedValue2 = MessageFormatter.nextGroupRememberedValue(composer, 1448154727);
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ChooserAction(4);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            // The third callback follows the same remember pattern and takes its own key number.
            Object rememberedValue3 = MessageFormatter.nextGroupRememberedValue(composer, 1448156391);
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new ChooserAction(5);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            // Passes true where the other chooser preview passes false, together with different
            // constant integer arguments.
            ChooserScreenKt.ChooserScreen(function0, function02, (Function0) rememberedValue3, true, null, composer, 3510, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
