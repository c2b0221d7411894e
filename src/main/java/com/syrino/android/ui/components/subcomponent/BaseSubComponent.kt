package com.syrino.android.ui.components.subcomponent

import android.view.View
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.AnimationHelper

/**
 * An item component hosted by another component, which creates its view and renders it. The item
 * can be faded in and out; its model remembers which.
 */
abstract class BaseSubComponent<C : BaseSubComponent<C, M>, M : BaseSubComponentModel<*>>(model: M) :
    BaseComponent<C, M>(model)
{
    override fun onInitializeLayout(view: View) {}

    fun fadeItemIn(): C
    {
        model.isFadedOut = false
        rootView?.let { AnimationHelper.fadeIn(it) }
        return self()
    }

    fun fadeItemOut(): C
    {
        model.isFadedOut = true
        rootView?.let { AnimationHelper.fadeOut(it) }
        return self()
    }
}
