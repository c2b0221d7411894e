/*
 * Runs a stored action whenever an input arrives, with the kind deciding only what is checked or
 * stored first. Every branch, including the else for unknown kinds, runs the action exactly once.
 * Only kind 3 changes state, and kinds 5, 6, 9, 12 and 27 only require the input's type.
 */
package app.callbacks.handlers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SavedPostsData
import com.syrino.android.data.models.User
import com.syrino.android.features.migration.json.response.EmailValidationData
import java.io.Serializable

class RunActionConsumer(
    val kind: Int,
    val action: MNAction,
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(t: Any) {
        when (kind) {
            0 -> action.run()
            1 -> action.run()
            2 -> action.run()
            3 -> {
                // This throws ClassCastException unless t is SavedPostsData, and the saved post
                // ids reach the current user before the action runs.
                t as SavedPostsData
                User.current().setSavedPosts(t.savedPostIds)
                action.run()
            }
            4 -> action.run()
            5 -> {
                // This checks only that t is a PostData, and any other type throws, so the action
                // is skipped.
                t as PostData
                action.run()
            }
            6 -> {
                t as PostData
                action.run()
            }
            7 -> action.run()
            8 -> action.run()
            9 -> {
                t as EmailValidationData
                action.run()
            }
            10 -> action.run()
            11 -> action.run()
            12 -> {
                t as CommentData
                action.run()
            }
            13 -> action.run()
            14 -> action.run()
            15 -> action.run()
            16 -> action.run()
            17 -> action.run()
            18 -> action.run()
            19 -> action.run()
            20 -> action.run()
            21 -> action.run()
            22 -> action.run()
            23 -> action.run()
            24 -> action.run()
            25 -> action.run()
            26 -> action.run()
            27 -> {
                // ListData<*> checks only the class, since generic arguments are erased at
                // runtime.
                t as ListData<*>
                action.run()
            }
            28 -> action.run()
            else -> action.run()
        }
    }
}
