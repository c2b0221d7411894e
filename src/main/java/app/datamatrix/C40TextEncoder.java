package app.datamatrix;

import androidx.recyclerview.widget.p0_2;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class C40TextEncoder extends p0_2 {

    public final int mode;

    public C40TextEncoder(final int mode) {
        super(3);
        this.mode = mode;
    }

    // Encodes the remaining characters in mode 1; other modes use the base encoder
    @Override
    public void g(EncoderContext c) {

        switch (this.mode)
        {
            case 1:
                final StringBuilder sb = new StringBuilder();
                while (c.hasMoreChars()) {
                    final char charAt = c.nextChar();
                    c.pos++;
                    h(charAt, sb);
                    if (sb.length() % 3 != 0) {
                        continue;
                    }
                    p0_2.n(c, sb);
                    if (HighLevelEncoder.lookAheadTest(c.msg, c.pos, 3) != 3) {
                        c.newEncoding = 0;
                        break;
                    }
                }
                k(c, sb);
                return;
        }
        super.g(c);
    }

    // Appends the values for one character and returns how many were appended
    @Override
    public final int h(char c, StringBuilder buffer) {
        switch(this.mode) {
            case 0:
                if (c == ' ') {
                    buffer.append('\u0003');
                    return 1;
                } else if (c >= '0' && c <= '9') {
                    buffer.append((char)(c - 44));
                    return 1;
                } else if (c >= 'a' && c <= 'z') {
                    buffer.append((char)(c - 83));
                    return 1;
                } else if (c < ' ') {
                    buffer.append('\u0000');
                    buffer.append(c);
                    return 2;
                } else if (c >= '!' && c <= '/') {
                    buffer.append('\u0001');
                    buffer.append((char)(c - 33));
                    return 2;
                } else if (c >= ':' && c <= '@') {
                    buffer.append('\u0001');
                    buffer.append((char)(c - 43));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    buffer.append('\u0001');
                    buffer.append((char)(c - 69));
                    return 2;
                } else if (c == '`') {
                    buffer.append('\u0002');
                    buffer.append((char)(c - 96));
                    return 2;
                } else if (c >= 'A' && c <= 'Z') {
                    buffer.append('\u0002');
                    buffer.append((char)(c - 64));
                    return 2;
                } else if (c >= '{' && c <= '\u007f') {
                    buffer.append('\u0002');
                    buffer.append((char)(c - 96));
                    return 2;
                } else {
                    buffer.append("\u0001\u001e");
                    int shiftLength = 2;
                    return shiftLength + this.h((char)(c - 128), buffer);
                }
            default:
                switch(c) {
                    case ' ':
                        buffer.append('\u0003');
                        return 1;
                    case '*':
                        buffer.append('\u0001');
                        return 1;
                    case '>':
                        buffer.append('\u0002');
                        return 1;
                    case '\r':
                        buffer.append('\u0000');
                        return 1;
                    default:
                        if (c >= '0' && c <= '9') {
                            buffer.append((char)(c - 44));
                        } else {
                            if (c < 'A' || c > 'Z') {
                                HighLevelEncoder.illegalCharacter(c);
                                throw null;
                            }

                            buffer.append((char)(c - 51));
                        }

                        return 1;
                }
        }
    }

    // Returns the encoding mode id
    @Override
    public final int j() {

        switch (mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    // Handles the end of the data
    @Override
    public void k(EncoderContext c, StringBuilder b) {
        switch(mode) {
            case 1:
                int i = c.codewords.length();
                c.lookupSymbolInfo(i);
                int capacity = c.symbolInfo.getDataCapacity();
                int available = capacity - i;
                int length = b.length();
                c.pos -= length;
                if (c.msg.length() - c.trailingSkip - c.pos > 1 || available > 1 || c.msg.length() - c.trailingSkip - c.pos != available) {
                    c.appendCodeword('þ');
                }

                if (c.newEncoding < 0) {
                    c.newEncoding = 0;
                }

                return;
            default:
                super.k(c, b);
        }
    }
}
