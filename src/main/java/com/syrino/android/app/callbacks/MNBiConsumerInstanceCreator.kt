package com.syrino.android.app.callbacks

import app.consumers.DefaultBiConsumer
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

// Supplies Gson with a placeholder MNBiConsumer when deserializing.
class MNBiConsumerInstanceCreator : InstanceCreator<MNBiConsumer<*, *>>
{
    /**
     * The Type argument is ignored, so every parameterization gets the same kind of placeholder.
     */
    override fun createInstance(type: Type?): MNBiConsumer<*, *> = DefaultBiConsumer(2)
}
