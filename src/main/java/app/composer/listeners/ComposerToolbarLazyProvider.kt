/*
 * Supplies one lazily computed value for a ComposerToolbarComponent, chosen by kind, as a function
 * returning Any that callers must cast. Kind 0 binds the toolbar's root view. Kind 1 shows the
 * hashtag tip and returns Unit. Every other kind builds a MentionMemberAdapter for the toolbar's
 * subscription context.
 */
package app.composer.listeners

import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentComposerToolbarBinding
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.ui.overlays.tips.TipTarget
import com.syrino.android.ui.overlays.tips.TipWithButton

// Lazy values and deferred actions for ComposerToolbarComponent; kind selects which one.
class ComposerToolbarLazyProvider(
    private val toolbar: ComposerToolbarComponent,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // bind expects toolbar.rootView to already contain the toolbar layout's views.
        0 -> ComponentComposerToolbarBinding.bind(toolbar.rootView)
        1 -> {
            val title: MNString = MNString.fromStringRes(R.string.prompt_use_hashtags_subtitle)
            val buttonText: MNString = MNString.fromStringRes(R.string.prompt_use_hashtags_tip_button)
            val tipTheme = Network.current().theme
            val hashTagButton: FrameLayout = toolbar.getBinding().hashtagButtonFrame
            val target = TipTarget.fromView(hashTagButton)
            // The tip's button runs ComposerAttachmentAction kind 4, which hides the hashtag
            // button coachmark.
            TipWithButton.create(title, buttonText, target, tipTheme, ComposerAttachmentAction(toolbar, 4)).show()
            // The coachmark is recorded as shown as soon as the tip is displayed, whether or not
            // its button is tapped.
            CoachmarksModel.markCoachmarkShown("pref_hashtags_prompt_button_tip")
            // Unit is returned because this kind is for its side effects; the caller receives no
            // usable object.
            Unit
        }
        else -> MentionMemberAdapter(toolbar.getSubscriptionContext())
    }
}
