/*
 * Turns a WorkManager constraint controller into a Boolean producer. A listener built from the
 * controller and this producer scope is added through controller.a before suspending. The remover
 * then receives that same listener instance with code 23.
 */
package app.work.constraints

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.`ConstraintController$track$1$listener$1`
import app.common.ConstraintListenerRemover
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TrackConstraintFlow(private val controller: ConstraintController<*>) {

    public suspend fun ProducerScope<Boolean>.track() {
        val callback = `ConstraintController$track$1$listener$1`(controller, this)
        controller.a.addListener(callback)
        // Keeps the producer open until the collector cancels, then runs the remover.
        awaitClose(ConstraintListenerRemover(controller, callback, 23))
    }
}
