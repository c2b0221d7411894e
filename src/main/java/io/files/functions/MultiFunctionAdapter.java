/*
 * A single id-selected object implementing many unrelated callback interfaces from commons-io,
 * Sentry, Coil and media3; each method either ignores id or switches on it. The file-related
 * methods are small: an identity function, a null test, no-op consumers and an InputStream-to-file
 * copy. The media methods send a fixed command to a ControlledPlayer, forward a first-frame
 * notice, add media items or post events. evaluate builds Sentry's zeroed discard-counter table.
 */
package io.files.functions;

import app.dispatch.DelayedCallback;
import app.listeners.ListenerEvent;
import app.media.ControlledPlayer;
import app.media.ControllerCallbackTask;
import app.media.PlayerItemsHandler;
import app.reports.DiscardCountKey;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.N_2;
import androidx.media3.session.b0_2;
import androidx.media3.session.z_2;

import coil.EventListener;
import coil.request.ImageRequest;

import io.sentry.DataCategory;
import io.sentry.clientreport.DiscardReason;
import io.sentry.util.LazyEvaluator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.IOUnaryOperator;

public final class MultiFunctionAdapter implements IOTriFunction, EventListener.Factory, LazyEvaluator.Evaluator, IOBiConsumer, IOFunction, IOPredicate, IOTriConsumer, IOUnaryOperator, DefaultMediaNotificationProvider.NotificationIdProvider, ListenerSet.Event, ControllerCallbackTask, PlayerItemsHandler, Consumer, b0_2 {
    public final int id;

    public MultiFunctionAdapter(int id) {
        this.id = id;
    }

    @Override // io.sentry.util.LazyEvaluator.Evaluator
    public Object evaluate() {
        // Keys cover every DiscardReason paired with every DataCategory; e.g. 3 reasons and 4
        // categories give 12 counters, each starting at 0.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (DiscardReason discardReason : DiscardReason.values()) {
            for (DataCategory dataCategory : DataCategory.values()) {
                concurrentHashMap.put(new DiscardCountKey(discardReason.getReason(), dataCategory.getCategory()), new AtomicLong(0L));
            }
        }
        // The wrapper freezes the key set, while each AtomicLong value can still be incremented in
        // place.
        return Collections.unmodifiableMap(concurrentHashMap);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object path) {
        int i = this.id;
        return path;
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public Object apply(Object stream, Object target, Object options) throws IOException {
        // Copies the whole stream into target and returns the byte count boxed as a Long; the
        // stream is not closed here.
        return Files.copy((InputStream) stream, (Path) target, (CopyOption[]) options);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Each id maps to one player command; any id not listed, including 26, falls through to
        // stop().
        switch (this.id) {
            case 18:
                ((ControlledPlayer) obj).pause();
                return;
            case 19:
                ((ControlledPlayer) obj).seekToNextMediaItem();
                return;
            case 20:
                ((ControlledPlayer) obj).increaseDeviceVolume();
                return;
            case 21:
                ((ControlledPlayer) obj).seekBack();
                return;
            case 22:
                ((ControlledPlayer) obj).seekToPrevious();
                return;
            case 23:
                ((ControlledPlayer) obj).seekToPreviousMediaItem();
                return;
            case 24:
                ((ControlledPlayer) obj).seekForward();
                return;
            case 25:
                ((ControlledPlayer) obj).seekToNext();
                return;
            case 27:
                ((ControlledPlayer) obj).decreaseDeviceVolume();
                return;
            default:
                ((ControlledPlayer) obj).stop();
                return;
        }
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public void accept(Object t, Object u, Object v) {
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public boolean test(Object path) {
        // Ids 5 and 6 give constant answers; every other id tests whether the path is null.
        switch (this.id) {
            case 5:
                return false;
            case 6:
                return true;
            default:
                return Objects.isNull(path);
        }
    }

    @Override // coil.EventListener.Factory
    public EventListener create(ImageRequest imageRequest) {
        // Image requests built with this factory get the no-op listener.
        return EventListener.NONE;
    }

    @Override // org.apache.commons.io.function.IOBiConsumer
    public void accept(Object path, Object data) {
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        // Both branches return 1001, so every session gets the same notification id.
        switch (this.id) {
            case 10:
                String key = DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX;
                return 1001;
            default:
                return 1001;
        }
    }

    @Override
    public void run(N_2 callback, int seq) throws RemoteException {
        // Ids 15 and 16 only dereference the callback, throwing NullPointerException if it is
        // null; all other ids forward the sequence number.
        switch (this.id) {
            case 15:
                callback.getClass();
                return;
            case 16:
                callback.getClass();
                return;
            default:
                callback.onRenderedFirstFrame(seq);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackStateChanged(1);
    }

    @Override
    public void e(z_2 impl) {
        switch (this.id) {
            case 13:
                // Id 13 sends event 26 carrying a ListenerEvent built from 20; neither number is
                // interpreted in this class.
                impl.i.sendEvent(26, new ListenerEvent(20));
                return;
            default:
                MediaController controller = impl.x();
                MediaController controller2 = impl.x();
                // The second result is null-checked before being wrapped in the DelayedCallback
                // that is handed to the first result.
                controller2.getClass();
                controller.c(new DelayedCallback(controller2, 25));
                return;
        }
    }

    @Override
    public void handle(ControlledPlayer player, MediaSession.ControllerInfo controllerInfo, List list) {
        // Both branches add the list to the player; the controller info is not used.
        switch (this.id) {
            case 26:
                player.addMediaItems(list);
                return;
            default:
                player.addMediaItems(list);
                return;
        }
    }
}
