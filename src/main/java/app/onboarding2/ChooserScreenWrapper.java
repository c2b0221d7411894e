/*
 * Calls ChooserOption again with the exact arguments captured when the option was first composed,
 * so the composer can rerun that call by itself later. The default flags are passed through
 * unchanged. The changed flags get their lowest bit set, and updateChangedFlags then adjusts them.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.features.onboarding.external.screens.compose.ChooserScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that calls the chooser option composable again with its captured arguments.
public final class ChooserScreenWrapper implements Function2 {
    public final MNString label;
    public final int labelRes;
    public final MNString description;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ChooserScreenWrapper(MNString label, int labelRes, MNString description, Modifier modifier, Function0 onAction, int changedFlags, int defaultFlags) {
        this.label = label;
        this.labelRes = labelRes;
        this.description = description;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting the lowest bit always gives an odd value; for example, a captured 6 becomes 7,
        // which then goes through updateChangedFlags.
        int i = this.changedFlags | 1;
        ChooserScreenKt.ChooserOption(this.label, this.labelRes, this.description, this.modifier, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
