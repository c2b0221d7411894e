/*
 * Input for TruncatableHtmlComposite: raw HTML, the collapsed height as a dimension resource, a
 * button label defaulting to the see-more string, and a click action that does nothing by default.
 */
package com.syrino.android.ui.components

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

@StabilityInferred(parameters = 0)
class TruncatableHtmlModel : BaseComponentModel<TruncatableHtmlModel>() {
    var truncationHeightRes: Int? = null
    var html: String = ""
    var seeMoreText: MNString = MNString.fromStringRes(R.string.button_see_more)
    var onMoreClickListener: () -> Unit = {}
}
