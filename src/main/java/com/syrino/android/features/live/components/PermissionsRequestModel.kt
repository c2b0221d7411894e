package com.syrino.android.features.live.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [PermissionsRequestComposite]: what runs once every permission asked for is granted.
 */
class PermissionsRequestModel : BaseComponentModel<PermissionsRequestModel>() {
    var onAllGranted: MNAction? = null

    fun signalAllGranted() {
        onAllGranted?.run()
    }
}
