/*
 * Compares a stored file's last-modified time with a stored epoch-millisecond value through
 * PathUtils and returns a Boolean; kind 0 tests older, other kinds newer.
 */
package app.fileio;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOSupplier;

/**
 * Checks whether a file is older (kind 0) or newer than a time in milliseconds.
 */
public final class FileMillisAgeCheck implements IOSupplier
{
    public final File file;

    /**
     * Milliseconds since the epoch; with 0, kind 1 is true for any existing file modified after
     * the epoch.
     */
    public final long millis;

    public final int kind;

    public FileMillisAgeCheck(File file, long millis, int code)
    {
        kind = code;
        this.file = file;
        this.millis = millis;
    }

    @Override
    public final Object get() throws IOException
    {
        long millis = this.millis;
        File fref = file;
        return switch(kind)
        {
            case 0 -> PathUtils.isOlder(fref.toPath(), millis);
            default -> PathUtils.isNewer(fref.toPath(), millis);
        };
    }
}
