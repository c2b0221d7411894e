/*
 * Passes a File argument, the two stored commons-io filters and FileVisitOption.FOLLOW_LINKS to
 * FileUtils.b and returns its result. Kind 0 first narrows the file filter by ANDing it with
 * FileFileFilter.INSTANCE, which accepts regular files only.
 */
package app.fileio;

import java.io.File;
import java.nio.file.FileVisitOption;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

/**
 * Walks a directory with the stored filters, following links; kind 0 accepts regular files only.
 */
public final class FileFilterWalker implements IOFunction
{
    public final IOFileFilter fileFilter;

    public final IOFileFilter dirFilter;

    public final int kind;

    public FileFilterWalker(IOFileFilter fileFilter, IOFileFilter dirFilter, int code)
    {
        kind = code;
        this.fileFilter = fileFilter;
        this.dirFilter = dirFilter;
    }

    @Override
    public final Object apply(Object param)
    {
        IOFileFilter dir = dirFilter;
        IOFileFilter file = fileFilter;
        return switch(kind)
        {
            // Both filters in the AND must accept an entry for it to pass.
            case 0 -> FileUtils.b((File) param, FileFileFilter.INSTANCE.and(file), dir, FileVisitOption.FOLLOW_LINKS);
            default -> FileUtils.b((File) param, file, dir, FileVisitOption.FOLLOW_LINKS);
        };
    }
}
