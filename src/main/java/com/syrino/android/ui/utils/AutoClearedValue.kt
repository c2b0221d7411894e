package com.syrino.android.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that only lives as long as the fragment's view: it is cleared when the view
 * is destroyed, so the fragment does not keep views (e.g. a view binding) it no longer shows.
 * Reading it while it is not set is an error.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T>
{
    private var value: T? = null

    init
    {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver
        {
            override fun onCreate(owner: LifecycleOwner)
            {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver
                    {
                        override fun onDestroy(owner: LifecycleOwner)
                        {
                            clear()
                        }
                    })
                }
            }
        })
    }

    fun clear()
    {
        value = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} was read while the fragment's view is not available")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T)
    {
        this.value = value
    }
}
