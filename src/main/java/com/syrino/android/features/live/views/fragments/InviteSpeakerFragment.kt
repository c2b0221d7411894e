/*
 * Popup screen where the user picks viewers of a live broadcast to invite as speakers. Two lazily
 * built sources share the broadcast: attendees backs the list, and selectedAttendees backs the
 * avatar bar. Taps on a row or an avatar go through handleSelectAction or deselectAttendee. These
 * update both sources, lock or unlock the unselected rows, and refresh the title and the bar. Two
 * adapter binders split the rows: viewers other than the creator get a selectable row, and every
 * other row gets an empty view.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.live.components.LiveSelectableAttendeeModel
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.models.LiveSelectableAttendees
import com.syrino.android.features.live.models.people.LiveSelectedAttendeePresence
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.EmptyComponent
import com.syrino.android.ui.components.EmptyModel
import com.syrino.android.ui.components.SelectableMemberListItemComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import java.io.Serializable

@StabilityInferred(parameters = 0)
class InviteSpeakerFragment : FullComponentFragment(), DisableSpaceContext {

  companion object {
    @JvmStatic
    fun create(broadcast: LiveBroadcast) = InviteSpeakerFragment().apply {
      var args = arguments
      if (args == null)
        args = Bundle()
      val map = linkedMapOf<String, Serializable?>(
        "broadcast" to broadcast,
      )
      map.forEach { (key, value) -> args.putSerializable(key, value) }
      arguments = args
    }
  }

  /**
   * Non-null cast, so this needs the arguments set by create.
   */
  private val broadcast by lazy { arguments?.getSerializable("broadcast") as LiveBroadcast }

  /**
   * Built on first use, after create has set the arguments that the broadcast lambda reads.
   */
  val attendees: LiveSelectableAttendees by lazy { liveSelectableAttendees { broadcast } }
  val selectedAttendees: LiveSelectedAttendeePresence by lazy { liveSelectedAttendeePresence { broadcast } }

  val titleComponent           = TitleComponent(TitleModel())
  val searchBarComponent       = SearchBarComponent(SearchBarModel())
  private val avatarBarComponent       = AvatarBarComponent(AvatarBarModel())
  private val recyclerComponent        = RecyclerComponent(RecyclerModel())

  /**
   * Null until onSetupComponents runs, so the search listener's safe call does nothing before
   * then.
   */
  var attendeeAdapter: LegacyComponentAdapter? = null

  /**
   * The setter ignores its value, so swipe-to-dismiss stays off.
   */
  override var canSwipeToDismiss: Boolean
    get() = false
    set(value) {}

  override fun isPopupNavigation() = true

  // Adds the attendee to the selection and locks the rest once the selection is full
  private fun handleSelectAction(avatar: LiveAttendeeAvatar) {
    // The new attendee is added before isFull is checked, so it counts toward the limit before the
    // other rows are locked.
    selectedAttendees.add(avatar)
    attendees.toggleMemberSelection(avatar.id)
    if (selectedAttendees.isFull) {
      attendees.disableAllUnselected()
    }

    refreshTitle()
    avatarBarComponent.model.markDirty()
  }

  fun deselectAttendee(uid: Long) {
    selectedAttendees.remove(uid)
    attendees.toggleMemberSelection(uid, false)
    // Re-enables every row, undoing the lock that handleSelectAction applies once the selection is
    // full.
    attendees.enableAll()

    refreshTitle()
    avatarBarComponent.model.markDirty()
  }

  /**
   * For example, with 3 selected the title is thread_member_title filled with "3" and the invited
   * label; with none, it is the plain invite title and confirm is disabled.
   */
  private fun refreshTitle() {
    titleComponent.model.apply {
      setTitle(
        if (selectedAttendees.isEmpty)
          resolveString(R.string.invite_speaker_label_title)
        else
          resolveString(R.string.thread_member_title, "${selectedAttendees.count}", resolveString(R.string.label_invited))
      )
      togglePrimaryRightEnabled(!selectedAttendees.isEmpty)
    }.markDirty()
  }

  override fun onSetupComponents() {
    setBackgroundColorRes(ifDarkLight(R.color.off_black, R.color.photo_negative_white))

    titleComponent.model.apply {
      toggleBottomDivider(false)
      setColorStyle(ifDarkLight(TitleColorStyle.DEFAULT_DARK, TitleColorStyle.DEFAULT))
      setPrimaryLeftAsDismiss()
      // Confirm only calls dismiss() here.
      setPrimaryRightButton(R.string.action_confirm) { dismiss() }
      // Starts disabled; refreshTitle enables it once at least one attendee is selected.
      togglePrimaryRightEnabled(false)
    }

    refreshTitle()

    titleComponent.attachToFragment(this)

    //Search Bar
    searchBarComponent.model.apply {
      showWithFocus = true
      setSearchHint(R.string.action_search)
      setOnBackArrowClickListener { dismiss() }
      // The bar is visible from the start, and kept visible on each new
      // term.
      toggleVisible(true)
      // Each new term keeps the bar shown and redraws the whole list.
      setOnNewSearchTermListener {
        toggleVisible(true)
        attendeeAdapter?.notifyDataSetChanged()
      }
    }

    addBodyComponent(searchBarComponent)

    // Selected attendees
    avatarBarComponent.model.apply {
      setShowFullName(true)
      // The bar reads the same selectedAttendees object the handlers change, so markDirty there is
      // enough to redraw it.
      setDataSource(selectedAttendees)
      setAvatarIndicatorMode(Avatar.UpdateTrackingMode.ALL_STATUS)
      setBackgroundColorRes(ifDarkLight(R.color.charcoal, R.color.white))
      setOnAvatarClickListener { avatar -> deselectAttendee(avatar.id) }
    }

    addHeaderComponent(avatarBarComponent)

    attendeeAdapter = LegacyComponentAdapter.create(
      this,
      attendees,
      requireContext(),
    ).apply {
      registerComponentBinder(object : ComponentBinder<LiveSelectableAttendeeModel, SelectableMemberListItemComponent> {
        override fun canBind(data: LiveSelectableAttendeeModel): Boolean {
          // A viewer whose user id equals creatorId fails this check and falls through to the
          // empty binder.
          return data.isViewer && data.attendeeData.user.id != broadcast.liveSpace.creatorId
        }

        override fun createComponent(): SelectableMemberListItemComponent = SelectableMemberListItemComponent(
          LiveSelectableAttendeeModel()
        )

        override fun populateComponent(component: SelectableMemberListItemComponent, data: LiveSelectableAttendeeModel) {
          val model = component.model as LiveSelectableAttendeeModel
          // The component's model is reused, so the data is copied in first and the flags are set
          // afterwards.
          model.copy(data)
          model.isMultiSelectEnabled = true
          // A row is enabled only if the attendee is invitable and the row is still enabled, so
          // rows locked by disableAllUnselected stay disabled.
          model.markEnabled(model.invitable && model.isEnabled)
          model.setOnClickHandler {
            val userId = data.attendeeData.user.id
            // Acts as a toggle: a selected user is removed, any other user is added.
            if (selectedAttendees.contains(userId)) {
              deselectAttendee(userId)
            } else {
              handleSelectAction(LiveAttendeeAvatar(data.attendeeData))
            }

            // Redraws every row, not only the tapped one, because a full selection changes the
            // enabled state of the others.
            this@apply.notifyDataSetChanged()
          }
          model.markDirty()
        }

        override fun toString() = "Selectable Viewer for Invite Speaker flow"
      })
      registerComponentBinder(object : ComponentBinder<LiveSelectableAttendeeModel, EmptyComponent> {
        override fun canBind(data: LiveSelectableAttendeeModel): Boolean {
          // The exact negation of the first binder's check, so each row matches one binder.
          return !data.isViewer || data.attendeeData.user.id == broadcast.liveSpace.creatorId
        }

        override fun createComponent(): EmptyComponent = EmptyComponent(EmptyModel())

        override fun populateComponent(
            component: EmptyComponent,
            data: LiveSelectableAttendeeModel
        ) {
        }

        override fun toString() = "Empty View for Speakers/Invitees"
      })
      // Refreshes the title after each fetch; the second handler does nothing.
      setPostFetchEventHandlers({ refreshTitle() }, { })
    }

    val modelData = RecyclerModel().apply {
      setAdapter(attendeeAdapter)
      setMatchParentHeight()
      setSwipeToRefreshEnabled(false)
      setEnableNestedScrolling(true)
      setLayoutManager(LinearLayoutManager(context))
    }

    addBodyComponent(RecyclerComponent(modelData))
  }
}
