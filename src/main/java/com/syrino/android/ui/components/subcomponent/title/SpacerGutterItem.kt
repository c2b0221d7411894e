/*
 * Renders an empty title-gutter view that only takes up space.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.widget.LinearLayout

import com.syrino.android.R
import com.syrino.android.ui.components.subcomponent.BaseSubComponent

class SpacerGutterItem(model: SpacerGutterModel) : BaseSubComponent<SpacerGutterItem, SpacerGutterModel>(model)
{
    override fun getLayoutResource(): Int
        = R.layout.title_gutter_spacer

    override fun onPopulateView()
    {
    }

    override fun onRenderLayout()
    {
        // Width comes from the model's dimension resource, while every spacer shares the same
        // gutter height.
        rootView.layoutParams = LinearLayout.LayoutParams(
            resolveDimen(model.widthRes),
            resolveDimen(R.dimen.title_gutter_height),
        )
    }
}
