/*
 * Holds what a legacy button shows: a title, an optional drawable icon with its size, and the
 * button size. Each value has a getter and a setter, and the setters return the model so calls can
 * be chained. The String and string-resource title setters wrap their argument in an MNString and
 * hand it to the MNString setter, so every title ends up in the same field.
 */
package com.syrino.android.ui.components;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.data.constants.IconSize;
import com.syrino.android.models.view.ButtonSize;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

/**
 * Model of a {@link LegacyButtonComponent}: the title, an optional icon and the button's size.
 */
public class LegacyButtonModel extends BaseComponentModel<LegacyButtonModel>
{
    /**
     * Starts as MNString.EMPTY rather than null, so getTitle has a value before any setter runs.
     */
    private MNString mTitle = MNString.EMPTY;
    @DrawableRes
    private int mIconRes = 0;
    private IconSize mIconSize = IconSize.SIZE_24;
    private ButtonSize mSize = ButtonSize.LARGE;

    @NonNull
    public MNString getTitle()
    {
        return mTitle;
    }

    public LegacyButtonModel setTitle(@NonNull MNString title)
    {
        mTitle = title;
        return this;
    }

    public LegacyButtonModel setTitle(@NonNull String title)
    {
        return setTitle(MNString.fromString(title));
    }

    public LegacyButtonModel setTitle(@StringRes int titleRes)
    {
        return setTitle(MNString.fromStringRes(titleRes));
    }

    @DrawableRes
    public int getIconRes()
    {
        return mIconRes;
    }

    public boolean hasIconRes()
    {
        // 0 means no icon: it is both the default and what setIconRes(0) stores to remove one.
        return mIconRes != 0;
    }

    /**
     * An icon shown beside the title; 0 removes it.
     */
    public LegacyButtonModel setIconRes(@DrawableRes int iconRes)
    {
        mIconRes = iconRes;
        return this;
    }

    @NonNull
    public IconSize getIconSize()
    {
        return mIconSize;
    }

    public LegacyButtonModel setIconSize(@NonNull IconSize iconSize)
    {
        mIconSize = iconSize;
        return this;
    }

    @NonNull
    public ButtonSize getSize()
    {
        return mSize;
    }

    public LegacyButtonModel setSize(@NonNull ButtonSize size)
    {
        mSize = size;
        return this;
    }
}
