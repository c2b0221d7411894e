/*
 * Dispatches one accepted value to one of twenty-three actions, chosen by the kind code fixed at
 * construction, and pairs it with the stored target. The actions include adding suppressed
 * exceptions, filters, observers or set elements, printing, appending, counting, registering
 * processors and starting initializers. Both the target and the argument must have the types the
 * chosen branch casts them to. A mismatch shows up as a ClassCastException when accept runs, not
 * at construction. Both fields are final, so one instance always performs the same action.
 */
package app.fileio;

import android.location.Location;

import com.pusher.client.Pusher;
import com.pusher.client.channel.PusherEvent;

import counting.Counter;

import functions.ValueFactory;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.text.StrBuilder;
import org.apache.commons.text.TextStringBuilder;
import org.apache.commons.text.diff.CommandVisitor;
import org.apache.commons.text.diff.EditCommand;
import org.jsoup.parser.Tag;

import text.Strings;

/**
 * Applies the accepted value to the stored target; {@code kind} selects the action.
 */
public final class ActionConsumer implements Consumer
{
    /**
     * Branch selector; any value outside 0 to 21 falls through to the default branch, which treats
     * the argument as a Tag.
     */
    public final int kind;

    /**
     * Receiver of the action in most branches; in kinds 13, 16 and 20 and the default it is
     * instead the visitor, the processor stored, the executor handed over, or the entry whose key
     * is copied.
     */
    public final Object target;

    public ActionConsumer(Object target, int code)
    {
        kind = code;
        this.target = target;
    }

    @Override
    public final void accept(Object obj)
    {
        Object ref = target;
        switch(kind)
        {
            // Throwable.addSuppressed throws IllegalArgumentException when the argument is the
            // target itself and NullPointerException when it is null.
            case 0 -> ((Exception) ref).addSuppressed((IOException) obj);
            case 1 -> ((IOException) ref).addSuppressed((IOException) obj);
            case 2 -> Pusher.a((Pusher) ref, (PusherEvent) obj);
            case 3 -> ((AndFileFilter) ref).addFileFilter((IOFileFilter) obj);
            case 4 -> ((OrFileFilter) ref).addFileFilter((IOFileFilter) obj);
            case 5 -> ((FileAlterationMonitor) ref).addObserver((FileAlterationObserver) obj);
            case 6 -> ((PrintStream) ref).println((String) obj);
            case 7 -> ((PrintWriter) ref).println((String) obj);
            // The function's result is discarded; only its side effects matter.
            case 8 -> ((Function) ref).apply(obj);
            // Failable.accept rethrows any checked exception from the consumer as an unchecked
            // one, so accept keeps its plain signature.
            case 9 -> Failable.accept((FailableConsumer) ref, obj);
            case 10 -> ((List) ref).add((Method) obj);
            case 11 -> ((StrBuilder) ref).append(obj);
            case 12 -> ((TextStringBuilder) ref).append(obj);
            // Roles are reversed here: the argument is the command, and the stored target is the
            // visitor it is handed to.
            case 13 -> ((EditCommand) obj).accept((CommandVisitor) ref);
            case 14 -> ((androidx.core.util.Consumer) ref).accept((Location) obj);
            // Looks up the argument in the map held in field a of the target and creates a Counter
            // through ValueFactory(29) when the key has no entry, then adds one; three calls with
            // the same key raise that counter by three.
            case 15 -> ((Counter) ((androidx.appcompat.widget.o_2) ref).a.computeIfAbsent(obj, new ValueFactory(29))).count++;
            case 16 ->
            {
                String key = (String) obj;
                // ArchUtils.a is a static map, so every instance writes to the same registry.
                HashMap processors = ArchUtils.a;
                // The check runs before put, so an existing mapping is never overwritten;
                // registering the same key twice throws on the second call.
                if (processors.containsKey(key))
                {
                    throw new IllegalStateException(Strings.concat("Key ", key, " already exists in processor map"));
                }
                processors.put(key, (Processor) ref);
            }
            case 17 -> ((CharSet) ref).add((String) obj);
            case 18 ->
            {
                Enum element = (Enum) obj;
                // Rejects null with an explicit message before it reaches the set.
                Objects.requireNonNull(element, "null elements not permitted");
                ((EnumSet) ref).add(element);
            }
            case 19 -> Functions.accept((Functions.FailableConsumer) ref, obj);
            case 20 ->
            {
                BackgroundInitializer initializer = (BackgroundInitializer) obj;
                // Sets an executor only when none is set, so one supplied earlier wins; this must
                // happen before start, because BackgroundInitializer refuses a new executor once
                // started.
                if (initializer.getExternalExecutor() == null)
                {
                    initializer.setExternalExecutor((ExecutorService) ref);
                }
                initializer.start();
            }
            case 21 -> ((org.apache.commons.lang3.text.StrBuilder) ref).append(obj);
            // Copies the entry's key into field c of the Tag argument.
            default -> ((Tag) obj).c = (String) ((Map.Entry) ref).getKey();
        }
    }
}
