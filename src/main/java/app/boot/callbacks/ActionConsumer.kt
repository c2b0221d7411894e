/*
 * Implements one serializable consumer whose behaviour is picked by an integer kind, with five
 * untyped slots holding whatever that behaviour needs. Each kind casts the slots and the accepted
 * value to the types it expects, so whoever builds an instance must put arguments in the matching
 * order. A wrong type fails with ClassCastException when acceptThrows runs, not at construction.
 * The two secondary constructors take typed arguments and reorder them into the slots for kinds 3
 * and 4.
 */
package app.boot.callbacks

import actioncallbacks.ActionCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.carousel.data.DiscoveryEmpty
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.screens.CommentMenuAction
import com.syrino.android.features.feed.screens.PostDetailAdapter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.mfa.data.MFATotpSetup
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.BaseInfoFragment
import com.syrino.android.ui.utils.DialogUtil
import commentcallbacks.ChildCommentsCallback
import commentcomponents.CommentComponentAction
import app.dispatch2.AboutActionHandler as CommentDialogAction
import app.callbacks.DelayedComponentAction
import app.callbacks.handlers.SwitchingConsumer
import errorcallbacks.ErrorForwardingConsumer
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.session.SessionAction
import app.ui.callbacks.SwitchLambda
import timber.log.Timber

