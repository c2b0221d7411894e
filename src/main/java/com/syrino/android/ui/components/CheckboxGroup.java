package com.syrino.android.ui.components;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrino.android.app.callbacks.MNCallback;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.features.feed.data.FeedQueryEntryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties check boxes together. In single selection mode (0) checking one box unchecks the others;
 * in multiple selection mode (1) the boxes are checked independently. The toggle handler hears
 * about every box the user toggles.
 */
public class CheckboxGroup
{
    public static final int SELECTION_SINGLE = 0;
    public static final int SELECTION_MULTIPLE = 1;

    private final List<CheckBoxComponent> mCheckboxes;
    private int mSelectionMode = SELECTION_SINGLE;
    private MNConsumer<CheckBoxComponent> mToggleHandler;

    public CheckboxGroup(@NonNull List<CheckBoxComponent> checkboxes)
    {
        mCheckboxes = new ArrayList<>(checkboxes);
        for (CheckBoxComponent checkbox : mCheckboxes)
        {
            checkbox.getModel().setOnCheckChangedListener(model -> onCheckChanged(checkbox));
        }
    }

    /**
     * A box the user checks in single selection mode stays checked (a tap cannot uncheck it) and
     * unchecks the others.
     */
    private boolean onCheckChanged(CheckBoxComponent checkbox)
    {
        boolean allowed = true;
        if (mSelectionMode == SELECTION_SINGLE)
        {
            if (checkbox.getModel().isChecked())
            {
                allowed = false;
            }
            else
            {
                for (CheckBoxComponent other : mCheckboxes)
                {
                    if (other != checkbox && other.getModel().isChecked())
                    {
                        other.getModel().setUnchecked();
                        other.getModel().markDirty();
                    }
                }
            }
        }
        if (allowed)
        {
            // The handler runs after the box changed.
            new Handler(Looper.getMainLooper()).post(() -> MNCallback.safeInvoke(mToggleHandler, checkbox));
        }
        return allowed;
    }

    public CheckboxGroup setSelectionMode(int selectionMode)
    {
        mSelectionMode = selectionMode;
        return this;
    }

    public CheckboxGroup setToggleHandler(@Nullable MNConsumer<CheckBoxComponent> toggleHandler)
    {
        mToggleHandler = toggleHandler;
        return this;
    }

    @NonNull
    public List<CheckBoxComponent> getAllCheckboxes()
    {
        return new ArrayList<>(mCheckboxes);
    }

    /**
     * The first checked box, or null when none is checked.
     */
    @Nullable
    public CheckBoxComponent getSelectedCheckbox()
    {
        for (CheckBoxComponent checkbox : mCheckboxes)
        {
            if (checkbox.getModel().isChecked()) return checkbox;
        }
        return null;
    }

    public boolean hasSelection()
    {
        return getSelectedCheckbox() != null;
    }

    /**
     * Checks the box at the index; in single selection mode the others are unchecked.
     */
    public CheckboxGroup toggleIndex(int index)
    {
        for (int i = 0; i < mCheckboxes.size(); i++)
        {
            CheckBoxModel model = mCheckboxes.get(i).getModel();
            if (i == index) model.setChecked();
            else if (mSelectionMode == SELECTION_SINGLE) model.setUnchecked();
            else continue;
            model.markDirty();
        }
        return this;
    }

    /**
     * Checks the box whose data tag is the feed query entry with the id, as toggleIndex does; when
     * no box has it, nothing changes.
     */
    public CheckboxGroup setCheckboxById(@Nullable String id)
    {
        for (int i = 0; i < mCheckboxes.size(); i++)
        {
            Object tag = mCheckboxes.get(i).getModel().getDataTag();
            if (tag instanceof FeedQueryEntryData && ((FeedQueryEntryData) tag).id.equals(id)) return toggleIndex(i);
        }
        return this;
    }

    public CheckboxGroup clearSelection()
    {
        for (CheckBoxComponent checkbox : mCheckboxes)
        {
            checkbox.getModel().setUnchecked();
            checkbox.getModel().markDirty();
        }
        return this;
    }
}
