package com.syrino.android.data.constants

/**
 * Source-retained marker; space types as the server names them.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SpaceType {
    companion object {
        const val NETWORK = "Network"
        const val FLEX_SPACE = "FlexSpace"

        /** The tag type under which posts carry a space of this type; tags share the space type names. */
        @JvmStatic
        fun toTagType(type: String): String = when (type) {
            NETWORK -> NETWORK
            else -> FLEX_SPACE
        }
    }
}
