/*
 * Tests the argument against the stored string, with the kind code picking the comparison. The
 * comparison can be plain equality, IOCase names, file system schemes, wildcard patterns, Pair
 * keys, method names or locale parts. The default kind instead checks identity against field a.
 */
package app.fileio;

import java.lang.reflect.Method;
import java.nio.file.spi.FileSystemProvider;
import java.util.Locale;
import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Tests a value against the stored string; {@code kind} selects how.
 */
public final class StringMatchPredicate implements Predicate
{
    public final String expected;

    public final int kind;

    public StringMatchPredicate(String expected, int code)
    {
        kind = code;
        this.expected = expected;
    }

    @Override
    public final boolean test(Object xmpl)
    {
        String str = expected;
        switch(kind)
        {
            case 0:
                // Throws NullPointerException if the stored string is null; a null argument just
                // gives false.
                return str.equals((String) xmpl);
            case 1:
                return ((IOCase) xmpl).getName().equals(str);
            case 2:
                // The match ignores case, so a stored "FILE" matches a provider whose scheme is
                // "file".
                return ((FileSystemProvider) xmpl).getScheme().equalsIgnoreCase(str);
            case 3:
                // The stored string is the name and the argument is the pattern: a stored
                // "report.txt" with argument "*.txt" is true.
                return FilenameUtils.wildcardMatch(str, (String) xmpl);
            case 4:
                // StringUtils.equals is null-safe, so two nulls count as equal.
                return StringUtils.equals(str, (CharSequence) ((Pair<String, ?>)xmpl).getKey());
            case 5:
                return StringUtils.equals(str, (CharSequence) ((Pair<String, ?>)xmpl).getKey());
            case 6:
                return StringUtils.equals(str, (CharSequence) ((Pair<String, ?>)xmpl).getKey());
            case 7:
                return ((Method) xmpl).getName().equals(str);
            case 8:
                return ((Method) xmpl).getName().equals(str);
            case 9:
                // A stored "US" matches en_US but not en_US_POSIX, whose variant is non-empty.
                return str.equals(((Locale) xmpl).getCountry()) && ((Locale) xmpl).getVariant().isEmpty();
            case 10:
                // A stored "en" matches en_US but not plain en, since its country is empty.
                return str.equals(((Locale) xmpl).getLanguage()) && !((Locale) xmpl).getCountry().isEmpty() && ((Locale) xmpl).getVariant().isEmpty();
            default:
                return ((org.apache.commons.lang3.time.f) xmpl).a == str;
        }
    }
}
