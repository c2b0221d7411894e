/*
 * Acts as one of three callbacks chosen by `caseIndex`: filling a lazy list with avatar stack
 * entries, writing text semantics, or filling a lazy grid with a course table of contents.
 * `firstArg` and `secondArg` are untyped and cast inside each branch, so the constructor arguments
 * must suit the chosen case. The grid case adds items in a fixed order: an optional progress card
 * and spacer, an optional no-content item, then each contents entry with its dividers. Every case
 * returns `Unit`.
 */
package app.ui.course

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

import com.syrino.android.extensions.toHexString
import com.syrino.android.features.course.compose.models.TableOfContentsItemModel
import com.syrino.android.features.course.compose.models.TableOfContentsScreenModel
import com.syrino.android.features.course.compose.screens.`ComposableSingletons$TableOfContentsScreenKt`
import com.syrino.android.features.course.constants.TableOfContentItemType
import com.syrino.android.ui.components.semantics.semanticFontWeight
import com.syrino.android.ui.components.semantics.semanticTextColor
import com.syrino.android.ui.components.semantics.semanticTextSize
import com.syrino.android.ui.compose.components.avatar.stack.`AvatarStackComponentKt$AvatarStackComponent_ww6aTOc$lambda$10$lambda$8$lambda$7$$inlined$itemsIndexed$default$1`
import com.syrino.android.ui.compose.components.avatar.stack.`AvatarStackComponentKt$AvatarStackComponent_ww6aTOc$lambda$10$lambda$8$lambda$7$$inlined$itemsIndexed$default$2`
import com.syrino.android.ui.compose.components.avatar.stack.`AvatarStackComponentKt$AvatarStackComponent_ww6aTOc$lambda$10$lambda$8$lambda$7$$inlined$itemsIndexed$default$3`
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackStyle

import coursecontent.CourseNoContentContent
import coursecontent.CourseProgressCardContent
import coursecontent.TableOfContentsItemContent

import keylambdas.ItemKeyLambda

import spanlambdas.Jetposer2ReactReconciler

/**
 * Case 0 expects a `SnapshotStateList` and an `AvatarStackStyle`, case 1 a `TextStyle` and a
 * `String`, and any other index a `TableOfContentsScreenModel` and a list of
 * `TableOfContentsItemModel`. `colorValue` holds the packed bits of a Compose `Color`, rebuilt
 * with `Color(ULong)`.
 */
