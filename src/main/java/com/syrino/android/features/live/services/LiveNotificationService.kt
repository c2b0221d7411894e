/*
 * Posts a silent, ongoing notification for one live broadcast and removes it again when the
 * service ends. parseMessage reads the broadcast id and title from the intent it is given, stops
 * the service if either is unusable, and otherwise builds a notification whose tap opens
 * LiveBroadcastActivity for that id. The id is kept in liveId, so onDestroy and onTaskRemoved
 * cancel the same notification that was posted. START_REDELIVER_INTENT has the system redeliver
 * the last intent if the service is restarted, so the extras are read again.
 */
package com.syrino.android.features.live.services

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Message
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.services.MNService
import com.syrino.android.features.live.context.LiveBroadcastActivity

@StabilityInferred(parameters = 0)
class LiveNotificationService : MNService() {

  companion object {
    const val ARGUMENT_LIVE_ID = "live_id"
    const val ARGUMENT_LIVE_TITLE = "live_title"
  }

  /**
   * Starts at -1, the value parseMessage treats as "no broadcast", and doubles as the notification
   * id.
   */
  private var liveId: Long = -1

  override fun getStartCommandFlag(): Int = START_REDELIVER_INTENT

  override fun handleMessage(msg: Message) { }

  override fun onDestroy() {
    super.onDestroy()
    // The Long id is narrowed with toInt() exactly as in sendNotification, so the ids match.
    AppUtil.cancelNotification(this, liveId.toInt())
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    super.onTaskRemoved(rootIntent)
    AppUtil.cancelNotification(this, liveId.toInt())
  }

  override fun parseMessage(
    msg: Message,
    intent: Intent?,
  ) {
    // A null intent and a missing extra both end up as -1.
    liveId = intent?.getLongExtra(ARGUMENT_LIVE_ID, -1) ?: -1
    val liveTitle = intent?.getStringExtra(ARGUMENT_LIVE_TITLE) ?: ""

    // An id of -1 or lower, or an empty or whitespace-only title, stops the service before
    // anything is posted.
    if (liveId <= -1 || liveTitle.isBlank()) {
      stopSelf()
      return
    }

    applicationContext?.run {
      // The broadcast id is the request code, so each broadcast gets its own PendingIntent.
      val contentIntent: PendingIntent =
        PendingIntent.getActivity(
          this, liveId.toInt(), Intent(this,
            LiveBroadcastActivity::class.java)
            .putExtra("live_space", liveId),
          PendingIntent.FLAG_MUTABLE
        )

      val notificationBody = MNString.fromStringRes(R.string.action_use_mighty_calls).get(this)

      val notification: Notification = NotificationCompat
        .Builder(this, "mighty_channel")
        .setSmallIcon(R.drawable.ic_logo_small)
        .setColorized(true)
        .setColor(Config.appMainColor(this))
        .setContentTitle(liveTitle)
        .setContentText(notificationBody)
        .setStyle(NotificationCompat
          .BigTextStyle()
          .bigText(notificationBody)
        )
        .setAutoCancel(false)
        .setContentIntent(contentIntent)
        .setOngoing(true)
        .setSilent(true)
        .build()

      // Uses the service as context and the same toInt() id that the cancel calls use.
      AppUtil.sendNotification(this@LiveNotificationService, notification, liveId.toInt())
    }
  }
}
