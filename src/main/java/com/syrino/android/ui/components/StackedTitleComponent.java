package com.syrino.android.ui.components;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrino.android.R;
import com.syrino.android.ui.components.todo.base.BaseComponent;
import com.syrino.android.ui.views.CustomTextView;

/**
 * A title with a subtitle stacked over it; its views are bound with ButterKnife
 * ({@link StackedTitleComponent_ViewBinding}) and hold their own texts.
 */
public class StackedTitleComponent extends BaseComponent<StackedTitleComponent, StackedTitleModel>
{
    @BindView(R.id.title_view) CustomTextView mTitleView;
    @BindView(R.id.subtitle_view) CustomTextView mSubTitleView;

    public StackedTitleComponent()
    {
        super(new StackedTitleModel());
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.component_stacked_title_view;
    }

    @Override
    public void onInitializeLayout(@NonNull View view)
    {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onPopulateView()
    {
    }

    @Override
    public void onRenderLayout()
    {
    }
}
