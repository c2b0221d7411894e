/*
 * Compares the last-modified times of two stored files through PathUtils and returns a Boolean;
 * kind 0 asks whether the first is older than the second, and any other kind whether it is newer.
 */
package app.fileio;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOSupplier;

/**
 * Checks whether a file is older (kind 0) or newer than another file.
 */
public final class FilePairAgeCheck implements IOSupplier
{
    public final File file;

    public final File otherFile;

    public final int kind;

    public FilePairAgeCheck(File file, File otherFile, int code)
    {
        kind = code;
        this.file = file;
        this.otherFile = otherFile;
    }

    @Override
    public final Object get() throws IOException
    {
        // Argument order matters: the first stored file is tested against the second as reference,
        // so swapping them inverts the answer unless the times are equal.
        File right = otherFile;
        File left = file;
        return switch(kind)
        {
            case 0 -> PathUtils.isOlder(left.toPath(), right.toPath());
            default -> PathUtils.isNewer(left.toPath(), right.toPath());
        };
    }
}
