package com.syrino.android.features.course.data

import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.CourseProgressData
import com.syrino.android.data.json.ListData

/**
 * A course's progress for the member together with the page of its table of contents, fetched
 * together and handed on as one.
 */
class CourseProgressAndContent(
    val courseProgressData: CourseProgressData,
    val courseContent: ListData<CourseContentTinyData>
)
