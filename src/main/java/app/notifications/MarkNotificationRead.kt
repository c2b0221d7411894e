package app.notifications

import com.syrino.android.data.json.NotificationData

import java.util.function.UnaryOperator

/**
 * Returns a copy of the notification with its read flag set.
 */
public class MarkNotificationRead : UnaryOperator<NotificationData> {
    override fun apply(data: NotificationData): NotificationData {
        // Sets isRead to true whatever its current value, so repeated application changes nothing.
        return data.copy(isRead = true)
    }
}
