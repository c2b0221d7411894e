// Stand-in for a helper of the WalletConnect client library (org.walletconnect), which is not
// served here: runs a block, turning anything it throws into null.
package org.walletconnect

fun <T> nullOnThrow(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
