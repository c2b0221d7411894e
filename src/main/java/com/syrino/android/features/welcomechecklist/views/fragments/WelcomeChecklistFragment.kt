/*
 * Shows the current network's welcome checklist as a recycler list and opens the completion dialog
 * when the list becomes complete while this screen is in use. The fragment observes the checklist
 * from onAttach to onDetach. Any property change reruns showCompleteDialogIfNeeded on the UI
 * thread. Refreshes come from onResume, onPause and pull-to-refresh. pendingCompleteDialog is
 * armed only after a resume refresh finds the checklist incomplete, and it is cleared when the
 * dialog is shown. Four component binders each claim one kind of checklist item and fill the
 * matching card.
 */
package com.syrino.android.features.welcomechecklist.views.fragments

import android.content.Context
import android.content.Intent
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.EventData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Post
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isEqualAny
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.ItemPreviewCardModel
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.MiniEventCardModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.decorations.SpaceDecoration
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.screens.ScreenCallbackConsumer
import kotlinx.coroutines.launch

@FeedNavigation
class WelcomeChecklistFragment : FullComponentFragment(), DisableSpaceContext {
    /**
     * Re-read on every access, so each use reads the network that is current at that moment.
     */
    private val currentChecklist: WelcomeChecklist
        get() = Network.current().welcomeChecklist

    /** The checklist that the observer was added to in onAttach, so onDetach removes it there. */
    private var observedChecklist: WelcomeChecklist? = null

