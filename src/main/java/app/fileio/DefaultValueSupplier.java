/*
 * Returns a value picked by the kind code. Most kinds build a new buffer, collection, encoder,
 * iterator or exception object on each call. Others return a looked-up system property, the
 * default time zone, null, or a shared byte array.
 */
package app.fileio;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.TimeZone;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SystemProperties;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.NodeIterator;
import org.jsoup.select.Elements;

/**
 * Supplies a fresh default value; {@code kind} selects which.
 */
public final class DefaultValueSupplier implements Supplier
{
    public final int kind;

    public DefaultValueSupplier(int code)
    {
        kind = code;
    }

    @Override
    public final Object get()
    {
        return switch(kind)
        {
            case 0 ->
            {
                // Reuses and zeroes the array held in IOUtils.b_2 instead of allocating, so every
                // caller of kind 0 receives the same array.
                byte[] ref = IOUtils.b_2;
                Arrays.fill(ref, (byte) 0);
                yield ref;
            }
            case 1 -> IOUtils.byteArray();
            case 2 -> new char[8192];
            // Builds a new encoder per call, since a CharsetEncoder keeps state between uses.
            case 3 -> Charset.defaultCharset().newEncoder();
            case 4 -> new androidx.emoji2.text.flatbuffer.g_2();
            case 5 -> new Stack();
            case 6 -> null;
            case 7 -> new StringBuilder();
            // The exception is built and returned, not thrown; the caller decides when to raise
            // it.
            case 8 -> new IOException("Broken output stream");
            case 9 -> new IOException("Broken writer");
            case 10 -> new ArrayList();
            // Returns null when the property is not set.
            case 11 -> SystemProperties.getProperty("user.region");
            case 12 -> TimeZone.getDefault();
            case 13 -> new Elements();
            case 14 -> new IdentityHashMap();
            default -> new NodeIterator(new Element("html"), Element.class);
        };
    }
}
