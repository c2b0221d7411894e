/*
 * Gives each caseIndex its own one-argument function: invoke casts the value to the type its
 * branch expects and either returns a derived value or performs a side effect and returns Unit.
 * Results range from strings and booleans to validation results and notification ids, so callers
 * must know which index they built and what it returns. Case 25 fills a LazyListScope with
 * notifications and creates a second instance with index 26 to supply the item keys, which ties
 * those two branches together.
 */
package app.dispatch2

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSValueArgument
import com.google.devtools.ksp.validate
import com.syrino.android.SensitiveFields
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.VideoSource
import com.syrino.android.extensions.redact
import com.syrino.android.features.badges.dialogs.BadgeDetailPopup
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.notifications.screens.`ComposableSingletons$NotificationFragmentKt`
import com.syrino.android.features.notifications.screens.`NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$1`
import com.syrino.android.features.notifications.screens.`NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$2`
import com.syrino.android.features.notifications.screens.`NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$3`
import com.syrino.android.features.notifications.screens.`NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$4`
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel

/**
 * Single-argument function whose behaviour is selected by [caseIndex].
 */
@Suppress("unused", "RedundantSuppression")
class FunctionDispatcher(val caseIndex: Int, ) : (Any?) -> Any? {
  /**
   * Branches that only cast and return Unit still throw on a null or wrongly typed value, so the
   * cast is all the work they do.
   */
  override fun invoke(value: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        // Cases 0 and 1 return the result of redact() applied to the full text of the regex match.
        val result = value as MatchResult
        result.value.redact()
      }
      1 -> {
        val result = value as MatchResult
        result.value.redact()
      }
      2 -> {
        val fields = value as SensitiveFields
        fields.value
      }
      3 -> {
        value as CommandError
        Unit
      }
      4 -> {
        val segment = value as Segment
        segment.title
      }
      5 -> {
        value as ProfileEditScrollTarget
        Unit
      }
      6 -> {
        value as String
        Unit
      }
      7 -> {
        val info = value as LinkInfo
        // The analytics event is sent only for hashtag deeplinks and before the URL is handled,
        // while the URL is handled in both cases.
        if (info.isHashtagDeeplink) {
          LegacyAnalytics.sendEvent("click hashtag", "click", "hashtag", "quick_post")
        }
        UrlUtil.handleUrl(info.url)
        Unit
      }
      8 -> {
        value as ProfileEditScrollTarget
        Unit
      }
      9 -> {
        val view = value as View
        // True only when the view's tag equals the string background; a null or any other tag
        // gives false.
        view.tag == "background"
      }
      10 -> {
        value as Long
        Unit
      }
      11 -> {
        value as Person
        Unit
      }
      12 -> {
        value as Person
        Unit
      }
      13 -> {
        value as Long
        Unit
      }
      14 -> {
        // Cases 14 and 20 both show a badge detail popup, one taking the id from a
        // BadgeBarItemModel and the other from a raw Long.
        val model = value as BadgeBarItemModel
        BadgeDetailPopup.create(model.badgeId).show()
        Unit
      }
      15 -> {
        val annotated = value as KSAnnotated
        // Returns the result of validate() for the KSP symbol rather than Unit.
        annotated.validate()
      }
      16 -> {
        val argument = value as KSValueArgument
        argument.toString()
      }
      17 -> {
        // Throws on null because of the non-null assertion; any other value yields its toString().
        value!!.toString()
      }
      18 -> {
        value as Boolean
        Unit
      }
      19 -> {
        val entry = value as LogcatEntry
        entry.message
      }
      20 -> {
        val badgeId = value as Long
        BadgeDetailPopup.create(badgeId).show()
        Unit
      }
      21 -> {
        value as Long
        Unit
      }
      22 -> {
        value as CommandError
        Unit
      }
      23 -> {
        val source = value as VideoSource
        // Launching depends on MBApplication.getMainActivity() at the time of the call.
        VideoManager.launch(MBApplication.getMainActivity(), source)
        Unit
      }
      24 -> {
        value as PageLoadResult
        Unit
      }
      25 -> {
        val scope = value as LazyListScope
        val model = NotificationManager
        // Placeholder item shown while there are no notifications
        if (model.items.isEmpty()) {
          scope.item(content = `ComposableSingletons$NotificationFragmentKt`.`lambda-3`)
        }
        val notifications = model.items
        // Arguments follow LazyListScope.items(count, key, contentType, itemContent): the key
        // builder wraps FunctionDispatcher(26), which maps each NotificationData to its id, so
        // each row is keyed by its notification id.
        scope.items(
          notifications.size,
          `NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$2`(
            FunctionDispatcher(26),
            notifications,
          ),
          `NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$3`(
            `NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$1`.INSTANCE,
            notifications,
          ),
          composableLambdaInstance(
            -632812321,
            true,
            `NotificationFragment$Screen$1$2$invoke$lambda$10$lambda$9$lambda$8$$inlined$items$default$4`(notifications),
          ) as @Composable LazyItemScope.(Int) -> Unit,
        )
        Unit
      }
      26 -> {
        // Serves as the key selector in case 25, so whatever it returns becomes each notification
        // row's key.
        val notification = value as NotificationData
        notification.id
      }
      27 -> {
        val link = value as LinkInfo
        // Unlike case 7, opens the link without sending an analytics event for hashtag deeplinks.
        UrlUtil.handleUrl(link.url)
        Unit
      }
      28 -> {
        value as PageLoadResult
        Unit
      }
      else -> {
        // Any caseIndex not matched above, whether negative or above 28, lands here and expects
        // EmojiReactionData.
        value as EmojiReactionData
        Unit
      }
    }
  }
}
