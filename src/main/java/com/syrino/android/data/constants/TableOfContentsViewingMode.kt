package com.syrino.android.data.constants

/**
 * Source-retained marker; how much of a course's table of contents is shown, as a plain int. The
 * units digit says full (1) or partial (2) content; a tens digit marks a preview for someone who
 * has not joined (10 full preview, 20 partial preview).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TableOfContentsViewingMode {
    companion object {
        const val FULL = 1
        const val PARTIAL = 2
        const val FULL_PREVIEW = 10
        const val PARTIAL_PREVIEW = 20

        @JvmStatic
        fun isFull(mode: Int): Boolean = mode == FULL || mode == FULL_PREVIEW

        @JvmStatic
        fun isAnyPartial(mode: Int): Boolean = mode == PARTIAL || mode == PARTIAL_PREVIEW

        @JvmStatic
        fun isAnyPreview(mode: Int): Boolean = mode == FULL_PREVIEW || mode == PARTIAL_PREVIEW
    }
}
