package com.syrino.android.features.search.models

import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.TagData
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import io.reactivex.subjects.PublishSubject

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultCommentComponent]: the
 * commentData found, the tag naming its kind, and [onSelected], which emits the commentData when the row is
 * tapped.
 */
class SearchResultCommentModel : BaseComponentModel<SearchResultCommentModel>() {
    var commentData: CommentData = CommentData()
    var tagTypeData: TagData = TagData()
    val onSelected: PublishSubject<CommentData> = PublishSubject.create()
}
