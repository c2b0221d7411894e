package com.syrino.android.data.constants

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/**
 * Source-retained marker; post types are plain strings matching these constants.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PostType {
    companion object {
        const val POST: String = "post"
        const val ARTICLE: String = "article"
        const val EVENT: String = "event"
        const val POLL: String = "poll"
        const val QUESTION: String = "question"
        const val QUIZ: String = "quiz"
        const val INTRODUCTION: String = "introduction"

        /** The word for a post of this type, as used in a sentence ("post", "article", ...). */
        @JvmStatic
        fun getDisplayString(postType: String): MNString = MNString.fromStringRes(singular(postType))

        /** The plural word for posts of this type ("posts", "articles", ...). */
        @JvmStatic
        fun getPluralDisplayString(postType: String): MNString = MNString.fromStringRes(plural(postType))

        // Unknown types are called posts.
        @StringRes
        private fun singular(postType: String): Int = when (postType) {
            ARTICLE -> R.string.post_type_article
            EVENT -> R.string.post_type_event
            POLL -> R.string.post_type_poll
            QUESTION -> R.string.post_type_question
            QUIZ -> R.string.post_type_quiz
            INTRODUCTION -> R.string.post_type_introduction
            else -> R.string.post_type_post
        }

        @StringRes
        private fun plural(postType: String): Int = when (postType) {
            ARTICLE -> R.string.post_type_articles
            EVENT -> R.string.post_type_events
            POLL -> R.string.post_type_polls
            QUESTION -> R.string.post_type_questions
            QUIZ -> R.string.post_type_quizzes
            INTRODUCTION -> R.string.post_type_introductions
            else -> R.string.post_type_posts
        }
    }
}
