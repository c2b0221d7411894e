/*
 * Renders the onboarding layout for a preview, passing null for its first two arguments and a
 * content lambda taken from the ComposableSingletons object. The usual skip check lets the
 * composer reuse earlier output.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.onboarding.external.screens.compose.ComposableSingletons$OnboardingLayoutKt;
import com.syrino.android.features.onboarding.external.screens.compose.OnboardingLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Preview content: onboarding layout with default arguments.
public final class OnboardingLayoutLambda2 implements Function2 {
    public static final OnboardingLayoutLambda2 INSTANCE = new OnboardingLayoutLambda2();

    public OnboardingLayoutLambda2() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping happens only when the low two bits of the changed argument equal 2 and
        // getSkipping returns true; otherwise the body runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(82173037, intValue, -1, "com.syrino.android.features.onboarding.external.screens.compose.ComposableSingletons$OnboardingLayoutKt.lambda-2.<anonymous> (OnboardingLayout.kt:52)");
            }
            OnboardingLayoutKt.OnboardingLayout(null, null, ComposableSingletons$OnboardingLayoutKt.INSTANCE.getLambda_1$app_artSocialRelease(), composer, 384, 3);
            // The trace start and end wrap the layout call only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
