package com.syrino.android.ui.compose.components.wrappers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a view [component] inside Compose. The component's view is made once and kept by the
 * component, so it is taken out of any parent it had before; every recomposition renders and
 * populates it again from its model.
 *
 * @param onCreated  told of the view once it is in place
 * @param onUpdate   told of the view after each render
 * @param onReleased told of the view when it leaves the composition
 */
@Composable
fun ViewComponentWrapper(
    component: BaseComponent<*, *>,
    modifier: Modifier = Modifier,
    onCreated: ((View) -> Unit)? = null,
    onUpdate: ((View) -> Unit)? = null,
    onReleased: ((View) -> Unit)? = null
) {
    AndroidView(
        factory = { context ->
            val view = component.rootView ?: component.createView(LayoutInflater.from(context))
            (view.parent as? ViewGroup)?.removeView(view)
            onCreated?.invoke(view)
            view
        },
        modifier = modifier,
        onRelease = { view -> onReleased?.invoke(view) },
        update = { view ->
            component.renderAndPopulate()
            onUpdate?.invoke(view)
        }
    )
}
