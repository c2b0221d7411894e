package com.syrino.android.features.search.models

import com.syrino.android.features.search.data.AppLinkData
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import io.reactivex.subjects.PublishSubject

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultAppLinkComponent]: the app
 * link found, and [onSelected], which emits it when the row is tapped.
 */
class SearchResultAppLinkModel : BaseComponentModel<SearchResultAppLinkModel>() {
    var appLinkData: AppLinkData = AppLinkData()
    val onSelected: PublishSubject<AppLinkData> = PublishSubject.create()
}
