package com.syrino.android.app.navigation.bottom.containers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syrino.android.ui.screens.PlaceholderFragment
import kotlin.jvm.internal.Ref

/**
 * Watches the child fragments of [container] while it shows [placeholder]: once the placeholder
 * is gone, [handled] is set (so the placeholder is dealt with once) and the listener stops.
 */
class PlaceholderLifecycleListener(
    private val handled: Ref.BooleanRef,
    private val placeholder: PlaceholderFragment,
    private val container: MainContainerFragment
) : FragmentManager.FragmentLifecycleCallbacks()
{
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment)
    {
        if (f !== placeholder || handled.element) return
        handled.element = true
        container.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
