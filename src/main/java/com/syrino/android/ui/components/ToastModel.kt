/*
 * Holds a toast's text, colours and link callback. The toast's link listener sends each tapped URL
 * through signalLinkClicked, which passes this model and the URL to onLinkClicked via
 * MNCallback.safeInvoke.
 */
package com.syrino.android.ui.components

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

@StabilityInferred(parameters = 0)
class ToastModel : BaseComponentModel<ToastModel>() {
    var text: MNString = MNString.EMPTY
    var textColor: MNColor = MNColor.black_alpha0
    var backgroundColor: MNColor = MNColor.black_alpha0
    /**
     * Nullable, but it starts as a no-op, so a link tap does nothing until a caller assigns a
     * consumer.
     */
    var onLinkClicked: MNBiConsumer<ToastModel, String>? = MNBiConsumer { _, _ -> }

    /**
     * The link listener of the toast's text view: it hands the tapped URL to [signalLinkClicked].
     */
    val onClickListener: MNBiConsumer<String, String>
        get() = MNBiConsumer { url, _ -> signalLinkClicked(url) }

    fun signalLinkClicked(url: String) {
        MNCallback.safeInvoke(onLinkClicked, this, url)
    }
}
