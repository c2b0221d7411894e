/*
 * Lets an Rx stream be ended by the lifecycle of its owner. A LifecycleProvider binds the stream
 * directly, a BaseComponent binds it through its root view, and any other handler gets the stream
 * back unbound.
 */
package app.dispatch2

import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class LifecycleBinder<T>(val subscriptionHandler: SubscriptionHandler) : ObservableTransformer<T, T>
{
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        var observable = upstream
        // This check comes first, so a handler that is both kinds is bound through the provider
        // rather than through the root view.
        if (subscriptionHandler is LifecycleProvider<*>) {
            observable = observable.bindToLifecycle(subscriptionHandler)
        } else if (subscriptionHandler is BaseComponent<*, *>) {
            val rootView = subscriptionHandler.rootView

            observable = observable.bindToLifecycle(rootView)
        }
        return observable
    }
}
