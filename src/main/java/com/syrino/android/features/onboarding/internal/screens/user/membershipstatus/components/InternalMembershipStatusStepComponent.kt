/*
 * Draws one membership step: a progress ring (status), error marks, a title, an optional subtitle
 * and an active dot, all read from the model's state and componentStyle. Colors come from the
 * style given the current Network theme, so swapping the style changes every styled color at once.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import android.annotation.SuppressLint
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.ui.components.todo.base.BaseComponent

class InternalMembershipStatusStepComponent(
    model: InternalMembershipStatusStepModel,
) : BaseComponent<InternalMembershipStatusStepComponent, InternalMembershipStatusStepModel>(
    model) {

    override fun getLayoutResource(): Int
        = R.layout.component_membership_status_step
    private val binding by lazy { viewDataBinding<ComponentMembershipStatusStepBinding>() }

    @SuppressLint("StringFormatInvalid")
    override fun onInitializeLayout(view: View) {

    }

    override fun onRenderLayout() {

    }

    override fun onPopulateView() = binding.run {
        // Only a started but incomplete step gets 50; an unstarted or complete step fills to 100,
        // so the style's indicator color is what tells those two apart (the unstarted style uses
        // the same pair as the track).
        status.setProgress(
            if (!model.state.isComplete()) {
                if (model.state.hasStarted) 50 else 100
            } else {
                100
            }
        )
        status.setIndicatorColor(model.componentStyle.computeProgressIndicatorColor(Network.current().theme).get(status))
        // The track color is fixed and does not depend on the style.
        status.setTrackColor(ifDarkLight(MNColor.grey_4, MNColor.iconMutedColor).get(status))
        // The exclaim icon and its backing are shown only for an error state.
        exclaim.toggleVisibilityWithAction(model.state.isError(), {
            it.alpha = 0f
            it.scaleX = 0.5f
            it.scaleY = 0.5f
        })
        exclaimBack.toggleVisibilityWithAction(model.state.isError(), {
            it.alpha = 0f
        })
        title.text = model.title
        title.setTextAppearance(model.componentStyle.textStyleResId)
        title.setTextColor(model.componentStyle.computeTitleColor(Network.current().theme))
        // A blank or whitespace-only subtitle counts as absent.
        subtitle.toggleVisibilityWithAction(model.subtitle.isNotBlank(), { view ->
            view.setTextAppearance(model.componentStyle.textStyleResId)
            view.setTextColor(model.componentStyle.computeSubtitleColor(Network.current().theme).get(root))
            view.text = model.subtitle
        })
        dot.toggleVisibilityWithAction(model.state.isActive(), {
            it.alpha = 0f
            it.scaleX = 0f
            it.scaleY = 0f
        })
    }

    companion object
}
