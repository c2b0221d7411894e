package menus

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import com.syrino.android.ui.views.BadgeView

/**
 * A choice of the tab menu opened from a screen's filter badge: shows tab [index] of [target], whose
 * switch also sets the badge's title. Kind 0 is the members screen, kind 1 a tabbed parent screen.
 */
class TabMenuAction(val target: Any?, val index: Int, val badgeView: BadgeView, val kind: Int) : MNAction {
    override fun runThrows() {
        when (kind) {
            0 -> (target as SpaceMembersFragment).showTab(index)
            else -> (target as LegacyBaseTabbedParentFragment).switchToChild(index)
        }
    }
}
