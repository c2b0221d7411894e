package com.syrino.android.data.constants

/**
 * Whether the deep link manager can take a link now (READY), is resolving one (BUSY), or has put
 * one aside until the app is ready for it (BUSY_DEFERRED).
 */
enum class DeepLinkState
{
    READY,
    BUSY,
    BUSY_DEFERRED
}
