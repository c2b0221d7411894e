package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import android.view.View
import androidx.viewbinding.ViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Binds the component's root view with the generated binding class [B] (through its static
 * `bind(View)`). Read it only once the component has a root view.
 */
inline fun <reified B : ViewBinding> BaseComponent<*, *>.viewDataBinding(): B {
    val view = rootView ?: throw IllegalStateException("${javaClass.simpleName} has no view to bind yet")
    return B::class.java.getMethod("bind", View::class.java).invoke(null, view) as B
}
