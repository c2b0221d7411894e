package com.syrino.android.ui.components;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.syrino.android.app.models.colors.MNColor;
import com.syrino.android.app.models.dimensions.MNDimen;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

/**
 * Model of a {@link DividerComponent}: its size, and the color of the line it draws (none for a
 * blank spacer).
 */
public class DividerModel extends BaseComponentModel<DividerModel>
{
    private MNDimen mHeight = MNDimen.ZERO;
    private MNDimen mWidth = MNDimen.MATCH_PARENT;
    private MNColor mLineColor = MNColor.EMPTY;
    private boolean mFullWeight = false;

    @NonNull
    public MNDimen getHeight()
    {
        return mHeight;
    }

    public DividerModel setHeight(@NonNull MNDimen height)
    {
        mHeight = height;
        return this;
    }

    public DividerModel setHeight(@DimenRes int heightRes)
    {
        return setHeight(MNDimen.fromDimensionRes(heightRes));
    }

    @NonNull
    public MNDimen getWidth()
    {
        return mWidth;
    }

    public DividerModel setWidth(@NonNull MNDimen width)
    {
        mWidth = width;
        return this;
    }

    @NonNull
    public MNColor getLineColor()
    {
        return mLineColor;
    }

    /**
     * Draws a line of the color over the divider's whole size.
     */
    public DividerModel showLine(@NonNull MNColor lineColor)
    {
        mLineColor = lineColor;
        return this;
    }

    public boolean hasLine()
    {
        return mLineColor.isNotEmpty();
    }

    /**
     * Whether the divider takes all the space left in its vertical layout, shared with the other
     * full weight dividers.
     */
    public boolean isFullWeight()
    {
        return mFullWeight;
    }

    public DividerModel setFullWeight(boolean fullWeight)
    {
        mFullWeight = fullWeight;
        return this;
    }
}
