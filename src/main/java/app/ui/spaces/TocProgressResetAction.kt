/*
 * Forwards a table-of-contents progress reset to the fragment's view model.
 */
package app.ui.spaces

import com.syrino.android.features.course.screens.TableOfContentsComposeFragment

class TocProgressResetAction(
    private val fragment: TableOfContentsComposeFragment
) {
    fun reset() {
        fragment.viewModel.handleTocProgressReset()
    }
}
