package com.syrino.android.data.models

import com.syrino.android.data.json.NotificationSettingsData

/**
 * One of the member's notification settings as the settings screen shows it: its [id], its label
 * and whether it is on.
 */
class NotificationSetting(private val data: NotificationSettingsData) : java.io.Serializable {
    val id: String
        get() = data.id

    val label: String
        get() = data.label

    var isEnabled: Boolean
        get() = data.value
        set(value) {
            data.value = value
        }
}
