/*
 * Runs one fixed behaviour on a single untyped argument, chosen by mode. The argument is cast to
 * the type that branch expects, and the branch returns either Unit or a computed value. Most
 * branches set a Compose semantics test tag or add a progress-spinner item to a lazy list. Others
 * open a badge popup, store an app token and request configuration, build a Pusher client, or
 * route reaction updates. The rest fill a permissions dialog, draw a diagonally split rectangle or
 * post a toast. A wrong argument type fails the cast with an exception.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandExecutor
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.Realtime
import com.syrino.android.app.realtime.RealtimeAuthorizer
import com.syrino.android.app.theme.StaticColors
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.AppTokenData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.badges.dialogs.BadgeDetailPopup
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.util.HttpChannelAuthorizer

import actions.CallbackAction as DialogAction
import auth.AuthorizationResult
import tasks.ToastTask

import timber.log.Timber

// Single-argument callbacks; [mode] selects which one runs.
class ProfileActionHandler(val mode: Int) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? {
    // Modes 0, 19, 20, 21 and any mode not listed return Unit and ignore the argument.
    return when (mode) {
      0 -> Unit
      1 -> {
        (o as SemanticsPropertyReceiver).testTag = "Mini Bio Section"
        Unit
      }
      2 -> {
        // The badge id from the bar item picks the popup, which is shown at once.
        BadgeDetailPopup.create((o as BadgeBarItemModel).badgeId).show()
        Unit
      }
      3 -> {
        (o as SemanticsPropertyReceiver).testTag = "Cover Photo"
        Unit
      }
      4 -> {
        (o as SemanticsPropertyReceiver).testTag = "About Me Section"
        Unit
      }
      5 -> {
        (o as SemanticsPropertyReceiver).testTag = "Ambassador Section"
        Unit
      }
      6 -> {
        (o as SemanticsPropertyReceiver).testTag = "Referred By Section"
        Unit
      }
      7 -> {
        (o as SemanticsPropertyReceiver).testTag = "Referred Members Section"
        Unit
      }
      // Returns an Int, so 21 gives 42.
      8 -> (o as Int) * 2
      9 -> {
        val data = o as AppTokenData
        // The token is stored first. The result of getConfiguration, not Unit, is then returned to
        // the caller.
        AppConfig.setupToken(data.tokenString)
        CommandExecutor.commandService.getConfiguration(NetworkPresenter.configurationParams())
      }
      10 -> {
        (o as SemanticsPropertyReceiver).testTag = "Image Component"
        Unit
      }
      11 -> {
        (o as LazyListScope).item { CircularProgressIndicator() }
        Unit
      }
      12 -> {
        (o as LazyListScope).item { CircularProgressIndicator() }
        Unit
      }
      13 -> {
        (o as LazyListScope).item { CircularProgressIndicator() }
        Unit
      }
      14 -> {
        (o as LazyListScope).item { CircularProgressIndicator() }
        Unit
      }
      // Returns only the authorization field of the result.
      15 -> (o as AuthorizationResult).authorization
      16 -> {
        val authorization = o as String
        val pusher: Pusher
        // A blank string, empty or whitespace only, yields a client with no channel authorizer.
        // Otherwise channel authorization goes through the server URL plus pusher/auth, with
        // headers built from the authorization.
        if (authorization.isNotBlank()) {
          // The URL is concatenated with no separator, so the server URL must end with a slash for
          // the path to resolve.
          val authorizer = HttpChannelAuthorizer("${Config.getServerUrl()}pusher/auth")
          authorizer.setHeaders(Realtime.getHeaders(authorization))
          val realtimeAuthorizer = RealtimeAuthorizer(authorizer)
          pusher = Pusher(
            "YOUR_PUSHER_APP_KEY",
            Realtime.pusherOptions().setChannelAuthorizer(realtimeAuthorizer)
          )
        } else {
          pusher = Pusher("YOUR_PUSHER_APP_KEY", Realtime.pusherOptions())
        }
        pusher
      }
      17 -> {
        val data = o as UpdatedReactionsData
        when (data.targetableType) {
          // Only POST reactions reach the feed. Every other targetable type is logged at debug
          // level and dropped, and Unit is still returned.
          TargetableType.POST -> Feed.realtimePostReactionUpdate(data)
          else -> Timber.d("ReactionEvent: Not supported targetableType: ${data.targetableType}")
        }
        Unit
      }
      18 -> {
        val builder = o as SmallDialogBuilder
        // The dialog gets a title, a subtitle and two uppercase gutter actions. The first has no
        // callback; the settings action carries DialogAction(14).
        builder.withTitle(MNString.fromStringRes(R.string.media_permissions_title))
        builder.withSubtitle(MNString.fromStringRes(R.string.media_permissions_message))
        builder.withGutters(
          ActionWithTitle(MNString.fromStringRes(R.string.not_now).withUpperCase()),
          ActionWithTitle(MNString.fromStringRes(R.string.go_to_settings).withUpperCase(), DialogAction(14))
        )
        Unit
      }
      19 -> Unit
      20 -> Unit
      21 -> Unit
      // Returns the location field of the data.
      22 -> (o as LocationData).location
      23 -> {
        (o as SemanticsPropertyReceiver).testTag = "Embedded Link Attachment"
        Unit
      }
      24 -> {
        (o as SemanticsPropertyReceiver).testTag = "Media Attachment"
        Unit
      }
      25 -> {
        (o as SemanticsPropertyReceiver).testTag = "Image Attachment"
        Unit
      }
      26 -> {
        (o as SemanticsPropertyReceiver).testTag = "File Attachment"
        Unit
      }
      27 -> {
        val scope = o as DrawScope
        // Upper-left triangle in black
        val path = Path()
        // The path starts at the origin. For a 100 by 50 size, the black triangle has corners
        // (0,0), (100,0) and (0,50). The white one has (100,0), (100,50) and (0,50), so the two
        // share the diagonal.
        path.lineTo(scope.size.width, 0.0f)
        path.lineTo(0.0f, scope.size.height)
        path.lineTo(0.0f, 0.0f)
        scope.drawPath(path, StaticColors.Black)
        // Lower-right triangle in white
        val path1 = Path()
        // moveTo is needed because this path starts at the upper-right corner rather than the
        // origin.
        path1.moveTo(scope.size.width, 0.0f)
        path1.lineTo(scope.size.width, scope.size.height)
        path1.lineTo(0.0f, scope.size.height)
        path1.lineTo(scope.size.width, 0.0f)
        scope.drawPath(path1, StaticColors.White)
        Unit
      }
      28 -> {
        // The toast data is wrapped in a ToastTask and handed to runOnUiThread.
        AppUtil.runOnUiThread(ToastTask(o as JSToastData, 8))
        Unit
      }
      else -> Unit
    }
  }
}
