/*
 * Handles Firebase messaging events: new tokens and incoming messages. A new token goes to
 * Intercom first. RegistrationIntentService is then started when the app is in the foreground;
 * otherwise its static token update is called directly. An incoming message goes to Intercom if
 * Intercom recognises it. Any other message has its data fields read, refreshes in-app
 * notifications when the main activity is initialised, and posts a system notification that
 * reopens MainActivity with the link as an extra. An analytics event follows when the link carries
 * a chat_id.
 */
package com.syrino.android.contexts.services

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.MainActivity
import com.syrino.android.extensions.empty
import com.syrino.android.features.notifications.NotificationManager
import io.intercom.android.sdk.push.IntercomPushClient
import kotlin.random.Random
import timber.log.Timber

class MNFCMListenerService : FirebaseMessagingService() {
    /**
     * A single push client serves both token forwarding and Intercom push detection for the life
     * of this service.
     */
    private val intercomClient = IntercomPushClient()

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        MBApplication.sendIntercomToken(intercomClient, token)

        if (MBApplication.isForeground) {
            Intent(this, RegistrationIntentService::class.java).also { intent ->
                this.startService(intent)
            }
        } else {
            RegistrationIntentService.updateFCMInstallation(
                MNAction { },
                MNConsumer<CommandError> { }
            )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        if (intercomClient.isIntercomPush(data)) {
            MBApplication.handleIntercomPush(intercomClient, data)
            // Intercom pushes return here, so they never produce the app's own notification or
            // analytics event.
            return
        }

        val title = data["title"] ?: String.empty()
        val text = data["text"] ?: String.empty()
        val messageRawLink = data["link"] ?: String.empty()
        // Missing keys become empty strings, and a missing or non-numeric unread_count becomes 0.
        // The count is only logged.
        val unreadCount = data["unread_count"]?.toIntOrNull() ?: 0

        Timber.d(
            "Received a Push Notification from: ${remoteMessage.from}," +
                " Title: '$title'," +
                " Text: '$text'," +
                " link: '$messageRawLink'," +
                " unread count: $unreadCount"
        )

        if (MBApplication.isMainActivityInitialized()) {
            NotificationManager.refresh()
        }

        // A random id lets each push get its own notification instead of replacing the previous
        // one. The same id is the PendingIntent request code, which keeps each pending intent
        // distinct.
        val notificationId = Random.nextInt()

        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            putExtra(NOTIFICATION_LINK, messageRawLink)
            // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already at the top of the
            // task instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "mighty_channel")
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(Config.appMainColor(this))
            .setContentTitle(title.ifBlank { "Riverbend Gallery" })
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))

        AppUtil.sendNotification(this, notificationBuilder.build(), notificationId)

        val uri = Uri.parse(messageRawLink)
        // chat_id is read from the link's query string. Only when it is present is the chat
        // analytics event sent, with its value as the label.
        val chatId = uri.getQueryParameter("chat_id")

        chatId?.let {
            LegacyAnalytics.sendEvent("new space chat message push notification", "view", "chat", it)
        }
    }

    companion object {
        /**
         * This is the extra key under which the raw link reaches MainActivity.
         */
        const val NOTIFICATION_LINK = "link"
    }
}
