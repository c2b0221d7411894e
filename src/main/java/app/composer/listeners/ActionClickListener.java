/*
 * Routes a click to one of many handlers. The int type given at construction picks a branch in
 * onClick, and that branch casts the stored target to the class it expects and calls it. Both
 * fields are final, so an instance always takes the same branch. A target of the wrong class for
 * its type fails with a ClassCastException only when the view is clicked. Any type outside 0 to
 * 24, negative values included, falls to the default branch, which runs the target as a
 * VideoClickAction.
 */
package app.composer.listeners;

import android.view.View;

import app.actions2.ActionDispatcher;
import app.tasks.ActionRouter;
import app.video.VideoClickAction;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarOptionMenuComponent;
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent;
import com.syrino.android.features.content.shared.MemberListComponent;
import com.syrino.android.features.course.components.TableOfContentItemComponent;
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard;
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard;
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView;
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard;
import com.syrino.android.features.feed.cards.prompt.profile.base.small.incomplete.SmallIncompletePromptView;
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent;
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent;
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent;
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent;
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent;
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent;
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent;
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent;
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent;
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent;
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent;
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent;
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent;
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent;
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent;
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent;
import com.syrino.android.ui.compose.components.text.TextComponentKt;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Click listener that dispatches to one of several targets, chosen by type.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Object to act on; its real class must match what the branch for type casts it to.
     */
    public final Object target;
    /**
     * Branch selector read by onClick; 0 to 24 pick a named case, anything else the default.
     */
    public final int type;

    /**
     * Nothing is checked here, so a mismatched pair of target and type is only found on the first
     * click.
     */
    public ActionClickListener(final Object o, final int t) {
        type = t;
        target = o;
    }


    @Override
    public final void onClick(final View view) {

        // Every branch returns right after its call, so a click runs exactly one handler; the
        // clicked view is passed on only by types 1 to 3.
        switch (type) {
            case 0:
                KProperty[] optionMenuProperties = ComposerToolbarOptionMenuComponent.$$delegatedProperties;
                // The model's undo action may be null, and then the click does nothing.
                MNAction onUndoClick = ((ComposerToolbarOptionMenuComponent) target).getModel().getOnUndoClick();
                if (onUndoClick != null) {
                    onUndoClick.run();
                }
                return;
            case 1:
                // Type 1 hands both the activity and the clicked view to the activity's static g.
                IntercomCarouselActivity.g((IntercomCarouselActivity)target, view);
                return;
            case 2:
                IntercomArticleSearchActivity.h((IntercomArticleSearchActivity)target, view);
                return;
            case 3:
                // Type 3 expects the search screen's view binding, not the activity, as its
                // target.
                IntercomArticleSearchActivity.i((IntercomActivityArticleSearchBinding)target, view);
                return;

            case 4:
                // Type 4 uses one object in two roles, as the large card whose prompt set removes
                // a prompt and as the prompt card removed, so the target must be an instance of
                // both classes.
                int i = LargeCompletePromptView.$stable;
                ((LargeIndividualPromptCard) target).getPromptSet().dynamicRemovePrompt((IndividualProfilePromptCard) target);
                return;
            // Types 5, 6, 8, 9, 10 and 11 all run the target as an ActionDispatcher; they differ
            // only in which component class's static field is read first.
            case 5:
                final KProperty[] fileProperties = FileAttachmentComponent.$$delegatedProperties;
                ((ActionDispatcher) target).run();
                return;
            case 6:
                KProperty[] collectionProperties = CollectionLinkAttachmentComponent.$$delegatedProperties;
                ((ActionDispatcher) target).run();
                return;
            case 7:
                // Type 7 runs the listener that the small card returns for its incomplete title.
                i = SmallIncompletePromptView.$stable;
                ((SmallIndividualPromptCard) target).getIncompleteTitleClickListener().run();
                return;

            case 8:
                KProperty[] eventDefaultProperties = EventLinkAttachmentDefaultComponent.$$delegatedProperties;
                ((ActionDispatcher) target).run();
                return;
            case 9:
                KProperty[] eventSmallProperties = EventLinkAttachmentSmallComponent.$$delegatedProperties;
                ((ActionDispatcher) target).run();
                return;
            case 10:
                KProperty[] externalDefaultProperties = ExternalLinkAttachmentDefaultComponent.$$delegatedProperties;
                ((ActionDispatcher) target).run();
                return;

            case 11:
                KProperty[] externalSmallProperties = ExternalLinkAttachmentSmallComponent.$$delegatedProperties;
                ((ActionDispatcher) target).run();
                return;
            case 12:
                // Type 12 tells the welcome detail model that its close button was clicked.
                final WelcomeDetailComponent.Companion companion = WelcomeDetailComponent.Companion;
                ((WelcomeDetailComponent) target).getModel().signalOnCloseButtonClick();
                return;

            case 13:
                // Type 13 targets the presence bar's adapter, but the consumer receives the
                // enclosing bar component, not the adapter.
                LegacyPresenceBarComponent component = ((LegacyPresenceBarComponent.PresenceBarAdapter)target).this$0;
                MNConsumer consumer = component.clickConsumer;
                // With no click consumer set, the click is ignored.
                if (consumer != null) {
                    consumer.accept(component);
                }

                return;
            case 14:
                KProperty[] memberListProperties = MemberListComponent.$$delegatedProperties;
                MemberListComponent component2 = (MemberListComponent) target;
                // Only a collapsed list expands, so clicks on an already expanded list change
                // nothing.
                if (!component2.getModel().isExpanded()) {
                    component2.expand();
                }

                return;
            case 15:
                // Types 15, 16, 18, 19 and 21 to 24 all run the target as an ActionRouter,
                // differing only in the static field read before the call.
                final KProperty[] internalDefaultProperties = InternalLinkAttachmentDefaultComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;
            case 16:
                KProperty[] internalSmallProperties = InternalLinkAttachmentSmallComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;

            case 17:
                float defaultSize = TextComponentKt.defaultSize;
                ((Function0) target).invoke();
                return;
            case 18:
                KProperty[] planDefaultProperties = PlanLinkAttachmentDefaultComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;
            case 19:
                KProperty[] planSmallProperties = PlanLinkAttachmentSmallComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;

            case 20:
                TableOfContentItemComponent component3 = (TableOfContentItemComponent) target;
                // Type 20 reaches the model through the public field rather than a getter.
                component3.model.signalExpandItemClickListener();
                return;
            case 21:
                KProperty[] pollDefaultProperties = PollLinkAttachmentDefaultComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;
            case 22:
                final KProperty[] pollSmallProperties = PollLinkAttachmentSmallComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;

            case 23:
                KProperty[] spaceDefaultProperties = SpaceLinkAttachmentDefaultComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;
            case 24:
                KProperty[] spaceSmallProperties = SpaceLinkAttachmentSmallComponent.$$delegatedProperties;
                ((ActionRouter) target).run();
                return;
            // Reached by type 25 and by every value outside 0 to 24, negative ones included.
            default:
                final KProperty[] videoProperties = VideoAttachmentComponent.$$delegatedProperties;
                ((VideoClickAction) target).run();

        }

    }
}
