package com.syrino.android.features.onboarding.external.component

import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.component.signedinas.ExternalSignedInAsStyle
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * "Signed in as" row with the current user's email; tapping it lets the user switch account.
 */
class ExternalSignedInAsModel : BaseComponentModel<ExternalSignedInAsModel>() {
    @set:JvmName("assignComponentStyle")
    var componentStyle: ExternalSignedInAsStyle? = null

    fun setComponentStyle(style: ExternalSignedInAsStyle?): ExternalSignedInAsModel = apply { componentStyle = style }
    var onClickHandler: (() -> Unit)? = null

    /** The email shown: the current user's unless one is set. */
    var email: String = ""
        get() = field.ifEmpty { User.current().email }
}
