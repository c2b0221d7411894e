package com.syrino.android.features.feed.components

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [TagComponent] shows: its [tags], in order. A tapped tag goes to the tag handler.
 */
class TagModel : BaseComponentModel<TagModel>()
{
    var tags: List<Tag> = emptyList()

    private var tagClickHandler: MNConsumer<Tag>? = null

    fun setOnTagClickHandler(handler: MNConsumer<Tag>?): TagModel = apply { tagClickHandler = handler }

    /** Hands the tapped [tag] to the tag handler, if there is one. */
    fun signalTagClick(tag: Tag)
    {
        MNCallback.safeInvoke(tagClickHandler, tag)
    }
}
