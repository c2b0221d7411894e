package com.syrino.android.app.callbacks

import app.consumers.NavigationActionRunner
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

// Supplies Gson with a placeholder MNAction when deserializing.
class MNActionInstanceCreator : InstanceCreator<MNAction>
{
    /**
     * The Type argument is ignored; every call builds a new placeholder.
     */
    override fun createInstance(type: Type?): MNAction = NavigationActionRunner(11)
}
