package com.syrino.android.data.json

/**
 * A member's vote in the poll of post [postId]: the answer the server recorded.
 */
class UserPollData(
    val postId: Long,
    val answer: AnswerData?,
) {
    companion object {
        @JvmStatic
        fun fromAnswerData(postId: Long, answer: AnswerData?): UserPollData = UserPollData(postId, answer)
    }
}
