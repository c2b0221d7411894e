/*
 * Packs two operands and a kind code into one object that can be handed to callback interfaces
 * from Sentry, media3, Firebase, Play tasks, Commons Lang and Compose. Each callback casts first
 * and second to the types it expects. The object must therefore be built with operands that match
 * the interface it will be called through, or the call fails with ClassCastException. Most
 * callbacks forward both operands, plus the call's arguments, to another method. The object keeps
 * no mutable state of its own, though several callbacks change state held by the objects they are
 * given.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.style.URLSpan;

import androidx.collection.ArrayMap;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import androidx.media3.exoplayer.trackselection.g_2;
import androidx.media3.exoplayer.trackselection.i_2;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNResponder;
import com.syrino.android.app.callbacks.MNResult;
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.theme.AppContrastMode;
import com.syrino.android.data.models.ActionWithTitle;
import com.syrino.android.data.models.Tag;
import com.syrino.android.data.models.User;
import com.syrino.android.features.chat.fragments.ConversationResultConsumer;
import com.syrino.android.features.feed.screens.PostDetailFragment;
import com.syrino.android.features.feed.screens.WebViewLoadedListener;
import com.syrino.android.features.settings.fragments.SettingsAppearanceFragment;
import com.syrino.android.ui.components.CheckBoxModel;
import com.syrino.android.ui.dialogs.SmallDialogBuilder;
import com.syrino.android.ui.utils.DialogUtil;

import io.intercom.android.sdk.survey.block.BlockExtensionsKt;
import io.sentry.Baggage;
import io.sentry.EnvelopeSender;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.JsonObjectReader;
import io.sentry.OutboxSender;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryTracer;
import io.sentry.hints.Retryable;
import io.sentry.hints.SubmissionResult;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;
import io.sentry.transport.TransportResult;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.TriConsumer;
import org.apache.commons.lang3.function.TriFunction;

import app.actions.SwitchAction;
import app.dispatch2.TaggedAction;
import app.networks.IndexedActionFunction;
import callables.ValueCallable;
import requests.RequestTracker;
import sending.EnvelopeSendTask;
import tracing.PropagationHolder;

/**
 * One object serving many small callbacks; where an interface is shared,
 * {@code kind} selects which behaviour runs.
 */
