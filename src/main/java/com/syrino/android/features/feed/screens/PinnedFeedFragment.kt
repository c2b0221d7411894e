/*
 * Shows the feed of items pinned in one space, filtered by a pin type string. create stores both
 * values in the arguments bundle, and onParseArguments reads them back into the lateinit space and
 * pinType fields. Because those fields are lateinit, parsing must happen before the feed query,
 * empty-state text or title are built, or reading them throws. Clicks on the title go to
 * PinnedFeedClickConsumer with index 0, and clicks on the settings icon with index 1.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle

import com.syrino.android.R
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.PinnedFeedQuery
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

import org.apache.commons.lang3.StringUtils

import textmodels.TextModelFactory

import timber.log.Timber

@FeedNavigation
class PinnedFeedFragment : BaseFeedFragment() {

    lateinit var space: OwnableSpace
    lateinit var pinType: String

    override fun getHostContext(): Int = 4

    override fun onParseArguments() {
        // Absent arguments fall back to OwnableSpace.EMPTY and an empty pin type.
        space = getArgumentSafe("space", OwnableSpace.EMPTY)
        pinType = getArgumentSafe("pin_type", String.empty())
        Timber.d("Space: ${space.id}; Pin Type: $pinType")
    }

    override fun onCreateFeedQuery(): FeedQuery = PinnedFeedQuery.create(space.id, pinType)

    override fun getPrimarySpaceContext(): OwnableSpace = space

    override fun onCreateEmptyFeedComponent(): BaseComponent<*, *> {
        val model = TextModelFactory.fromStyle(R.style.BigBodyStyle)
        model.color = MNColor.grey_8.ifDarkLight(MNColor.textPrimaryColor)
        model.horizontalAnchor = HorizontalAlignment.CENTER
        // The pin type fills the format argument, so the empty-state message names the kind of
        // item that has no pins.
        model.text = MNString.fromStringRes(R.string.label_skeleton_empty_profile_pinned, pinType)
        return TextComponent(model)
    }

    override fun onRefreshTitleComponent() {
        val titleModel = titleComponent.model
        val pinTypeLabel = StringUtils.capitalize(pinType)
        // For a Network the title is just the capitalized pin type, so "photos" becomes "Photos".
        // Any other space also gets its name in the title string, which is then cut to 40
        // characters with an ellipsis.
        val title = if (space !is Network) {
            StringUtil.truncateTextWithEllipsis(
                    resolveString(R.string.label_my_pinned_items_title_guild, pinTypeLabel, space.name),
                    40
            )
        } else {
            pinTypeLabel
        }

        titleModel.setTitle(title, PinnedFeedClickConsumer(this, 0))

        // The icon is removed for other users, so a previous refresh cannot leave a settings icon
        // behind.
        if (primarySpaceContext.isHostOrModerator) {
            titleModel.setPrimaryRightIcon(R.drawable.icon_control_settings, PinnedFeedClickConsumer(this, 1))
        } else {
            titleModel.removePrimaryRightItem()
        }
    }

    companion object {

        @JvmStatic
        fun create(
            space: OwnableSpace,
            pinType: String
        ): PinnedFeedFragment {
            val frag = PinnedFeedFragment()
            // Reuses any existing arguments bundle. A fresh fragment has none, so a new Bundle is
            // created.
            var args = frag.arguments
            if (args == null) {
                args = Bundle()
            }
            // These keys must match the ones read in onParseArguments, or the fallback values are
            // used instead.
            mapOf(
                "space" to space,
                "pin_type" to pinType
            ).forEach { args.putSerializable(it.key, it.value) }

            frag.arguments = args
            return frag
        }
    }
}
