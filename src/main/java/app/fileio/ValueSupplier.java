/*
 * Produces a value from the stored source according to the kind code. The value can be an
 * exception object for a bad IOCase name, a spliterator over a Sequence, or the result of a
 * failable supplier. It can also be a charset-based value from an input-stream builder or a
 * StrBuilder's null text. The source must have the type the chosen branch casts it to.
 */
package app.fileio;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.ReaderInputStream;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.lang3.text.StrBuilder;

/**
 * Supplies a value derived from the stored source; {@code kind} selects how.
 */
public final class ValueSupplier implements Supplier
{
    public final int kind;

    public final Object source;

    public ValueSupplier(Object source, int code)
    {
        kind = code;
        this.source = source;
    }

    @Override
    public final Object get()
    {
        Object ckay = source;
        return switch(kind)
        {
            // The exception is returned, not thrown; a null name reads as "Illegal IOCase name:
            // null".
            case 0 -> new IllegalArgumentException("Illegal IOCase name: " + (String) ckay);
            case 1 -> Spliterators.spliteratorUnknownSize(((Sequence) ckay).iterator(), 16);
            // Checked exceptions from the supplier come back unchecked.
            case 2 -> Failable.get((FailableSupplier) ckay);
            case 3 -> CharSequenceInputStream.b(((CharSequenceInputStream.Builder) ckay).getCharsetDefault());
            case 4 ->
            {
                Charset charsetDefault = ((ReaderInputStream.Builder) ckay).getCharsetDefault();
                // Charsets.toCharset substitutes the platform default when the builder's charset
                // is null.
                CharsetEncoder encoder = Charsets.toCharset(charsetDefault).newEncoder();
                CodingErrorAction action = CodingErrorAction.REPLACE;
                // REPLACE on both error kinds means malformed or unmappable characters are
                // replaced rather than reported.
                yield encoder.onMalformedInput(action).onUnmappableCharacter(action);
            }
            case 5 -> Functions.get((Functions.FailableSupplier) ckay);
            // Returns the text used in place of null, which may itself be null.
            default -> ((StrBuilder) ckay).getNullText();
        };
    }
}
