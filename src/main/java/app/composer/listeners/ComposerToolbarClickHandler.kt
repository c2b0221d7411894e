/*
 * Routes a tap on a composer toolbar button by actionType. The four attachment buttons call
 * checkAttachmentAssociatedToDraft on the draft post with a code, a
 * ComposerToolbarNavigationAction(0) and a ComposerAttachmentAction for the matching chooser. The
 * hashtag button logs an event and runs the model's callback, and any other value toggles the
 * make-it-better menu. Attachment branches cast the toolbar model to
 * ComposerToolbarComponentModel, so another model type throws ClassCastException.
 */
package app.composer.listeners

import android.view.View
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponentModel
import com.syrino.android.app.analytics.legacy.LegacyAnalytics

// Click listener for the composer toolbar buttons; actionType selects the button.
class ComposerToolbarClickHandler(
    private val toolbar: ComposerToolbarComponent,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> { // media attachment
                val model = toolbar.model as ComposerToolbarComponentModel
                // The media button passes code 4 and attachment kind 0.
                // ComposerToolbarNavigationAction kind 0 has an empty body when run.
                model.draftPost.checkAttachmentAssociatedToDraft(
                    4,
                    ComposerToolbarNavigationAction(0),
                    ComposerAttachmentAction(toolbar, 0),
                )
            }
            1 -> { // hashtag prompt
                LegacyAnalytics.sendEvent(
                    "hashtag prompt click",
                    "click",
                    "hashtag_prompt",
                    toolbar.model.analyticsContext.screenName,
                )
                // If onHashtagButtonClicked is null, only the analytics event happens.
                toolbar.model.onHashtagButtonClicked?.run()
            }
            2 -> { // image attachment
                val model = toolbar.model as ComposerToolbarComponentModel
                // The image and GIF buttons both pass code 2, but they map to attachment kinds 2
                // and 3.
                model.draftPost.checkAttachmentAssociatedToDraft(
                    2,
                    ComposerToolbarNavigationAction(0),
                    ComposerAttachmentAction(toolbar, 2),
                )
            }
            3 -> { // file attachment
                val model = toolbar.model as ComposerToolbarComponentModel
                // Button numbers and attachment kinds differ: file button 3 maps to
                // document-picker kind 1, and GIF button 4 maps to kind 3.
                model.draftPost.checkAttachmentAssociatedToDraft(
                    3,
                    ComposerToolbarNavigationAction(0),
                    ComposerAttachmentAction(toolbar, 1),
                )
            }
            4 -> { // gif attachment
                val model = toolbar.model as ComposerToolbarComponentModel
                model.draftPost.checkAttachmentAssociatedToDraft(
                    2,
                    ComposerToolbarNavigationAction(0),
                    ComposerAttachmentAction(toolbar, 3),
                )
            }
            else -> { // toggle make-it-better menu
                toolbar.toggleMakeItBetterMenu()
            }
        }
    }
}
