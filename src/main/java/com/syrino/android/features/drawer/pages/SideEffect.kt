package com.syrino.android.features.drawer.pages

/**
 * Something the navigation drawer asks of the screen around it. Whatever it is, the main fragment
 * brings its content back over the drawer.
 */
sealed class SideEffect
{
    /**
     * Close the drawer, then run [onClosed].
     */
    class CloseTheDrawer(val onClosed: () -> Any?) : SideEffect()

    /**
     * Show the details of the current network; [onDismiss] runs when they are closed.
     */
    class ShowNetworkDetailsDialog(val onDismiss: () -> Unit) : SideEffect()

    /**
     * Start a live broadcast for the whole network; [onComplete] runs once it is started or given up.
     */
    class GoLiveNetwork(val onComplete: () -> Unit) : SideEffect()

    /**
     * Open the custom link [url]; [onComplete] runs once it is opened.
     */
    class ShowCustomLink(val url: String, val onComplete: () -> Unit) : SideEffect()
}
