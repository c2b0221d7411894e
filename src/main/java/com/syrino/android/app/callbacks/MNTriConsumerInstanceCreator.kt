package com.syrino.android.app.callbacks

import app.consumers.defaults.DefaultTriConsumer
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

// Supplies Gson with a placeholder MNTriConsumer when deserializing.
class MNTriConsumerInstanceCreator : InstanceCreator<MNTriConsumer<*, *, *>>
{
    /**
     * The Type argument is ignored; every call returns a new DefaultTriConsumer.
     */
    override fun createInstance(type: Type?): MNTriConsumer<*, *, *> = DefaultTriConsumer<Any, Any, Any>()
}
