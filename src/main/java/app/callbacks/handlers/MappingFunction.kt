/*
 * Adapts ProfileActionHandler to an RxJava Function, and a result that isn't an ObservableSource
 * throws ClassCastException.
 */
package app.callbacks.handlers

import com.syrino.android.features.profile.screens.ProfileActionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MappingFunction(val mapper: ProfileActionHandler) : Function<Any, Any> {
    override fun apply(t: Any): Any = mapper.invoke(t) as ObservableSource<*>
}
