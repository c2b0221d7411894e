package com.syrino.android.app.observable

import androidx.databinding.BaseObservable

/** Told when a property of an observed object changes. */
fun interface ObservableCallback
{
    fun onPropertyChanged(observable: BaseObservable, propertyId: Int)
}
