/*
 * Packs many unrelated callbacks into one function object, chosen by the integer kind fixed at
 * construction. Each call to invoke branches on kind and casts both the stored target and the
 * incoming value to the types that branch expects. Most branches act on views, layout constraints,
 * lazy lists or semantics and return Unit. The predicate branches return a Boolean, and the
 * fallback branch returns a newly built view. Both fields are immutable, so one instance always
 * runs the same branch, and a kind paired with the wrong target or argument type fails at the cast
 * with a ClassCastException.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.widget.ConstraintSet
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.RecentEmojiProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.imageview.ShapeableImageView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.ColumnWidth
import com.syrino.android.data.constants.ImageScale
import com.syrino.android.data.json.PersonTinyData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.load
import com.syrino.android.extensions.matchHeight
import com.syrino.android.features.carousel.screens.DiscoveryFragment
import com.syrino.android.features.debug.bugreporter.screens.LogsFragment
import com.syrino.android.features.drawer.components.collections.FlexSpaceItemState
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.components.GiftCountRow
import com.syrino.android.features.gamification.data.StreakDayData
import com.syrino.android.features.gamification.models.GiftsCountModel
import com.syrino.android.features.gamification.screens.TransactionsFooter
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.live.views.ui.LiveVideoAvatarView
import com.syrino.android.features.media.views.ThumbnailView
import com.syrino.android.features.onboarding.external.models.ExternalRequestAccess
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListSendingFragment
import com.syrino.android.features.quiz.components.QuizResultsComposite
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.screens.DefaultEmojiPicker
import com.syrino.android.models.utils.images.ImgUtil
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.VerticalSplitContainerComponent
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.recycler.PageableComposeRecyclerComponent
import com.syrino.android.ui.components.recycler.PageableComposeRecyclerModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.recycler.SimpleComposeRecyclerComponent
import com.syrino.android.ui.components.recycler.SimpleComposeRecyclerModel
import com.syrino.android.ui.components.semantics.semanticPosition
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarSize
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.AutoClearedValue
import com.syrino.android.ui.views.StickyToastView
import app.consumers.ClickDispatcher
import app.callbacks.onboarding.ClickCallback
import app.callbacks.DelayedRunnable
import app.emoji.EmojiPickedListener

/** Runs one of several callbacks, selected by [kind], against [target]. */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * The result type depends on the branch: Unit for the side-effect branches, Boolean for the
     * matching predicates, and an EmojiPickerView for any kind not listed below.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Stores the measured height, in pixels, of the laid-out node in the shared int state, so
        // readers of that state see the latest height after each layout pass.
        0 -> { // (LayoutCoordinates) -> Unit
            (target as MutableIntState).intValue = (value as LayoutCoordinates).size.height
            Unit
        }
        // A null owner leaves the safe calls with nothing to do, so no observer is registered.
        1 -> { // (LifecycleOwner?) -> Unit
            (value as LifecycleOwner?)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                // Clearing on destroy releases the held value together with the owner's lifecycle,
                // so it is not read once that lifecycle has ended.
                override fun onDestroy(owner: LifecycleOwner) {
                    (target as AutoClearedValue<*>).clear()
                }
            })
            Unit
        }
        // The click listener wraps the target callback with dispatcher kind 3, and the image view
        // itself is left unchanged.
        2 -> { // ShapeableImageView.() -> Unit
            (value as ShapeableImageView).setOnClickListener(ClickDispatcher(target as ClickCallback, 3))
            Unit
        }
        // Locks the gif view to the preview's shape, so a preview of 320 by 180 gives the ratio
        // string "320:180".
        3 -> { // (ConstraintSet) -> Unit
            val set = value as ConstraintSet
            val component = target as GifPickerItemComponent
            set.setDimensionRatio(
                component.binding.gifView.id,
                "${component.model.previewWidth}:${component.model.previewHeight}"
            )
            Unit
        }
        // The title is first stretched between the left and right edges, and the subtitle branches
        // below then adjust that baseline.
        4 -> { // (ConstraintSet) -> Unit
            (value as ConstraintSet).apply {
                matchHeight(R.id.title_text, 0)
                connect(R.id.title_text, ConstraintSet.LEFT, R.id.left_edge, ConstraintSet.LEFT)
                connect(R.id.title_text, ConstraintSet.RIGHT, R.id.right_edge, ConstraintSet.RIGHT)

                val component = target as LinkComponent
                // Without a subtitle only the title constraints above apply.
                if (component.model.hasSubtitle()) {
                    when (component.model.subtitleAlignment) {
                        // Clearing the title's right link frees space so the subtitle can sit to
                        // its right, offset by the corner radius dimension and dropped from the
                        // top by the subtitle margin.
                        LinkModel.SubtitleAlignment.RIGHT -> {
                            clear(R.id.title_text, ConstraintSet.RIGHT)
                            connect(R.id.subtitle_text, ConstraintSet.LEFT, R.id.title_text, ConstraintSet.RIGHT, component.resolveDimen(R.dimen.button_corner_radius_default))
                            connect(R.id.subtitle_text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, component.resolveDimen(R.dimen.subtitle_top_margin))
                        }
                        // Keeps the title between both edges, frees its bottom and stacks the
                        // subtitle under it, left-aligned with the title.
                        LinkModel.SubtitleAlignment.BOTTOM -> {
                            connect(R.id.title_text, ConstraintSet.RIGHT, R.id.right_edge, ConstraintSet.RIGHT)
                            clear(R.id.title_text, ConstraintSet.BOTTOM)
                            connect(R.id.subtitle_text, ConstraintSet.LEFT, R.id.title_text, ConstraintSet.LEFT)
                            connect(R.id.subtitle_text, ConstraintSet.TOP, R.id.title_text, ConstraintSet.BOTTOM)
                        }
                    }
                }
            }
            Unit
        }
        // The dialog lists every action of the progress button, and the unlock action runs right
        // after show returns.
        5 -> { // (MNAction) -> Unit
            val unlock = value as MNAction
            SmallDialogBuilder().apply {
                (target as ProgressButtonComponent).actions.forEach {
                    addAction(it)
                }
                show()
            }
            unlock.run()
            Unit
        }
        // Configures the live video avatar from the header's online live space before the player
        // starts.
        6 -> { // LiveVideoAvatarView.() -> Unit
            val component = target as SpaceHeaderComponent
            (value as LiveVideoAvatarView).apply {
                // The ratio is assigned first because the height computed on the next line reads
                // it back from the view.
                aspectRatio = component.model.onlineLiveSpace.aspectRatio
                // Portrait spaces get a height of spacer divided by ratio, so a spacer of 100 with
                // a ratio of 0.5 gives 200; other spaces use the spacer height unchanged.
                setFixedHeight(
                    if (component.model.onlineLiveSpace.isPortrait) (component.resolveDimen(R.dimen.spacer_default) / aspectRatio).toInt()
                    else component.resolveDimen(R.dimen.spacer_default)
                )

                shouldUseLowDefinition = true
                setSurfaceBackgroundColor(
                    ifDarkLight(MNColor.grey_3, MNColor.fillSecondaryColor)
                )
                setBorderColor(component.model.space.overrideTheme.headerColor)
                setFallbackAvatar(component.model.onlineLiveSpace.parentTag.avatarUrl)
                // The same parsed URL is handed to both the media URI setter and the player.
                setMediaUri(Uri.parse(component.model.onlineLiveSpace.url))
                setLivespaceId(component.model.onlineLiveSpace.id)
                initializePlayer(Uri.parse(component.model.onlineLiveSpace.url))
                // Playback is muted and updateLayout runs last, after size and media are set.
                setMute(true)
                updateLayout()
            }
            Unit
        }
        // Splits the model's single weight value into left, center and right weights through
        // ColumnWidth and applies one to each container in the same constraint set.
        7 -> { // (ConstraintSet) -> Unit
            val set = value as ConstraintSet
            val component = target as HorizontalSplitContainerComponent
            component.applyWeight(set, component.binding.leftComponentContainer, ColumnWidth.getLeftWeight(component.model.weight))
            component.applyWeight(set, component.binding.centerComponentContainer, ColumnWidth.getCenterWeight(component.model.weight))
            component.applyWeight(set, component.binding.rightComponentContainer, ColumnWidth.getRightWeight(component.model.weight))
            Unit
        }
        8 -> { // ThumbnailView.() -> Unit
            (value as ThumbnailView).loadThumbnail((target as VerticalSplitContainerComponent).model.backgroundImageUrl)
            Unit
        }
        // Matches drilldown entries by key alone, so two entries with the same key count as equal
        // even when other fields differ.
        9 -> { // (DrilldownRendererData) -> Boolean
            (value as DrilldownRendererData).key == (target as DrilldownRendererData).key
        }
        10 -> { // (List) -> Unit
            // Replaces the whole log list and asks the adapter to rebind every row, since no finer
            // change notification is sent.
            val adapter = target as LogsFragment.LogsAdapter
            adapter.logs = value as List<*>
            adapter.notifyDataSetChanged()
            Unit
        }
        // Adds a single lazy-list item that renders the quiz results.
        11 -> { // LazyListScope.() -> Unit
            (value as LazyListScope).item { (target as QuizResultsComposite).renderResults() }
            Unit
        }
        // Index-addressable pageable models give their item list straight to the lazy list, and
        // the remaining models are read one index at a time.
        12 -> { // LazyListScope.() -> Unit
            val scope = value as LazyListScope
            val component = target as PageableComposeRecyclerComponent
            val pageableModel = (component.model as PageableComposeRecyclerModel).pageableModel
            if (pageableModel is ListIndexablePageableModel<*>) {
                val items = pageableModel.items
                scope.items(items) { item -> component.ComposeItem(item) }
            } else {
                // Indices run from 0 until count, and each one is resolved through getItem.
                scope.items(pageableModel.count) { index -> component.ComposeItem(pageableModel.getItem(index)) }
            }
            Unit
        }
        // Copies the floating badge settings from the recycler model onto the toast view.
        13 -> { // StickyToastView.() -> Unit
            val view = value as StickyToastView
            val component = target as RecyclerComponent
            view.setStyle((component.model as RecyclerModel).floatingBadgeStyle)
            val floatingBadgeText = (component.model as RecyclerModel).floatingBadgeText
            // The badge text is resolved with the view's own context.
            view.setTitle(floatingBadgeText.get(view.context))
            val floatingBadgeIconRes = (component.model as RecyclerModel).floatingBadgeIconRes
            // A null icon resource clears the right icon, so no icon set by an earlier call stays
            // on the view.
            if (floatingBadgeIconRes != null) {
                view.setRightIcon(floatingBadgeIconRes)
            } else {
                view.clearRightIcon()
            }
            view.toggleSpinner((component.model as RecyclerModel).showFloatingBadgeSpinner)
            Unit
        }
        // Emits the header, the items and then the footer, and lazy lists show entries in the
        // order they are added; a null header or footer adds nothing.
        14 -> { // LazyListScope.() -> Unit
            val scope = value as LazyListScope
            val component = target as SimpleComposeRecyclerComponent
            (component.model as SimpleComposeRecyclerModel).header?.invoke(scope)
            val items = (component.model as SimpleComposeRecyclerModel).items
            scope.items(items) { item -> component.ComposeItem(item) }
            (component.model as SimpleComposeRecyclerModel).footer?.invoke(scope)
            Unit
        }
        // The receiver passed in is not used by this branch.
        15 -> { // AsyncImageView.() -> Unit
            val fragment = target as FlexSpaceFragment
            // Loads into the fragment's own background image view, not the receiver
            fragment.binding.backgroundImageView.load(
                ImgUtil.generateImagePath(
                    fragment.primarySpaceContext.backgroundImageUrl,
                    Config.getScreenWidth(fragment.viewContext),
                    fragment.resolveDimen(R.dimen.space_background_image_height),
                    ImageScale.CROP
                ),
                ColorDrawable(fragment.resolveColor(ifDarkLight(R.color.grey_1, R.color.surfaceColor))),
            )
            Unit
        }
        // The boolean argument sets whether the quiz action button is enabled.
        16 -> { // (Boolean) -> Unit
            ((target as QuizFragment).actionButton.model as ButtonModel).markEnabled((value as Boolean?)!!)
            Unit
        }
        // Keys are copied into a list so the lazy list can index them; rows follow the map's
        // iteration order, and each row also reads counts from the whole model.
        17 -> { // LazyListScope.() -> Unit
            val model = target as GiftsCountModel
            val giftCountKeyList = model.giftCountByDefinitionId.keys.toList()
            (value as LazyListScope).items(giftCountKeyList) { definitionId -> GiftCountRow(definitionId, model) }
            Unit
        }
        // Tags the node with one of two fixed strings, depending on whether the streak day is
        // credited.
        18 -> { // SemanticsPropertyReceiver.() -> Unit
            (value as SemanticsPropertyReceiver).testTag =
                if ((target as StreakDayData).credited) "Streak Day Credited" else "Streak Day Uncredited"
            Unit
        }
        // The argument is ignored, and every call starts a broadcast for the discovery fragment's
        // primary space context.
        19 -> { // (IconGutterModel) -> Unit
            LiveBroadcastActivity.startForCaster((target as DiscoveryFragment).primarySpaceContext)
            Unit
        }
        // Exposes the item's position through the semanticPosition property.
        20 -> { // SemanticsPropertyReceiver.() -> Unit
            (value as SemanticsPropertyReceiver).semanticPosition = (target as FlexSpaceItemState).position
            Unit
        }
        // Adds one footer item that shows the given string.
        21 -> { // LazyListScope.() -> Unit
            (value as LazyListScope).item { TransactionsFooter(target as MNString) }
            Unit
        }
        22 -> { // (Map.Entry) -> Boolean
            // Returns true only for entries whose key is not among the questions.
            !(target as ExternalRequestAccess).questions.containsKey((value as Map.Entry<*, *>).key)
        }
        // Two reactions match only when both the targetable id and the base emoji are equal.
        23 -> { // (CurrentUserEmojiReactionData) -> Boolean
            val data = value as CurrentUserEmojiReactionData
            val other = target as CurrentUserEmojiReactionData
            data.targetableId == other.targetableId && data.baseEmoji == other.baseEmoji
        }
        // Only a true value schedules work: the runnable of kind 0 fires after 2000 ms and the one
        // of kind 1 after 4000 ms, each measured from this call. False does nothing.
        24 -> { // (Boolean) -> Unit
            if (value as Boolean) {
                val fragment = target as ExternalNetworkListSendingFragment
                fragment.runWithDelay(2000L, DelayedRunnable(fragment, 0))
                fragment.runWithDelay(4000L, DelayedRunnable(fragment, 1))
            }
            Unit
        }
        // Draws the content only inside a circle at the top-left corner of the node.
        25 -> { // ContentDrawScope.() -> Unit
            val scope = value as ContentDrawScope
            // The clip is twice the indicator diameter in pixels, so 8 dp at a density of 2 gives
            // 16 px and a clip of 32 px.
            val clipSize = with(scope) { (target as SingleAvatarSize).indicatorDiameter.toPx() } * 2
            val clipPath = Path().apply {
                // The oval fills a square from the origin to (clipSize, clipSize), so it is a
                // circle of diameter clipSize.
                addOval(Rect(Offset.Zero, Offset(clipSize, clipSize)))
            }
            // Intersect keeps only the part of the content that falls inside the circle.
            scope.clipPath(path = clipPath, clipOp = ClipOp.Intersect) {
                scope.drawContent()
            }
            Unit
        }
        // Matches networks by id alone.
        26 -> { // (Network) -> Boolean
            (value as Network).id == (target as Network).id
        }
        // Matches people by id alone.
        27 -> { // (PersonTinyData) -> Boolean
            (value as PersonTinyData).id == (target as PersonTinyData).id
        }
        // Passes the picked emoji string to the recent emoji provider as a new selection.
        28 -> { // (String) -> Unit
            (target as RecentEmojiProvider).recordSelection(value as String)
            Unit
        }
        else -> { // (Context) -> View
            // Handles every kind outside 0 to 28 and builds a new picker view for the given
            // context.
            val view = EmojiPickerView(value as Context)
            // Both values of -1 stand for MATCH_PARENT, so the picker fills its parent in width
            // and height.
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            val picker = target as DefaultEmojiPicker
            // Picked emojis are routed to the owning picker through listener kind 0.
            view.setOnEmojiPickedListener(EmojiPickedListener(picker, 0))
            // A recent emoji provider is attached only when the picker has one, and otherwise the
            // view keeps its own.
            picker.recentEmojiProvider?.let {
                view.setRecentEmojiProvider(it)
            }
            // The grid column count comes from the configured picker size.
            view.emojiGridColumns = picker.model.emojiPickerSize.columnCount
            // A background colour is applied only when the model sets one.
            picker.model.backgroundColor?.let {
                view.setBackgroundColor(it.toArgb())
            }
            view
        }
    }
}
