/*
 * Holds deferred layout and visibility steps for a PelnoRelComponent, with the step chosen by the
 * mode. Mode 0 shows every face view, and mode 1 also removes the selected face when it is an
 * invite placeholder or empty. Any other mode measures the gap between the face title and the
 * highest face, then adds margin either to the visible faces or to the title.
 * PelnoRelClickListener schedules mode 0 after it clears a selection.
 */
package app.pelnorel

import android.view.ViewGroup
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.MemberData
import com.syrino.android.extensions.isVisible
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComponent
import com.syrino.android.ui.utils.ViewHelper
import com.syrino.android.ui.views.AsyncShapeableImageView
import java.io.Serializable
import kotlin.math.abs

class PelnoRelUpdateAction(val component: PelnoRelComponent, val mode: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (mode)
        {
            0 ->
            {
                component.faceViews.forEach {
                    ViewHelper.showViews(it)
                }
            }
            1 ->
            {
                component.faceViews.forEach {
                    ViewHelper.showViews(it)
                }

                // With no selected face, mode 1 only shows the faces.
                component.selectedFace?.run {
                    val memberData: MemberData = this.tag as MemberData
                    if (memberData.isInvitePlaceholder || memberData.isEmpty())
                    {
                        ViewHelper.removeViews(component.selectedFace)
                    }
                }
            }
            else ->
            {
                // Make room between the face title and the face tabs
                val titleMarginLayoutParams: ViewGroup.MarginLayoutParams = component.binding().faceTitleTextview.layoutParams as ViewGroup.MarginLayoutParams
                // The bottom edge of the title plus its bottom margin gives the lowest point the
                // title takes up, which the faces must not rise above.
                val titleSpace: Int = component.binding().faceTitleTextview.bottom + titleMarginLayoutParams.bottomMargin

                // Only the first three face views are measured, and a null entry counts as a top
                // of 0f.
                val iv1Top: Float = (component.faceViews[0] as AsyncShapeableImageView?)?.top?.toFloat() ?: 0f
                val iv2Top: Float = (component.faceViews[1] as AsyncShapeableImageView?)?.top?.toFloat() ?: 0f
                val iv3Top: Float = (component.faceViews[2] as AsyncShapeableImageView?)?.top?.toFloat() ?: 0f

                // space between the title and the highest face tab
                val highestFaceTabTop: Float = minOf(iv1Top, iv2Top, iv3Top)
                // Example: a highest top of 40 with titleSpace 56 gives -16, so the visible faces
                // get 16 more margin. A top of 80 gives 24, which goes to the title instead. A
                // result of exactly 0 takes the title branch with an increment of 0.
                val topMarginNeeded: Int = highestFaceTabTop.toInt() - titleSpace

                // if available space is negative, add margin to the visible face tabs
                if (topMarginNeeded < 0)
                {
                    for (face in component.faceViews)
                    {
                        // Null entries are skipped by the let, and only visible faces are shifted.
                        val iv: AsyncShapeableImageView? = face as AsyncShapeableImageView?
                        if (iv.isVisible())
                        {
                            iv?.let { ViewHelper.incrementMargins(it, null, null, abs(topMarginNeeded), null) }
                            iv?.requestLayout()
                        }
                    }
                }
                else
                {
                    // face tabs don't need more space. move the face title.
                    ViewHelper.incrementMargins(component.binding().faceTitleTextview, null, null, topMarginNeeded, null)
                    // requestLayout makes the new margin take effect in the next layout pass.
                    component.binding().faceTitleTextview.requestLayout()
                }
            }
        }
    }
}
