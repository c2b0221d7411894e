/*
 * Dispatches on id to one java.nio.file.Files static call and exposes it through the commons-io
 * one-, three- or four-argument function interface that matches the call's arity. Each apply
 * overload casts its Object arguments to the parameter types of the chosen Files method, so a
 * caller must pass exactly those types or get ClassCastException. IOExceptions from Files
 * propagate unchanged. No listed id appears in two overloads, and an id not listed in the overload
 * actually called falls through to that overload's default branch.
 */
package io.files.functions;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;
import java.util.function.BiPredicate;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class FileOperationFunction implements IOTriFunction, IOFunction, IOQuadFunction {
    /**
     * Selects the operation and is fixed at construction.
     */
    public final int id;

    public FileOperationFunction(int id) {
        this.id = id;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object path) throws IOException {
        switch (this.id) {
            case 1:
                // Files.list, lines, walk and find return lazily filled streams that hold an open
                // handle, so callers must close them.
                return Files.list((Path) path);
            case 3:
                return Files.readAllBytes((Path) path);
            case 6:
                return Files.readAllLines((Path) path);
            case 8:
                // The primitive long size is boxed to Long; e.g. a 2048-byte file yields Long
                // 2048.
                return Files.size((Path) path);
            case 13:
                return Files.newBufferedReader((Path) path);
            case 15:
                return Files.readSymbolicLink((Path) path);
            case 17:
                return Files.probeContentType((Path) path);
            case 21:
                return Boolean.valueOf(Files.isHidden((Path) path));
            case 23:
                return Boolean.valueOf(Files.deleteIfExists((Path) path));
            case 25:
                return Files.getFileStore((Path) path);
            case 26:
                return Files.lines((Path) path);
            default:
                // Default for every id not listed above; e.g. id 0 called through this overload
                // opens a directory stream.
                return Files.newDirectoryStream((Path) path);
        }
    }

    @Override // org.apache.commons.io.function.IOQuadFunction
    public Object apply(Object dir, Object glob, Object excludeFilters, Object visitFileOption) throws IOException {
        switch (this.id) {
            case 11:
                // Here the second argument is the maximum depth as an Integer and the third is the
                // matcher BiPredicate.
                return Files.find((Path) dir, ((Integer) glob).intValue(), (BiPredicate) excludeFilters, (FileVisitOption[]) visitFileOption);
            case 14:
                return Files.setAttribute((Path) dir, (String) glob, excludeFilters, (LinkOption[]) visitFileOption);
            case 16:
                return Files.write((Path) dir, (Iterable) glob, (Charset) excludeFilters, (OpenOption[]) visitFileOption);
            case 18:
                return Files.createTempFile((Path) dir, (String) glob, (String) excludeFilters, (FileAttribute[]) visitFileOption);
            default:
                // Any id not listed walks the tree with an option Set, an Integer maximum depth
                // and a visitor, and returns the start path.
                return Files.walkFileTree((Path) dir, (Set) glob, ((Integer) excludeFilters).intValue(), (FileVisitor) visitFileOption);
        }
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public Object apply(Object dir, Object glob, Object excludeFilters) throws IOException {
        switch (this.id) {
            case 0:
                return Files.write((Path) dir, (byte[]) glob, (OpenOption[]) excludeFilters);
            case 2:
                return Files.walk((Path) dir, ((Integer) glob).intValue(), (FileVisitOption[]) excludeFilters);
            case 4:
                return Files.getAttribute((Path) dir, (String) glob, (LinkOption[]) excludeFilters);
            case 5:
                return Files.move((Path) dir, (Path) glob, (CopyOption[]) excludeFilters);
            case 7:
                return Files.readAttributes((Path) dir, (Class) glob, (LinkOption[]) excludeFilters);
            case 9:
                // The only case whose first argument is a String prefix rather than a Path; the
                // file goes into the default temporary directory.
                return Files.createTempFile((String) dir, (String) glob, (FileAttribute[]) excludeFilters);
            case 10:
                return Files.newBufferedWriter((Path) dir, (Charset) glob, (OpenOption[]) excludeFilters);
            case 12:
                return Files.copy((Path) dir, (Path) glob, (CopyOption[]) excludeFilters);
            case 19:
                return Files.write((Path) dir, (Iterable) glob, (OpenOption[]) excludeFilters);
            case 20:
                return Files.newByteChannel((Path) dir, (Set) glob, (FileAttribute[]) excludeFilters);
            case 22:
                return Files.createSymbolicLink((Path) dir, (Path) glob, (FileAttribute[]) excludeFilters);
            case 28:
                return Files.readAttributes((Path) dir, (String) glob, (LinkOption[]) excludeFilters);
            default:
                // Any other id creates a temporary directory inside the given Path using the
                // String prefix.
                return Files.createTempDirectory((Path) dir, (String) glob, (FileAttribute[]) excludeFilters);
        }
    }
}
