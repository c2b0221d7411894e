package com.syrino.android.features.profile.screens;

import com.syrino.android.app.callbacks.MNConsumer;

import java.io.Serializable;

/**
 * Editor listener of the personal link fields. Mode 2 hears a field's editor action, and any other
 * mode its focus changes; both resolve the typed links once the member is done with a field (an
 * editor action, or the focus leaving it).
 */
@SuppressWarnings("rawtypes")
public final class LinkEditorListener implements MNConsumer, Serializable
{
    public final PersonalLinksEditFragment fragment;
    public final int mode;

    public LinkEditorListener(PersonalLinksEditFragment fragment, int mode)
    {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void acceptThrows(Object value)
    {
        switch (mode)
        {
            case 2:
                fragment.resolvePendingLinks();
                break;

            default:
                // Only losing the focus ends the editing of a field.
                if (Boolean.FALSE.equals(value))
                {
                    fragment.resolvePendingLinks();
                }
                break;
        }
    }
}
