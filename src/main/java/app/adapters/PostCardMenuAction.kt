/*
 * Runs one menu choice for a post card, chosen by kind: 0 copies the share link, 2 shows a confirm
 * dialog, and 1 or any other kind starts an event action through PostCardAction. For the event
 * kinds, a recurring event first gets a single-versus-all dialog whose two buttons run
 * PostCardAction with different kinds.
 */
package app.adapters

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil
import app.consumers.NavigationActionRunner

/**
 * Menu actions for a post card, selected by [kind].
 */
class PostCardMenuAction(
  val card: PostCard,
  val kind: Int
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        // Copies the post link as clipboard text, then names the friendly post type in the success
        // toast.
        AppUtil.setClipboardText(card.shareLink, null, false)
        ToastUtil.showSuccess(
          MNString.fromStringRes(R.string.post_link_copied,
            card.postTypeFriendly
          )
        )
      }
      1 -> {
        val action: MNAction = PostCardAction(card, 5)
        // Recurring events ask whether to act on one instance or all of them
        if ((card as EventCard).event.isRecurring) {
          DialogUtil.showSingleVsAllInstanceDialog(6, true, action, PostCardAction(card, 6))
        } else {
          action.run()
        }
      }
      2 -> {
        val builder = SmallDialogBuilder()
        builder.withTitle(MNString.fromStringRes(R.string.post_menu_confirm_title, card.postTypeFriendly))
        builder.withSubtitle(MNString.fromStringRes(R.string.post_menu_confirm_subtitle, card.postTypePluralFriendly))
        // Cancel runs NavigationActionRunner(11); only Continue reaches PostCardAction kind 7.
        builder.withGutters(
          ActionWithTitle(R.string.cancel, NavigationActionRunner(11)),
          ActionWithTitle(R.string.general_continue, PostCardAction(card, 7))
        )
        builder.show()
      }
      else -> {
        val action: MNAction = PostCardAction(card, 3)
        // Same shape as kind 1, but with PostCardAction kinds 3 and 4 and dialog id 5.
        if ((card as EventCard).event.isRecurring) {
          DialogUtil.showSingleVsAllInstanceDialog(5, true, action, PostCardAction(card, 4))
        } else {
          action.run()
        }
      }
    }
  }
}
