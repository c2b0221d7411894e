package app.fileio;

import java.util.Comparator;
import java.util.function.IntFunction;

/**
 * Creates arrays of a given size, or a one-character string for kind 2.
 */
public final class ArrayFactory implements IntFunction
{
    public final int kind;

    public ArrayFactory(int code)
    {
        kind = code;
    }

    @Override
    public final Object apply(int value)
    {
        return switch(kind)
        {
            case 0 -> new String[value];
            case 1 -> new Comparator[value];
            // Narrows the int to a char, so 65 gives "A" and 65601 also gives "A" after wrapping
            // past 0xFFFF.
            case 2 -> String.valueOf((char) value);
            default -> new String[value];
        };
    }
}
