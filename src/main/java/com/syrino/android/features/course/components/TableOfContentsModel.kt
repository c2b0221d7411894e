package com.syrino.android.features.course.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.course.services.CourseProgressService
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state of a table of contents list: how many rows it has, whether the progress row and the
 * see-more button show, and the service (run in [scope]) that resets the member's progress.
 */
class TableOfContentsModel(
    private val progressService: CourseProgressService,
    private val scope: CoroutineScope
) : BaseComponentModel<TableOfContentsModel>() {
    /** The rows of entries and progress; the header row is not counted. */
    var itemCount: Int = 0
    var showCurrentProgress: Boolean = true
    var showSeeMore: Boolean = false
    var useSwipeRefreshLayout: Boolean = true
    /** Set to have the list measure its rows again at the next render; cleared there. */
    var forceHeightRecalculation: Boolean = false

    fun setSwipeToRefreshEnabled(enabled: Boolean): TableOfContentsModel = apply { useSwipeRefreshLayout = enabled }

    /**
     * Clears the member's progress in the course of [spaceId], loads the space again and runs
     * [onDone]; a failure is shown.
     */
    fun resetProgress(spaceId: Long, onDone: MNAction) {
        markBusy()
        scope.launch {
            when (val result = progressService.resetProgress(spaceId)) {
                is SimpleResult.Success -> FlexSpace.refresh(null, spaceId, {
                    markIdle()
                    onDone.run()
                }, { error ->
                    markIdle()
                    DialogUtil.showError(error)
                })
                is SimpleResult.Failure -> {
                    markIdle()
                    DialogUtil.showError(result.error)
                }
            }
        }
    }
}
