/*
 * Lazily yields, by type, the avatar bar binding bound to the component's root view for 0, or its
 * resolved avatar bar size for any other value.
 */
package app.callbacks.onboarding

import com.syrino.android.R
import com.syrino.android.databinding.ComponentAvatarBarBinding
import com.syrino.android.ui.components.AvatarBarComponent

class AvatarBarLazyProvider(private val callback: AvatarBarComponent, private val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> ComponentAvatarBarBinding.bind(callback.rootView)
        else -> callback.resolveDimen(R.dimen.avatar_bar_size)
    }
}
