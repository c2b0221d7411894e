package app.notifications

import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.notifications.NotificationManager

/**
 * Fetches the next notification and returns it.
 */
class FetchNextNotification {
    suspend operator fun invoke(): NotificationData? {
        // A null from fetchNext reaches the caller unchanged; callers handle it.
        return NotificationManager.fetchNext()
    }
}
