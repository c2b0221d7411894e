package com.syrino.android.features.hashtags.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One hashtag in a list: its text (without the hash) and what choosing it does; the handler is
 * handed the hashtag with its hash, e.g. "#news".
 */
class HashtagListItemModel : BaseComponentModel<HashtagListItemModel>() {
    var hashtagText: String = ""
    var onHashtagListItemClickedHandler: MNConsumer<String>? = null

    override fun signalClick() {
        onHashtagListItemClickedHandler?.accept("#$hashtagText")
        super.signalClick()
    }
}
