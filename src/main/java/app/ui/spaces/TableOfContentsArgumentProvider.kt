/*
 * Builds a value on demand for one of three fragment types. It gives a view-model factory for a
 * table-of-contents fragment, a component adapter for a people-explorer list, or a tip-arrow flag
 * for a tip. Each branch casts the stored fragment, so a kind that does not match the fragment's
 * real type throws ClassCastException when invoked.
 */
package app.ui.spaces

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment
import com.syrino.android.features.course.services.CourseProgressServiceImpl
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.overlays.tips.TipWithButton

// kind selects which fragment type the value is built for
class TableOfContentsArgumentProvider(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // kind 0: the factory gets the fragment's space, a new progress service and the view
            // lifecycle scope. This means the fragment's view must exist when this runs.
            0 -> TableOfContentsFragmentViewModel.Factory(
                (fragment as TableOfContentsComposeFragment).space,
                CourseProgressServiceImpl(),
                fragment.viewLifecycleOwner.lifecycleScope
            )

            // kind 1: the loader gets the space_id argument, with the current network's id passed
            // as the default, and requireContext throws if the fragment is detached. Any other
            // kind reads tip_arrow_facing_up with false as the default.
            1 -> ComponentAdapter.create(
                MBApplication.scope,
                PeopleExplorerLoader((fragment as PeopleExplorerListFragment).getArgumentSafe(
                    "space_id",
                    Network.current().id
                )),
                fragment.requireContext()
            )

            else -> (fragment as TipWithButton).getArgumentSafe(
                "tip_arrow_facing_up",
                false
            )
        }
    }
}
