/*
 * Serializable action that acts on a string argument according to its type when run: VIEW_IMAGE
 * starts a background download of the asset built from the argument, URL passes it to UrlUtil, and
 * any other type value only writes a debug log line.
 */
package com.syrino.android.ui.dialogs;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.data.json.AssetData;
import com.syrino.android.features.media.AssetHandler;
import com.syrino.android.models.utils.UrlUtil;

import java.io.Serializable;

import timber.log.Timber;

public final class DialogLinkAction implements MNAction, Serializable
{
    /**
     * Selects the branch in runThrows; only VIEW_IMAGE (0) and URL (1) have behavior.
     */
    public final int type;
    public final String argument;

    public static final int VIEW_IMAGE   = 0;
    public static final int URL          = 1;

    /**
     * The argument comes first and the type second, the reverse of the field order.
     */
    public DialogLinkAction(String argument, int type)
    {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void runThrows()
    {
        String argument = this.argument;
        switch (type)
        {
            case VIEW_IMAGE: {
                AssetHandler.downloadFileInBackground(AssetData.Companion.createForDownload(argument));
                break;
            }
            case URL: {
                UrlUtil.handleUrl(argument);
                break;
            }
            default: {
                Timber.Forest.d("TableOfContents: Navigated to progress link " + argument);
                break;
            }
        }
    }
}
