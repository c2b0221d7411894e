package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.HtmlDrivenContent

/**
 * Model of an [HtmlComponent]: the HTML document and how the web view showing it behaves.
 */
class HtmlModel : BaseComponentModel<HtmlModel>(), HtmlDrivenContent
{
    var html: String = ""

    var isJSEnabled: Boolean = false
        private set

    var isFocusable: Boolean = true
        private set

    /**
     * Runs once the web view's window has loaded the document.
     */
    var onWebViewWindowLoaded: MNAction? = null
        private set

    fun setJSEnabled(enabled: Boolean): HtmlModel = apply { isJSEnabled = enabled }

    fun setFocusable(focusable: Boolean): HtmlModel = apply { isFocusable = focusable }

    override fun setOnWebViewWindowLoaded(onLoaded: MNAction)
    {
        onWebViewWindowLoaded = onLoaded
    }
}
