/*
 * Shows a popup sheet for picking feed filters and a sort order for a space, built from the space,
 * feed instance, secondary space and filter snapshot that newInstance serializes into the
 * arguments. The arguments are read lazily, so they only have to exist by the time a member is
 * first used. onSetupComponents adds the title bar, the clear-all floating badge and two
 * containers, then shows a loading dialog while the space refreshes. Done posts the filter
 * snapshot back under requestID. Clear all clears the filter group and resets the sort group to
 * the space's default sort.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import app.actions.SwitchAction
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.query.SpaceFeedFilter
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.StickyToastView
import java.io.Serializable

class FeedQueryFragment : FullComponentFragment(), DisableSpaceContext {
	/**
	 * Each lazy cast throws if the fragment was created without the matching argument, so
	 * instances should come from newInstance.
	 */
	internal val space = lazy { requireArguments().getSerializable("space") as OwnableSpace }
	private val feedInstance = lazy { requireArguments().getSerializable("feedInstance") as FeedInstance }
	private val secondarySpace = lazy { requireArguments().getSerializable("secondary_space") as NonOwnableSpace }
	internal val filter = lazy { requireArguments().getSerializable("options") as SpaceFeedFilter }

	/**
	 * Both groups start empty, so selection calls do nothing until checkbox lists are assigned to
	 * them.
	 */
	internal var filterGroup = CheckboxGroup(emptyList())
	internal var sortGroup = CheckboxGroup(emptyList())
	internal val filterContainer = ContainerComponent(ContainerModel())
	internal val sortContainer = ContainerComponent(ContainerModel())
	private val titleComponent: TitleComponent = TitleComponent(
		TitleModel.createFor(this).apply {
			cornerStyle = 1
			colorStyle = TitleColorStyle.DEFAULT
			setTitle(R.string.filters)
			// Posts the filter held in the arguments, so the result is that snapshot object, then
			// closes the sheet.
			setPrimaryRightTextButton(R.string.done) {
				postResult(requestID, getFilter())
				withdraw()
			}
		}
	)

	override fun isPopupNavigation() = true

	fun getFilter() = filter.value
	fun getSpace() = space.value

	override fun onSetupComponents() {
		titleComponent.attachToFragment(this)
		setFloatingBadgeStyle(ifDarkLight(StickyToastView.Style.DARK, StickyToastView.Style.DEFAULT_INVERTED))
		setFloatingBadgeTitle(R.string.clear_all)
		// Resetting means clearing every filter and selecting the space's default sort id; the
		// sheet then closes without posting a result.
		setFloatingBadgeClickListener {
			filterGroup.clearSelection()
			sortGroup.setCheckboxById(getSpace().feedFeature.defaultFeedSortId)
			withdraw()
		}
		// The badge starts visible only when the incoming snapshot already has filters;
		// updateFloatingBadgeVisibility recomputes it from the groups later.
		setShouldShowFloatingBadge(getFilter().hasFilters())

		// Content
		addBodyComponent(DividerComponent.spaceDivider20dp())

		addBodyComponent(filterContainer)
		addBodyComponent(DividerComponent.spaceDivider40dp())
		addBodyComponent(sortContainer)
		addBodyComponent(DividerComponent.spaceDivider40dp())
		withBodyMarginsRes(R.dimen.margin_16, R.dimen.margin_16, null, null)

		// Runs once the space refresh fails
		val onSpaceRefreshed = {
			LoadingDialog.close()
		}
		LoadingDialog.showTransparent()
		// The loaded space's filters and sorts fill the sheet, which closes the loading dialog
		// opened above; a failure closes it too.
		getSpace().refresh(this, SwitchAction(this, 19), { onSpaceRefreshed() })
	}

	var commentHighlighted = false

	companion object {
		/** Factory method for creating a new instance. */
		fun newInstance(
			space: OwnableSpace,
			secondarySpace: NonOwnableSpace = NonOwnableSpace.EMPTY,
			feedInstance: FeedInstance,
			snapshot: SpaceFeedFilter
		) = FeedQueryFragment().apply {
			// Reuses an existing arguments bundle if one is set, and adds the four keys to it.
			arguments = (arguments ?: Bundle()).apply {
				mapOf(
					"space" to space,
					"secondary_space" to secondarySpace,
					"feedInstance" to feedInstance,
					"options" to snapshot
				).forEach {
					// Each value is cast to Serializable; secondarySpace falls back to
					// NonOwnableSpace.EMPTY when the caller omits it.
					putSerializable(it.key, it.value as Serializable)
				}
			}
		}
	}

	/**
	 * Needs a selected sort checkbox, since selectedCheckbox is force-unwrapped. The badge shows
	 * when any filter is checked or the sort differs from the default. For example, with no
	 * filters and the default sort selected it hides, and choosing another sort shows it. A
	 * checkbox with no data tag gives a null id, which is compared with the default as is.
	 */
	fun updateFloatingBadgeVisibility() {
		val mostSelectedId = (sortGroup.selectedCheckbox!!.model as CheckBoxModel).dataTag as FeedQueryEntryData?
		val sortHasChanged = mostSelectedId?.id != getSpace().feedFeature.defaultFeedSortId

		setShouldShowFloatingBadge(filterGroup.hasSelection() || sortHasChanged)
	}
}
