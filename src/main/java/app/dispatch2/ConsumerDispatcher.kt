/*
 * Adapts one MNConsumer callback into many typed handlers: the caseIndex fixed at construction
 * selects a branch of acceptThrows, which casts the incoming item to the type that branch expects,
 * may run a side effect such as closing the loading dialog, logging or building a feed card, and
 * then passes a value to callback. Because the class is itself an MNConsumer and Serializable,
 * instances can be handed on as consumers, but serializing one also serializes callback, which
 * works only if that object is Serializable too.
 */
package app.dispatch2

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.jira.JiraProjectListData
import com.syrino.android.features.debug.bugreporter.data.BugAttachment
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.presenters.utils.HackUtil
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterModel
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import timber.log.Timber
import helpers.MessageFormatter
import java.io.Serializable

/**
 * Forwards the accepted value to [callback]; [caseIndex] selects the handling applied first.
 */
@Suppress("unused", "RedundantSuppression")
class ConsumerDispatcher(
  val caseIndex: Int,
  val callback: MNConsumer<Any?>,
) : Serializable, MNConsumer<Any?> {

  /**
   * Every branch starts with an `as` cast, so an item that is null or of another type throws
   * before callback is reached.
   */
  override fun acceptThrows(item: Any?) {
    val lambda = callback
    when (caseIndex) {
      // Cases 0 and 1 close the dialog before forwarding the error, so the callback already runs
      // with the dialog dismissed.
      0 -> {
        val error = item as CommandError
        LoadingDialog.close()
        lambda.accept(error)
      }
      1 -> {
        val error = item as CommandError
        LoadingDialog.close()
        lambda.accept(error)
      }
      2 -> {
        // The callback receives whatever HackUtil.magicCast returns for the project list, not the
        // list data object itself.
        val data = item as JiraProjectListData
        MNCallback.safeInvoke(lambda, HackUtil.magicCast(data))
      }
      3 -> {
        val list = item as List<*>
        MNCallback.safeInvoke(lambda, HackUtil.magicCast(list))
      }
      4 -> {
        val text = item as String
        // The string becomes the body of a text attachment named DB_Logs.txt, and callback gets
        // that attachment instead of the string.
        lambda.accept(BugAttachment.createTextFile("DB_Logs.txt", text))
      }
      5 -> {
        // Cases 5 and 6 differ only in input type: the EventData or PostData becomes a PostCard,
        // which is stored with storeCard(card, false), and callback receives what storeCard
        // returns.
        val data = item as EventData
        val card = PostCard.create(data)
        lambda.accept(Feed.storeCard(card, false))
      }
      6 -> {
        val data = item as PostData
        val card = PostCard.create(data)
        lambda.accept(Feed.storeCard(card, false))
      }
      7 -> {
        // Cases 7 to 9 log at error level, and case 23 at warning level, a fixed prefix followed
        // by the error message, then forward the same error object.
        val error = item as CommandError
        Timber.e(MessageFormatter.concat("Failed to delete post: ", error.message))
        MNCallback.safeInvoke(lambda, error)
      }
      8 -> {
        val error = item as CommandError
        Timber.e(MessageFormatter.concat("Could not remove saved post: ", error.message))
        MNCallback.safeInvoke(lambda, error)
      }
      9 -> {
        val error = item as CommandError
        Timber.e(MessageFormatter.concat("Could not save post: ", error.message))
        MNCallback.safeInvoke(lambda, error)
      }
      10 -> {
        // Cases 10 to 22 only check the gutter model type by casting and pass the same object on
        // unchanged.
        val model = item as BadgeGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      11 -> {
        val model = item as AvatarGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      12 -> {
        val model = item as PersonGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      13 -> {
        val model = item as IconGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      14 -> {
        val model = item as ButtonGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      15 -> {
        val model = item as IconGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      16 -> {
        val model = item as ButtonGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      17 -> {
        val model = item as IconGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      18 -> {
        val model = item as IconGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      19 -> {
        val model = item as IconGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      20 -> {
        val model = item as TextGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      21 -> {
        val model = item as TextGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      22 -> {
        val model = item as TextGutterModel
        MNCallback.safeInvoke(lambda, model)
      }
      23 -> {
        val error = item as CommandError
        Timber.w(MessageFormatter.concat("Could not mark notifications as read: ", error.message))
        MNCallback.safeInvoke(lambda, error)
      }
      24 -> {
        val data = item as BundleData
        lambda.accept(data)
      }
      25 -> {
        val error = item as CommandError
        lambda.accept(error)
      }
      26 -> {
        val error = item as CommandError
        lambda.accept(error)
      }
      27 -> {
        val error = item as CommandError
        lambda.accept(error)
      }
      28 -> {
        val error = item as CommandError
        lambda.accept(error)
      }
      else -> {
        // Any caseIndex not matched above, whether negative or above 28, ends here and expects a
        // CommandError.
        val error = item as CommandError
        lambda.accept(error)
      }
    }
  }
}
