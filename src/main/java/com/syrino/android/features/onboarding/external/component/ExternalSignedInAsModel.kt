package com.syrino.android.features.onboarding.external.component

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.component.signedinas.ExternalSignedInAsStyle
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * "Signed in as" row with the current user's email; tapping it lets the user switch account.
 */
class ExternalSignedInAsModel : BaseComponentModel<ExternalSignedInAsModel>() {
    var componentStyle: ExternalSignedInAsStyle? = null
    var onClickHandler: (() -> Unit)? = null

    val email: MNString get() = MNString.fromString(User.current().email)
}
