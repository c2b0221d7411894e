package app.notifications

import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.notifications.NotificationManager

/**
 * Fetches the next notification and delivers it via a callback.
 */
class FetchNextNotificationWithCallback(private val onResult: (NotificationData?) -> Unit) {
    suspend operator fun invoke() {
        // If fetchNext throws, onResult is never called; a null result is still delivered.
        onResult(NotificationManager.fetchNext())
    }
}
