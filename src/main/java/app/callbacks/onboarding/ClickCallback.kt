package app.callbacks.onboarding

import app.consumers.ClickDispatcher
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarBarItemBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.AvatarBarComponent

/**
 * Binds one item of an avatar bar of [component]: an avatar labelled with the member's first and
 * last names, or (no avatar) the "see more" item, whose tap goes to the model's see-more handler.
 */
class ClickCallback(@JvmField val component: AvatarBarComponent) : (ComponentAvatarBarItemBinding, Avatar?) -> Unit {
    override fun invoke(item: ComponentAvatarBarItemBinding, avatar: Avatar?) {
        if (avatar == null) {
            item.avatar.gone()
            item.firstNameTextview.gone()
            item.lastNameTextview.gone()
            item.seeMoreIcon.visible()
            item.seeMoreIcon.setOnClickListener(ClickDispatcher(this, 3))
        } else {
            item.seeMoreIcon.gone()
            item.avatar.visible()
            item.avatar.setAvatarUrl(avatar.avatarUrl)
            item.firstNameTextview.visible()
            item.lastNameTextview.visible()
            NameTextApplier(avatar, this, 0).invoke(item.firstNameTextview)
            NameTextApplier(avatar, this, 1).invoke(item.lastNameTextview)
        }
    }
}
