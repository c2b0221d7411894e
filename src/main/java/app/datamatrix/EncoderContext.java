/*
 * Holds the state of one Data Matrix encoding pass. It keeps the message, a read position, the
 * codewords produced so far, the encoding chosen next and the symbol size picked. Encoders advance
 * pos, append codewords and look up symbol info while they work.
 */
package app.datamatrix;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    public final String msg;
    public SymbolShapeHint shapeHint;
    public Dimension minSize;
    public Dimension maxSize;
    public final StringBuilder codewords;
    public int pos;
    /**
     * Starts at -1, meaning no switch of encoding has been requested yet.
     */
    public int newEncoding;
    public SymbolInfo symbolInfo;
    /**
     * Number of characters at the end of msg that hasMoreChars excludes from reading.
     */
    public int trailingSkip;


    public EncoderContext(final String s) {
        // String.getBytes turns any character that ISO-8859-1 cannot map into '?', so a '?' byte
        // over a character that is not '?' in the source shows that the text cannot be encoded.
        final byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        final StringBuilder sb = new StringBuilder(bytes.length);
        for (int length = bytes.length, i = 0; i < length; ++i) {
            final char c = (char)(bytes[i] & 0xFF);
            if (c == '?' && s.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        msg = sb.toString();
        shapeHint = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(s.length());
        newEncoding = -1;
    }

    public final char nextChar() {
        return msg.charAt(pos);
    }

    public final boolean hasMoreChars() {
        return pos < msg.length() - trailingSkip;
    }

    public final void lookupSymbolInfo(int n) {
        // The symbol is looked up again only when none is chosen yet or n exceeds its data
        // capacity, so a symbol never shrinks; passing true makes the library throw when no size
        // fits.
        if (symbolInfo == null || n > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(n, shapeHint, minSize, maxSize, true);
        }
    }

    public final void appendCodeword(final char c) {
        codewords.append(c);
    }
}
