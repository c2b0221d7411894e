/*
 * Runs one PathUtils or Files query on a stored file, chosen by kind: a directory or path size as
 * a long or a BigInteger, or a new input stream.
 */
package app.fileio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOSupplier;

/**
 * Supplies a size or an input stream for a file; {@code kind} selects which.
 */
public final class FileQuerySupplier implements IOSupplier
{
    public final File file;

    public final int kind;

    public FileQuerySupplier(File file, int kind)
    {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object get() throws IOException
    {
        File fref = file;
        return switch(kind)
        {
            // Kinds 0 and 3 return a long; kinds 1 and 4 use BigInteger, so totals beyond
            // Long.MAX_VALUE are not cut off.
            case 0 -> PathUtils.sizeOfDirectory(fref.toPath());
            case 1 -> PathUtils.sizeOfAsBigInteger(fref.toPath());
            // The stream is opened for reading and belongs to the caller, who must close it.
            case 2 -> Files.newInputStream(fref.toPath());
            case 3 -> PathUtils.sizeOf(fref.toPath());
            default -> PathUtils.sizeOfDirectoryAsBigInteger(fref.toPath());
        };
    }
}
