/*
 * Compares a stored file's last-modified time with a stored instant through PathUtils and returns
 * a Boolean; kind 0 asks whether the file is older, and any other kind whether it is newer.
 */
package app.fileio;

import java.io.File;
import java.io.IOException;
import java.time.Instant;

import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOSupplier;

/**
 * Checks whether a file is older (kind 0) or newer than an instant.
 */
public final class FileInstantAgeCheck implements IOSupplier
{
    public final File file;

    public final Instant time;

    public final int kind;

    public FileInstantAgeCheck(File file, Instant time, int kind)
    {
        this.kind = kind;
        this.file = file;
        this.time = time;
    }

    @Override
    public final Object get() throws IOException
    {
        // The File is converted to a Path on every call, so the timestamp is read fresh each time.
        Instant iref = time;
        File fref = file;
        return switch(kind)
        {
            case 0 -> PathUtils.isOlder(fref.toPath(), iref);
            default -> PathUtils.isNewer(fref.toPath(), iref);
        };
    }
}
