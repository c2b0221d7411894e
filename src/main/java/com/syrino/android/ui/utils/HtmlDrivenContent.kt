package com.syrino.android.ui.utils

import com.syrino.android.app.callbacks.MNAction

/** Content that is shown in a web view and can say when the web view's window has loaded. */
interface HtmlDrivenContent
{
    fun setOnWebViewWindowLoaded(onLoaded: MNAction)
}
