/*
 * Performs one cleanup step on the accepted resource according to the kind code. The step deletes
 * a file now or at JVM exit, deletes a path, or closes or flushes a Writer or Closeable. Some
 * kinds instead do nothing or throw.
 */
package app.fileio;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;

/**
 * Deletes, closes or flushes the given resource; {@code kind} selects the action.
 */
public final class ResourceDisposer implements IOConsumer
{
    public final int kind;

    public ResourceDisposer(int code)
    {
        kind = code;
    }

    private void trigger(Object xphob)
    {
        
    }

    @Override
    public final void accept(Object param) throws IOException
    {
        switch(kind)
        {
            case 0 -> FileUtils.forceDeleteOnExit((File) param);
            // Deletes directories recursively and throws if deletion fails.
            case 1 -> FileUtils.forceDelete((File) param);
            // IOUtils.close does nothing for a null argument.
            case 2 -> IOUtils.close((Closeable) param);
            // Ignores the argument and always throws; the %,d format prints the limit with
            // grouping separators, such as 2,147,483,647 in an English locale.
            case 3 -> throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
            case 4 -> Files.delete((Path) param);
            case 5 ->
            {
                // nothing to do
            }
            case 6 -> ((Writer) param).close();
            default -> ((Writer) param).flush();
        }
    }
}
