/*
 * Hosts one child component built from the model's current phase and replaces it on every
 * populate. onPopulateView first clears the old child, then runs preSwitchHandler, attaches and
 * renders the new child when the layout, inflater and phase are all ready, and finally runs
 * postSwitchHandler. onShowSpinner swaps between the spinner and the container while busy.
 */
package com.syrino.android.ui.components.containers.phasedcontainer

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.extensions.hidden
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import timber.log.Timber

@StabilityInferred(parameters = 0)
class PhasedContainerComponent(model: PhasedContainerModel) : BaseComponent<PhasedContainerComponent, PhasedContainerModel>(model) {

    private val b by AutoComponentViewBinding(this) { ComponentContainerBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_container

    override fun onInitializeLayout(view: View) {}

    override fun onShowSpinner(busy: Boolean) {
        b.spinner.visible(busy)
        // With keepInBackgroundIfBusy the container is toggled through hidden instead of visible,
        // while the spinner follows busy either way.
        if (model.keepInBackgroundIfBusy) {
            b.componentContainer.hidden(busy)
        } else {
            b.componentContainer.visible(!busy)
        }
    }

    override fun onPopulateView() {
        // The old child is removed before any checks, so a skipped populate leaves the container
        // empty.
        b.componentContainer.removeAllViews()
        // Both switch handlers run even when there is no phase or the populate is skipped.
        model.preSwitchHandler?.accept(model)

        model.currentPhase?.let { binder ->
            val component = binder.createComponent()
            if (!isLayoutInitialized) {
                Timber.v("Skipping Populate - Layout not initialized")
            } else if (!hasInflater()) {
                Timber.v("Skipping Populate - Inflater is null")
            } else if (!model.hasCurrentPhase()) {
                Timber.v("Skipping Populate - No Current Phase")
            } else {
                Timber.v("Creating " + component.javaClass.getSimpleName())
                val view = component.createView(mInflater, b.componentContainer, mSavedInstanceState)
                (view.parent as ViewGroup?)?.removeView(view)
                b.componentContainer.addView(view)
                component.renderAndPopulate()
            }
        }

        model.postSwitchHandler?.accept(model)
    }

    override fun onRenderLayout() {}
}
