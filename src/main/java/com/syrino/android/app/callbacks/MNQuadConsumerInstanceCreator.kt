/*
 * Gives Gson an MNQuadConsumer whenever it needs one, by returning a DefaultQuadConsumer.
 */
package com.syrino.android.app.callbacks

import app.consumers.defaults.DefaultQuadConsumer
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

// Supplies Gson with a placeholder MNQuadConsumer when deserializing.
class MNQuadConsumerInstanceCreator : InstanceCreator<MNQuadConsumer<*, *, *, *>> {
    override fun createInstance(type: Type?): MNQuadConsumer<*, *, *, *> {
        // A new instance is made on each call, and the requested type is ignored.
        return DefaultQuadConsumer<Any, Any, Any, Any>()
    }
}
