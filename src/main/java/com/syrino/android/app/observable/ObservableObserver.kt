/*
 * Forwards property changes of one data-binding observable to a callback only while a lifecycle is
 * started: onStart adds the one shared property callback and onStop removes that same instance.
 */
package com.syrino.android.app.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Passes the property changes of [observable] to [callback] while the lifecycle it is added to is
 * started.
 */
class ObservableObserver(
    val observable: BaseObservable,
    val callback: ObservableCallback
) : DefaultLifecycleObserver
{
    // Held in a field so onStop can remove the exact callback onStart added.
    private val propertyCallback = object : Observable.OnPropertyChangedCallback()
    {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int)
        {
            // Hands over the constructor's observable, never the nullable sender.
            callback.onPropertyChanged(observable, propertyId)
        }
    }

    override fun onStart(owner: LifecycleOwner)
    {
        observable.addOnPropertyChangedCallback(propertyCallback)
    }

    override fun onStop(owner: LifecycleOwner)
    {
        observable.removeOnPropertyChangedCallback(propertyCallback)
    }
}
