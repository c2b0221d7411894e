/*
 * Defers a toolbar state update: the flag captured at construction is passed to the component's
 * updateState when run is called. Both branches do the same thing, so the mode value does not
 * change the outcome.
 */
package app.composer.listeners;

import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent;

import kotlin.reflect.KProperty;

// Deferred call that passes a fixed flag to the toolbar component.
public final class ComposerToolbarAction implements java.lang.Runnable
{
    public final ComposerToolbarComponent component;
    public final boolean enabled;
    public final int mode;

    /**
     * The int is stored as mode; any value, for example 0 or 7, leads to the same updateState
     * call.
     */
    public ComposerToolbarAction(ComposerToolbarComponent component, boolean enabled, int i) {
        this.mode = i;
        this.component = component;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The fields are read into locals before the switch, so each branch passes the same
        // captured flag.
        boolean enabled = this.enabled;
        ComposerToolbarComponent component = this.component;

        switch (mode) {
            case 0:
                final KProperty[] properties = ComposerToolbarComponent.$$delegatedProperties;
                component.updateState(enabled);

                return;
            default:
                KProperty[] defaultProperties = ComposerToolbarComponent.$$delegatedProperties;
                component.updateState(enabled);
                return;
        }
    }
}
