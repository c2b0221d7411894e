/*
 * Groups many one-argument callbacks in one class, with the constructor's kind fixing which branch
 * invoke runs. Each branch casts the argument to the type it expects, so a mismatched argument
 * throws ClassCastException. Branches set semantics test tags, set offscreen compositing, negate
 * an integer, read a gift id, build and start a pulsing view, report a command error, pick a slide
 * transition or show a creation fragment. Any kind outside 0 to 28 reaches the else branch.
 */
package app.reactions.lambdas

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.syrino.android.R
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.resolveColor
import com.syrino.android.extensions.resolveInteger
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.models.utils.ToastUtil
import pl.bclogic.pulsator4droid.library.PulsatorLayout
import timber.log.Timber

// Shared lambda class; kind selects which lambda body runs.
// Cases with an empty body only check the type of their argument.
class SwitchFunction1(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The branch's value is returned, and the with-and-assignment branches yield Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 to 4 only cast to EmojiReactionData and return Unit.
        0 -> with(p1 as EmojiReactionData) {}

        1 -> with(p1 as EmojiReactionData) {}

        2 -> with(p1 as EmojiReactionData) {}

        3 -> with(p1 as EmojiReactionData) {}

        4 -> with(p1 as EmojiReactionData) {}

        // Kinds 5 to 8 only cast to String and return Unit.
        5 -> with(p1 as String) {}

        6 -> with(p1 as String) {}

        7 -> with(p1 as String) {}

        8 -> with(p1 as String) {}

        // Test tags let UI tests find this node by its string.
        9 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "Coachmark Indicator"
        }

        // The view is made from the given Context and configured from integer resources.
        // ifDarkLight chooses between the jet and white color resources. It starts pulsing before
        // it is returned.
        10 -> PulsatorLayout(p1 as Context).apply {
            setCount(resolveInteger(R.integer.pulsator_count))
            setDuration(resolveInteger(R.integer.pulsator_duration_ms))
            setInterpolator(resolveInteger(R.integer.pulsator_interpolator))
            setColor(resolveColor(ifDarkLight(R.color.jet, R.color.white)))
        }.also { it.start() }

        11 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "Divider"
        }

        12 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "Flex Space Collection Item"
        }

        13 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "Overflow Item"
        }

        14 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "Flex Space Navigation Item"
        }

        15 -> (p1 as GiftTransactionData).id

        16 -> with(p1 as LazyListScope) {}

        // The error's own message is used when it is non-null, otherwise the generic server-error
        // string. The error is also logged through Timber.
        17 -> ToastUtil.showError(
            (p1 as CommandError).message?.toMNString() ?: MNString.fromStringRes(R.string.general_info_server_error)
        ).also { Timber.e(p1) }

        // States must be Strings. For target "b" after initial "a" the comparison is positive, so
        // new content enters from above while old leaves downward; otherwise both directions flip.
        18 -> (p1 as AnimatedContentTransitionScope<*>).run {
            if ((targetState as String).compareTo(initialState as String) > 0) {
                (slideInVertically { -it } togetherWith slideOutVertically { it })
            } else {
                (slideInVertically { it } togetherWith slideOutVertically { -it })
            }
        }

        // Kinds 19 and 20 both negate, turning 5 into -5.
        19 -> -(p1 as Int)

        20 -> -(p1 as Int)

        // Kinds 21 and 25 only cast to DeepLinkResult.
        21 -> with(p1 as DeepLinkResult) {}

        22 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "BiAvatar"
        }

        // Offscreen strategy renders the layer into an offscreen buffer before drawing it.
        23 -> with(p1 as GraphicsLayerScope) {
            compositingStrategy = CompositingStrategy.Offscreen
        }

        // The argument is only type-checked, then a new GlobalCreationFragment is shown and Unit
        // returned.
        24 -> {
            p1 as FloatingActionButtonModel
            GlobalCreationFragment().show()
            Unit
        }

        25 -> with(p1 as DeepLinkResult) {}

        26 -> with(p1 as GraphicsLayerScope) {
            compositingStrategy = CompositingStrategy.Offscreen
        }

        27 -> with(p1 as GraphicsLayerScope) {
            compositingStrategy = CompositingStrategy.Offscreen
        }

        28 -> with(p1 as SemanticsPropertyReceiver) {
            testTag = "Avatar"
        }

        else -> with(p1 as SemanticsPropertyReceiver) {
            // Every unmatched kind, negatives included, tags the node "Mini Avatar".
            testTag = "Mini Avatar"
        }
    }
}
