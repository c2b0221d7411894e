/*
 * Shows the network's online live spaces as a horizontal carousel of cards inside a nested
 * recycler. On layout initialization it builds one adapter over
 * Network.current().onlineLiveSpaces, registers a binder that creates a GlobalLiveItemComponent
 * per space and copies the gallery's collapsed flag into each card, and configures the recycler's
 * layout manager and decoration. Populating pushes the gallery model's height to the recycler and
 * renders it. While the view is attached, add and remove handlers on the shared online list show
 * the gallery on additions and may hide it on removals.
 */
package com.syrino.android.features.live.components

import android.view.View
import app.consumers.HeaderComponentInitializer
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentGlobalLiveGalleryBinding
import com.syrino.android.features.carousel.decorations.CarouselDecoration
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import runnables.DispatchRunnable

class GlobalLiveGalleryComponent(
    model: GlobalLiveGalleryModel,
) : BaseComponent<GlobalLiveGalleryComponent, GlobalLiveGalleryModel>(model) {

    companion object { }

    override fun getLayoutResource() = R.layout.component_global_live_gallery
    private val binding by AutoComponentViewBinding(this) {
        ComponentGlobalLiveGalleryBinding.bind(rootView)
    }

    /**
     * Nested recycler whose root view is only attached in onInitializeLayout, so onPopulateView
     * depends on that step having run first.
     */
    val recycler = RecyclerComponent(RecyclerModel())

    /**
     * Assigned once in onInitializeLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentAdapter: LegacyComponentAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onInitializeLayout(view: View) {
        recycler.attachRootView(binding.globalLiveSpaceGallery.root)
        // The adapter reads the same onlineLiveSpaces list that the attach handlers watch, so the
        // cards and the gallery's visibility follow one source.
        componentAdapter = LegacyComponentAdapter.create(
            MBApplication.getMainActivity(),
            Network.current().onlineLiveSpaces,
            rootView.context
        )

        componentAdapter.registerComponentBinder(
            object : ComponentBinder<LiveSpace, GlobalLiveItemComponent> {
                override fun populateComponent(component: GlobalLiveItemComponent, data: LiveSpace) {
                    component.model.liveSpace = data
                    // Every card copies the gallery model's isCollapsed instead of keeping its
                    // own, so all cards share one collapsed state; markDirty then flags the card's
                    // model as changed.
                    component.model.isCollapsed = model.isCollapsed
                    component.model.markDirty()
                }

                override fun createComponent(): GlobalLiveItemComponent {
                    val liveSpaceItemModel = GlobalLiveItemModel().apply {
                        // The card model's toggle handler forwards to the gallery model, so a
                        // toggle raised from any one card reaches the shared collapsed state.
                        onToggleCollapsedHandler = {
                            model.toggleCollapsedLayout()
                        }
                    }
                    return GlobalLiveItemComponent(liveSpaceItemModel)
                }

                // Accepts every LiveSpace, so this single binder handles every item in the list.
                override fun canBind(data: LiveSpace): Boolean = true

                override fun toString(): String = "Global Live Gallery Binder"
            }
        )

        // Horizontal and not reversed, so cards scroll sideways in list order.
        layoutManager = LinearLayoutManager(
            rootView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        val recyclerModel = recycler.model
        recyclerModel.setItemDecorator(CarouselDecoration(R.dimen.dp16, R.dimen.dp10))
        recyclerModel.setAdapter(componentAdapter)
        recyclerModel.setLayoutManager(layoutManager)
        // Nested scrolling is enabled so the carousel can sit inside an enclosing scrolling
        // parent.
        recyclerModel.setEnableNestedScrolling(true)
        recyclerModel.setSwipeToRefreshEnabled(false)
        recyclerModel.setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    override fun onRenderLayout() {}

    override fun onPopulateView() {
        // Copied on every populate so a change to the gallery model's height reaches the recycler
        // before it re-renders.
        recycler.model.height = model.height
        recycler.renderAndPopulate()
    }

    override fun onComponentViewAttached() {
        super.onComponentViewAttached()
        val onlineLiveSpaces = Network.current().onlineLiveSpaces
        // The same lambda instances are added here and removed on detach, so removal matches and
        // no handler outlives the attached view.
        onlineLiveSpaces.addOnItemAddedHandler(onItemAddedHandler)
        onlineLiveSpaces.addOnItemRemovedHandler(onItemRemovedHandler)
    }

    override fun onComponentViewDetached() {
        val onlineLiveSpaces = Network.current().onlineLiveSpaces
        onlineLiveSpaces.removeOnItemAddedHandler(onItemAddedHandler)
        onlineLiveSpaces.removeOnItemRemovedHandler(onItemRemovedHandler)
        super.onComponentViewDetached()
    }

    /**
     * The adapter hears of the new card at its position (the list tells no adapter itself).
     */
    private val onItemAddedHandler: (LiveSpace) -> Unit = {
        HeaderComponentInitializer(this, model, 12).accept(Network.current().onlineLiveSpaces.getItemPosition(it), it)
        model.show()
    }

    /**
     * After a removal it posts a DispatchRunnable on the UI thread, then hides the whole gallery
     * when the model's onlineLiveSpaceCount reads 0.
     */
    private val onItemRemovedHandler: (LiveSpace) -> Unit = {
        AppUtil.runOnUiThread(DispatchRunnable(this, null, 0))
        if (model.onlineLiveSpaceCount == 0) {
            model.hide()
        }
    }
}
