package com.syrino.android.models

import androidx.fragment.app.Fragment

/**
 * The model a screen (a fragment or a dialog) creates for itself.
 */
open class FragmentModel(val fragment: Fragment)
