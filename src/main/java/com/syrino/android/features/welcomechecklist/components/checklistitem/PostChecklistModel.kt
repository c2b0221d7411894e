package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.data.models.Post
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A post of the welcome checklist: its title and text, struck through and faded once done.
 */
class PostChecklistModel : BaseComponentModel<PostChecklistModel>(), ChecklistItemModel {
    override var item = ChecklistItemModel.emptyItem()
    override var showCheckbox = false

    var post: Post = Post()

    val title: String
        get() = post.postData.title

    val description: String
        get() = post.postData.text

    val shouldStrikethrough: Boolean
        get() = isChecked

    val alphaFactor: Float
        get() = if (isChecked) DONE_ALPHA else 1f

    companion object {
        const val DONE_ALPHA = 0.5f
    }
}
