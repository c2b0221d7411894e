package com.syrino.android.ui.components

import android.view.View

/**
 * A component that shows its children in a container that opens and closes under it, like an
 * accordion.
 */
interface AccordionHostComponent
{
    /** The view holding the children; it is gone while the accordion is closed. */
    val childContainer: View

    /**
     * How the container is to be opened: 1 and 3 animate it open, any other state shows it at once.
     */
    val expandState: Int

    /** Lays out the component and fills in its children. */
    fun renderAndPopulate(): Any?
}
