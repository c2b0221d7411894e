/*
 * Handles taps for a PelnoRelComponent, with the action chosen by the mode. Mode 0 acts on the
 * currently selected face: it either toggles following that member and sends the matching network
 * request, or it opens a conversation with them. Any other mode clears the selection and moves
 * every face back to its stored position. Both paths read and change the component's shared
 * selectedFace, selectionState, faceViews and facePositions.
 */
package app.pelnorel

import android.graphics.PointF
import android.view.View
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComponent
import com.syrino.android.ui.utils.ViewHelper
import com.syrino.android.ui.views.AsyncShapeableImageView

class PelnoRelClickListener(val component: PelnoRelComponent, val mode: Int) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (mode)
        {
            0 ->
            {
                // When no face is selected, the tap does nothing.
                component.selectedFace?.run {
                    // The face view's tag must hold a MemberData, or the cast throws.
                    val memberData: MemberData = this.tag as MemberData
                    // The conversation opens only when the member is both followed and has private
                    // chat enabled. Example: followed with chat disabled leads to an unfollow, and
                    // not followed leads to a follow.
                    if (!User.current().hasFollowedMember(memberData) || !User.current().
                            isPrivateChatEnabled(memberData))
                    {
                        // Toggle following the member
                        User.current().toggleMemberFollow(memberData.id, !User.current().hasFollowedMember(memberData))
                        // The follow state on screen is updated locally, before the network
                        // request is sent.
                        component.selectedFace?.run {
                            component.updateFollowState(memberData, this)
                        }
                        // This reads the state after the toggle, so a member who was just followed
                        // gets followUser and one who was just unfollowed gets unFollowUser.
                        if (User.current().hasFollowedMember(memberData))
                        {
                            NetworkPresenter.followUser(
								component,
								memberData.id,
								MemberFollowCallback(component, memberData, 0),
								CallbackConsumer(0))
                        }
                        else
                        {
                            NetworkPresenter.unFollowUser(
								component,
								memberData.id,
								MemberFollowCallback(component, memberData, 1),
								CallbackConsumer(1))
                        }
                    }
                    else
                    {
                        PairConversationDetailFragment.launchForMember(memberData)
                    }

                }
            }
            else ->
            {
                // Without a selected face this branch does nothing, so repeated taps are harmless.
                if (component.selectedFace != null)
                {
                    ViewHelper.removeViews(component.binding().detailLayout, component.binding().inviteLayout)
                    ViewHelper.showViews(component.binding().faceTitleTextview)
                    // Mode 0 of the update action shows all face views again once the 100 delay
                    // has passed.
                    component.runAfterDelay(100, PelnoRelUpdateAction(component, 0))
                    component.selectedFace = null
                    component.selectionState.clear()
                    // faceViews and facePositions are indexed together up to faceCount(), so each
                    // needs at least that many entries.
                    for (i in 0 until component.faceCount())
                    {
                        val iv = component.faceViews[i] as AsyncShapeableImageView
                        val point = component.facePositions[i] as PointF
                        component.moveFace(iv, point.x, point.y)
                    }
                    // The refresh runs only after every face has been moved back.
                    component.refreshFaces()
                }
            }
        }
    }
}
