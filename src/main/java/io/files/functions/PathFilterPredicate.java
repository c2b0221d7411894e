/*
 * Adapts a commons-io PathFilter to a Predicate over Path: test passes only when the filter
 * answers CONTINUE, and every other FileVisitResult counts as a rejection.
 */
package io.files.functions;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;

public final class PathFilterPredicate implements Predicate {
    public final PathFilter filter;
    public final boolean readAttributes;

    public PathFilterPredicate(PathFilter pathFilter, boolean readAttributes) {
        this.filter = pathFilter;
        this.readAttributes = readAttributes;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Path path = (Path) obj;
        // Basic attributes are read only when requested; otherwise the filter receives null
        // attributes and must not rely on them.
        return this.filter.accept(path, this.readAttributes ? PathUtils.readBasicFileAttributesUnchecked(path) : null) == FileVisitResult.CONTINUE;
    }
}
