/*
 * Routes each call to one of ten small behaviours picked by the integer mode fixed at
 * construction, casting the captured target and the call argument to the types that branch
 * expects. Some branches bind model data onto views or draw, some react to an event, and branches
 * 1, 8 and the fallback return a Boolean, so callers using an instance as a predicate depend on
 * choosing a matching mode. A mismatched mode, target and input pairing fails with
 * ClassCastException at the first cast.
 */
package eltera

import androidx.constraintlayout.widget.ConstraintSet
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceComponent
import com.syrino.android.features.onboarding.internal.models.InternalRequestAccess
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.ui.compose.components.pulsar.PulsarStyle
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.CustomTextView

import app.ui.actions2.UiCallbackAction

import java.lang.ref.WeakReference

class ComponentActionLambda(
        val target: Any,
        val mode: Int
) : Function1<Any, Any> {

    /**
     * Any mode outside 0 to 8 lands in the final class-check branch rather than failing.
     */
    override fun invoke(input: Any) = when (mode) {
        0 -> {
            val view = input as CustomTextView
            val component = target as MembershipStatusAtAGlanceComponent
            component.binding.statusLabel.text = component.model.statusText
            Unit
        }
        // Yields true only when the entry's key is not yet in responses, so as a filter it keeps
        // just the entries without a response.
        1 -> {
            val entry = input as Map.Entry<String, String>
            (target as InternalRequestAccess).responses.containsKey(entry.key).not()
        }
        2 -> {
            val params = input as ConstraintSet
            val component = target as ImageAttachmentComponent
            // The ratio is passed as its string form, for example 1.5 becomes "1.5", which
            // ConstraintSet reads as width over height.
            params.setDimensionRatio(component.binding.thumbnailView.id, component.ratio.toString())
        }
        3 -> {
            val scope = input as DrawScope
            val style = target as PulsarStyle
            // The start radius is a Dp value turned into pixels with the scope's density, and the
            // circle is drawn at full opacity.
            scope.drawCircle(
                    color = style.pulsarColor,
                    radius = with(scope) { style.pulsarStartRadius.toPx() },
                    alpha = 1f
            )
        }
        4 -> {
            val event = input as PrivateChatEvent
            val component = target as MemberListComponent
            val member = component.model.member
            // Only a toggle event for this component's own member changes the flag; every other
            // event still reaches the refresh below.
            when {
                event is ToggleMemberPrivateChatEvent && event.userId == member.id -> {
                    member.enabledFeatures.privateChat = event.memberPrivateChatEnabled
                }
            }
            component.refresh()
            Unit
        }
        5 -> {
            val view = input as CustomTextView
            val model = target as PostChecklistModel
            // The description is rendered as HTML, then strike-through and fading follow the
            // model, so a finished item can look crossed out and dimmed.
            view.setTextAsHtml(model.description)
            view.toggleStrikethrough(model.shouldStrikethrough)
            view.alpha = model.alphaFactor
            Unit
        }
        6 -> {
            val view = input as AvatarView
            val model = target as SuggestionChecklistModel
            view.alpha = model.alphaFactor
            // Suggestion avatars are always shown square at the 64 size before the image URL is
            // set.
            view.styleModel.avatarShape = SingleAvatarShape.SQUARE
            view.setSize(AvatarSize.SIZE_64)
            view.setAvatarUrl(model.imageUrl)
            Unit
        }
        7 -> {
            val e = input as CommandError
            (target as UiCallbackAction).run()
            Unit
        }
        8 -> {
            val holder: WeakReference<Any> = input as WeakReference<Any>
            // Compares with equals against the target; once the referent has been collected, get()
            // is null and the result is false.
            holder.get() == target
        }
        else -> {
            val secondaryFragment: MBFragment<*, *> = input as MBFragment<*, *>
            // True when the fragment's class is the target class or one of its supertypes, e.g. a
            // fragment of class A with a target class B extending A gives true.
            secondaryFragment::class.java.isAssignableFrom(target as Class<*>)
        }
    }
}
