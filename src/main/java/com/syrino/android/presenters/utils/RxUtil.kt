package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer

/**
 * Callbacks that do nothing, for calls whose outcome the caller does not need.
 */
object RxUtil
{
    private val EMPTY_ACTION = MNAction { }

    private val EMPTY_CONSUMER = MNConsumer<Any?> { }

    @JvmStatic
    fun getEmptyAction(): MNAction = EMPTY_ACTION

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getEmptyConsumer(): MNConsumer<T> = EMPTY_CONSUMER as MNConsumer<T>
}
