/*
 * Applies one side effect to the accepted value according to the kind code. The effect closes the
 * value quietly, runs an observer check, asserts it is non-null, or sets or clears boolean fields
 * on a Tag.
 */
package app.fileio;

import java.io.Closeable;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.function.FailableRunnable;
import org.jsoup.parser.Tag;

/**
 * Closes, checks or sets tag flags on the accepted value; {@code kind} selects the action.
 */
public final class TagFlagSetter implements Consumer
{
    public final int kind;

    public TagFlagSetter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void accept(Object target)
    {
        switch(kind)
        {
            case 0:
                // Any IOException from close is swallowed.
                IOUtils.closeQuietly((Closeable) target); break;
            // Kind 1 rescans the observed files and notifies the observer's listeners of changes.
            case 1:
                ((FileAlterationObserver) target).checkAndNotify(); break;
            case 2:
                // This only validates: the runnable is never run, and a null throws
                // NullPointerException with the message "runnable".
                Objects.requireNonNull((FailableRunnable) target, "runnable"); break;
            case 3:
                ((Tag) target).d = true;
                ((Tag) target).e = true; break;
            case 4:
                ((Tag) target).d = false;
                ((Tag) target).e = false; break;
            case 5:
                ((Tag) target).f = true; break;
            // Clears only e and leaves d as it was, unlike kind 4.
            case 6:
                ((Tag) target).e = false; break;
            case 7:
                ((Tag) target).h = true; break;
            case 8:
                ((Tag) target).i = true; break;
            default:
                ((Tag) target).j = true; break;
        }
    }
}
