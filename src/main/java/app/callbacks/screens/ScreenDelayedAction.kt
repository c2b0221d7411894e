package app.callbacks.screens

import com.syrino.android.ui.components.recycler.RecyclerComponent
import java.io.Serializable

/**
 * Work run on a screen's component a moment after it was drawn; [kind] 1 (the discovery carousel
 * of an about page) scrolls the carousel back to its first card.
 */
class ScreenDelayedAction(private val component: RecyclerComponent, private val kind: Int) : Runnable, Serializable
{
    override fun run()
    {
        when (kind)
        {
            1 -> component.recycler.scrollToPosition(0)
        }
    }
}
