/*
 * Builds a suspend lambda that clears the manager's request when run.
 */
package app.request

import coil.request.ViewTargetRequestManager
import kotlinx.coroutines.CoroutineScope

fun clearViewTargetRequestLambda(manager: ViewTargetRequestManager): suspend CoroutineScope.() -> Unit = {
    manager.request = null
}
