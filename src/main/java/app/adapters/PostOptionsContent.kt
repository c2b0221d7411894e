/*
 * Draws the rows of a post's more-options dialog inside a SmallDialogScope as a Compose lambda.
 * invoke decides whether to skip; if not, it and each helper add at most one row and then call the
 * next, in a fixed order: delete, copy link, block creator, creator options, report, share
 * externally and finally Cancel. Each row's click handler is remembered in the composer and
 * rebuilt only when the values it captures change, so the same handler object survives
 * recomposition. Every startReplaceGroup must stay paired with its endReplaceGroup in this order,
 * because the composer matches remembered slots by position.
 */
package app.adapters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.dispatch2.ConfirmedAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.Person
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import java.util.concurrent.atomic.AtomicInteger

/**
 * Content of the additional "more" menu dialog for a post.
 */
class PostOptionsContent(
  val callback: MNConsumer<Any?>,
  val card: PostCard,
  val counter: AtomicInteger,
  val allowExtraAction: Boolean
) : Function3<SmallDialogScope, Composer, Int, Unit> {
  override fun invoke(
    scope: SmallDialogScope,
    composer: Composer,
    offset: Int
  ) {
    // offset carries change bits; the 0x6 bits describe scope, with 0x2 meaning unchanged and 0x4
    // meaning changed.
    var offset: Int = offset
    // When the caller left scope's bits at 0, the composer is asked directly; for example, offset
    // 0 with an unchanged scope becomes 0x2.
    if ((offset and 0x6) == 0) {
      offset = offset or (if (composer.changed(scope)) 0x4 else 0x2)
    }
    // Skipping needs bit 0 clear, bit 0x10 set, scope unchanged and a composer that allows it:
    // 0x12 skips, while 0x2 or 0x14 does not.
    if (offset and 0x13 == 0x12 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // The trace start only happens while a trace is recorded and pairs with traceEventEnd at
        // the end of the else branch.
        traceEventStart(-1836492162, offset, -1, "com.syrino.android.ui.utils.DialogUtil.showAdditionalMoreMenu.<anonymous> (DialogUtil.kt:839)")
      }
      composer.startReplaceGroup(1658833052)
      // The delete row appears only for users allowed to delete; a recurring EventCard gets a down
      // arrow on its label.
      if (card.canCurrentUserDelete) {
        val string = MNString.fromStringRes(
          R.string.dialog_delete_thing, card.postTypeFriendly
        ).withConditionalDownArrow(card is EventCard && card.isRecurring)
        composer.startReplaceGroup(1658841160)
        // The cached ConfirmedAction is rebuilt when counter or card changed, or when scope's bits
        // equal 0x4, meaning scope changed.
        val invalid =
          composer.changedInstance(counter) or composer.changed(card) or ((offset and 0xe) == 0x4)
        var rememberedValue: Any?
        rememberedValue = composer.rememberedValue()
        // Composer.Empty means nothing is cached in this slot yet, as on first composition.
        if (invalid || rememberedValue === Composer.Empty) {
          rememberedValue = ConfirmedAction(
            card, counter, 2, scope)
          composer.updateRememberedValue(rememberedValue)
        }
        (rememberedValue as Function0<Unit>).let {
          // The inner group closes before scope.Action, so only the remembered handler sits in it.
          composer.endReplaceGroup()
          // Shifts offset six places and masks with 0x380 to pass scope's bits on to scope.Action;
          // for example, 0x4 becomes 0x100 and 0x2 becomes 0x80.
          scope.Action(
            string, (it) , composer, offset shl 0x6 and 0x380
          )
        }
      }
      composer.endReplaceGroup()
      skipToGroupEnd2(scope, offset, composer)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }

  private fun skipToGroupEnd2(scope: SmallDialogScope, offset: Int, composer: Composer) {
    composer.startReplaceGroup(1658967817)
    // Copy link, block and creator options appear only on posts by other users.
    if (!card.isCurrentUserPost) {
      val string = MNString.fromStringRes(
        R.string.dialog_copy_link_thing,
        card.postTypeFriendly
      )
      composer.startReplaceGroup(1658975305)
      // Unlike the delete row, this handler also captures callback, so a new callback instance
      // rebuilds it.
      val invalid =
        composer.changedInstance(counter) or composer.changed(card) or composer.changedInstance(
          callback
        )
      var rememberedValue: Any?
      rememberedValue = composer.rememberedValue()
      if (invalid || rememberedValue === Composer.Empty) {
        // DialogActionLambda kind 0 backs copy link; the block and report rows use kinds 1 and 2.
        rememberedValue = DialogActionLambda(
          counter,
          card,
          callback,
          0
        )
        composer.updateRememberedValue(rememberedValue)
      }
      (rememberedValue as Function0<Unit>).let {
        composer.endReplaceGroup()
        scope.Action(
          string, (it) , composer, offset shl 0x6 and 0x380
        )
      }
    }
    composer.endReplaceGroup()
    skipToGroupEnd3(scope, offset, composer)
  }

  private fun skipToGroupEnd3(scope: SmallDialogScope, offset: Int, composer: Composer) {
    composer.startReplaceGroup(1658982869)
    if (!card.isCurrentUserPost) {
      val string = MNString.fromStringRes(
        R.string.profile_dialog_block_x,
        card.creator.firstName
      )
      composer.startReplaceGroup(1658988404)
      val invalid =
        composer.changedInstance(counter) or composer.changed(card) or composer.changedInstance(
          callback
        )
      var rememberedValue: Any?
      rememberedValue = composer.rememberedValue()
      if (invalid || rememberedValue === Composer.Empty) {
        rememberedValue = DialogActionLambda(counter, card, callback, 1)
        composer.updateRememberedValue(rememberedValue)
      }
      (rememberedValue as Function0<Unit>).let {
        composer.endReplaceGroup()
        scope.Action(
          string, (it) , composer, offset shl 0x6 and 0x380
        )
      }
    }
    composer.endReplaceGroup()
    skipToGroupEnd4(scope, offset, composer)
  }

  private fun skipToGroupEnd4(scope: SmallDialogScope, offset: Int, composer: Composer) {
    composer.startReplaceGroup(1658996235)
    if (!card.isCurrentUserPost) {
      // The creator is wrapped as a Person and passed with the post id and the label "Post"; only
      // scope's bits from offset are kept.
      DialogUtil.showCreatorOptions(scope, Person.create(
        card.creator),
        card.postId, "Post", composer, offset and 0xe or 0x6c00, 0)
    }
    composer.endReplaceGroup()
    skipToGroupEnd5(scope, offset, composer)
  }

  private fun skipToGroupEnd5(scope: SmallDialogScope, offset: Int, composer: Composer) {
    composer.startReplaceGroup(1659006361)
    // Report needs both another user's post and allowExtraAction set by the creator of this
    // content.
    if (!card.isCurrentUserPost && allowExtraAction) {
      val string = MNString.fromStringRes(
        R.string.dialog_report_thing, card.postTypeFriendly)
      composer.startReplaceGroup(1659012423)
      val invalid =
        composer.changedInstance(counter) or composer.changed(card) or composer.changedInstance(
          callback
        )
      var rememberedValue: Any?
      rememberedValue = composer.rememberedValue()
      if (invalid || rememberedValue === Composer.Empty) {
        rememberedValue = DialogActionLambda(
          counter,
          card,
          callback,
          2
        )
        composer.updateRememberedValue(rememberedValue)
      }
      (rememberedValue as Function0<Unit>).let {
        composer.endReplaceGroup()
        scope.Action(
          string, (it) , composer, offset shl 0x6 and 0x380
        )
      }
    }
    composer.endReplaceGroup()
    skipToGroupEnd6(scope, offset, composer)
  }

  private fun skipToGroupEnd6(scope: SmallDialogScope, offset: Int, composer: Composer) {
    // The share row and Cancel are added on every non-skipped pass, including on the user's own
    // post.
    val string = MNString.fromStringRes(
      R.string.profile_dialog_share_x_externally,
      card.postTypeFriendly
    )
    composer.startReplaceGroup(1659021618)
    val changed = composer.changed(card)
    var rememberedValue: Any?
    rememberedValue = composer.rememberedValue()
    if (changed || rememberedValue === Composer.Empty) {
      // This row runs PostCardMenuAction kind 0, which copies the share link and shows a success
      // toast; its cache depends only on card.
      rememberedValue = PostCardMenuAction(card, 0)
      composer.updateRememberedValue(rememberedValue)
    }
    (rememberedValue as Function0<Unit>).let {
      composer.endReplaceGroup()
      scope.Action(
        string, (it) , composer, offset shl 0x6 and 0x380
      )
    }
    // Cancel receives only scope's bits, offset and 0xe.
    scope.Cancel(composer, offset and 0xe)
  }
}
