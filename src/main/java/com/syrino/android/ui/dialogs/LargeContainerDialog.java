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
import com.syrino.android.app.managers.Config;
import com.syrino.android.extensions.MNColorKt;

/**
 * A container dialog that takes the screen below its top margin, tinted for light or dark theme
 * like {@link SmallContainerDialog}. Views are bound before setupDialog runs.
 */
public abstract class LargeContainerDialog extends BaseContainerDialog
{
    /**
     * The space left above the dialog, in pixels; a tenth of the screen height unless a subclass
     * says otherwise.
     */
    public int getMarginTop()
    {
        return (int) (Config.getScreenHeightDeprecated() * 0.1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.components_large_container_dialog, container, false);

        View layout = view.findViewById(R.id.dialog_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        params.topMargin = getMarginTop();
        layout.setLayoutParams(params);

        Drawable background = layout.getBackground();
        int color = getResources().getColor(MNColorKt.ifDarkLight(R.color.n20, R.color.n800));
        if (background instanceof GradientDrawable)
        {
            ((GradientDrawable) background.mutate()).setColor(color);
        }

        mUnbinder = ButterKnife.bind(this, view);
        setupDialog();
        return view;
    }
}
