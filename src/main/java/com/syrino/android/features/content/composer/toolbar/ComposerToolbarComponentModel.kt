package com.syrino.android.features.content.composer.toolbar

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The buttons under the post being written, and the members suggested for the mention being
 * typed.
 */
class ComposerToolbarComponentModel : BaseComponentModel<ComposerToolbarComponentModel>() {
    var onGifClick: (() -> Unit)? = null
    var onPhotoClick: (() -> Unit)? = null
    var onFileClick: (() -> Unit)? = null

    /**
     * Whether the suggestions show: while a mention is typed and members match it.
     */
    var showSuggestions: Boolean = false
}
