/*
 * Sizes a name text view to screen width and colours it with the member component's full-name
 * colour. It shows the avatar person's first name for type 0 and the last name for any other type.
 */
package app.callbacks.onboarding

import com.syrino.android.R
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.setLayoutParamsWidthRes
import com.syrino.android.ui.views.CustomTextView

class NameTextApplier(private val avatar: Avatar, private val member: ClickCallback, private val type: Int) : (CustomTextView) -> Unit {
    /**
     * The two branches differ only in which name field they show.
     */
    override fun invoke(view: CustomTextView): Unit = when (type) {
        0 -> {
            val name = view
            name.setLayoutParamsWidthRes(R.dimen.screen_width)
            name.setText(avatar.person.firstName)
            name.setTextColorRes(member.component.model.fullNameColorRes)
        }

        else -> {
            val name = view
            name.setLayoutParamsWidthRes(R.dimen.screen_width)
            name.setText(avatar.person.lastName)
            name.setTextColorRes(member.component.model.fullNameColorRes)
        }
    }
}