class ActionConsumer : MNConsumer<Any?>, Serializable {
  /**
   * Stores the arguments unchanged and checks no types, so a mismatch shows up only when
   * acceptThrows casts them.
   */
  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
  }
  /**
   * Maps to kind 4 as first=event, second=instanceId, third=response, fourth=user, fifth=onDone,
   * so instanceId and response swap places relative to the parameter list.
   */
  constructor(event: Event?, response: RsvpResponse?, instanceId: String?, user: User?,
      onDone: MNAction?) : this(event, instanceId, response, user, onDone, 4)
  /**
   * Maps to kind 3 with the response holder first, then handler, event, onSuccess and onError.
   */
  constructor(handler: SubscriptionHandler?, event: Event?, response: Ref.ObjectRef<*>?,
      onSuccess: MNAction?, onError: MNConsumer<Any?>?) : this(response, handler, event, onSuccess, onError, 3)
  // Selects which of the callback behaviours below this instance performs.
  val kind :Int
  /**
   * Positional slots whose meaning depends entirely on kind; for example, first is the Event for
   * kind 4 but the ContainerComponent for kind 2.
   */
  val first :Any?
  val second :Any?
  val third :Any?
  val fourth :Any?
  val fifth :Any?
  override fun acceptThrows(o: Any?) {
    // Kinds 0 to 4 are handled explicitly; every other value, negative ones included, falls to the
    // comment-list branch at the end.
    when (kind) {
      0 -> {
        val networkData = o as NetworkData
        (first as Ref.ObjectRef<Any?>).element = networkData
        AppSession.setIntermediateNetwork(Network.from(networkData))
        val callback = SwitchLambda(fourth as SessionAction, fifth as (Any?) -> Unit, 12)
        // Runs after setIntermediateNetwork, and hands the session action and the lambda to the
        // TOTP continuation wrapped together in one SwitchLambda.
        AppSession.continueWithTotpSetup(second as String, third as MFATotpSetup, callback)
      }
      1 -> {
        val model = first as CommentModel
        // The accepted value is ignored here; everything comes from the slots.
        Timber.d("Comment [${model.comment.id}] Options Menu Clicked")
        val context = (second as ComponentViewHolder).itemView.context
        val fragment = third as PostDetailFragment
        // The dialog gets four action objects, all bound to the same comment model and fragment.
        DialogUtil.showCommentMoreDialog(context, fragment.getPostCard(), model.comment,
            CommentMenuAction(model, fragment), CommentMenuAction(fragment, model),
            CommentDialogAction(fragment, model, 19, fourth as PostDetailAdapter),
            CommentComponentAction(model, fifth as CommentComponent, 2))
      }
      2 -> {
        val bundles = o as List<BundleThinData>
        val container = first as ContainerComponent
        val placeholder = second as PlaceholderComponent
        // An empty list takes the else branch and hides the whole section instead of showing an
        // empty carousel.
        if (bundles.isNotEmpty()) {
          val recycler = third as RecyclerComponent
          // The placeholder is swapped for the recycler before the recycler is configured and
          // rendered.
          container.replaceChild(placeholder, recycler)
          val adapter = DiscoveryCardAdapter(Network.intermediate(true))
          val fragment = fourth as BaseInfoFragment<*>
          adapter.updateFragment(fragment)
          adapter.updateModels(DiscoveryEmpty(), BundleThinData.toHackSearchResult(bundles))
          adapter.setSideMarginsRes(R.dimen.side_margin)
          val layoutManager = LinearLayoutManager(fragment.viewContext, LinearLayoutManager.HORIZONTAL, false)
          val model = recycler.model
          model.adapter = adapter
          model.layoutManager = layoutManager
          model.height = MNDimen.fromDimensionRes(R.dimen.bundle_card_list_height)
          recycler.withTopMarginRes(R.dimen.padding_standard)
          recycler.withBottomMarginRes(R.dimen.padding_standard)
          recycler.renderAndPopulate()
          // Schedules a follow-up action on the recycler 500 ms later; fifth is not invoked on
          // this path, only when the list is empty.
          fragment.runWithDelay(500L, DelayedComponentAction(recycler, 2))
        } else {
          container.removeChild(placeholder)
          (container.model as ContainerModel).gone()
          // fifth is cast as nullable, so this completion action may be absent.
          MNCallback.safeInvoke(fifth as MNAction?)
        }
      }
      3 -> {
        // The accepted value chooses whether the RSVP applies to the full event.
        val isForFullEvent = o as Boolean
        LoadingDialog.showDark()
        val user = User.current()
        // The holder is read when the callback runs, not at construction, so it can be filled
        // after this consumer is created; a null element is passed on as a null response.
        val response = (first as Ref.ObjectRef<*>).element as RsvpResponse?
        val onSuccess = ActionCallback(1, fourth as MNAction)
        val onError = SwitchingConsumer(22, fifth as MNConsumer<Any?>)
        user.markRsvpStatus(second as SubscriptionHandler, third as Event, response, isForFullEvent,
            onSuccess, onError)
      }
      4 -> {
        val event = first as Event
        val response = third as RsvpResponse
        // The accepted value is unused here; the response comes from the third slot and is copied
        // onto the event before the maps are updated.
        event.response = response.value
        val hasInstance = (second as String?).isNotBlankOrNull()
        val user = fourth as User
        // A non-blank instance id records the response under the current instance's id; otherwise
        // any entry for that instance is removed and the response is stored under the event id.
        if (hasInstance) {
          user.userData.rsvpsInstanceMap.put(event.currentInstance.id, response)
        } else {
          user.userData.rsvpsInstanceMap.remove(event.currentInstance.id)
          user.userData.rsvpsMap.put(event.id, response)
        }
        (fifth as MNAction).run()
      }
      else -> {
        val commentList = o as ListData<CommentData>
        val detail = first as PostDetail
        // Comments are merged into the detail before deciding whether a child thread must also be
        // fetched.
        detail.addComments(commentList)
        val comment = second as CommentData
        val onComplete = third as MNAction?
        if (!comment.hasParent()) {
          // A target without a parent needs no further fetch, so completion is signalled at once.
          Timber.d("Fetched ${commentList.size()} around target comment.")
          MNCallback.safeInvoke(onComplete)
        } else {
          Timber.d("Fetching child thread centered around target (child) comment...")
          // For a reply, the child thread around it is fetched using the target's id and
          // replyToId; completion then passes through ChildCommentsCallback, and errors are
          // wrapped and sent to the fifth slot.
          NetworkPresenter.getChildrenComments(fourth as SubscriptionHandler, detail.postId, comment.id,
              comment.replyToId, null, null, true, ChildCommentsCallback(detail, comment, 4, onComplete),
              ErrorForwardingConsumer(3, fifth as MNConsumer<Any?>))
        }
      }
    }
  }
}
