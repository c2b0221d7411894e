package com.syrino.android.features.search.models

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.features.api.EventPage
import com.syrino.android.extensions.empty
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import io.reactivex.subjects.PublishSubject

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultEventPageComponent]: what
 * the row shows of an event page found, which of its parts are shown, what a tap on each part does,
 * and [onSelected], which emits the event page when the row is tapped.
 */
class SearchResultEventPageModel : BaseComponentModel<SearchResultEventPageModel>() {
    lateinit var eventPage: EventPage<*>
    var title: String = String.empty()
    var supportText: String = String.empty()
    var avatarURL: String = String.empty()
    var rightBorderColor: MNColor = MNColor.EMPTY

    var isTypeBadgeVisible: Boolean = false
    var isSpaceNameVisible: Boolean = false
    var isDescriptionVisible: Boolean = false
    var isArticleImageVisible: Boolean = false
    var isPlayButtonVisible: Boolean = false

    var onTypeBadgeSelected: () -> Unit = {}
    var onSpaceNameSelected: () -> Unit = {}
    var onDescriptionSelected: () -> Unit = {}
    var onArticleImageSelected: () -> Unit = {}

    val onSelected: PublishSubject<EventPage<*>> = PublishSubject.create()
}