class LazyContentBuilder(
    val firstArg: Any?,
    val secondArg: Any?,
    val colorValue: Long,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the text-semantics case by placing the style first, the text second and the colour
     * third, with index 1.
     */
    constructor(colorValue: Long, style: TextStyle, text: String) : this(style, text, colorValue, 1)

    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = obj as LazyListScope
                val keyLambda = ItemKeyLambda(2)
                val list = firstArg as SnapshotStateList<*>
                // The item count is the list's size at this call. The same list is passed to the
                // key, content-type and content lambdas so they can read each entry by index.
                scope.items(
                    list.size,
                    `AvatarStackComponentKt$AvatarStackComponent_ww6aTOc$lambda$10$lambda$8$lambda$7$$inlined$itemsIndexed$default$1`(
                        keyLambda,
                        list
                    ),
                    `AvatarStackComponentKt$AvatarStackComponent_ww6aTOc$lambda$10$lambda$8$lambda$7$$inlined$itemsIndexed$default$2`(
                        list
                    ),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        `AvatarStackComponentKt$AvatarStackComponent_ww6aTOc$lambda$10$lambda$8$lambda$7$$inlined$itemsIndexed$default$3`(
                            list,
                            secondArg as AvatarStackStyle,
                            list,
                            colorValue
                        )
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
            }
            1 -> {
                val receiver = obj as SemanticsPropertyReceiver
                // Rebuilds the colour from its packed bits and stores it as a hex string.
                receiver.semanticTextColor = Color(colorValue.toULong()).toHexString()
                val style = firstArg as TextStyle
                receiver.semanticFontWeight = style.fontWeight
                receiver.semanticTextSize = style.fontSize
                receiver.testTag = "Text Component"
                // Exposes `secondArg` as the node's text, so tests can match the displayed string.
                receiver.text = AnnotatedString(secondArg as String)
            }
            else -> {
                val scope = obj as LazyGridScope
                val model = firstArg as TableOfContentsScreenModel
                val courseProgressModel = model.courseProgressModel
                val items = secondArg as List<*>
                // The progress card is added only when the model has one. The spacer after it also
                // needs at least one contents entry.
                if (courseProgressModel != null) {
                    scope.item(
                        key = "course_progress_card",
                        span = (Jetposer2ReactReconciler(21) as (LazyGridItemSpanScope.() -> GridItemSpan)),
                        content = composableLambdaInstance(
                            -1995697212,
                            true,
                            CourseProgressCardContent(courseProgressModel)
                        ) as (@Composable LazyGridItemScope.() -> Unit)
                    )
                    if (items.isNotEmpty()) {
                        scope.item(
                            key = "spacer_after_progress",
                            span = (Jetposer2ReactReconciler(22) as (LazyGridItemSpanScope.() -> GridItemSpan)),
                            content = `ComposableSingletons$TableOfContentsScreenKt`.INSTANCE
                                .`getLambda_1$app_artSocialRelease`() as (@Composable LazyGridItemScope.() -> Unit)
                        )
                    }
                }
                // This item gets no explicit key, so the grid falls back to its default
                // position-based key.
                val courseNoContentModel = model.courseNoContentModel
                if (courseNoContentModel != null) {
                    scope.item(
                        span = (Jetposer2ReactReconciler(23) as (LazyGridItemSpanScope.() -> GridItemSpan)),
                        content = composableLambdaInstance(
                            925339780,
                            true,
                            CourseNoContentContent(courseNoContentModel)
                        ) as (@Composable LazyGridItemScope.() -> Unit)
                    )
                }
                items.forEachIndexed { index, element ->
                    val item = element as TableOfContentsItemModel
                    // `nextItem` is null for the final element because `getOrNull` returns null
                    // past the end.
                    val nextItem = items.getOrNull(index + 1) as TableOfContentsItemModel?
                    val isFirst = index == 0
                    val isLast = index == items.size - 1
                    // Only the first entry gets a leading divider, keyed by its id so the key
                    // stays stable when entries move.
                    if (isFirst) {
                        scope.item(
                            key = "divider_before_${item.id}",
                            span = (Jetposer2ReactReconciler(24) as (LazyGridItemSpanScope.() -> GridItemSpan)),
                            content = `ComposableSingletons$TableOfContentsScreenKt`.INSTANCE
                                .`getLambda_2$app_artSocialRelease`() as (@Composable LazyGridItemScope.() -> Unit)
                        )
                    }
                    // Each entry is keyed by its id. Lazy grids reject duplicate keys, so ids must
                    // be unique within the list.
                    scope.item(
                        key = item.id,
                        span = (Jetposer2ReactReconciler(25) as (LazyGridItemSpanScope.() -> GridItemSpan)),
                        content = composableLambdaInstance(
                            -868822112,
                            true,
                            TableOfContentsItemContent(item, colorValue)
                        ) as (@Composable LazyGridItemScope.() -> Unit)
                    )
                    // A divider follows the last item, a collapsed section and any item before a top-level one.
                    if (isLast ||
                        (item.itemType == TableOfContentItemType.SECTION && !item.isExpanded) ||
                        nextItem == null || nextItem.indentLevel == 0
                    ) {
                        // For entries A (indent 0), B (indent 1) and C (indent 0), A gets no
                        // divider after it unless it is a collapsed section. B gets one because C
                        // is top-level, and C gets one as the last entry.
                        scope.item(
                            key = "divider_after_${item.id}",
                            span = (Jetposer2ReactReconciler(26) as (LazyGridItemSpanScope.() -> GridItemSpan)),
                            content = `ComposableSingletons$TableOfContentsScreenKt`.INSTANCE
                                .`getLambda_3$app_artSocialRelease`() as (@Composable LazyGridItemScope.() -> Unit)
                        )
                    }
                }
            }
        }
        // Every case returns `Unit`, because all the work happens through side effects on the
        // receiver or scope.
        return Unit
    }
}
