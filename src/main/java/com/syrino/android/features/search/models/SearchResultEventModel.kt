package com.syrino.android.features.search.models

import com.syrino.android.data.models.Event
import com.syrino.android.data.json.TagData
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import io.reactivex.subjects.PublishSubject

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultEventComponent]: the
 * event found, the tag naming its kind, and [onSelected], which emits the event when the row is
 * tapped.
 */
class SearchResultEventModel : BaseComponentModel<SearchResultEventModel>() {
    lateinit var event: Event
    var tagTypeData: TagData = TagData()
    val onSelected: PublishSubject<Event> = PublishSubject.create()
}
