package com.syrino.android.app.callbacks

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import onboarding.callbacks.ResultHandler

// Supplies Gson with a placeholder MNConsumer when deserializing.
class MNConsumerInstanceCreator : InstanceCreator<MNConsumer<*>>
{
    /**
     * The Type argument is ignored; a fresh placeholder is returned each call.
     */
    override fun createInstance(type: Type?): MNConsumer<*> = ResultHandler(1)
}
