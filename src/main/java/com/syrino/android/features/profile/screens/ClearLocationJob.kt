package com.syrino.android.features.profile.screens

import androidx.compose.runtime.MutableState
import com.syrino.android.data.models.User
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Saves the signed-in member's changes after their guessed location was cleared; [inProgress]
 * shows the save until it is done (an error is shown). [completion] is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClearLocationJob(inProgress: MutableState<Boolean?>, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    suspendCoroutine { continuation ->
        User.current().commitChanges(null, { continuation.resume(Unit) }, { error ->
            DialogUtil.showError(error)
            continuation.resume(Unit)
        })
    }
    inProgress.value = false
}
