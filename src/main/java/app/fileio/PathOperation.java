/*
 * Adapts one java.nio.file.Files call, chosen by the kind code, to a two-argument IO function. The
 * first argument is usually the Path, and the second is the option array, attribute, charset,
 * filter or other operand that call needs. Results are returned as the call produces them.
 * Readers, writers, streams and channels opened here therefore stay open for the caller to close.
 * Kind 0 ignores both arguments.
 */
package app.fileio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;

import org.apache.commons.io.function.IOBiFunction;

/**
 * Runs a {@link Files} operation on two arguments; {@code kind} selects which.
 */
public final class PathOperation implements IOBiFunction
{
    public final int kind;

    public PathOperation(int code)
    {
        kind = code;
    }

    @Override
    public final Object apply(Object primary, Object secondary) throws IOException
    {
        return switch(kind)
        {
            // failures while visiting are ignored
            case 0 -> FileVisitResult.CONTINUE;
            case 1 -> Files.setOwner((Path) primary, (UserPrincipal) secondary);
            // Varargs parameters must arrive as a real array, for instance new
            // FileAttribute<?>[0]; passing a single element instead fails with ClassCastException.
            case 2 -> Files.createDirectories((Path) primary, (FileAttribute<?>[]) secondary);
            case 3 -> Files.createLink((Path) primary, (Path) secondary);
            // Returns the number of bytes copied and leaves the output stream open.
            case 4 -> Files.copy((Path) primary, (OutputStream) secondary);
            case 5 -> Files.newBufferedReader((Path) primary, (Charset) secondary);
            case 6 -> Files.newDirectoryStream((Path) primary, (DirectoryStream.Filter<? super Path>) secondary);
            case 7 -> Files.getPosixFilePermissions((Path) primary, (LinkOption[]) secondary);
            case 8 -> Files.newDirectoryStream((Path) primary, (String) secondary);
            case 9 -> Files.setLastModifiedTime((Path) primary, (FileTime) secondary);
            case 10 -> Files.getOwner((Path) primary, (LinkOption[]) secondary);
            case 11 -> Files.readAllLines((Path) primary, (Charset) secondary);
            case 12 -> Files.lines((Path) primary, (Charset) secondary);
            case 13 -> Files.newByteChannel((Path) primary, (OpenOption[]) secondary);
            case 14 -> Files.createDirectory((Path) primary, (FileAttribute<?>[]) secondary);
            case 15 -> Files.setPosixFilePermissions((Path) primary, (Set<PosixFilePermission>) secondary);
            case 16 -> Files.createFile((Path) primary, (FileAttribute<?>[]) secondary);
            case 17 -> Files.newInputStream((Path) primary, (OpenOption[]) secondary);
            case 18 -> Files.walk((Path) primary, (FileVisitOption[]) secondary);
            // Here the first argument is a String prefix, not a Path, and the directory is created
            // in the default temporary location.
            case 19 -> Files.createTempDirectory((String) primary, (FileAttribute<?>[]) secondary);
            case 20 -> Files.isSameFile((Path) primary, (Path) secondary);
            case 21 -> Files.getLastModifiedTime((Path) primary, (LinkOption[]) secondary);
            // When given only open options, Files writes UTF-8.
            case 22 -> Files.newBufferedWriter((Path) primary, (OpenOption[]) secondary);
            case 23 -> Files.newOutputStream((Path) primary, (OpenOption[]) secondary);
            // Any kind above 23 walks the tree with the given visitor and returns the start path.
            default -> Files.walkFileTree((Path) primary, (FileVisitor<? super Path>) secondary);
        };
    }
}
