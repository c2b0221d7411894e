/*
 * A single function object that branches on caseId into many small actions. Each branch casts its
 * argument to the type that case expects, and may then set a property, trigger navigation or
 * compute a value. Branches without their own return fall through to return Unit. A wrong argument
 * type throws ClassCastException, even in branches that do nothing else. Callers build an instance
 * with a fixed caseId and pass it where a one-argument function is needed, as
 * ConversationListItemContent does with case 1.
 */
package app.ui.compose

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.fragment.app.FragmentContainerView
import app.onboarding2.AnimationState
import coil.compose.AsyncImagePainter
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.data.constants.BadgeSize
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.features.chat.component.start.ChatSelectableMemberModel
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.BadgeView

/**
 * caseId never changes after construction; any value outside 0..28, negatives included, goes to
 * the else branch and must be given a Network.
 */
class MultiActionFunction(val caseId: Int) : (Any) -> Any {
  override fun invoke(obj: Any): Any {
    when (caseId) {
      // Offscreen compositing draws the layer into its own buffer first, so blend modes such as
      // Clear affect only that layer's pixels.
      0 -> { obj as GraphicsLayerScope
        obj.compositingStrategy = CompositingStrategy.Offscreen
      }
      1 -> { obj as SemanticsPropertyReceiver
        obj.testTag = "Conversation List Item Activity Indicator"
      }
      2 -> { obj as LinkInfo
      }
      3 -> { obj as LinkInfo
      }
      4 -> { obj as LinkInfo
      }
      5 -> { obj as LinkInfo
      }
      6 -> { obj as BadgeView
      }
      7 -> { obj as BadgeView
        obj.setBadgeModel(BadgeModel.createLiveBadge(BadgeSize.TINY, true, true))
      }
      8 -> { obj as LinkInfo
      }
      9 -> { obj as LinkInfo
      }
      10 -> { obj as EmojiReactionData
      }
      11 -> { obj as EmojiReactionData
      }
      12 -> { obj as SemanticsPropertyReceiver
        obj.testTag = "Mini Event Card Component Date Tile"
      }
      13 -> { obj as AnimationState
        // Returns a Boolean, which is true only for AnimationState.Chooser.
        return obj == AnimationState.Chooser
      }
      14 -> { obj as BottomNavigationTab
      }
      15 -> { obj as BottomNavigationTab
        // The tab argument is only type-checked; the effect is recording the coachmark under this
        // preference key as shown.
        CoachmarksModel.markCoachmarkShown("pref_bottom_bar_profile_tab_pulse")
      }
      16 -> { obj as BottomNavigationTab
        // Opening search is skipped when a SearchFragment is already current, so repeated taps do
        // not stack copies of it.
        if (FragmentNavigator.getCurrentFragment() !is SearchFragment) {
          // The cast requires the current space value to be a Space; a null or any other value
          // throws here.
          SearchFragment.create((Spaces.currentSpace.value as Space).id).show()
        }
      }
      17 -> { obj as FragmentContainerView
      }
      18 -> { obj as FragmentContainerView
      }
      19 -> { obj as FragmentContainerView
      }
      20 -> { obj as ChatSelectableMemberModel
        // Compares ids only, so it returns true for any member entry whose id matches the current
        // user's.
        return obj.memberData.id == User.current().id
      }
      21 -> { obj as SemanticsPropertyReceiver
        obj.testTag = "Mini Event Card Component"
      }
      22 -> { obj as SemanticsPropertyReceiver
        obj.testTag = "Mini Event Card Component Time"
      }
      23 -> { obj as Placeable.PlacementScope
      }
      // Returns the painter state unchanged once its type is confirmed.
      24 -> { return obj as AsyncImagePainter.State }
      25 -> { obj as Placeable.PlacementScope
      }
      26 -> { obj as MBFragment
      }
      27 -> { obj as Feature<*>
        // Falls back to an empty string when there is no ownable space feature, so the result is
        // never null.
        return obj.toOwnableSpaceFeature()?.name ?: String.empty()
      }
      28 -> { obj as Network
      }
      else -> { obj as Network
      }
    }

    // Every branch without its own return ends here, so those callers receive Unit.
    return Unit
  }
}
