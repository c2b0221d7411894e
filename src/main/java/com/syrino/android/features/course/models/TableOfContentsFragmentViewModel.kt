package com.syrino.android.features.course.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.course.services.CourseProgressService
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.api.IndicatorsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The state behind a course's table of contents screen: the course [space], the service that
 * resets the member's progress (run in [scope]), and the space's new-coursework indicator.
 */
class TableOfContentsFragmentViewModel(
    val space: FlexSpace,
    val progressService: CourseProgressService,
    val scope: CoroutineScope
) : ViewModel() {

    /** The member has seen the coursework: the space no longer shows new coursework. */
    fun clearHasNewCourseworkFlag() {
        val indicators = IndicatorsRepository.indicatorsBySpace[space.id] ?: Indicators(space.id)
        IndicatorsRepository.indicatorsBySpace[space.id] = indicators.copy(hasNewCoursework = false)
    }

    class Factory(
        private val space: FlexSpace,
        private val progressService: CourseProgressService,
        private val scope: CoroutineScope
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TableOfContentsFragmentViewModel(space, progressService, scope) as T
    }
}
