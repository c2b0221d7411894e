package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.models.Person
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Opens [person]'s profile (none for no person); [userScope] is the member looking and
 * [completion] is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PersonActionJob(person: Person?, userScope: Any?, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    if (person != null) sendNavigationCommand(NavigateToProfile(person.id))
}
