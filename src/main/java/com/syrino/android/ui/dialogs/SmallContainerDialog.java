/*
 * Base for compact container dialogs: it inflates the small container layout, recolors the
 * container's background for the current theme, binds views and then calls setupDialog for the
 * subclass.
 */
package com.syrino.android.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.syrino.android.R;
import com.syrino.android.extensions.MNColorKt;

public abstract class SmallContainerDialog extends BaseContainerDialog
{
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_small_container, container, false);

        // Only a GradientDrawable background is recolored; any other drawable keeps its own color.
        // The color resource is picked by MNColorKt.ifDarkLight from n20 and n800.
        Drawable background = view.findViewById(R.id.container).getBackground();
        int color = getResources().getColor(MNColorKt.ifDarkLight(R.color.n20, R.color.n800));
        if (background instanceof GradientDrawable)
        {
            ((GradientDrawable) background).setColor(color);
        }

        // Binding sets mUnbinder, so isViewAvailable turns true; setupDialog runs afterwards so
        // subclasses can use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        setupDialog();
        return view;
    }
}