public final class MultiplexedCallback
    implements
        MNResponder,
        DefaultTrackSelector$TrackInfo$Factory,
        ValueCallable,
        ViewIndexingTrigger.OnShakeListener,
        OnCompleteListener,
        Continuation,
        MNResult,
        Deferred.DeferredHandler,
        HintUtils.SentryConsumer,
        Scope.IWithPropagationContext,
        ScopeCallback,
        FailableBooleanSupplier,
        TriConsumer,
        TriFunction,
        FileDownloadTask.Callback,
        LinkInteractionListener,
        io.sentry.m_2,
        Scope.IWithTransaction,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent
{
    /**
     * Read only by methods that switch on it. Methods without a switch ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiplexedCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Forwards the three arguments to the first operand's a method, with the second operand passed
     * along as a TriConsumer.
     */
    @Override
    public void accept(Object obj, Object obj2, Object obj3) {
        ((TriConsumer) first).a((TriConsumer) second, obj, obj2, obj3);
    }

    /**
     * Reads one number from the reader held in second. It falls back to nextDouble when nextInt
     * throws, and to nextLong only when nextDouble throws as well.
     */
    @Override
    public Object b() {
        try {
            JsonObjectReader reader = (JsonObjectReader) second;
            // Try the narrowest numeric type first, then widen.
            Number number;
            try {
                number = reader.nextInt();
            } catch (Exception e) {
                try {
                    number = reader.nextDouble();
                } catch (Exception e1) {
                    number = reader.nextLong();
                }
            }
            return number;
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves unchanged and unwrapped. This throw never
            // completes normally, because sneakyThrow throws itself.
            throw sneakyThrow(t);
        }
    }

    /**
     * Kinds 3 and 4 read and every other kind writes, so a read must be built with exactly 3 or 4.
     */
    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 3:
                return ((SentryFileInputStream) first).a.read((byte[]) second);
            case 4:
                // The single value read is stored in the AtomicInteger, and the return marks
                // whether one was read. For example, a read of 65 leaves 65 in second and returns
                // 1, while -1 returns 0.
                int read = ((SentryFileInputStream) first).a.read();
                ((AtomicInteger) second).set(read);
                return read != -1 ? 1 : 0;
            default:
                ((SentryFileOutputStream) first).a.write((byte[]) second);
                // Returns the full array length, since the whole array is passed to write.
                return ((byte[]) second).length;
        }
    }

    /**
     * Builds one entry per track in the group, each with group index n, track index i and its own
     * support value array[i]. The array must therefore hold at least trackGroup.length values.
     */
    @Override
    public List create(
        int n, TrackGroup trackGroup, int[] array)
    {
        switch (kind) {
            default: {
                Ordering ordering = DefaultTrackSelector.j;
                Object o = second;
                ImmutableList.Builder builder =
                    ImmutableList.builder();
                for (int i = 0; i < trackGroup.length; ++i) {
                    builder.add_2(
                        new g_2(
                            n,
                            trackGroup,
                            i,
                            (DefaultTrackSelector.Parameters)
                                first,
                            array[i],
                            (String) o));
                }
                return builder.build();
            }

            // Second is an int array indexed by n that gives renderer-level support. It is shared
            // by every track in the group.
            case 1: {
                Ordering ordering = DefaultTrackSelector.j;
                int rendererSupport = ((int[]) second)[n];
                DefaultTrackSelector.Parameters parameters =
                    (DefaultTrackSelector.Parameters) first;
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
                // Smallest pixel count among formats that still fill the viewport.
                int maxPixelsToRetain = Integer.MAX_VALUE;
                // A viewport with either side at Integer.MAX_VALUE is treated as unbounded. The
                // limit then stays at MAX_VALUE and no track is filtered out below.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    for (int i = 0; i < trackGroup.length; ++i) {
                        Format format = trackGroup.getFormat(i);
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int targetWidth;
                                int targetHeight;
                                // When orientation may change and the format's landscape-ness
                                // differs from the viewport's, the target sides are swapped. For
                                // example, a 1080x1920 viewport with a 1920x1080 format gives a
                                // 1920x1080 target.
                                if (viewportOrientationMayChange
                                    && (width > height) != (viewportWidth > viewportHeight)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // Comparing the cross products fits the format's aspect ratio
                                // inside the target. For a 1280x720 format and a 1920x1080 target,
                                // both products are 1382400, so the point is (1920,
                                // ceilDivide(1382400, 1280) = 1080).
                                int widthProduct = width * targetHeight;
                                int heightProduct = height * targetWidth;
                                Point point;
                                if (widthProduct >= heightProduct) {
                                    point = new Point(targetWidth, Util.ceilDivide(heightProduct, width));
                                } else {
                                    point = new Point(Util.ceilDivide(widthProduct, height), targetHeight);
                                }
                                int pixelCount = format.width * format.height;
                                // A format counts as filling the viewport when each side reaches
                                // 98% of the fitted size, truncated. Against 1920x1080 that means
                                // width 1881 and height 1058, so 1920x1080 qualifies with 2073600
                                // pixels and 1280x720 does not.
                                if (format.width >= (int) (point.x * 0.98F)
                                    && format.height >= (int) (point.y * 0.98F)
                                    && pixelCount < maxPixelsToRetain) {
                                    maxPixelsToRetain = pixelCount;
                                }
                            }
                        }
                    }
                }
                ImmutableList.Builder builder =
                    ImmutableList.builder();
                for (int i = 0; i < trackGroup.length; ++i) {
                    int pixelCount = trackGroup.getFormat(i).getPixelCount();
                    // When no format filled the viewport, every track is suitable. Otherwise only
                    // tracks with a known pixel count (not -1) at or below the retained count
                    // pass. With 720p, 1080p and 2160p formats on a 1080p viewport, only 2160p is
                    // unsuitable.
                    boolean isSuitableForViewport = maxPixelsToRetain == Integer.MAX_VALUE
                        || pixelCount != -1 && pixelCount <= maxPixelsToRetain;
                    builder.add_2(
                        new i_2(
                            n,
                            trackGroup,
                            i,
                            parameters,
                            array[i],
                            rendererSupport,
                            isSuitableForViewport));
                }
                return builder.build();
            }
        }
    }

    @Override
    public boolean getAsBoolean() {
        // Whatever the predicate's test throws propagates, since the failable supplier signature
        // lets getAsBoolean declare it.
        return ((FailablePredicate) first).test(second);
    }

    /**
     * Hands the same provider to the first handler and then the second. If the first throws, the
     * second is never called.
     */
    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) first).handle(provider);
        ((Deferred.DeferredHandler) second).handle(provider);
    }

    @Override
    public void onClick(LinkAnnotation nonNullItem) {
        // Forwards the span, the context and the clicked link annotation to the a helper.
        BlockExtensionsKt.a((URLSpan) first, (Context) second, nonNullItem);
    }

    @Override
    public void onShake() {
        CodelessManager.b((FetchedAppSettings) first, (String) second);
    }

    /**
     * A missing baggage is created and stored back on the context, so later readers see the same
     * instance. Values are copied from the scope and frozen only while the baggage is still
     * mutable, so a second call on frozen baggage leaves its values alone.
     */
    @Override
    public void accept(PropagationContext propagationContext) {
        Baggage baggage = propagationContext.getBaggage();
        SentryOptions sentryOptions = (SentryOptions) first;
        if (baggage == null) {
            baggage = new Baggage(sentryOptions.getLogger());
            propagationContext.setBaggage(baggage);
        }
        if (baggage.isMutable()) {
            baggage.setValuesFromScope(
                (IScope) second,
                sentryOptions);
            baggage.freeze();
        }
    }

    /**
     * Runs on completion whatever the task's outcome, and passes the stored intent to the
     * service's a method.
     */
    @Override
    public void onComplete(Task task) {
        int i = EnhancedIntentService.a;
        ((EnhancedIntentService) first).a((Intent) second);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b(
            (ModelManager.TaskHandler) first, (Model) second, file);
    }

    /**
     * Removes the request key while holding the tracker's own monitor, so the removal is
     * serialized with any code that synchronizes on the tracker. The task is returned unchanged,
     * so the continuation chain carries the original result on.
     */
    @Override
    public Object then(Task task) {
        RequestTracker tracker = (RequestTracker) first;
        String str = (String) second;
        synchronized (tracker) {
            ((ArrayMap) tracker.pendingRequests).remove(str);
        }
        return task;
    }

    /**
     * Returns false and shows nothing when the user is already a member of the tag. Otherwise it
     * shows a join dialog and returns true.
     */
    @Override
    public Object run() {
        PostDetailFragment.Companion companion = PostDetailFragment.Companion;
        Tag tag = (Tag) first;
        if (tag.isMember()) {
            return false;
        }
        if (Network.Companion.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)) {
            // The fifth argument is true only when the CTA flag is on and the owning space lacks
            // about-plan access. Members who are not limited also need the space to be not
            // joinable.
            DialogUtil.showJoinViaAboutPageOfOwningSpaceDialog(
                tag.getId(),
                tag.getName(),
                tag.isAccessGated(),
                tag.isJoinable(),
                Network.Companion.current().isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS) && (User.Companion.current().isLimitedMember() ?
                    !((PostDetailFragment) second).getPost().getOwningSpaceTag().getHasSpaceAboutPlanAccess() :
                    !((PostDetailFragment) second).getPost().getOwningSpaceTag().getHasSpaceAboutPlanAccess() && !((PostDetailFragment) second).getPost().getOwningSpaceTag().isJoinable()),
                new IndexedActionFunction(25),
                new ConversationResultConsumer(26));
        } else {
            // Without the privacy-breakdown flag, the legacy dialog is used and given a listener
            // bound to the fragment.
            DialogUtil.legacyShowJoinOwningSpaceDialog(
                tag,
                new WebViewLoadedListener((PostDetailFragment) second, 6));
        }
        return true;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Forwards the three arguments to the first operand's c method, with the second operand
        // passed as a Function.
        return ((TriFunction) first).c(
            (Function) second, obj, obj2, obj3);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener;
        AnalyticsListener analyticsListener2;
        // Default sits before cases 27 and 28 in source order, but those still match their own
        // cases. Kind 26 and any other unlisted kind reach onTracksChanged.
        switch (kind) {
            case 24:
                analyticsListener2 =
                    (AnalyticsListener) obj;
                analyticsListener2.onPlaybackParametersChanged(
                    (AnalyticsListener.EventTime)
                        first,
                    (PlaybackParameters) second);
                return;
            case 25:
                analyticsListener2 =
                    (AnalyticsListener) obj;
                analyticsListener2.onAvailableCommandsChanged(
                    (AnalyticsListener.EventTime) first,
                    (Player.Commands) second);
                return;
            default:
                analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onTracksChanged(
                    (AnalyticsListener.EventTime) first,
                    (Tracks) second);
                return;
            case 27:
                analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onAudioAttributesChanged(
                    (AnalyticsListener.EventTime) first, (AudioAttributes) second);
                return;
            case 28:
                analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onMetadata(
                    (AnalyticsListener.EventTime) first,
                    (Metadata) second);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        File file;
        EnvelopeSender envelopeSender;
        switch (kind) {
            // Logs the transport result's success flag at debug level, then records that same flag
            // as the submission result.
            case 11:
                SubmissionResult submissionResult = (SubmissionResult) obj;
                EnvelopeSendTask sendTask = (EnvelopeSendTask) first;
                Object[] objArr = new Object[1];
                objArr[0] = ((TransportResult) second).isSuccess();
                sendTask.transport.options.getLogger().log(SentryLevel.DEBUG, "Marking envelope submission result: %s", objArr);
                submissionResult.setResult(((TransportResult) second).isSuccess());
                break;
            case 19:
                Retryable retryable = (Retryable) obj;
                envelopeSender = (EnvelopeSender) first;
                file = (File) second;
                // A file marked for retry is kept so it can be sent again. Otherwise deletion is
                // attempted, and both a false return from delete and a thrown error are logged
                // rather than propagated.
                if (!retryable.isRetry()) {
                    SentryLevel sentryLevel;
                    try {
                        if (!file.delete()) {
                            envelopeSender.g.log(SentryLevel.ERROR, "Failed to delete '%s' %s", file.getAbsolutePath(), "after trying to capture it");
                        }
                    } catch (Throwable th) {
                        envelopeSender.g.log(SentryLevel.ERROR, th, "Failed to delete '%s' %s", file.getAbsolutePath(), "after trying to capture it");
                    }
                    sentryLevel = SentryLevel.DEBUG;
                    envelopeSender.g.log(sentryLevel, "Deleted file %s.", file.getAbsolutePath());
                    break;
                } else {
                    envelopeSender.g.log(SentryLevel.INFO, "File not deleted since retry was marked. %s.", file.getAbsolutePath());
                }
                break;
            default:
                // Every kind other than 11 and 19 passes the outbox sender, the file and the retry
                // hint to OutboxSender.a.
                OutboxSender.a((OutboxSender) first, (File) second, (Retryable) obj);
                break;
        }
    }

    @Override
    public void run(IScope iScope) {
        switch (kind) {
            case 13:
                ((PropagationHolder) first).propagationContext = TracingUtils.maybeUpdateBaggage(iScope,
                    (SentryOptions) second);
                break;
            default:
                ((AtomicReference) first).set(iScope.getUser());
                ((AtomicReference) second).set(iScope.getReplayId());
                break;
        }
    }

    @Override
    public Object accept_2(Object obj) {
        CheckBoxModel checkBoxModel = (CheckBoxModel) obj;
        int i = SettingsAppearanceFragment.$stable;
        AppContrastMode appContrastMode = (AppContrastMode) second;
        SettingsAppearanceFragment settingsAppearanceFragment = (SettingsAppearanceFragment) first;
        // The Save action wraps a SwitchAction bound to this fragment, checkbox and contrast mode.
        // Cancel carries only its title.
        SwitchAction switchAction = new SwitchAction(settingsAppearanceFragment, checkBoxModel, 16, appContrastMode);
        SmallDialogBuilder smallDialogBuilder = new SmallDialogBuilder();
        smallDialogBuilder.withTitle(R.string.settings_appearance_change_title);
        ActionWithTitle cancelAction = new ActionWithTitle(R.string.cancel);
        TaggedAction confirmAction = new TaggedAction(switchAction, 14);
        smallDialogBuilder.withGutters(cancelAction, new ActionWithTitle(R.string.save, confirmAction));
        smallDialogBuilder.show();
        // Returns Boolean.FALSE as soon as the dialog is shown, before the user answers. The
        // setting change itself is left to the Save action.
        return Boolean.FALSE;
    }

    @Override
    public void accept(ITransaction iTransaction) {
        SentryTracer sentryTracer = (SentryTracer) first;
        // Compares by reference, so the scope's transaction is cleared only while it is still this
        // tracer, and a different transaction set since is left in place.
        if (iTransaction == sentryTracer) {
            ((IScope) second).clearTransaction();
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Combines the flag set with the collector's e into one Events value, and reports it with
        // the player held in second.
        analyticsListener.onEvents((Player) second, new AnalyticsListener.Events(flagSet, ((DefaultAnalyticsCollector) first).e));
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves with its real type. The
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
