/*
 * Holds a button model and a kind code as a serializable action, and running it marks that model
 * idle.
 */
package app.callbacks2;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.component.button.ButtonModel;
import com.syrino.android.features.settings.fragments.SettingsCancelFragment;
import com.syrino.android.features.web3.components.ConfirmWalletComposite;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

import java.io.Serializable;

public final class ButtonIdleAction implements MNAction, Serializable {
    public final int kind;
    public final ButtonModel button;

    public ButtonIdleAction(ButtonModel model, int n) {
        this.kind = n;
        this.button = model;
    }

    @Override // MNAction
    public final void runThrows() {
        int i = kind;
        BaseComponentModel model = button;
        // All four branches end in markIdle on the same model; cases 0 and 1 only touch a
        // companion object or static field first, so the kind code does not change the visible
        // result.
        switch (i) {
            case 0:
                SettingsCancelFragment.Companion companion = SettingsCancelFragment.Companion;
                model.markIdle();
                return;
            case 1:
                int i2 = ConfirmWalletComposite.$stable;
                model.markIdle();
                return;
            case 2:
                model.markIdle();
                return;
            default:
                model.markIdle();
                return;
        }
    }
}
