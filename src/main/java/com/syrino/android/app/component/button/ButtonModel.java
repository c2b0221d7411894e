/*
 * Holds what a ButtonComponent reads when it draws: the label, the style, the horizontal placement
 * and an optional drawable. Each setter returns the model itself, so calls can be chained while it
 * is built. The fields start as an empty label, the empty style, centred placement and no icon, so
 * no getter marked NonNull returns null before a setter runs.
 */
package com.syrino.android.app.component.button;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.syrino.android.app.component.HorizontalAlignment;
import com.syrino.android.app.component.button.style.ButtonComponentStyle;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

/**
 * Model of a {@link ButtonComponent}: the label, an optional icon before it, the style that gives
 * the button its size and colors, and where the button sits in the available width.
 */
public class ButtonModel extends BaseComponentModel<ButtonModel>
{
    private MNString mButtonText = MNString.EMPTY;
    private ButtonComponentStyle mComponentStyle = ButtonComponentStyle.EMPTY.INSTANCE;
    private HorizontalAlignment mHorizontalAnchor = HorizontalAlignment.CENTER;
    @DrawableRes
    private Integer mIconRes = null;

    @NonNull
    public MNString getButtonText()
    {
        return mButtonText;
    }

    public ButtonModel setButtonText(@NonNull MNString buttonText)
    {
        mButtonText = buttonText;
        return this;
    }

    public ButtonModel setButtonText(@NonNull String buttonText)
    {
        // Both convenience overloads wrap their input in an MNString and go through the MNString
        // setter, so the label field holds one type whatever the caller passed.
        return setButtonText(MNString.fromString(buttonText));
    }

    public ButtonModel setButtonText(@StringRes int buttonTextRes)
    {
        return setButtonText(MNString.fromStringRes(buttonTextRes));
    }

    @NonNull
    public ButtonComponentStyle getComponentStyle()
    {
        return mComponentStyle;
    }

    public ButtonModel setComponentStyle(@NonNull ButtonComponentStyle componentStyle)
    {
        mComponentStyle = componentStyle;
        return this;
    }

    @NonNull
    public HorizontalAlignment getHorizontalAnchor()
    {
        return mHorizontalAnchor;
    }

    public ButtonModel setHorizontalAnchor(@NonNull HorizontalAlignment horizontalAnchor)
    {
        mHorizontalAnchor = horizontalAnchor;
        return this;
    }

    @Nullable
    public Integer getIconRes()
    {
        return mIconRes;
    }

    /**
     * Passing null removes a previously set icon.
     */
    public ButtonModel setIconRes(@DrawableRes @Nullable Integer iconRes)
    {
        mIconRes = iconRes;
        return this;
    }

    public boolean hasIcon()
    {
        return mIconRes != null;
    }
}
