package com.syrino.android.features.media.attachments

import java.io.Serializable

/**
 * What a post, comment or draft shows under its text: an image, a video, a file, a link, or
 * nothing ([NONE]).
 */
abstract class BaseAttachment : Serializable {

    companion object {
        @JvmField
        val NONE: BaseAttachment = NoAttachment()
    }

    open val isEmpty: Boolean
        get() = false

    val isNotEmpty: Boolean
        get() = !isEmpty

    private class NoAttachment : BaseAttachment() {
        override val isEmpty: Boolean
            get() = true

        override fun toString(): String = "No attachment"
    }
}
