package com.syrino.android.features.live.components

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * Asks for the device permissions a live session needs (camera, microphone, ...): one row per
 * permission not granted yet, each with a button that asks for it. Once none is left the model's
 * all-granted action runs.
 */
class PermissionsRequestComposite(model: PermissionsRequestModel) :
    BaseCompositeComponent<PermissionsRequestComposite, PermissionsRequestModel>(model) {

    /** The permissions asked for, in order, each with why it is needed. */
    val requestedPermissions = LinkedHashMap<DevicePermissionHandler.Permission, MNString>()

    /** The permissions asked for that are not granted yet. */
    val pendingPermissions = LinkedHashSet<DevicePermissionHandler.Permission>()

    private val rows = ArrayList<TextComponent>()
    private val buttons = ArrayList<LegacyButtonComponent>()

    fun requestPermission(permission: DevicePermissionHandler.Permission, reason: MNString): PermissionsRequestComposite = apply {
        requestedPermissions[permission] = reason
    }

    override fun onSetupComponents() {
        refreshPermissions()
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
    }

    /**
     * Draws a row for every permission still to be granted, or runs the all-granted action when
     * none is left.
     */
    fun refreshPermissions() {
        pendingPermissions.clear()
        requestedPermissions.keys.filterTo(pendingPermissions) { !DevicePermissionHandler.hasPermission(it) }
        rows.forEach { removeComponent(it) }
        buttons.forEach { removeComponent(it) }
        rows.clear()
        buttons.clear()
        if (pendingPermissions.isEmpty()) {
            model.signalAllGranted()
            return
        }
        for (permission in pendingPermissions) {
            val row = TextComponent(TextModel().setText(requestedPermissions[permission] ?: permission.friendlyName))
            val button = LegacyButtonComponent(LegacyButtonModel()
                .setTitle(MNString.fromStringRes(R.string.g7_permission_allow, permission.friendlyName))
                .setOnClickHandler { ask(permission) })
                .setStyle(LegacyButtonStyle.FILL_SPACE)
            rows.add(row)
            buttons.add(button)
            addComponent(row)
            addComponent(button)
        }
    }

    private fun ask(permission: DevicePermissionHandler.Permission) {
        DevicePermissionHandler.handlePermission(false, MNConsumer { granted ->
            // Only a granted permission leaves the pending ones.
            if (granted) {
                pendingPermissions.remove(permission)
                refreshPermissions()
            }
        }, permission)
    }
}