    /**
     * Both this flag and isComplete must be true for the dialog to show. onResume sets it and
     * showCompleteDialogIfNeeded clears it. Example: resume with 3 of 5 items done arms the flag.
     * When the fifth item is completed, the change callback passes the check once and then disarms
     * the flag.
     */
    private var pendingCompleteDialog = false
    /**
     * The callback ignores which property changed, so every change to the observed checklist
     * triggers the completion check. The check is posted to the UI thread because it may show a
     * dialog.
     */
    private val checklistObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            AppUtil.runOnUiThread { showCompleteDialogIfNeeded() }
        }
    }

    /**
     * This stays null until onSetupComponents builds it over the checklist.
     */
    var adapter: LegacyComponentAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The checklist is captured once so that the same instance is cleared, observed and
        // remembered. If the current network changes later, onDetach still unregisters from this
        // instance.
        val checklist = currentChecklist
        // The checklist is cleared before the callback is added, so this clear does not itself
        // trigger a completion check.
        checklist.clear()
        checklist.addOnPropertyChangedCallback(checklistObserver)
        observedChecklist = checklist
    }

    override fun onDetach() {
        observedChecklist?.removeOnPropertyChangedCallback(checklistObserver)
        observedChecklist = null
        super.onDetach()
    }

    override fun onPause() {
        // The refresh runs on the application scope so it can finish after the fragment pauses. It
        // is not awaited here.
        MBApplication.scope.launch { currentChecklist.refresh() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The first check uses the flag as it was left before this resume. Only after that does
        // the refresh re-arm it.
        showCompleteDialogIfNeeded()
        MBApplication.scope.launch {
            currentChecklist.refresh()
            // The flag becomes the inverse of the refreshed state. Example: opening the screen
            // with 5 of 5 done leaves it false, so no dialog appears for a checklist that was
            // already complete. Opening with 4 of 5 done sets it true.
            pendingCompleteDialog = !currentChecklist.isComplete
        }
    }

    override fun onSetupComponents() {
        TitleComponent(
            TitleModel().apply {
                setPrimaryLeftAsBack()
                // The settings icon is added only for hosts or moderators.
                if (User.current().isHostOrModerator()) setPrimaryRightIcon(R.drawable.im_settings) {
                    openFragment(WelcomeChecklistSettingsFragment.create())
                }
                // The feature flag chooses between the current title string and the legacy one.
                setTitle(
                    if (Network.current().isFeatureFlagEnabled(FeatureFlag.WELCOME_CHECKLIST)) R.string.welcome_checklist_label
                    else R.string.welcome_checklist_label_legacy
                )
            }
        ).attachToFragment(this)

        // Items are claimed by the binders' canBind checks. An item that is not a flex space or a
        // suggestion, or a post whose type is outside the six listed, matches none of these four
        // binders.
        adapter = LegacyComponentAdapter.create(this, currentChecklist, requireContext()).apply {
            registerComponentBinder(object : ComponentBinder<WelcomeChecklistItem, ItemPreviewCardComponent> {
                override fun toString(): String = "Welcome Checklist: FlexSpace"

                override fun canBind(data: WelcomeChecklistItem): Boolean {
                    return data.data.isFlexSpace
                }

                override fun createComponent(): ItemPreviewCardComponent {
                    return ItemPreviewCardComponent(ItemPreviewCardModel())
                }

                override fun populateComponent(component: ItemPreviewCardComponent, data: WelcomeChecklistItem) {
                    component.model.setChecklistItem(data, Network.current().shouldShowWelcomeChecklist)
                    // If toSpace does not yield a FlexSpace, FlexSpace.EMPTY is used so the card
                    // still populates.
                    component.populateFromSpace(data.data.toSpace() as? FlexSpace ?: FlexSpace.EMPTY)
                    // A tap checks the item and opens its space (ScreenCallbackConsumer 28).
                    component.model.setOnClickHandler(ScreenCallbackConsumer(component, 28))
                }
            })
            registerComponentBinder(object : ComponentBinder<WelcomeChecklistItem, PostChecklistComponent> {
                override fun toString(): String = "Welcome Checklist: Post/Article/Polls/Space Page"

                override fun canBind(data: WelcomeChecklistItem): Boolean {
                    // Only tip, article, poll and space_page posts match here. Event and
                    // event_page posts are left for the event binder below.
                    return data.data.isPost
                            && data.data.post.type.isEqualAny(
                        "tip",
                        "article",
                        "poll",
                        "space_page"
                    )
                }

                override fun createComponent(): PostChecklistComponent {
                    return PostChecklistComponent.create()
                }

                override fun populateComponent(component: PostChecklistComponent, data: WelcomeChecklistItem) {
                    component.model.apply {
                        setChecklistItem(data, Network.current().shouldShowWelcomeChecklist)
                        post = Post(data.data.post)
                        // The model is marked dirty after both the checklist item and the post are
                        // set, so one redraw picks up both.
                        markDirty()
                    }
                }
            })
            registerComponentBinder(object : ComponentBinder<WelcomeChecklistItem, MiniEventCardComponent> {
                override fun toString(): String = "Welcome Checklist: Event/Event Page"

                override fun canBind(data: WelcomeChecklistItem): Boolean {
                    return data.data.isPost
                            && data.data.post.type.isEqualAny(
                        "event",
                        "event_page",
                    )
                }

                override fun createComponent(): MiniEventCardComponent {
                    return MiniEventCardComponent(MiniEventCardModel())
                }

                override fun populateComponent(component: MiniEventCardComponent, data: WelcomeChecklistItem) {
                    component.model.apply {
                        setChecklistItem(data, Network.current().shouldShowWelcomeChecklist)
                        // Clicks go to the item's own handleClick, which receives the card
                        // component.
                        setOnClickHandler { data.handleClick(component) }
                        // This cast relies on canBind having already limited the post type to
                        // event or event_page.
                        event = Event(data.data.post as EventData)
                        markDirty()
                    }
                }
            })
            registerComponentBinder(object : ComponentBinder<WelcomeChecklistItem, SuggestionChecklistComponent> {
                override fun toString(): String = "Welcome Checklist: Suggestions"

                override fun canBind(data: WelcomeChecklistItem): Boolean {
                    return data.data.isSuggestion
                }

                override fun createComponent(): SuggestionChecklistComponent {
                    return SuggestionChecklistComponent.create()
                }

                override fun populateComponent(component: SuggestionChecklistComponent, data: WelcomeChecklistItem) {
                    component.model.apply {
                        setChecklistItem(data, Network.current().shouldShowWelcomeChecklist)
                        suggestion = data.data.suggestion
                        markDirty()
                    }
                }
            })
        }

        addBodyComponent(
            RecyclerComponent(RecyclerModel()).apply {
                with(model) {
                    layoutManager = LinearLayoutManager(this@WelcomeChecklistFragment.context)
                    itemDecorator = SpaceDecoration(R.dimen.spacing, false)
                    adapter = this@WelcomeChecklistFragment.adapter
                    isEnableNestedScrolling = true
                    setMatchParentHeight()
                    // Pull-to-refresh refreshes the checklist and then marks the recycler model
                    // dirty. Any completion it causes reaches the dialog through the change
                    // callback.
                    setOnRefreshListener {
                        currentChecklist.refresh()
                        markDirty()
                    }
                }
            }
        )
    }

    override fun onUpdateFragmentView(intent: Intent) {
        super.onUpdateFragmentView(intent)
        // When the fragment is updated by a new intent, the completion check runs again with the
        // current flag.
        showCompleteDialogIfNeeded()
    }

    private fun showCompleteDialogIfNeeded() {
        if (currentChecklist.isComplete && pendingCompleteDialog) {
            // The flag is cleared before the dialog is shown, so a second change callback that
            // arrives right after cannot show the dialog a second time.
            pendingCompleteDialog = false
            // The completion dialog gets an empty dismiss action, so closing it only closes the
            // dialog.
            WelcomeChecklistCompleteDialog.create { }.show()
        }
    }

    companion object {
        @JvmStatic
        fun create(): WelcomeChecklistFragment = WelcomeChecklistFragment()
    }
}
