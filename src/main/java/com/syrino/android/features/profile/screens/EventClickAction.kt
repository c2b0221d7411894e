package com.syrino.android.features.profile.screens

import com.syrino.android.data.models.Event
import com.syrino.android.features.content.posts.ContentController

/**
 * A tap on a member's event card (kind 2): opens the event's post.
 */
class EventClickAction(private val event: Event, private val kind: Int) : (Any?) -> Unit
{
    override fun invoke(view: Any?)
    {
        ContentController.selectPostId(event.id).go()
    }
}
