/*
 * Composable body that builds a cover photo dialog once per composition slot and then draws its
 * content. The single INSTANCE has no fields, so every caller shares it, and the only per-call
 * state is the dialog held in the Composer's remembered slot.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.ui.dialogs.compose.BaseSmallDialog;
import com.syrino.android.ui.dialogs.compose.SmallDialog;

import app.ui.screens.ComposeCallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoverPhotoDialogPreview implements Function2<Composer, Integer, Unit> {
    public static final CoverPhotoDialogPreview INSTANCE = new CoverPhotoDialogPreview();

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        // The low two bits of the changed mask equal 2 only when no inputs changed. The group is
        // skipped only then, and only if the composer also allows skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1511358022, intValue, -1, "com.syrino.android.features.profile.screens.ComposableSingletons$CoverPhotoDialogKt.lambda-1.<anonymous> (CoverPhotoDialog.kt:225)");
            }
            composer.startReplaceGroup(-670011819);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel marks a slot that was never written, so the dialog is built on
            // the first composition and reused on recompositions instead of being rebuilt every
            // time.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = CoverPhotoDialogKt.buildCoverPhotoDialog((Function1) new ComposeCallbackLambda(12));
                composer.updateRememberedValue(rememberedValue);
            }
            BaseSmallDialog smallDialog = (SmallDialog) rememberedValue;
            composer.endReplaceGroup();
            smallDialog.Content(composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
