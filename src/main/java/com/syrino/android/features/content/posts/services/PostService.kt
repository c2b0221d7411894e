/*
 * Fetches a single post by id, answering either its data or the error that stopped the load.
 */
package com.syrino.android.features.content.posts.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.data.result.SimpleResult

/**
 * Loads posts.
 */
interface PostService {
    suspend fun fetchPost(postId: Long): SimpleResult<PostData, CommandError>
}
