/*
 * Runs a suspending fetch of one person, by id, on the given profile model.
 */
package app.dispatch3

import com.syrino.android.features.profile.models.YourProfileFragmentModel

class FetchPersonLambda(
    private val model: YourProfileFragmentModel,
    private val personId: Long
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.fetchPerson(personId)
    }
}
