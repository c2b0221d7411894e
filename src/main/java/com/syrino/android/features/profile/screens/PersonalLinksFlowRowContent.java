/*
 * Composable body that lays out a person's personal links in a flow row. It uses the theme's
 * spacing size 6 both between items and between wrapped lines. The items come from a remembered
 * composable lambda built around the person.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syrino.android.app.theme.MNTheme;
import com.syrino.android.data.models.Person;

import app.ui.callbacks.ComposeLambda;
import spacing.ThemeSpacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PersonalLinksFlowRowContent implements Function2<Composer, Integer, Unit>
{
    public final Person person;

    public PersonalLinksFlowRowContent(Person person)
    {
        this.person = person;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer)
    {
        // Skips only when the low two bits report unchanged inputs and the composer permits
        // skipping. Otherwise the row is emitted, inside optional trace events.
        if( (integer & 3) == 2 && composer.getSkipping() )
        {
            composer.skipToGroupEnd();
        }
        else
        {
            if( ComposerKt.isTraceInProgress() )
            {
                ComposerKt.traceEventStart(344032960, integer, -1, "com.syrino.android.features.profile.screens.PersonalLinks.<anonymous> (ProfileScreen.kt:1838)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            MNTheme theme = MNTheme.INSTANCE;
            // rememberComposableLambda keeps one lambda instance under a fixed key across
            // recompositions, so the row's content lambda is not recreated each time.
            FlowLayoutKt.FlowRow(null, ThemeSpacing.spacedBy(theme, composer, 6, arrangement), ThemeSpacing.spacedBy(theme, composer, 6, arrangement), 0, 0, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-507664859, true, new ComposeLambda(person, 17), composer, 54), composer, 1572864, 57);
            if( ComposerKt.isTraceInProgress() )
            {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
