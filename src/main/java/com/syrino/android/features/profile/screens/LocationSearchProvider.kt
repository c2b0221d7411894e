package com.syrino.android.features.profile.screens

import androidx.lifecycle.lifecycleScope

import com.syrino.android.ui.components.recycler.ComponentAdapter

// Mode 0 reads the "save on server" argument; any other mode builds the location adapter.
class LocationSearchProvider(
  val fragment: SearchLocationFragment,
  val mode: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (mode) {
      0 -> {
        // Falls back to false when the argument is absent.
        fragment.getArgumentSafe("save_on_server", false)
      }
      else -> {
        // Builds a new adapter on each call; requireContext throws if the fragment is not
        // attached.
        ComponentAdapter
          .create(fragment.lifecycleScope, fragment.loader, fragment.requireContext())
          .apply { registerComponentBinder(LocationComponentBinder(fragment)) }
      }
    }
  }
}
