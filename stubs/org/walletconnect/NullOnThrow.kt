// Stand-in for org.walletconnect (the WalletConnect client), which is not served here: only the
// members the app calls, written from its callers.
package org.walletconnect

/** The result of [block], or null when it throws. */
inline fun <T> nullOnThrow(block: () -> T): T? =
    try
    {
        block()
    }
    catch (e: Throwable)
    {
        null
    }
