package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [CancelProgressComponent]: the [label] above the [actionText], and what a tap does.
 */
class CancelProgressModel(
    var label: String = "",
    var actionText: String = "",
    var onClick: MNAction? = null
) : BaseComponentModel<CancelProgressModel>()
