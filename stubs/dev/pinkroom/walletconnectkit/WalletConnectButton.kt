// Stand-in for dev.pinkroom.walletconnectkit (WalletConnectKit, a wallet-connection library), which is
// not served here: only the members the app calls, written from its callers.
package dev.pinkroom.walletconnectkit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The button a member taps to connect a crypto wallet. */
open class WalletConnectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs)
