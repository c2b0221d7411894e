package com.syrino.android.ui.components.recycler

import androidx.compose.runtime.Stable
import com.syrino.android.data.contracts.IndexablePageableModel

/**
 * A compose list of the items of a [pageableModel], between the optional header and footer.
 */
@Stable
class PageableComposeRecyclerModel(
    val pageableModel: IndexablePageableModel<*>,
) : BaseComposeRecyclerModel<Any?, PageableComposeRecyclerModel>()
