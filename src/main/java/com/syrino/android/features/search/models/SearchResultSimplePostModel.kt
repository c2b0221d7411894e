package com.syrino.android.features.search.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.TagData
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import io.reactivex.subjects.PublishSubject

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultSimplePostComponent]: the
 * post found, the tag naming its kind, and [onSelected], which emits the post when the row is
 * tapped.
 */
class SearchResultSimplePostModel : BaseComponentModel<SearchResultSimplePostModel>() {
    var postData: PostData = PostData()
    var tagTypeData: TagData = TagData()
    val onSelected: PublishSubject<PostData> = PublishSubject.create()
}
