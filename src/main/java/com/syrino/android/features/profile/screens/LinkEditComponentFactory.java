/*
 * Returns a new link edit component on each call to run, with its editor action and focus events
 * wired back to the owning personal links edit fragment.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.app.callbacks.MNResult;
import com.syrino.android.features.profile.components.LinkEditComponent;
import com.syrino.android.features.profile.components.LinkEditModel;

public final class LinkEditComponentFactory implements MNResult<LinkEditComponent>
{
    public final PersonalLinksEditFragment fragment;

    public LinkEditComponentFactory(PersonalLinksEditFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public LinkEditComponent run()
    {
        LinkEditModel model = new LinkEditModel();
        // One listener class serves both events. The second argument is 2 for the action listener
        // and 3 for the focus listener.
        model.setOnEditorActionListener(new LinkEditorListener(fragment, 2));
        model.setOnEditorFocusListener(new LinkEditorListener(fragment, 3));
        return new LinkEditComponent(model);
    }
}
