package com.syrino.android.ui.components.headers

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A member's avatar over their name, with a pulse around it while they speak, a spinner while it
 * loads and an icon when their microphone is off.
 */
class AvatarHeaderComponent(model: AvatarHeaderModel = AvatarHeaderModel()) :
    BaseComponent<AvatarHeaderComponent, AvatarHeaderModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentAvatarHeaderBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_avatar_header

    override fun onInitializeLayout(view: View)
    {
    }

    override fun onPopulateView()
    {
        if (model.avatarUrl.isNotBlank()) b.avatarImage.setAvatarUrl(model.avatarUrl)
        b.avatarText.text = model.text.get(this)
        b.avatarText.visible(model.text.get(this).isNotBlank())
        b.avatarSpinner.visible(model.isLoading)
        b.muteIcon.visible(model.isMuted)
        if (model.isPulsing) b.avatarPulse.start() else b.avatarPulse.stop()
    }

    override fun onRenderLayout()
    {
    }
}
