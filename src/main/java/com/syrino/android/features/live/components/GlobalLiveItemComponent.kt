/*
 * Renders one live space card in the gallery carousel, with a collapsed row and an expanded layout
 * around a live video view. The card's model carries the LiveSpace, the shared collapsed flag and
 * a dirty flag. onPopulateView sizes the card from the number of online spaces, loads video
 * settings only while the space data is dirty, and switches between the collapsed and expanded
 * views. While attached, a property callback on the LiveSpace refreshes the viewer count labels.
 * Tapping the card opens LiveSpaceActivity for the space id, and both chevrons ask the model to
 * toggle collapse.
 */
package com.syrino.android.features.live.components

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import com.syrino.android.BR
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.databinding.ComponentGlobalLiveItemBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.extensions.setLayoutParamsWidth
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.live.LiveSpaceActivity
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class GlobalLiveItemComponent(
    model: GlobalLiveItemModel,
) :BaseComponent<GlobalLiveItemComponent, GlobalLiveItemModel>(model) {

    companion object { }

    override fun getLayoutResource() = R.layout.component_global_live_item
    val binding by AutoComponentViewBinding(this) {
        ComponentGlobalLiveItemBinding.bind(rootView)
    }

    /**
     * Data binding callbacks run on whichever thread changed the property, so view work is posted
     * to the UI thread; only onlineViewerCount changes touch the labels.
     */
    private val propertyObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            AppUtil.runOnUiThread {
                if (propertyId == BR.onlineViewerCount) {
                    updateMemberCount()
                }
            }
        }
    }

    /**
     * Both labels get the same abbreviatedCount, so the count reads the same whichever layout is
     * visible.
     */
    private fun updateMemberCount() {
        binding.collapsedLivePresence.text = model.liveSpace.abbreviatedCount
        binding.expandedLivePresence.text = model.liveSpace.abbreviatedCount
    }

    override fun onComponentViewAttached() {
        super.onComponentViewAttached()
        // Added on attach and removed on detach, so a detached card stops reacting to viewer count
        // changes.
        model.liveSpace.addOnPropertyChangedCallback(propertyObserver)
    }

    override fun onComponentViewDetached() {
        model.liveSpace.removeOnPropertyChangedCallback(propertyObserver)
        super.onComponentViewDetached()
    }

    override fun onInitializeLayout(view: View) {
        // The handler reads model.liveSpace when clicked, not when assigned, so a recycled card
        // opens whichever space it currently shows.
        model.onClickHandler = {
            LiveSpaceActivity.startActivity(model.liveSpace.id)
        }
        with(binding.collapsedChevronButton) {
            setColorFilter(ifDarkLight(MNColor.white, MNColor.iconColor).get(this))
            setOnClickListener {
                model.toggleCollapsedLayout()
            }
        }
        with(binding.expandedChevronButton) {
            setColorFilter(ifDarkLight(MNColor.white, MNColor.iconOnImageColor).get(this))
            setOnClickListener {
                model.toggleCollapsedLayout()
            }
        }
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        with(binding.root) {
            // With exactly one online space the card fills the row; with any other count it wraps
            // its content so several cards can sit side by side.
            setLayoutParamsWidth(
                if (Network.current().onlineLiveSpaces.count == 1) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setLayoutParamsHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        with(binding.cardContainer) {
            // Width is the pixel value of dp200 times the HD ratio: one card takes that minus
            // dp16, several take 90% of it; e.g. with 200px and a ratio of 1.5, one card is 300 -
            // 16 = 284px and several are 270px each.
            val defaultWidth = resolveDimen(R.dimen.dp200).toFloat()
            val dynamicWidth = AspectRatio.HD.ratio * defaultWidth
            val width = when (Network.current().onlineLiveSpaces.count) {
                1 -> (dynamicWidth - resolveDimen(R.dimen.dp16)).toInt()
                else -> (dynamicWidth * 0.9).toInt()
            }
            setLayoutParamsWidth(width)
        }
        with(binding.liveVideo) {
            // Video source and appearance are set only while the space data is marked dirty, and
            // the flag is cleared, so later populates such as collapse toggles only resize and
            // change visibility.
            if(model.liveSpaceDataDirty) {
                aspectRatio = model.liveSpace.aspectRatio
                mediaUri = Uri.parse(model.liveSpace.url)
                livespaceId = model.liveSpace.id
                fallbackAvatar = model.liveSpace.creator.avatarUrl
                shouldUseLowDefinition = true
                surfaceBackgroundColor = ifDarkLight(
                    MNColor.grey_3, MNColor.fillOnImageEmphasisColor
                )
                mute = model.isMuted
                model.liveSpaceDataDirty = false
            }
            // Height is applied on every populate regardless of the dirty flag, so height changes
            // take effect without resetting the video properties.
            setFixedHeight(model.height.get(viewContext))
            updateLayout()
            binding.liveVideo.visible(model.isCollapsed.not())
            // The collapsed row is shown only when collapsed, while the expanded top and bottom
            // layouts below use the inverse flag; each passes updateMemberCount along with its
            // visibility change.
            binding.collapsedLayout.toggleVisibilityWithAction(model.isCollapsed, { updateMemberCount() })
        }
        binding.liveVideo.visible(model.isCollapsed.not())
        binding.expandedTopLayout.toggleVisibilityWithAction(model.isCollapsed.not(), { updateMemberCount() })
        binding.expandedBottomLayout.toggleVisibilityWithAction(model.isCollapsed.not(), { updateMemberCount() })
    }
}
