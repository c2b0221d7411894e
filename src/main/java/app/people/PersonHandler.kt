package app.people

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.Person

/**
 * The two outcomes of loading a member: [onPerson] gets the member, [onError] the error.
 */
class PersonHandler(
    val onPerson: (Person) -> Unit,
    val onError: (CommandError) -> Unit,
) {
    operator fun invoke(person: Person) = onPerson(person)

    operator fun invoke(error: CommandError) = onError(error)
}
