/*
 * Composable body that hosts a people graph view for one person inside Compose through
 * AndroidView. The graph component is remembered once per slot. The factory and update adapters
 * given to AndroidView are remembered per component instance and rebuilt only when that instance
 * changes.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.syrino.android.data.models.Person;
import com.syrino.android.features.peopleexplorer.components.PeopleGraphComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfilePeopleGraphContent implements Function2<Composer, Integer, Unit>
{
    public final Person person;

    public ProfilePeopleGraphContent(Person person)
    {
        this.person = person;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer)
    {
        if( (integer & 3) == 2 && composer.getSkipping() )
        {
            composer.skipToGroupEnd();
        }
        else
        {
            if( ComposerKt.isTraceInProgress() )
            {
                ComposerKt.traceEventStart(-1658382585, integer, -1, "com.syrino.android.features.profile.screens.Profile.<anonymous>.<anonymous> (ProfileScreen.kt:594)");
            }
            composer.startReplaceGroup(1849155529);
            Object value = composer.rememberedValue();
            // This slot has no change key, so the component is built from the first person seen. A
            // different person on a later recomposition reuses the stored component.
            if( (value == Composer.Companion.getEmpty()) )
            {
                value = PeopleGraphComponent.Companion.create(person);
                composer.updateRememberedValue(value);
            }
            final PeopleGraphComponent component = (PeopleGraphComponent) value;
            composer.endReplaceGroup();

            composer.startReplaceGroup(1849161197);
            // changedInstance compares by identity, so only a new component instance forces a new
            // adapter. The Empty check covers the first composition.
            boolean changed = composer.changedInstance(component);
            value = composer.rememberedValue();
            if( changed || value == Composer.Companion.getEmpty() )
            {
                value = new PeopleGraphViewAdapter(component, 0);
                composer.updateRememberedValue(value);
            }
            final Function1 factory = (Function1) value;
            composer.endReplaceGroup();

            composer.startReplaceGroup(1849166770);
            changed = composer.changedInstance(component);
            value = composer.rememberedValue();
            if( changed || value == Composer.Companion.getEmpty() )
            {
                value = new PeopleGraphViewAdapter(component, 1);
                composer.updateRememberedValue(value);
            }
            final Function1 update = (Function1) value;
            composer.endReplaceGroup();

            // AndroidView gets the factory and update functions. Its default mask of 2 marks the
            // modifier, passed as null, as defaulted.
            AndroidView_androidKt.AndroidView(factory, null, update, composer, 0, 2);
            if( ComposerKt.isTraceInProgress() )
            {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
